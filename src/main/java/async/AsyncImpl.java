/*
 * Wraps the producer as a Callable in an AsyncValue, hands it to the context, and returns it at
 * once; the default context is the common fork-join pool.
 */
package async;

import functions.Producer;

import java.util.concurrent.ForkJoinPool;

final class AsyncImpl {
    private static final AsyncContext DEFAULT_CONTEXT = ForkJoinPool.commonPool()::execute;

    static <T> AsyncValue<T> async(AsyncContext context, Producer<? extends T> block) {
        AsyncValue<T> value = new AsyncValue<T>(block::produce);
        context.run(value);
        return value;
    }

    static <T> AsyncValue<T> asyncDefault(Producer<? extends T> block) {
        return async(DEFAULT_CONTEXT, block);
    }
}
