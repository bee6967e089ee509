package async;

/**
 * The base of the async helpers.
 */
public abstract class AsyncBase {
}
