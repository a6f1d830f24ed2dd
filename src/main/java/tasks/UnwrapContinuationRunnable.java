package tasks;

import java.util.concurrent.CancellationException;

public final class UnwrapContinuationRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task2 task;

    public UnwrapContinuationRunnable(TaskCompletionSource source, Continuation continuation, Task2 task) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Task2 result = (Task2) continuation.then(task);
            if (result == null) {
                source.setResult(null);
            } else {
                result.continueWith(new TaskCompletionContinuation(this), Task2.executor, null);
            }
        } catch (CancellationException e) {
            source.setCancelled();
        } catch (Exception e) {
            source.setError(e);
        }
    }
}
