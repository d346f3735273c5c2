package text;

/**
 * Starts a "#"-style list string for appending: join("a#b", "#") gives a builder holding "a#b#".
 */
public class StringJoiner {
    public static StringBuilder join(String list, String separator) {
        return new StringBuilder(list).append(separator);
    }
}
