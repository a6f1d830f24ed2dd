/*
 * Stateless dismiss listener that does nothing. FeedbackDialogs sets the shared INSTANCE on its
 * feedback dialog.
 */
package app.vpn.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    private NoOpDismissListener() {}

    @Override
    public final void onDismiss(DialogInterface dialog) {}
}
