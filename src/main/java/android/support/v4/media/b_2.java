package android.support.v4.media;

public final class b_2 {

    /**
     * Returns a new builder that already holds the given text.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
