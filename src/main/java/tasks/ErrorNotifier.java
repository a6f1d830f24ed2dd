/*
 * A single mutable field; getError sets it to null, so a notifier whose task is null belongs to an
 * error that has been read.
 */
package tasks;

/**
 * Holds a task whose error has not been read yet; Task.getError lets go of it once the error is
 * observed.
 */
public class ErrorNotifier {
    public Task<?> task;
}
