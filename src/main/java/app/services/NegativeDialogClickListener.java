/*
 * Dialog button listener that runs the callback's negative action first and then dismisses the
 * dialog, ignoring which button fired.
 */
package app.services;

import android.content.DialogInterface;

public final class NegativeDialogClickListener implements DialogInterface.OnClickListener {

public final DialogCallback dialogCallback;

public NegativeDialogClickListener(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
        }

@Override
public void onClick(DialogInterface dialog, int which) {
        dialogCallback.onNegative();
        dialog.dismiss();
        }
}
