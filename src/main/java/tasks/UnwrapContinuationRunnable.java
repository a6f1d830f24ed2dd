/*
 * Runs a continuation that returns a Task and unwraps it. A null task completes the source with
 * null. Otherwise TaskCompletionContinuation copies the inner task's outcome once that task
 * finishes. Exceptions thrown by the continuation itself cancel or fail the source directly.
 */
package tasks;

import java.util.concurrent.CancellationException;

public final class UnwrapContinuationRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task task;

    public UnwrapContinuationRunnable(TaskCompletionSource source, Continuation continuation, Task task) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Task result = (Task) continuation.then(task);
            if (result == null) {
                source.setResult(null);
            } else {
                result.continueWith(new TaskCompletionContinuation(this), Task.executor, null);
            }
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
