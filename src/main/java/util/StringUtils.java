package util;

public class StringUtils {

    /**
     * Counts how often c occurs in text; null gives 0.
     */
    public static int countChar(String text, char c) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }
}
