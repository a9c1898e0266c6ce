/*
 * Media-scan completion callback whose onScanCompleted ignores both path and URI; the fragment
 * argument is not stored.
 */
package bravanor.instagramdownloader.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

class QuietScanListener implements MediaScannerConnection.OnScanCompletedListener {
    QuietScanListener( final DownloadFragment fragment) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
