/*
 * Each setter hands its value to one of the task's trySet methods, which return false once the
 * task has completed. So the first of setResult, setError or setCancelled decides the outcome, and
 * any later call throws without changing it.
 */
package tasks;

/**
 * Owns a Task and completes it from outside; each setter throws if the task has already
 * completed.
 */
public class TaskCompletionSource<TResult> {

    public final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setCancelled() {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
