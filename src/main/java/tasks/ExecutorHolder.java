/*
 * The method reference binds one Handler, created at class load, so every execute posts to the
 * main thread's queue. The runnable therefore runs later on that thread, never inline in the
 * caller.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Holds the UI-thread executor, which posts each runnable to the main looper.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();

    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
