/*
 * Exposes static helpers that start asynchronous work by forwarding directly to AsyncImpl, with an
 * explicit or default context.
 */
package async;

import functions.Producer;

public final class AsyncUtils extends AsyncBase {
    public static <T> AsyncValue<T> async(AsyncContext context, Producer<? extends T> block) {
        return AsyncImpl.async(context, block);
    }

    public static <T> AsyncValue<T> asyncDefault(Producer<? extends T> block) {
        return AsyncImpl.asyncDefault(block);
    }
}
