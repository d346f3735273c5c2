/*
 * Reads a raw resource into one string, line by line with the platform default charset, and
 * returns null if a read fails.
 */
package app.brirenor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {

    @Nullable
    public static String readRawResource(@NonNull final Context context, @RawRes final int resourceId) {
        final InputStream inputStream = context.getResources().openRawResource(resourceId);
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String nextLine;
        final StringBuilder body = new StringBuilder();
        try {
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                // Each line gets a '\n' because readLine strips line endings, so "a\r\nb" becomes
                // "a\nb\n" and non-empty output always ends with a newline.
                body.append('\n');
            }
        }
        catch (final IOException e) {
            return null;
        }
        finally {
            try {
                // Closing the reader also closes the resource stream; this runs on the null path
                // too, and a failure to close is ignored.
                bufferedReader.close();
            }
            catch (final IOException ignored) {
            }
        }
        return body.toString();
    }
}
