/*
 * Holds the single outcome of an asynchronous step (a result, an error or cancellation) and runs
 * follow-up steps once that outcome is known. All state is guarded by lock. The first of
 * trySetResult, trySetError or trySetCancelled wins, and later calls return false. Continuations
 * added before completion wait in a list and run, in order, inside the completing call; those
 * added after completion go straight to their executor. continueWith, continueWithTask and
 * onSuccess each return a new task whose completion source is filled by the scheduled runnable.
 */
package tasks;

import bolts.CancellationToken;
import bolts.ExecutorException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {

    /**
     * Every read and write of the fields below happens inside synchronized(lock). Java monitors
     * are reentrant, so the nested locking in isCompleted and runContinuations does not block the
     * thread against itself.
     */
    public final Object lock = new Object();

    public TResult result;
    public Exception error;

    /**
     * In the shown code, completed only ever turns true, and cancelled and error are set only in
     * the same call that sets it.
     */
    public boolean completed;
    public boolean cancelled;
    /**
     * Records whether getError has returned the error since trySetError stored it.
     */
    public boolean errorObserved;

    /**
     * Pending follow-ups in the order they were registered. The list is set to null once they have
     * run, which is why the continue methods check completion under the lock before adding to it.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    /**
     * Released by getError once the error has been read.
     */
    public ErrorNotifier registration;


    public class CompletionSource extends TaskCompletionSource<TResult> {}

    /**
     * The default executor for continueWith(continuation) and onSuccess, taken from TaskExecutors.
     */
    public static final Executor executor;

    public static Task<?> nullTask;
    public static Task<?> trueTask;
    public static Task<Boolean> booleanFalseTask;
    public static Task<Boolean> booleanTrueTask;

    static {
        TaskExecutors executors = TaskExecutors.instance;
        ExecutorService background = executors.background;
        executor = executors.executor;
        Executor uiThread = ExecutorHolder.instance.executor;
        nullTask = new Task<>((Object) null);
        // Boxing to Boolean selects the Task(TResult) constructor, so these two shared tasks
        // complete with true and false as results, unlike trueTask below.
        booleanTrueTask = new Task<>(Boolean.valueOf(true));
        booleanFalseTask = new Task<>(Boolean.valueOf(false));
        // The boolean constructor: this shared task is cancelled.
        trueTask = new Task<>(true);
    }

    /**
     * Reuses the shared tasks for null and for the two booleans instead of allocating. For
     * example, forResult(false) returns booleanFalseTask, while forResult(5) returns a new task
     * already completed with 5.
     */
    public static <T> Task<T> forResult(T value) {
        if (value == null) {
            return (Task<T>) nullTask;
        }
        if (value instanceof Boolean) {
            return (Task<T>) ((Boolean)value ? booleanTrueTask : booleanFalseTask);
        }

        Task<T> task = new Task<>();
        if (!task.trySetResult(value)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return task;
    }

    /**
     * Returns the shared cancelled task.
     */
    public static <TResult> Task<TResult> cancelled() {
        return (Task<TResult>) trueTask;
    }

    /**
     * A pending task; only the trySet methods complete it.
     */
    public Task() {
    }

    /**
     * Creates a completed task with the given value.
     */
    public Task(TResult result) {
        trySetResult(result);
    }

    /**
     * Creates a completed task:
     * without a given value if @param cancelled is true.
     * with the value of null if @param cancelled is false.
     */
    public Task(boolean cancelled) {
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Goes through getError, so asking isFaulted also marks the error observed and releases its
     * ErrorNotifier.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            return getError() != null;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            // Only an error that is present counts as observed; when there is no error the call
            // has no side effect.
            if (error != null) {
                errorObserved = true;
                if (registration != null) {
                    registration.task = null;
                    registration = null;
                }
            }

            return error;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Runs each queued continuation synchronously on the completing thread while lock is held. The
     * shown continuation classes only schedule work on an executor, so the user's code runs
     * elsewhere. If a continuation throws, the loop stops and the exception escapes from the
     * trySet call.
     */
    public final void runContinuations() {
        synchronized (lock) {
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.then(Task.this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // From here on, continuations is null. Only code that has seen completed as true under
            // the lock may skip adding to the list.
            continuations = null;
        }
    }

    /**
     * Sets the cancelled flag on the task if the Task has not been completed yet.
     *
     * @return true if the operation was successful.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            cancelled = true;
            // Wakes every thread waiting on lock before the continuations run.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Sets the result on the task if the Task has not been completed yet.
     *
     * @return true if the operation was successful.
     */
    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Sets the error on the task if the Task has not been completed yet.
     *
     * @return true if the operation was successful.
     */
    public boolean trySetError(Exception error) {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            this.error = error;
            // Reset before the continuations run, so one that reads getError, as
            // SuccessContinuation does, marks the error observed.
            this.errorObserved = false;
            lock.notifyAll();
            runContinuations();
            if (!errorObserved) {
                noop();
            }
            return true;
        }
    }

    public static void noop() {
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation) {
        // Uses the shared default executor and no cancellation token.
        return continueWith(continuation, executor, null);
    }

    /**
     * The completion check and the add happen under one lock, so a completing thread cannot null
     * the list between them. Scheduling for an already completed task happens after the lock is
     * released. For a pending task, ContinueWithResultContinuation makes the same
     * scheduleContinuation call at completion.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult, TContinuationResult> continuation, final Executor executor, final CancellationToken ct) {
        boolean completed;
        TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();

        synchronized (lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new ContinueWithResultContinuation(this, tcs, continuation, executor));
            }
        }

        if (completed) {
            scheduleContinuation(tcs, continuation, this, executor);
        }

        return tcs.task;
    }

    /**
     * Works like continueWith, but the continuation returns a Task, and the returned task follows
     * that inner task's outcome through UnwrapContinuationRunnable.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(final Continuation<TResult, Task<TContinuationResult>> continuation, final Executor executor, final CancellationToken ct) {
        boolean completed;
        TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();

        synchronized (lock) {
            completed = isCompleted();
            if (!completed) {
                continuations.add(new ContinueWithTaskContinuation(this, tcs, continuation, executor));
            }
        }

        if (completed) {
            scheduleUnwrap(tcs, continuation, this, executor);
        }

        return tcs.task;
    }

    /**
     * Errors and cancellation pass through SuccessContinuation untouched; on success the result
     * comes from continueWith(continuation), unwrapped.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccess(final Continuation<TResult, TContinuationResult> continuation) {
        return continueWithTask(new SuccessContinuation(this, continuation), executor, null);
    }

    /**
     * If the executor rejects the runnable (for example a shut-down ExecutorService throwing
     * RejectedExecutionException), the source fails with an ExecutorException that wraps the
     * cause, so the returned task still completes.
     */
    public static void scheduleContinuation(TaskCompletionSource source, Continuation continuation, Task task, Executor executor) {
        try {
            executor.execute(new ContinuationRunnable(source, continuation, task));
        } catch (Exception e) {
            source.setError(new ExecutorException(e));
        }
    }

    /**
     * Handles a rejected executor the same way as scheduleContinuation, but queues
     * UnwrapContinuationRunnable, which waits for the task that the continuation returns.
     */
    public static void scheduleUnwrap(TaskCompletionSource source, Continuation continuation, Task task, Executor executor) {
        try {
            executor.execute(new UnwrapContinuationRunnable(source, continuation, task));
        } catch (Exception e) {
            source.setError(new ExecutorException(e));
        }
    }

}
