/*
 * Stateless helpers: a four-string concatenation into a builder with a preset capacity, two
 * int-to-name lookups that fall back to the text "null", and a step that appends a value read from
 * a RecyclerView to a caller's builder and returns the whole text.
 */
package app.debug;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helpers for fixed-arity string concatenation and small int-to-name maps.
 */
public final class RecyclerDebugUtils {

    public static StringBuilder buildFourParts(
            int capacityHint,
            String a,
            String b,
            String c,
            String d) {
        // capacityHint only sizes the first buffer, and the builder still grows if the parts are
        // longer. A negative hint makes the StringBuilder constructor throw.
        return new StringBuilder(capacityHint).append(a).append(b).append(c).append(d);
    }

    public static String taskName(int type) {
        if (type == 1) {
            return "INITIALIZE";
        }
        if (type == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (type == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static String opName(int operation) {
        if (operation == 1) {
            return "Overwrite";
        }
        if (operation == 2) {
            return "Merge";
        }
        if (operation == 3) {
            return "AckUserWrite";
        }
        if (operation == 4) {
            return "ListenComplete";
        }
        return "null";
    }

    public static String appendViewInfo(androidx.recyclerview.widget.RecyclerView rv, StringBuilder prefix) {
        // Changes the caller's builder: the value of rv.A() is appended to prefix itself before
        // the full text is returned.
        prefix.append(rv.A());
        return prefix.toString();
    }
}
