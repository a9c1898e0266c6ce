/*
 * Scan-completion listener whose callback has an empty body; the fragment passed to the
 * constructor is ignored.
 */
package bravanor.instagramdownloader.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SilentScanListener implements MediaScannerConnection.OnScanCompletedListener {

    SilentScanListener(final DownloadFragment fragment) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
