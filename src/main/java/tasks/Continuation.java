/*
 * then may throw any exception; Task.runContinuations rethrows runtime exceptions and wraps
 * checked ones in RuntimeException.
 */
package tasks;

/**
 * A step that runs once a Task has completed: it receives the finished task and returns the
 * value of the next step.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
