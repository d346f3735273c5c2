/*
 * Reads one Java-serialized object from the app's private files directory by file name, returning
 * null when the file is missing or cannot be read or deserialized.
 */
package app.brirenor;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class ObjectFileReader {
    public static Object readObjectFromFile(Context context, String filename) {
        // Checking existence first turns a missing file into a plain null, without logging an
        // exception.
        if (!context.getFileStreamPath(filename).exists()) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(filename);
            ois = new ObjectInputStream(fis);
            // Callers must cast the result. A stored null looks the same as a failed read.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each stream is closed in its own try, so a failed close on one still lets the other
            // close.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
