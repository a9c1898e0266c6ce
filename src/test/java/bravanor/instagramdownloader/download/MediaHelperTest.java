/*
 * Robolectric tests for MediaHelper. They insert rows into the MediaStore or build items with
 * made-up content URIs, then call a helper. They check the items it lists, the action-mode title
 * it sets, or the intent it starts. Started intents are read back through the activity's shadow,
 * and the viewer intent is used to build MediaViewerActivity so its Gallery can be inspected.
 */
package bravanor.instagramdownloader.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;

import androidx.appcompat.view.ActionMode;

import bravanor.instagramdownloader.MainActivity;
import bravanor.instagramdownloader.MediaViewerActivity;
import bravanor.instagramdownloader.gallery.ImageAdapter;
import bravanor.instagramdownloader.gallery.ImageItem;
import bravanor.instagramdownloader.gallery.SelectedItems;
import bravanor.instagramdownloader.gallery.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    /**
     * Built anew for each test, as JUnit creates one instance of the class per test method; it
     * serves as the Context and as the activity that starts intents.
     */
    private final Activity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void listsImagesInSaverFolderNewestFirst() {
        // Images and videos get the same check, each against its own MediaStore table.
        assertListed(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ".jpg", MediaHelper::getImageItems);
    }

    @Test
    public void listsVideosInSaverFolderNewestFirst() {
        assertListed(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ".mp4", MediaHelper::getVideoItems);
    }

    @Test
    public void countTitlePutsNumberFirstExceptInArabic() {
        // The mocked ActionMode records the titles set on it. In the default locale the count
        // comes before the word; under Arabic it follows the word, written in Arabic-Indic digits.
        ActionMode mode = mock(ActionMode.class);
        MediaHelper.setCountTitle(mode, 3, activity);
        verify(mode).setTitle("3 items");
        Locale.setDefault(new Locale("ar"));
        MediaHelper.setCountTitle(mode, 3, activity);
        verify(mode).setTitle("items \u0663");
    }

    @Test
    public void opensViewerAtPosition() {
        // Two images sit in the saver folder; asking for position 1 must open the viewer holding
        // both, with the second selected.
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/InSaver/", "a.jpg", 1);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/InSaver/", "b.jpg", 2);
        ImageAdapter adapter = new ImageAdapter(MediaHelper.getImageItems(activity));
        MediaHelper.openMediaViewer(1, adapter, activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        // setContentView makes the Gallery the only child of the content frame.
        Gallery gallery = (Gallery) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, gallery.getCount());
        assertEquals(adapter.items.get(1).getUri(), gallery.getSelectedItem());
        assertEquals("Saved media", viewer.getTitle().toString());
        assertEquals(Color.BLACK, viewer.getWindow().getStatusBarColor());
    }

    @Test
    public void sharesSelectedImagesInSelectionOrder() {
        ImageAdapter adapter = new ImageAdapter(withUris(new ImageItem(), new ImageItem(), new ImageItem()));
        // Toggling 2, 1, 0, then 1 again deselects position 1 and leaves [2, 0], so the shared
        // URIs must follow that selection order, not list order.
        adapter.toggleSelection(2);
        adapter.toggleSelection(1);
        adapter.toggleSelection(0);
        adapter.toggleSelection(1);
        MediaHelper.shareSelectedImages(adapter, activity);
        assertShared("image/*", adapter.items.get(2).getUri(), adapter.items.get(0).getUri());
    }

    @Test
    public void sharesSelectedVideos() {
        // Videos go through plain SelectedItems holding VideoItem objects, not an ImageAdapter.
        SelectedItems videos = new SelectedItems(withUris(new VideoItem(), new VideoItem()));
        videos.toggleSelection(1);
        MediaHelper.shareSelectedVideos(videos, activity);
        assertShared("video/*", videos.items.get(1).getUri());
    }

    /**
     * Inserts an older and a newer file in Pictures/InSaver and a DCIM/Camera file with the newest
     * date. Only the two saver files may be listed, newer (date 200) before older (100).
     */
    private void assertListed(Uri table, String extension, Function<Context, List<? extends ImageItem>> list) {
        Uri older = insert(table, "Pictures/InSaver/", "old" + extension, 100);
        insert(table, "DCIM/Camera/", "camera" + extension, 300);
        Uri newer = insert(table, "Pictures/InSaver/", "new" + extension, 200);
        List<Uri> listed = new ArrayList<Uri>();
        for (ImageItem item : list.apply(activity))
            listed.add(item.getUri());
        assertEquals(Arrays.asList(newer, older), listed);
    }

    /**
     * Inserts a row with folder and display name, then writes DATE_ADDED by a separate update on
     * the returned URI.
     */
    private Uri insert(Uri table, String folder, String name, long dateAdded) {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = resolver.insert(table, values);
        values.clear();
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        resolver.update(uri, values, null, null);
        return uri;
    }

    @SafeVarargs
    private static <T extends ImageItem> ArrayList<T> withUris(T... items) {
        for (int i = 0; i < items.length; i++)
            items[i].setUri(Uri.parse("content://media/external/file/" + i));
        return new ArrayList<T>(Arrays.asList(items));
    }

    /**
     * Expects the next started intent to be a chooser titled "Send to" that wraps
     * ACTION_SEND_MULTIPLE of the given MIME type. It must carry exactly these stream URIs in this
     * order and grant read permission to the receiver.
     */
    private void assertShared(String type, Uri... uris) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(type, share.getType());
        assertEquals(Arrays.asList(uris), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
