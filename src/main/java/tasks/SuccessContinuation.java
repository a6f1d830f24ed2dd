/*
 * Runs as the continuation of continueWithTask, so the task it returns is unwrapped into the one
 * onSuccess hands out. The continuation field is the user's step, and the task field holds the
 * same task that then() receives.
 */
package tasks;

/**
 * Used by Task.onSuccess: a failed or cancelled task is passed on as it is, and only a successful
 * one runs the continuation.
 */
public class SuccessContinuation<TResult, TContinuationResult> implements Continuation<TResult, Task<TContinuationResult>> {
    public final Task<TResult> task;
    public final Continuation<TResult, TContinuationResult> continuation;

    public SuccessContinuation(Task<TResult> task, Continuation<TResult, TContinuationResult> continuation) {
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public Task<TContinuationResult> then(Task<TResult> task) {
        // isFaulted goes through getError, so this check already marks the error observed on the
        // source task.
        if (task.isFaulted()) {
            // A fresh source carries the same Exception object, so the caller of onSuccess sees
            // the original error without the continuation running.
            TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
            source.setError(task.getError());
            return source.task;
        }
        if (task.isCancelled()) {
            // Returns the shared cancelled task, so cancellation carries through the chain without
            // a new task being made.
            return Task.cancelled();
        }
        // On success the step is chained with continueWith on the default executor.
        // continueWithTask waits for this task, so onSuccess completes only after the continuation
        // has run, with its value or its thrown error.
        return task.continueWith(continuation);
    }
}
