/*
 * Collects the app's saved photos and videos from MediaStore, opens them in a full-screen viewer,
 * and shares the selected ones through the system chooser. getImageItems and getVideoItems query
 * the external image or video table for rows whose file path contains the pictures directory
 * followed by InSaver, newest first. They wrap each row id as a content URI inside an item object.
 * openMediaViewer hands every adapter URI to MediaViewerBuilder. shareSelectedImages and
 * shareSelectedVideos map the selected positions to URIs and pass them to shareImages or
 * shareVideos, which send one multi-item intent. Every member is static and no state is kept
 * between calls.
 */
package bravanor.instagramdownloader.download;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.view.ActionMode;

import bravanor.instagramdownloader.MediaViewerBuilder;
import bravanor.instagramdownloader.gallery.ImageAdapter;
import bravanor.instagramdownloader.gallery.ImageItem;
import bravanor.instagramdownloader.gallery.SelectedItems;
import bravanor.instagramdownloader.gallery.VideoItem;
import bravanor.instagramdownloader.theme.ColorTheme;

import com.bravanor.instagramdownloader.R;

import java.util.ArrayList;
import java.util.Locale;

public class MediaHelper {

    /**
     * Sets the action-mode title from the selection count and the localized plural label.
     */
    public static void setCountTitle(ActionMode actionMode, int count, Context context) {
        String selectedCount;
        String lang = Locale.getDefault().getLanguage();
        String countLabel = context.getString(R.string.type_plur);
        // Arabic puts the label before the number, so a count of 3 reads "label 3" instead of "3
        // label".
        if ("ar".equals(lang)) {
            selectedCount = String.format("%s %d", countLabel, count);
        } else {
            selectedCount = String.format("%d %s", count, countLabel);
        }
        actionMode.setTitle(selectedCount);
    }

    /**
     * Builds the URI list from every adapter item in adapter order, so position indexes this same
     * list and must be a valid adapter position. The context is cast to Activity, so a
     * non-Activity context fails here.
     */
    public static void openMediaViewer(int position, ImageAdapter imageAdapter, Context context) {
        ArrayList<Uri> uriArrayList = new ArrayList<Uri>();
        for (int i = 0; i < imageAdapter.getItemCount(); i++)
            uriArrayList.add(imageAdapter.items.get(i).getUri());

        String title = context.getResources().getString(R.string.tab_title_restore);
        MediaViewerBuilder builder = MediaViewerBuilder.create((Activity) context, uriArrayList);
        builder.setToolbarTheme(ColorTheme.WHITE);
        builder.setStatusTheme(ColorTheme.BLACK);
        // This passes a color resource id, not a resolved color value.
        builder.setBackgroundColor(R.color.black);
        builder.setStartPosition(position);
        builder.setTitle(title);
        builder.start();
    }

    public static ArrayList<VideoItem> getVideoItems(Context context) {
        ArrayList<VideoItem> videos = new ArrayList<VideoItem>();


        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // A null projection returns all columns. The LIKE pattern has % on both ends, so any path
        // containing for example Pictures/InSaver matches, including subfolders and names that
        // only start with InSaver. DATE_ADDED DESC puts the newest videos first in the list.
        Cursor data = resolver.query(uri, null, MediaStore.Video.Media.DATA + " like?",
                new String[]{"%" + Environment.DIRECTORY_PICTURES + "/InSaver%"},
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty instead of throwing.
        if (data != null) {

            for (int i = 0; i < data.getCount(); i++) {
                data.moveToPosition(i);

                // Only the row id is read; the URI is built from the video table's content URI
                // plus that id, not from the file path.
                long id = data.getLong(data.getColumnIndex(MediaStore.Video.Media._ID));
                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                VideoItem videoItem = new VideoItem();
                videoItem.setUri(contentUri);
                videos.add(videoItem);
            }
            data.close();
        }

        return videos;
    }

    /**
     * Follows the same steps as getVideoItems against the image table, returning images newest
     * first.
     */
    public static ArrayList<ImageItem> getImageItems(Context context) {
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor data = resolver.query(uri, null, MediaStore.Images.Media.DATA + " like?",
                new String[]{"%" + Environment.DIRECTORY_PICTURES + "/InSaver%"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (data != null) {

            for (int i = 0; i < data.getCount(); i++) {
                data.moveToPosition(i);

                long id = data.getLong(data.getColumnIndex(MediaStore.Images.Media._ID));
                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                ImageItem imageItem = new ImageItem();
                imageItem.setUri(contentUri);
                images.add(imageItem);
            }
            data.close();
        }

        return images;
    }

    /**
     * Share images
     */
    public static void shareSelectedImages(ImageAdapter imageAdapter, Context context) {
        ArrayList<Uri> selectedImages = new ArrayList<Uri>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Each selected position indexes into the adapter items, so the shared list follows
            // the order returned by getSelectedPositions.
            for (int i = 0; i < imageAdapter.getSelectedCount(); i++)
                selectedImages.add(imageAdapter.items.get(imageAdapter.getSelectedPositions().get
                        (i)).getUri());

        } else {
            for (int i = 0; i < imageAdapter.getSelectedCount(); i++)
                selectedImages.add(imageAdapter.items.get(imageAdapter.getSelectedPositions().get(i)).getUri());
        }
        shareImages(selectedImages, context);
    }

    public static void shareVideos(ArrayList<Uri> uris, Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("video/*");
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string
                .send_to)));
    }

    public static void shareImages(ArrayList<Uri> uris, Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string
                .send_to)));
    }

    /**
     * Follows shareSelectedImages, reading positions and items from the SelectedItems holder
     * before handing the URIs to shareVideos.
     */
    public static void shareSelectedVideos(SelectedItems selectVideos, Context context) {
        ArrayList<Uri> selectedVideos = new ArrayList<Uri>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            for (int i = 0; i < selectVideos.getSelectedCount(); i++)
                selectedVideos.add(selectVideos.items.get(selectVideos.getSelectedPositions().get
                        (i)).getUri());

        } else {
            for (int i = 0; i < selectVideos.getSelectedCount(); i++)
                selectedVideos.add(selectVideos.items.get(selectVideos
                        .getSelectedPositions().get(i)).getUri());
        }

        MediaHelper.shareVideos(selectedVideos, context);
    }
}
