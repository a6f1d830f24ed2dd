// Stand-in for Play services' task completion listener (not served by any registry here).
package com.google.android.gms.tasks;

/**
 * Told when a Task completes, successful or not.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
