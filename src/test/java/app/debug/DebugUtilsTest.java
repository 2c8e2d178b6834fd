/*
 * Robolectric tests that pin the name lookups, the string builders and the service-loader and
 * logging helpers. They check which index ranges map to real names, and how the mixed arguments
 * are joined.
 */
package app.debug;

import static org.junit.Assert.*;

import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Iterator;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import platform.JavaMajorVersion;

@RunWith(RobolectricTestRunner.class)
public class DebugUtilsTest {

    @Test
    public void namesAndConcatenation() {
        // Index 0 and the index one past the last name both give the string "null", so each array
        // checks both ends of the valid range.
        String[] stages = {"null", "INITIALIZE", "RESOURCE_CACHE", "DATA_CACHE", "SOURCE", "ENCODE", "FINISHED", "null"};
        for (int i = 0; i < stages.length; i++) assertEquals(stages[i], DecodeNames.stageName(i));
        String[] sources = {"null", "User", "Server", "null"};
        String[] tasks = {"null", "INITIALIZE", "SWITCH_TO_SOURCE_SERVICE", "DECODE_DATA", "null"};
        String[] ops = {"null", "Overwrite", "Merge", "AckUserWrite", "ListenComplete", "null"};
        for (int i = 0; i < sources.length; i++) assertEquals(sources[i], DecodeNames.sourceName(i));
        for (int i = 0; i < tasks.length; i++) assertEquals(tasks[i], RecyclerDebugUtils.taskName(i));
        for (int i = 0; i < ops.length; i++) assertEquals(ops[i], RecyclerDebugUtils.opName(i));
        // Ints are appended in decimal with their sign, in argument order between the strings.
        assertEquals("a1b-2c", DecodeNames.concatMixed("a", 1, "b", -2, "c").toString());
        // The leading int doesn't appear in the result; only the four strings are joined.
        assertEquals("abcdefg", RecyclerDebugUtils.buildFourParts(1, "abc", "d", "ef", "g").toString());
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        StringBuilder sb = new StringBuilder("rv:");
        // appendViewInfo writes into the builder it is given and also returns the text, as the
        // next assertion confirms.
        assertEquals("rv:" + rv.A(), RecyclerDebugUtils.appendViewInfo(rv, sb));
        assertEquals("rv:" + rv.A(), sb.toString());
    }

    @Test
    public void serviceLoadersAndJavaVersion() {
        // The loader must yield exactly one handler, of the coroutine pre-handler type.
        Iterator it = ServiceLoaders.loadHandlers();
        assertTrue(it.next() instanceof AndroidExceptionPreHandler);
        assertFalse(it.hasNext());
        // The log is cleared first, so the size check counts only the warning logged below.
        ShadowLog.clear();
        // The message is the prefix followed by the number, logged at WARN under the tag passed
        // last.
        ServiceLoaders.logWarning("code=", 5, "T6");
        assertEquals(1, ShadowLog.getLogsForTag("T6").size());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("T6").get(0).type);
        assertEquals("code=5", ShadowLog.getLogsForTag("T6").get(0).msg);
        assertEquals(Runtime.version().feature(), JavaMajorVersion.majorVersion);
    }
}
