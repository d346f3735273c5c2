/*
 * Static string helpers for sizes, durations, file paths, URLs and text checks. For a null or
 * empty argument most helpers return an empty string or the input itself instead of throwing.
 * formatProgress builds on formatSize, which scales bytes to B, KB or MB in steps of 1024.
 */
package com.fentador.cylaro.tool;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    
    /**
     * A null container never matches. A null substring is treated as matching any non-null string.
     */
    public static boolean containsSafe(String mainStr, String subStr) {
        if (mainStr == null) return false;
        if (subStr == null) return true;
        return mainStr.contains(subStr);
    }

    public static String formatSize(double bytes) {
        BigDecimal bigDecimal = new BigDecimal(bytes);
        // Below 1024 the raw double is printed, so 500 gives "500.0B". From 1048576 up the size is
        // given in MB with no larger unit, so 3145728 gives "3.0MB".
        if (bytes < 1024.0d) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(bytes);
            stringBuilder.append("B");
            return stringBuilder.toString();
        } else if (bytes < Math.pow(1024.0d, 2.0d)) {
            StringBuilder stringBuilder2 = new StringBuilder();
            // The division is carried out at two decimal places, so an integral size keeps its
            // fraction. For example, 1536 gives "1.5KB".
            stringBuilder2.append(bigDecimal.divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).doubleValue());
            stringBuilder2.append("KB");
            return stringBuilder2.toString();
        } else {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(bigDecimal.divide(new BigDecimal(1048576), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).doubleValue());
            stringBuilder3.append("MB");
            return stringBuilder3.toString();
        }
    }

    public static String formatSize(long bytes) {
        return formatSize((double) bytes);
    }

    public static String formatProgress(long done, long total) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(formatSize(done));
        stringBuilder.append("/");
        stringBuilder.append(formatSize(total));
        return stringBuilder.toString();
    }

    /**
     * The seconds become milliseconds and are formatted as a time of day in GMT, so 3725 gives
     * "01:02:05". The hour field wraps at 24, so 90000 seconds gives "01:00:00".
     */
    public static String formatDuration(long seconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return simpleDateFormat.format(Long.valueOf(seconds * 1000));
    }

    /**
     * Returns the text after the last slash, so "a/b/c.txt" gives "c.txt" and "dir/" gives an
     * empty string. A path with no slash also gives an empty string rather than the path.
     */
    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            int lastIndexOf = path.lastIndexOf("/");
            if (lastIndexOf >= 0) {
                return path.substring(lastIndexOf + 1);
            }
        }
        return "";
    }

    /**
     * Cuts at the last slash, so "a/b/c" gives "a/b" and "a/b/" gives "a/b". Input without a slash
     * gives an empty string.
     */
    public static String getParentUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int lastIndexOf = url.lastIndexOf("/");
            if (lastIndexOf >= 0) {
                return url.substring(0, lastIndexOf);
            }
        }
        return "";
    }

    public static String getParentDirectory(Uri uri) {
        if (uri != null) {
            // For file URIs only the path part is used; any other URI is treated as a path made
            // from its whole string. The parent is returned only when that file exists on disk.
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    return file.getParent();
                }
            }
        }
        return "";
    }

    public static String getHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Uri.getHost returns null when the text has no host part, such as a bare relative
            // path.
            return Uri.parse(url).getHost();
        }
        return "";
    }

    public static String getQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Takes everything after the first '?', so "a?x=1?y" gives "x=1?y".
            int indexOf = url.indexOf("?");
            if (indexOf >= 0) {
                return url.substring(indexOf + 1);
            }
        }
        return "";
    }

    /**
     * Unlike getQuery, null or empty input is returned as it is rather than as an empty string.
     */
    public static String stripQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            int indexOf = url.indexOf("?");
            if (indexOf >= 0) {
                return url.substring(0, indexOf);
            }
        }
        return url;
    }

    
    public static Boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The pattern allows zero digits, so an empty string counts as numeric. Only ASCII 0-9 match,
     * so "-1" and "1.5" do not. A null argument throws when the matcher is built.
     */
    public static boolean isNumeric(String text) {
        return Pattern.compile("^[0-9]*$").matcher(text).matches();
    }


    
    /**
     * Swaps the name of the immediate parent folder: "/a/b/c" with "x" gives "/a/x/c". Because
     * getParentFile is called twice, the path needs at least two levels above its last name.
     */
    public static String replaceParentDirectory(String originalPath, String simplifiedName) {
        if (TextUtils.isEmpty(originalPath) || TextUtils.isEmpty(simplifiedName)) {
            return originalPath;
        }
        File originalFolder = new File(originalPath);
        File parentDir = originalFolder.getParentFile().getParentFile();
        File newFolder = new File(parentDir, new StringBuilder(simplifiedName)
        .append(File.separator).append(originalFolder.getName()).toString());
        return newFolder.getAbsolutePath();
    }

    /**
     * Removes one trailing occurrence only, so "a.txt.txt" with ".txt" gives "a.txt".
     */
    public static String removeSuffix(String input, String suffix) {
        if (TextUtils.isEmpty(input) || !input.endsWith(suffix)) {
            return input;
        }
        return input.substring(0, input.length() - suffix.length());
    }

    public static String decodeUnicodeEscapes(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Each backslash-u followed by four word characters is parsed as hex, so an escape for
        // 0041 becomes "A", and replace swaps every copy of that escape at once. Four word
        // characters that are not hex digits make parseInt throw NumberFormatException.
        Pattern unicodePattern = Pattern.compile("(\\\\u(\\w{4}))");
        Matcher matcher = unicodePattern.matcher(input);
        while (matcher.find()) {
            String unicodeStr = matcher.group(1);
            int code = Integer.parseInt(matcher.group(2), 16);
            char charValue = (char) code;
            String newStr = "" + charValue;
            input = input.replace(unicodeStr, newStr);
        }
        return input;
    }

}
