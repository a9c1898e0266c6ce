/*
 * Runnable that marks a download as too slow in the fragment. It toasts the message first, then
 * hides the progress text and bar. It shows the same message and swaps in the too_slow thumbnail.
 */
package bravanor.instagramdownloader.download;

import android.view.View;

import bravanor.instagramdownloader.MyApplication;
import bravanor.instagramdownloader.util.ToastHelper;

import com.bravanor.instagramdownloader.R;

class TooSlowUpdater implements Runnable {
    final DownloadFragment holder;
    final String message;

    TooSlowUpdater(final DownloadFragment fragment, final String msg) {
        holder = fragment;
        message = msg;
    }

    @Override
    public void run() {
        ToastHelper.show(MyApplication.getContext(), message);
        holder.progressText.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.finishedText.setText(message);
        holder.thumbnailView.setImageResource(R.drawable.too_slow);
    }

}
