/*
 * Copies a finished task's outcome into the completion source held by an
 * UnwrapContinuationRunnable. It checks cancellation first, then fault, and otherwise copies the
 * result; it returns null because only that side effect matters.
 */
package tasks;

public class TaskCompletionContinuation implements Continuation {
    public final UnwrapContinuationRunnable runnable;

    public TaskCompletionContinuation(UnwrapContinuationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object then(Task task) {
        if (task.isCancelled()) {
            this.runnable.source.setCancelled();
        } else if (task.isFaulted()) {
            this.runnable.source.setError(task.getError());
        } else {
            this.runnable.source.setResult(task.getResult());
        }
        return null;
    }
}
