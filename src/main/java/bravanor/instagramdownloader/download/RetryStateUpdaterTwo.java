/*
 * Runnable with the same steps as RetryStateUpdaterOne, updating the fragment's views to a retry
 * state. It hides both progress views, shows the message, sets the retry image and toasts the file
 * name. It must run on the UI thread.
 */
package bravanor.instagramdownloader.download;

import android.view.View;

import bravanor.instagramdownloader.MyApplication;
import bravanor.instagramdownloader.util.ToastHelper;

import com.bravanor.instagramdownloader.R;

class RetryStateUpdaterTwo implements Runnable {
    final DownloadFragment holder;
    final String message,fileName;

    RetryStateUpdaterTwo(final DownloadFragment fragment, final String msg,final String currentFileName) {
        holder = fragment;
        message = msg;
        fileName = currentFileName;
    }

    @Override
    public void run() {
        holder.progressText.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.finishedText.setText(message);
        holder.thumbnailView.setImageResource(R.drawable.retry);
        ToastHelper.show(MyApplication.getContext(), fileName);
    }

}
