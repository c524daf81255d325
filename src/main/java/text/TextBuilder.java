/*
 * Both methods return a new builder that the caller keeps appending to.
 */
package text;

/** Starts a StringBuilder from given text, for the result texts that are then appended to. */
public final class TextBuilder {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    /**
     * Parts are appended in argument order: ("a","b","c","d","e") gives "abcde".
     */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
