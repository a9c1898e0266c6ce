/*
 * Robolectric tests that launch MainActivity and fetch the download fragment it places in the
 * content view. They then run each state updater and check the views and toast it leaves behind.
 * All updater cases share assertState.
 */
package bravanor.instagramdownloader.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import bravanor.instagramdownloader.MainActivity;

import com.bravanor.instagramdownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {
    private DownloadFragment screen;

    @Before
    public void startApp() {
        // MainActivity adds the fragment under android.R.id.content, so it can be found by that
        // container id.
        screen = (DownloadFragment) Robolectric.setupActivity(MainActivity.class)
                .getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void mainActivityShowsDownloadScreen() {
        assertTrue(screen.isVisible());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    }

    @Test
    public void retryStateOneToastsFileName() {
        // Retry updaters show the message with the retry image and toast the file name; the
        // too-slow updater toasts its own message.
        assertState(new RetryStateUpdaterOne(screen, "Failed", "clip.mp4"), "Failed", R.drawable.retry, "clip.mp4");
    }

    @Test
    public void retryStateTwoToastsFileName() {
        assertState(new RetryStateUpdaterTwo(screen, "Failed", "clip.mp4"), "Failed", R.drawable.retry, "clip.mp4");
    }

    @Test
    public void tooSlowStateToastsMessage() {
        assertState(new TooSlowUpdater(screen, "Too slow"), "Too slow", R.drawable.too_slow, "Too slow");
    }

    /**
     * Runs the updater on the test thread, then expects both progress views hidden, the finished
     * text set, the thumbnail drawn from the given resource id and that text as the latest toast.
     */
    private void assertState(Runnable updater, String text, int image, String toast) {
        updater.run();
        assertEquals(View.INVISIBLE, screen.progressText.getVisibility());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        assertEquals(text, screen.finishedText.getText().toString());
        assertEquals(image, shadowOf(screen.thumbnailView.getDrawable()).getCreatedFromResId());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
