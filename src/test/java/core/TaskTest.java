/*
 * Robolectric tests of how Task carries a result, an error or a cancellation through continueWith,
 * onSuccess and continueWithTask. They also check the state of tasks made by forResult and
 * cancelled. The first test's last step runs through ExecutorHolder's executor, so its completion
 * waits until the main looper is idled by hand.
 */
package core;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import support.AppTestSupport;
import tasks.ExecutorHolder;
import tasks.Task;
import tasks.TaskCompletionSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Before
    public void setUp() {
        AppTestSupport.resetApp();
    }

    // A pending task's result runs through each kind of continuation, the last one on the main looper.
    @Test
    public void resultPassesThroughContinuations() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // Traced with 2: continueWith gives 2 * 10 = 20, onSuccess gives 21, and continueWithTask
        // adopts the returned task's result, "v21".
        Task<String> chain = source.task
                .continueWith(t -> t.getResult() * 10)
                .onSuccess(t -> t.getResult() + 1)
                .continueWithTask(t -> Task.forResult("v" + t.getResult()), ExecutorHolder.instance.executor, null);
        assertFalse(chain.isCompleted());
        source.setResult(2);
        // Still incomplete right after setResult; the last continuation has not run until the main
        // looper is idled.
        assertFalse(chain.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chain.isCompleted());
        assertEquals("v21", chain.getResult());
        try {
            // A second result throws, and the first result stays.
            source.setResult(3);
            fail("a completed task took a second result");
        } catch (IllegalStateException expected) {
            assertEquals(2, (int) source.task.getResult());
        }
    }

    // An error skips onSuccess, reaches continueWith, and passes through continueWithTask.
    @Test
    public void errorsPassThrough() {
        IOException error = new IOException("down");
        AtomicInteger skipped = new AtomicInteger();
        // A throwing continuation gives a faulted task holding that same exception object.
        Task<Integer> failed = Task.forResult(1).continueWith(t -> {
            throw error;
        });
        assertTrue(failed.isFaulted());
        assertSame(error, failed.getError());
        Task<Integer> onSuccess = failed.onSuccess(t -> skipped.incrementAndGet());
        // onSuccess passes the same error on without running its body.
        assertSame(error, onSuccess.getError());
        assertEquals(0, skipped.get());
        // continueWith runs on a faulted task too, so it can return the error as its result.
        assertSame(error, failed.continueWith(Task::getError).getResult());

        // The double cast only retypes failed as a Task of Object; continueWithTask takes on the
        // error of the task it returns.
        Task<Object> unwrapped = Task.forResult(1).continueWithTask(t -> (Task<Object>) (Task<?>) failed, Task.executor, null);
        assertSame(error, unwrapped.getError());
    }

    // Cancellation comes from cancelled(), a returned cancelled task or a CancellationException, and skips onSuccess.
    @Test
    public void cancellationPassesThrough() {
        AtomicInteger skipped = new AtomicInteger();
        Task<Integer> cancelled = Task.cancelled();
        assertTrue(cancelled.isCompleted() && cancelled.isCancelled() && !cancelled.isFaulted());
        Task<Integer> onSuccess = cancelled.onSuccess(t -> skipped.incrementAndGet());
        assertTrue(onSuccess.isCancelled());
        assertEquals(0, skipped.get());
        // Returning a cancelled task makes the outer task cancelled.
        assertTrue(Task.forResult(1).continueWithTask(t -> Task.cancelled(), Task.executor, null).isCancelled());
        Task<Integer> thrown = Task.forResult(1).continueWith(t -> {
            throw new CancellationException();
        });
        // A thrown CancellationException counts as cancellation, not as a fault.
        assertTrue(thrown.isCancelled() && !thrown.isFaulted());
        // continueWith runs on a cancelled task and sees it as cancelled.
        assertTrue(cancelled.continueWith(Task::isCancelled).getResult());
    }

    // forResult gives completed, uncancelled tasks, also for null and booleans.
    @Test
    public void forResultGivesCompletedTasks() {
        // Includes null and both booleans, each expected back unchanged.
        Object[] values = {"x", null, true, false};
        for (Object value : values) {
            Task<Object> task = Task.forResult(value);
            assertTrue(task.isCompleted());
            assertFalse(task.isCancelled() || task.isFaulted());
            assertEquals(value, task.getResult());
        }
    }
}
