/*
 * Runs a continuation on a task and feeds the outcome into a completion source. A returned value
 * becomes the result, a CancellationException cancels the source, and any other exception becomes
 * its error.
 */
package tasks;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task task;

    public ContinuationRunnable(TaskCompletionSource source, Continuation continuation, Task task) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Object result = continuation.then(task);
            source.setResult(result);
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
