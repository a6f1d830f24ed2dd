/*
 * One empty static hook that takes the DialogCallback it serves; calling it has no effect.
 */
package app.services;

/**
 * Default bodies of DialogCallback's optional hooks; a dialog with no neutral button does nothing.
 */
public final class DialogRegistry {

    public static void onNeutral(DialogCallback callback) {
    }
}
