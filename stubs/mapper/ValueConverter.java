// Stand-in for the realtime database's value mapper: returns a value as the asked type.
package mapper;

public class ValueConverter {
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }
}
