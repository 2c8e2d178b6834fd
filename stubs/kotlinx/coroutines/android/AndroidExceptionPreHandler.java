// Stand-in for the coroutines library's Android exception pre-handler.
package kotlinx.coroutines.android;

import coroutines.CoroutineErrorHandler;

public final class AndroidExceptionPreHandler implements CoroutineErrorHandler {
}
