/*
 * Holds one media entry's URI, which is null until setUri is called.
 */
package bravanor.instagramdownloader.gallery;

import android.net.Uri;

public class ImageItem {
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
