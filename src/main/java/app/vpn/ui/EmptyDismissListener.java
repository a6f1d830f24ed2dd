/*
 * Stateless dismiss listener that does nothing. The single INSTANCE is shared by every dialog that
 * sets it.
 */
package app.vpn.ui;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    private EmptyDismissListener() {}

    @Override
    public final void onDismiss(DialogInterface dialog) {}
}
