package app.services;

/**
 * Dialog outcome hooks; each click listener here calls one, then dismisses.
 */
public interface DialogCallback {
    void onCancel();

    void onPositive();

    void onNegative();
}
