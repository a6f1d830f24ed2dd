package tasks;

/**
 * Used by Task2.onSuccess: a failed or cancelled task is passed on as it is, and only a successful
 * one runs the continuation.
 */
public class SuccessContinuation<TResult, TContinuationResult> implements Continuation<TResult, Task2<TContinuationResult>> {
    public final Task2<TResult> task;
    public final Continuation<TResult, TContinuationResult> continuation;

    public SuccessContinuation(Task2<TResult> task, Continuation<TResult, TContinuationResult> continuation) {
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public Task2<TContinuationResult> then(Task2<TResult> task) {
        if (task.isFaulted()) {
            TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
            source.setError(task.getError());
            return source.task;
        }
        if (task.isCancelled()) {
            return Task2.cancelled();
        }
        return task.continueWith(continuation);
    }
}
