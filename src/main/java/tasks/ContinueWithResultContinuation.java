/*
 * Holds what is needed to schedule later: the task, the source whose task continueWith returned,
 * the user's continuation and its executor. then() returns Void because Task keeps only
 * continuations of that type in its list.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Queued by Task.continueWith while the task is still running; on completion it schedules the
 * continuation on its executor and completes the source with its value.
 */
public class ContinueWithResultContinuation<TResult, TContinuationResult> implements Continuation<TResult, Void> {
    /**
     * Holds the same task that later arrives as then()'s argument, and then() uses the argument.
     */
    public final Task<TResult> task;
    public final TaskCompletionSource<TContinuationResult> source;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final Executor executor;

    public ContinueWithResultContinuation(Task<TResult> task, TaskCompletionSource<TContinuationResult> source, Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task<TResult> task) {
        // Runs inside Task.runContinuations while the task's lock is held, so it only hands a
        // runnable to the executor. If execute is rejected, the source fails with an
        // ExecutorException instead of the exception being thrown here.
        Task.scheduleContinuation(source, continuation, task, executor);
        return null;
    }
}
