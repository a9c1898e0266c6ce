/*
 * Shows the download screen as the activity's whole content.
 */
package bravanor.instagramdownloader;

import android.app.Activity;
import android.os.Bundle;

import bravanor.instagramdownloader.download.DownloadFragment;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding another would put a second copy on screen.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DownloadFragment()).commit();
    }
}
