/*
 * Collects viewer options as extras on one Intent aimed at MediaViewerActivity, then launches it
 * from the given activity. create fixes the activity and the URI list. Each setter overwrites only
 * its own extra, and start works after any subset of setters. Extras left unset fall back to the
 * viewer's defaults.
 */
package bravanor.instagramdownloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import bravanor.instagramdownloader.theme.ColorTheme;

import java.util.ArrayList;

/**
 * Gathers what the media viewer shows and how, then opens it.
 */
public class MediaViewerBuilder {
    private final Activity activity;
    private final Intent intent;

    private MediaViewerBuilder(Activity activity, ArrayList<Uri> uris) {
        this.activity = activity;
        intent = new Intent(activity, MediaViewerActivity.class)
                .putParcelableArrayListExtra(MediaViewerActivity.EXTRA_URIS, uris);
    }

    public static MediaViewerBuilder create(Activity activity, ArrayList<Uri> uris) {
        return new MediaViewerBuilder(activity, uris);
    }

    public void setToolbarTheme(ColorTheme theme) {
        intent.putExtra(MediaViewerActivity.EXTRA_TOOLBAR, color(theme));
    }

    public void setStatusTheme(ColorTheme theme) {
        intent.putExtra(MediaViewerActivity.EXTRA_STATUS, color(theme));
    }

    /** @param colorRes a colour resource id */
    public void setBackgroundColor(int colorRes) {
        // Stored as the resource id itself; the viewer passes it to setBackgroundResource.
        intent.putExtra(MediaViewerActivity.EXTRA_BACKGROUND, colorRes);
    }

    public void setStartPosition(int position) {
        intent.putExtra(MediaViewerActivity.EXTRA_START, position);
    }

    public void setTitle(String title) {
        intent.putExtra(MediaViewerActivity.EXTRA_TITLE, title);
    }

    public void start() {
        activity.startActivity(intent);
    }

    /**
     * ColorTheme.WHITE maps to white; every other value, null included, maps to black.
     */
    private static int color(ColorTheme theme) {
        return theme == ColorTheme.WHITE ? Color.WHITE : Color.BLACK;
    }
}
