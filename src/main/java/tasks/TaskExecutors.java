/*
 * Holds one shared instance with two executors. The cached pool makes threads when needed and
 * reuses idle ones. The inline executor runs a continuation inside the call that hands it over, so
 * no thread hop happens.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors Task uses: a background pool, and the default executor, which runs each
 * continuation at once on the calling thread.
 */
public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();

    public final ExecutorService background = Executors.newCachedThreadPool();
    public final Executor executor = Runnable::run;
}
