/*
 * Ad load listener that makes the given text view visible and hides the progress bar on any status
 * or error report, whatever its code. The dialog manager argument is accepted but not kept.
 */
package app.vpn.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.services.AdLoadListener;

public class AdProgressCallback implements AdLoadListener {
    public final TextView textView;
    public final ProgressBar progressBar;

    public AdProgressCallback(DisconnectDialogManager disconnectDialogManager, TextView tvDisconnect, ProgressBar progressDisconnect) {
        this.textView=tvDisconnect;
        this.progressBar=progressDisconnect;
    }


    @Override
    public void onStatus(int i) {
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onError(int i) {
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

    }
}
