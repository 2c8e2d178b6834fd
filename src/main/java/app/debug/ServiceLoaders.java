/*
 * Offers a fixed one-element iterator of coroutine exception handlers and a one-line warning
 * logger. Neither method keeps state.
 */
package app.debug;

import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceLoaders {

    public static void logWarning(String prefix, int code, String tag) {
        // The message is prefix followed by the decimal code, so ("retry ", 3) logs "retry 3".
        Log.w(tag, prefix + code);
    }

    public static Iterator loadHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[] { new AndroidExceptionPreHandler() }).iterator();
        } catch (Throwable err) {
            // Any failure while building the handler is rethrown as ServiceConfigurationError,
            // with the original as its cause.
            throw new ServiceConfigurationError(err.getMessage(), err);
        }
    }
}
