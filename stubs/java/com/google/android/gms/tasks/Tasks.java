// Stand-in for Play services' Tasks factory (not served by any registry here).
package com.google.android.gms.tasks;

/**
 * Makes completed tasks.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result);
    }
}
