/*
 * Checks the async helpers through AsyncUtils. A block runs on another thread, both on a given
 * executor and on the default pool, and its value comes back through get(). A thrown exception
 * arrives as the cause of an ExecutionException.
 */
package async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class AsyncUtilsTest {
    @Test
    public void blocksRunOffTheCallersThreadAndHandBackTheirValue() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Thread caller = Thread.currentThread();
            // With Thread::currentThread as the block, get() returns the thread the block ran on.
            assertNotSame(caller, AsyncUtils.async(executor::execute, Thread::currentThread).get());
            assertNotSame(caller, AsyncUtils.asyncDefault(Thread::currentThread).get());
            assertEquals("42", AsyncUtils.asyncDefault(() -> String.valueOf(6 * 7)).get());
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void aBlocksFailureReachesTheCaller() throws Exception {
        IllegalStateException failure = new IllegalStateException("no value");
        try {
            // Runnable::run as the context runs the block on the calling thread, so the failure is
            // already captured when get() is called.
            AsyncUtils.async(Runnable::run, () -> {
                throw failure;
            }).get();
            fail();
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
    }
}
