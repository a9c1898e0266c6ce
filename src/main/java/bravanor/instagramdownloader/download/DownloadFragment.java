/*
 * Inflates the download layout and keeps its progress text, finished text, progress bar and
 * thumbnail in fields for later state changes.
 */
package bravanor.instagramdownloader.download;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravanor.instagramdownloader.R;

/**
 * The download screen: the views that the updaters switch between progress, retry and too slow.
 */
public class DownloadFragment extends Fragment {
    /**
     * Package-private so that the state updaters and tests in this package can change and read
     * them; all stay null until onCreateView runs.
     */
    TextView progressText, finishedText;
    ProgressBar progressBar;
    ImageView thumbnailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        progressText = view.findViewById(R.id.progressText);
        finishedText = view.findViewById(R.id.finishedText);
        progressBar = view.findViewById(R.id.progressBar);
        thumbnailView = view.findViewById(R.id.thumbnailView);
        return view;
    }
}
