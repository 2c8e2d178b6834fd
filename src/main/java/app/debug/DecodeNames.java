/*
 * Maps small integer codes to fixed name strings and builds text from alternating string and int
 * pieces. The methods keep no state, so they can be called in any order.
 */
package app.debug;

public final class DecodeNames {

    public static String stageName(int stage) {
        // Codes 1 to 6 map to names in order. Any other value, including 0 or a negative, yields
        // the four-letter text "null", not a null reference.
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        if (stage == 6) {
            return "FINISHED";
        }
        return "null";
    }

    public static String sourceName(int dataSource) {
        if (dataSource == 1) {
            return "User";
        }
        if (dataSource == 2) {
            return "Server";
        }
        return "null";
    }

    /**
     * Appends the five arguments in order, so ("a=", 3, ", b=", 4, "") gives "a=3, b=4". A null
     * String part is appended as the text "null".
     */
    public static StringBuilder concatMixed(
            String part1,
            int val1,
            String part2,
            int val2,
            String part3) {
        return new StringBuilder().append(part1).append(val1)
                .append(part2).append(val2).append(part3);
    }
}
