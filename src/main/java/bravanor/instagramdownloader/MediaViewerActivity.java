/*
 * Builds its whole screen from the starting intent. A list of URIs feeds a Gallery that shows one
 * full-size ImageView per item, and the start extra picks the selected item. The other extras set
 * the background resource, the colour of the title text and the status bar colour.
 * MediaViewerBuilder writes these extras before starting the activity.
 */
package bravanor.instagramdownloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows the images it is given, the one at the start position first; a swipe moves between them.
 */
public class MediaViewerActivity extends Activity {
    /**
     * Intent extra keys, also written by MediaViewerBuilder.
     */
    static final String EXTRA_URIS = "uris", EXTRA_START = "start", EXTRA_TITLE = "title",
            EXTRA_BACKGROUND = "background", EXTRA_TOOLBAR = "toolbar", EXTRA_STATUS = "status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Gallery gallery = new Gallery(this);
        // Layout resource 0 is never inflated because getView is overridden; each call builds a
        // fresh ImageView and ignores convertView.
        gallery.setAdapter(new ArrayAdapter<Uri>(this, 0,
                intent.<Uri>getParcelableArrayListExtra(EXTRA_URIS)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setImageURI(getItem(position));
                return image;
            }
        });
        // Defaults: the first item is selected, and a background id of 0 clears the background.
        gallery.setSelection(intent.getIntExtra(EXTRA_START, 0));
        gallery.setBackgroundResource(intent.getIntExtra(EXTRA_BACKGROUND, 0));
        setContentView(gallery);

        SpannableString title = new SpannableString(intent.getStringExtra(EXTRA_TITLE));
        // The toolbar colour, white by default, spans the whole title text; the status bar
        // defaults to black.
        title.setSpan(new ForegroundColorSpan(intent.getIntExtra(EXTRA_TOOLBAR, Color.WHITE)), 0,
                title.length(), 0);
        setTitle(title);
        getWindow().setStatusBarColor(intent.getIntExtra(EXTRA_STATUS, Color.BLACK));
    }
}
