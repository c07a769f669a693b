/*
 * Tests ResumableCoroutine's hand-back of its intercepted task, using a minimal concrete subclass
 * and a context whose only element is a recording Interceptor.
 */
package app.coroutine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.runtime.Interceptor;
import app.runtime.Task;
import app.runtime.TaskContext;

public class ResumableCoroutineTest {
    static final class Step extends ResumableCoroutine {
        Step(Task<Object> completion) {
            super(completion);
        }
    }

    @Test
    public void releasesTheInterceptedTaskToTheContextsInterceptor() {
        List<Task<?>> released = new ArrayList<>();
        Interceptor interceptor = released::add;
        // Returns the interceptor only for Interceptor.Key.INSTANCE and null for any other key.
        // This is how the coroutine is expected to find it.
        TaskContext context = key -> key == Interceptor.Key.INSTANCE ? interceptor : null;
        Step step = new Step(() -> context);
        assertSame(context, step.getContext());

        Task<Object> wrapped = () -> context;
        // The intercepted task is set directly to simulate a task that has already been wrapped.
        // releaseIntercepted must pass this exact object to the interceptor once, and then replace
        // it with CompletedMarker.INSTANCE so that it is not released a second time.
        step.intercepted = wrapped;
        step.releaseIntercepted();
        assertEquals(1, released.size());
        assertSame(wrapped, released.get(0));
        assertSame(CompletedMarker.INSTANCE, step.intercepted);
    }
}
