/*
 * Mirrors ContinueWithResultContinuation, but its continuation returns a Task, and scheduleUnwrap
 * waits for that inner task. The source is therefore completed with the inner task's result, error
 * or cancellation, not with the Task object itself.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Queued by Task.continueWithTask while the task is still running; on completion it schedules the
 * continuation and completes the source with the outcome of the task the continuation returns.
 */
public class ContinueWithTaskContinuation<TResult, TContinuationResult> implements Continuation<TResult, Void> {
    /**
     * Holds the same task that then() receives, and then() reads the argument instead.
     */
    public final Task<TResult> task;
    public final TaskCompletionSource<TContinuationResult> source;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final Executor executor;

    public ContinueWithTaskContinuation(Task<TResult> task, TaskCompletionSource<TContinuationResult> source, Continuation<TResult, Task<TContinuationResult>> continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task<TResult> task) {
        // Called while the task's lock is held; it only schedules the work, and a rejected
        // executor fails the source with an ExecutorException.
        Task.scheduleUnwrap(source, continuation, task, executor);
        return null;
    }
}
