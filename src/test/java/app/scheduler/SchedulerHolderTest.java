/*
 * Tests that SchedulerHolder registers its main-thread scheduler with RxAndroid. It also tests
 * that work scheduled there runs only when the main looper is idled, and then on the main thread.
 */
package app.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulerHolderTest {
    @Test
    public void registersTheMainSchedulerWithRxAndroid() throws Exception {
        List<Callable<Scheduler>> registered = new ArrayList<>();
        // The init handler records each callable that RxAndroid passes in and still returns that
        // callable's scheduler. The test can then call the registered callable itself and compare
        // the result.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(callable -> {
            registered.add(callable);
            return callable.call();
        });
        assertEquals(0, SchedulerHolder.DEFAULT_INDEX);
        Scheduler scheduler = registered.get(0).call();
        assertSame(SchedulerHolder.MainSchedulerHolder.INSTANCE, scheduler);

        List<Thread> ran = new ArrayList<>();
        scheduler.scheduleDirect(() -> ran.add(Thread.currentThread()));
        // scheduleDirect only posts to the main looper, so nothing has run before the idle call.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ran.get(0));
        // Resets the plugin handlers so the recording handler does not affect later tests.
        RxAndroidPlugins.reset();
    }
}
