/*
 * Dialog button listener that runs the callback's positive action first and then dismisses the
 * dialog, ignoring which button fired.
 */
package app.services;

import android.content.DialogInterface;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {

    public final DialogCallback dialogCallback;

    public PositiveButtonListener(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogCallback.onPositive();
        dialog.dismiss();
    }
}
