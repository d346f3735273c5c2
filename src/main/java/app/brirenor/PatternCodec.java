/*
 * Converts lock patterns between three text forms. The cell form is "row,col" pairs joined by "-".
 * The digit form numbers the 3×3 grid as a keypad from 1 to 9. The dash form joins a list of
 * integers with "-". The encoders build strings from lists, and the decoders parse them back into
 * digits or PatternCell objects.
 */
package app.brirenor;

import android.text.TextUtils;

import com.fentador.cylaro.widget.applock.LockPattern;

import java.util.ArrayList;
import java.util.List;

public class PatternCodec {
    public static final String CELL_SEPARATOR = "-";
    public static final String COORD_SEPARATOR = ",";

    /**
     * Turns the cell form into keypad digits: "0,0-1,1-2,2" becomes "159". Input without "-" is
     * returned unchanged. Cells that have the wrong shape, are out of the 0 to 2 range, or are not
     * numeric are skipped silently.
     */
    public static String decodeToDigits(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        if (!pattern.contains("-")) {
            return pattern;
        }
        // Row-major keypad layout: row r and column c map to r * 3 + c + 1, so (1,2) maps to 6.
        int[][] squares = {new int[]{1, 2, 3}, new int[]{4, 5, 6}, new int[]{7, 8, 9}};
        StringBuilder digits = new StringBuilder();
        for (String cell : pattern.split("-")) {
            String[] coords = cell.split(",");
            if (coords.length == 2) {
                try {
                    int row = Integer.parseInt(coords[0]);
                    int col = Integer.parseInt(coords[1]);
                    if (row >= 0 && row <= 2 && col >= 0 && col <= 2) {
                        digits.append(squares[row][col]);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return digits.toString();
    }

    /**
     * Joins values with "-": [1, 2, 3] becomes "1-2-3". Null or empty input gives "".
     */
    public static String encodeDigits(List<Integer> digits) {
        StringBuilder s = new StringBuilder();
        if (digits == null || digits.size() == 0) {
            return "";
        }
        for (int i = 0; i < digits.size(); i++) {
            s.append(digits.get(i));
            if (i != digits.size() - 1) {
                s.append("-");
            }
        }
        return s.toString();
    }

    /**
     * Writes each cell as row,column, with cells joined by "-": (0,0) then (1,1) becomes
     * "0,0-1,1". Null input gives "", and so does an empty list.
     */
    public static String encodePattern(List<LockPattern.PatternCell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int count = pattern.size();
        for (int i = 0; i < count; i++) {
            LockPattern.PatternCell cell = pattern.get(i);
            sb.append(cell.getRow());
            sb.append(",");
            sb.append(cell.getColumn());
            if (i != count - 1) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * Inverse of encodePattern. Pieces without exactly one comma are skipped, but a non-numeric
     * coordinate throws NumberFormatException to the caller, unlike decodeToDigits.
     */
    public static List<LockPattern.PatternCell> decodePattern(String pattern) {
        List<LockPattern.PatternCell> result = new ArrayList<>();
        if (TextUtils.isEmpty(pattern)) {
            return result;
        }
        String[] cellStrings = pattern.split("-");
        if (cellStrings.length == 0) {
            return result;
        }
        for (String cellString : cellStrings) {
            String[] coordinate = cellString.split(",");
            if (coordinate.length == 2) {
                String row = coordinate[0];
                String col = coordinate[1];
                result.add(LockPattern.PatternCell.of(Integer.parseInt(row), Integer.parseInt(col)));
            }
        }
        return result;
    }
}
