// Stand-in for the coroutines library's exception handler type.
package coroutines;

public interface CoroutineErrorHandler {
}
