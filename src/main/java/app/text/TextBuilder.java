/*
 * Two string helpers that tolerate null, built on String.valueOf and concatenation.
 */
package app.text;

/**
 * String helpers for building the device id.
 */
public final class TextBuilder {

    public static StringBuilder newBuilder(String seed) {
        // A null seed starts the builder with the text "null".
        return new StringBuilder(String.valueOf(seed));
    }

    /**
     * a followed by b; a null part reads "null".
     */
    public static String combine(String a, String b) {
        // Only a goes through valueOf, but concatenation also prints a null b as "null":
        // combine("id", null) gives "idnull".
        return String.valueOf(a) + b;
    }
}
