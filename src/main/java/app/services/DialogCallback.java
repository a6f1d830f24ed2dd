/*
 * Callback contract for dialog buttons; the neutral action defaults to DialogRegistry.
 */
package app.services;

public interface DialogCallback {
    default void onNeutral() { DialogRegistry.onNeutral(this); }

    void onPositive();

    void onNegative();
}
