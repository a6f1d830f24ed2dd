package tasks;

import java.util.concurrent.Executor;

/**
 * Queued by Task2.continueWithTask while the task is still running; on completion it schedules the
 * continuation and completes the source with the outcome of the task the continuation returns.
 */
public class ContinueWithTaskContinuation<TResult, TContinuationResult> implements Continuation<TResult, Void> {
    public final Task2<TResult> task;
    public final TaskCompletionSource<TContinuationResult> source;
    public final Continuation<TResult, Task2<TContinuationResult>> continuation;
    public final Executor executor;

    public ContinueWithTaskContinuation(Task2<TResult> task, TaskCompletionSource<TContinuationResult> source, Continuation<TResult, Task2<TContinuationResult>> continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task2<TResult> task) {
        Task2.scheduleUnwrap(source, continuation, task, executor);
        return null;
    }
}
