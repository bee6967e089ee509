/*
 * One hook that hands a task to whatever thread should run it.
 */
package async;

/**
 * Where a block runs: for example an executor's {@code execute}.
 */
public interface AsyncContext {
    void run(Runnable task);
}
