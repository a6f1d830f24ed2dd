// Stand-in for Play services' Task (not served by any registry here).
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * A completed result of an asynchronous call. Every stand-in call completes before it returns, so
 * each listener added is called at once (a success listener on its executor).
 */
public class Task<T> {
    private final boolean successful;
    private final T result;

    Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // The listener is called inline here; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> listener) {
        if (successful) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }
}
