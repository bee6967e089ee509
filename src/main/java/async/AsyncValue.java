/*
 * A FutureTask over a Callable; the package-private constructor means only this package can create
 * one.
 */
package async;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The value of a block that runs elsewhere. get() waits for it, and throws an ExecutionException
 * that holds the block's failure.
 */
public class AsyncValue<T> extends FutureTask<T> {
    AsyncValue(Callable<T> block) {
        super(block);
    }
}
