// Stand-in for Play services' task success listener (not served by any registry here).
package com.google.android.gms.tasks;

/**
 * Gets the result of a Task that completed successfully.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
