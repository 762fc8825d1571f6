/*
 * Drives Task by hand. setResult or setException completes it, listeners wait in listenerQueue,
 * and completion or notifyListeners tells them. The tests check that a second completion throws,
 * that CompletionForwarder passes only failures on the executor it was given, and that
 * SuccessDispatcher hands a failure on to ReviewFlow.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.rating.ReviewFlow;
import java.util.ArrayList;
import java.util.List;
import net.calnolix.bestapp.screens.item.ItemFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Test
    public void completesOnceAndTellsEachListenerOnce() {
        Task<String> task = new Task<>();
        List<Task> told = new ArrayList<>();
        task.listenerQueue.addListener(told::add);
        task.setResult("a");
        // The count is 1 after both setResult and this call, so the listener is not told twice.
        task.notifyListeners();
        assertEquals(1, told.size());
        // A completed task refuses a second completion and keeps its first result.
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertEquals("a", task.getResult());
        // A listener added after completion is told on the next notify.
        task.listenerQueue.addListener(told::add);
        task.notifyListeners();
        assertEquals(2, told.size());
    }

    @Test
    public void failureReachesListenerOnItsExecutor() {
        Task<String> task = new Task<>();
        Exception error = new Exception("x");
        List<Exception> got = new ArrayList<>();
        // The main-thread forwarder's call is posted to the looper, so before the idle only the
        // direct forwarder has added the error.
        task.listenerQueue.addListener(new CompletionForwarder<>(TaskExecutors.MAIN_THREAD, got::add));
        task.listenerQueue.addListener(new CompletionForwarder<>(TaskExecutors.DIRECT_EXECUTOR, got::add));
        task.setException(error);
        assertEquals(List.of(error), got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error, error), got);
        // getResult on a failed task throws WrappedTaskException with the original exception as
        // its cause.
        assertSame(error, assertThrows(WrappedTaskException.class, task::getResult).getCause());

        Task<String> ok = new Task<>();
        ok.listenerQueue.addListener(new CompletionForwarder<>(TaskExecutors.DIRECT_EXECUTOR, got::add));
        ok.setResult("a");
        // A success adds nothing, so the forwarder passes on failures only.
        assertEquals(2, got.size());
    }

    @Test
    public void successDispatcherHandsFailureToReviewFlow() {
        Task<Object> task = new Task<>();
        // ReviewFlow gets null for its other parts and an ItemFragment that is attached to no
        // activity.
        task.listenerQueue.addListener(new SuccessDispatcher(TaskExecutors.DIRECT_EXECUTOR,
                new ReviewFlow(null, new ItemFragment(), null, null)));
        // ReviewFlow opens the store page from the fragment's activity; this one has none.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> task.setException(new Exception()));
        // The dispatcher runs on the direct executor, so the failure reaches ReviewFlow inside
        // setException, and ReviewFlow's error is thrown from that call.
        assertTrue(e.getMessage(), e.getMessage().contains("not attached to an activity"));
    }
}
