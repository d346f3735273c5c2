/*
 * Converts lock patterns to and from strings. Index lists are joined with '-', e.g. [1, 4, 7]
 * becomes "1-4-7". Cell lists are written as column,row pairs joined with '-', e.g. "0,0-1,0-2,1".
 * Decoding null or empty text gives an empty list. A non-numeric part makes Integer.parseInt throw
 * NumberFormatException.
 */
package app.calc;

import android.text.TextUtils;

import com.fentador.cylaro.widget.applock.LockPattern;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Pattern 的解码和编码
 */
public class PatternCodec {
    public static final String SEP_COMMA = ",";
    public static final String SEP_DASH = "-";

    public static String encodeIndexes(List<Integer> patternIndexes) {
        StringBuilder sb = new StringBuilder();
        // Null and empty lists both give "", and decodeIndexes turns "" back into an empty list.
        if (patternIndexes == null || patternIndexes.size() == 0) {
            return "";
        }
        for (int i = 0; i < patternIndexes.size(); i++) {
            sb.append(patternIndexes.get(i));
            if (i != patternIndexes.size() - 1) {
                sb.append(SEP_DASH);
            }
        }
        return sb.toString();
    }

    public static String encodePattern(List<LockPattern.PatternCell> pattern) {
        // Only null needs an early return: an empty list skips the loop and also gives "".
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = pattern.size();
        for (int i = 0; i < size; i++) {
            LockPattern.PatternCell cell = pattern.get(i);
            // The column is written before the row, and decodePattern reads the pair back in that
            // order.
            sb.append(cell.getColumn()).append(SEP_COMMA).append(cell.getRow());
            if (i != size - 1) {
                sb.append(SEP_DASH);
            }
        }
        return sb.toString();
    }

    public static List<Integer> decodeIndexes(String encoded) {
        List<Integer> indexes = new LinkedList<>();
        if (TextUtils.isEmpty(encoded)) {
            return indexes;
        }
        String[] split = encoded.split(SEP_DASH);
        // A string made only of dashes, such as "--", splits into an empty array because
        // String.split drops trailing empty strings.
        if (split.length == 0) {
            return indexes;
        }
        for (String indexText : split) {
            int val = Integer.parseInt(indexText);
            indexes.add(val);
        }
        return indexes;
    }

    public static List<LockPattern.PatternCell> decodePattern(String encoded) {
        List<LockPattern.PatternCell> pattern = new ArrayList<>();
        if (TextUtils.isEmpty(encoded)) {
            return pattern;
        }
        String[] split = encoded.split(SEP_DASH);
        if (split.length == 0) {
            return pattern;
        }
        for (String indexText : split) {
            String[] split1 = indexText.split(SEP_COMMA);
            // A piece without exactly one comma, such as "3" or "1,2,3", is skipped rather than
            // treated as an error.
            if (split1.length != 2) {
                continue;
            }
            String getColStr = split1[0];
            String getRowStr = split1[1];
            LockPattern.PatternCell cell = LockPattern.PatternCell.of(
                    Integer.parseInt(getColStr), Integer.parseInt(getRowStr));
            pattern.add(cell);
        }
        return pattern;
    }
}
