/*
 * Dialog button listener that runs the callback's positive action first and then dismisses the
 * dialog, ignoring which button id it receives.
 */
package app.services;

import android.content.DialogInterface;

public final class PositiveDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogCallback dialogCallback;

    public PositiveDialogClickListener(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, final int id) {
        dialogCallback.onPositive();
        dialog.dismiss();
    }
}
