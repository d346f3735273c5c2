/*
 * Static helpers for reading, writing, copying, renaming and deleting files, Android assets and
 * app-private files. Many file-based methods first pass the absolute path to isPathWritable. It
 * lets any path outside external storage through, and lets paths under it through only while that
 * storage is mounted. A refused path yields an empty string, null, false or a silent no-op,
 * depending on the method. Text readers sit on two stream helpers: readStreamAsText rebuilds text
 * line by line in the platform charset, while readStreamToString keeps the raw bytes and decodes
 * them as UTF-8. Several copy methods share copyStream, and failures are usually caught, printed
 * and turned into a default return value rather than thrown.
 */
package com.fentador.cylaro.tool;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.fentador.cylaro.tool.explore.FileUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    public static final String TAG = "FileUtil";
    public static final int BUFFER_SIZE = 8192;

    /**
     * Returns an empty string for a null or empty path before isPathWritable can throw; otherwise
     * returns the whole file as newline-terminated lines from readFileText.
     */
    public static String readFileToString(String path) {
        return !TextUtils.isEmpty(path) ? readFileText(new File(path)) : "";
    }

    /**
     * Line numbers are one-based, so 1 selects the first line; the result is an empty string if
     * the file is missing, unreadable or empty.
     */
    public static String readFirstLine(File file) {
        return readLineAt(file, 1);
    }

    /**
     * The caller's stream is closed once read, because readLineAtStream closes the reader wrapped
     * around it.
     */
    public static String readFirstLineFromStream(InputStream fileStream) {
        return readLineAtStream(fileStream, 1);
    }

    /**
     * An empty path short-circuits to an empty string before isPathWritable can throw.
     */
    public static String readFirstLineByPath(String path) {
        return !TextUtils.isEmpty(path) ? readLineAt(new File(path), 1) : "";
    }

    /**
     * Reads the asset through readStreamAsText, so each line comes back followed by a newline;
     * null only when the asset cannot be opened.
     */
    public static String readAssetText(Context context, String filePath) {
        try {
            return readStreamAsText(context.getAssets().open(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the named file in the app's private files directory and returns its text with a
     * newline after every line, or null if the file does not exist.
     */
    public static String readInternalFileText(Context context, String filePath) {
        try {
            return readStreamAsText(context.openFileInput(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing file, a refused external-storage path and any Throwable while opening or reading
     * all yield an empty string. Callers therefore cannot tell an empty line from a failure.
     */
    public static String readLineAt(File file, int lineNumber) {
        if (!isPathWritable(file.getAbsolutePath())) {
            return "";
        } else {
            if (file.exists()) {
                try {
                    return readLineAtStream(new FileInputStream(file), lineNumber);
                } catch (Throwable e) {
                    return "";
                }
            }

            return "";
        }
    }

    /**
     * Counts lineNumber down once per line read and returns the line on which it reaches zero.
     * With lineNumber 3 and lines a, b, c, d the counter goes 2, 1, 0 and c is returned. A
     * lineNumber below 1, a null stream, or too few lines gives an empty string.
     */
    public static String readLineAtStream(InputStream fileStream, int lineNumber) {
        if (fileStream != null && lineNumber >= 1) {
            BufferedReader reader = null;
            String line = "";

            try {
                // Uses the platform default charset; the finally block closes this reader and with
                // it the caller's stream.
                reader = new BufferedReader(new InputStreamReader(fileStream));

                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        return "";
                    }

                    if (--lineNumber == 0) {
                        return line;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                closeQuietly(reader);
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the first line of the file that begins with startWith, or an empty string when no
     * line does, the file is missing or the path is refused.
     */
    public static String readLineStartingWith(File file, String startWith) {
        if (!isPathWritable(file.getAbsolutePath())) {
            return "";
        } else {
            if (file.exists()) {
                try {
                    return readLineStartingWithReader(new FileReader(file), startWith);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return "";
        }
    }

    /**
     * Scans lines in order and stops at the first prefix match, so an empty startWith matches the
     * first line. A null reader or prefix returns an empty string, and a non-null reader is closed
     * before returning.
     */
    public static String readLineStartingWithReader(Reader fileReader, String startWith) {
        if (fileReader != null && startWith != null) {
            BufferedReader reader = null;
            String line = "";

            try {
                reader = new BufferedReader(fileReader);

                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        return "";
                    }

                    if (line.startsWith(startWith)) {
                        return line;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                closeQuietly(reader);
            }
        } else {
            return "";
        }
    }

    /**
     * isPathWritable runs before the emptiness check, so the path must be non-empty or
     * IllegalArgumentException escapes; the remaining steps match readLineStartingWith.
     */
    public static String readLineStartingWithPath(String path, String startWith) {
        if (!isPathWritable(path)) {
            return "";
        } else if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    return readLineStartingWithReader(new FileReader(file), startWith);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Copies the stream into memory 256 bytes at a time and decodes the result as UTF-8, keeping
     * line endings byte for byte. Any read error returns null rather than partial text, and the
     * input stream is left open for the caller to close.
     */
    public static String readStreamToString(InputStream fileStream) {
        if (fileStream == null) {
            return null;
        } else {
            ByteArrayOutputStream byteArrayOS = null;

            byte[] bytes;
            try {
                try {
                    byteArrayOS = new ByteArrayOutputStream();
                    byte[] buffer = new byte[256];

                    while (true) {
                        int len = fileStream.read(buffer);
                        // read returns -1 only at end of stream; a short read of len bytes appends
                        // just those bytes.
                        if (len == -1) {
                            bytes = byteArrayOS.toByteArray();
                            break;
                        }

                        byteArrayOS.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    return null;
                }
            } finally {
                if (byteArrayOS != null) {
                    try {
                        byteArrayOS.close();
                    } catch (Exception ignored) {
                    }
                }

            }

            return new String(bytes, Charset.forName("utf-8"));
        }
    }

    /**
     * Returns the file's exact contents decoded as UTF-8. Null means the path was empty, refused
     * or missing, or the file could not be opened or read.
     */
    public static String readFileContent(String path) {
        String result = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        } else if (!isPathWritable(path)) {
            return null;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                return null;
            } else {
                FileInputStream fileStream = null;

                String content;
                try {
                    fileStream = new FileInputStream(file);
                    content = readStreamToString(fileStream);
                } catch (Exception e) {
                    return result;
                } finally {
                    // Closes the stream opened here, because readStreamToString does not close its
                    // input.
                    if (fileStream != null) {
                        try {
                            fileStream.close();
                        } catch (Exception ignored) {
                        }
                    }

                }

                result = content;
                return result;
            }
        }
    }

    /**
     * Deletes depth first, so each directory is already empty when its own delete runs. Return
     * values of delete are ignored, and a path that is neither a file nor a directory, such as one
     * that does not exist, is left alone.
     */
    public static void deleteRecursively(File f) {
        File[] allFiles;
        if (f.isFile()) {
            f.delete();
        } else if (f.isDirectory()) {
            allFiles = f.listFiles();
            // listFiles gives null when the directory cannot be listed; the delete is still
            // attempted and fails if entries remain.
            if (allFiles == null || allFiles.length == 0) {
                f.delete();
                return;
            }

            for (File child : allFiles) {
                deleteRecursively(child);
            }

            f.delete();
        }

    }

    /**
     * Returns false only for a null or empty path or an exception. A missing path, or a delete
     * that leaves files behind, still returns true.
     */
    public static boolean deletePath(String path) {
        if (path != null && path.length() != 0) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    deleteRecursively(file);
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Null text counts as success and leaves the file untouched; otherwise the text is encoded
     * with the platform default charset.
     */
    public static boolean writeStringToFile(String text, File targetFile) {
        return text == null || writeBytesToFile(text.getBytes(), targetFile);
    }

    /**
     * Creates or truncates targetFile but not its parent directories, so a missing parent ends in
     * the catch and returns false. The closeQuietly in finally covers a write that throws before
     * close is reached; on the normal path the second close has no further effect.
     */
    public static boolean writeBytesToFile(byte[] data, File targetFile) {
        if (data == null) {
            return true;
        } else if (!isPathWritable(targetFile.getAbsolutePath())) {
            return false;
        } else {
            try {
                FileOutputStream fileOs = new FileOutputStream(targetFile);
                try {
                    fileOs.write(data);
                    fileOs.flush();
                    fileOs.close();
                } finally {
                    closeQuietly(fileOs);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Replaces the named file in the app's private files directory, since mode 0 is private and
     * does not append. Null text throws inside the try and returns false, while a failed close
     * after a successful write still returns true.
     */
    public static boolean writeFile(Context context, String filename, String text) {
        BufferedOutputStream ostream = null;

        try {
            ostream = new BufferedOutputStream(context.openFileOutput(filename, 0));
            ostream.write(text.getBytes());
            ostream.flush();
        } catch (Exception e) {
            return false;
        } finally {
            if (ostream != null) {
                try {
                    ostream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        return true;
    }

    /**
     * Appends data to the end of the file, creating the file if absent; I/O errors are swallowed,
     * so callers get no signal of failure.
     */
    public static void appendToFile(String fileName, String data) {
        try {
            Writer writer = new FileWriter(fileName, true);
            try {
                writer.write(data);
                writer.close();
            } finally {
                closeQuietly(writer);
            }
        } catch (IOException e) {
            e.getMessage();
        }

    }

    /**
     * Sums the lengths of regular files at every depth; directories add nothing of their own. A
     * directory holding a 100-byte file and a subdirectory with a 50-byte file gives 150. A plain
     * file argument or an unlistable directory gives 0.
     */
    public static long getDirSize(File dir) {
        long size = 0L;
        File[] flist = dir.listFiles();
        if (flist != null) {
            for (File aFlist : flist) {
                if (aFlist.isFile()) {
                    size += aFlist.length();
                } else if (aFlist.isDirectory()) {
                    size += getDirSize(aFlist);
                }
            }
        }

        return size;
    }

    /**
     * Paths outside the external storage root always pass, and paths under it pass only while
     * Environment.getExternalStorageState reports mounted. The check is a plain string prefix
     * test, so a relative path never matches the root and passes. Null or empty input throws
     * IllegalArgumentException.
     */
    public static boolean isPathWritable(String targetPath) {
        if (TextUtils.isEmpty(targetPath)) {
            throw new IllegalArgumentException("File Path is Empty");
        } else if (!targetPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            return true;
        } else {
            return "mounted".equals(Environment.getExternalStorageState());
        }
    }

    /**
     * Null is ignored, and a failing close is printed rather than thrown, so this can sit in
     * finally blocks without replacing an earlier exception.
     */
    public static void closeQuietly(Closeable pCloseable) {
        try {
            if (pCloseable != null) {
                pCloseable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A negative pByteLimit copies until end of stream; otherwise at most pByteLimit bytes are
     * written. Neither stream is closed; the output is only flushed.
     */
    public static void copyStream(final InputStream pInputStream, final OutputStream pOutputStream, final long pByteLimit) throws IOException {
        if (pByteLimit < 0L) {
            byte[] buffer = new byte[8192];

            int size;
            while((size = pInputStream.read(buffer)) != -1) {
                pOutputStream.write(buffer, 0, size);
            }
        } else {
            byte[] buffer = new byte[8192];
            // Take a limit of 10000. Reads are capped at 8192, and the first full read leaves
            // count at 1808. The next read pushes remaining to zero or below, so only the 1808
            // bytes still owed are written and the loop ends, 10000 bytes in total. Bytes read
            // past the limit are consumed from the input but dropped.
            int max = Math.min((int)pByteLimit, 8192);
            long count = pByteLimit;

            int size;
            long remaining;
            while((size = pInputStream.read(buffer, 0, max)) != -1) {
                // A remaining value at or below zero means this read reached the limit, so only
                // count bytes are written, not size. With a limit of 0 the zero-length read ends
                // the loop here at once.
                if ((remaining = count - (long)size) <= 0L) {
                    pOutputStream.write(buffer, 0, (int)count);
                    break;
                }

                pOutputStream.write(buffer, 0, size);
                count = remaining;
            }
        }

        pOutputStream.flush();
    }

    /**
     * Copies path to newDirPath/fileName+fileSuffix, appending the suffix as is, so a and .txt
     * give a.txt. Missing directories are created and an existing target is overwritten. Returns
     * null for an empty path, a missing source or any failure, and a partly written target may
     * remain.
     */
    public static File copyFileToDir(String path, String newDirPath, String fileName, String fileSuffix) {
        if (path != null && path.length() != 0) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }

                File dir = new File(newDirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File newFile = new File(newDirPath, fileName + fileSuffix);
                InputStream inStream = new FileInputStream(file);
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newFile);
                    copyStream(inStream, fs, -1L);

                    fs.flush();
                    inStream.close();
                    fs.close();
                } finally {
                    // These cover the case where copyStream throws before the explicit closes run;
                    // closing an already closed file stream has no further effect.
                    closeQuietly(inStream);
                    closeQuietly(fs);
                }
                return newFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Does nothing if isPathWritable refuses either path. Otherwise copies the whole file,
     * overwriting pOut, and lets open or copy failures propagate as IOException.
     */
    public static void copyFile(final File pIn, final File pOut) throws IOException {
        if (!isPathWritable(pIn.getAbsolutePath())) {
        } else if (!isPathWritable(pOut.getAbsolutePath())) {
        } else {
            FileInputStream fis = new FileInputStream(pIn);
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(pOut);
                copyStream(fis, fos, -1L);
            } finally {
                closeQuietly(fis);
                closeQuietly(fos);
            }

        }
    }

    /**
     * Passes the destination's parent path to FileUtils.folder before opening streams, then copies
     * in 1 KB chunks. Only IOException is caught, so a destination whose getParentFile is null
     * throws NullPointerException to the caller. Close errors are printed and do not change a true
     * result.
     */
    public static boolean copyFileQuietly(File sourceFile, File destFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            FileUtils.folder(destFile.getParentFile().getPath());
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];

            int i;
            while((i = fis.read(buf)) > 0) {
                fos.write(buf, 0, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

        }

        return true;
    }

    /**
     * dirFrom and dirTo are used as file paths: dirFrom is copied byte for byte into dirTo, whose
     * parent directory must already exist. Returns true only when the copy and both explicit
     * closes succeed.
     */
    public static boolean copyFileFromPaths(Context context, String dirFrom, String dirTo) {
        boolean result = false;
        try {
            InputStream inStream = new FileInputStream(dirFrom);
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(new File(dirTo));
                copyStream(inStream, outStream, -1L);

                outStream.flush();
                inStream.close();
                outStream.close();
            } finally {
                closeQuietly(inStream);
                closeQuietly(outStream);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * AssetManager.list returns an empty array for a file asset, so that branch copies a single
     * file. Otherwise the directory is created under toPath and each child is copied recursively;
     * for example, fromPath fonts holding a.ttf copies fonts/a.ttf to toPath/a.ttf. A directory
     * returns true even if some children fail, since the recursive results are discarded.
     */
    public static boolean copyAssetDir(Context context, String fromPath, String toPath) {
        boolean success = false;
        try {
            String[] data = context.getAssets().list(fromPath);
            if (data.length <= 0) {
                InputStream inStream = context.getAssets().open(fromPath);
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(new File(toPath));
                    copyStream(inStream, outStream, -1L);

                    outStream.flush();
                    inStream.close();
                    outStream.close();
                } finally {
                    closeQuietly(inStream);
                    closeQuietly(outStream);
                }
                success = true;
            } else {
                new File(toPath).mkdirs();

                for (String name : data) {
                    copyAssetDir(context, fromPath + "/" + name, toPath + "/" + name);
                }
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Copies is into fos in 1 KB chunks and closes both streams only when the copy succeeds; on
     * failure it returns false and both streams stay open for the caller.
     */
    public static boolean writeStream(Context context, InputStream is, OutputStream fos) {
        boolean success = false;

        try {
            byte[] buffer = new byte[1024];

            int byteRead;
            while((byteRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteRead);
            }

            fos.flush();
            is.close();
            fos.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return success;
    }

    /**
     * Empties the directory but keeps it. Subdirectories are cleared first, so their own delete
     * finds them empty. Delete failures are ignored, and a refused path does nothing.
     */
    public static void clearDirectory(File directory) {
        if (!isPathWritable(directory.getAbsolutePath())) {
        } else {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        clearDirectory(child);
                    }

                    deleteFileIfPossible(child);
                }
            }

        }
    }

    /**
     * Returns true when the file is already absent or was deleted. Returns false when the path is
     * refused or delete fails, as it does for a non-empty directory.
     */
    public static boolean deleteFileIfPossible(File file) {
        boolean success = false;
        if (!isPathWritable(file.getAbsolutePath())) {
            return false;
        } else {
            if (file.exists() && !file.delete()) {
            } else {
                success = true;
            }

            return success;
        }
    }

    /**
     * Returns the name before its last dot, so report.tar.gz gives report.tar. A missing file or a
     * name with no dot gives an empty string rather than the bare name; .bashrc also gives an
     * empty string, since its dot is at index 0.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        } else {
            String fileName = file.getName();
            int dotIndex = fileName.lastIndexOf(".");
            return dotIndex >= 0 ? fileName.substring(0, dotIndex) : "";
        }
    }

    /**
     * The trimmed path must name an existing regular file; directories and missing paths give an
     * empty string.
     */
    public static String getFileNameIfExists(String filePath) {
        String path = filePath.trim();
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            String fileName = file.getName();
            return fileName;
        } else {
            return "";
        }
    }

    /**
     * Returns everything from the last dot on, dot included, so x/photo.JPG with surrounding
     * spaces gives .JPG. The dot is searched in the whole path, so /a.b/c gives .b/c, and no dot
     * gives an empty string. The file need not exist.
     */
    public static String getFileExtension(String filePath) {
        String target = filePath.trim();
        int dotIndex = target.lastIndexOf(".");
        return dotIndex != -1 ? target.substring(dotIndex) : "";
    }

    /**
     * Returns true only when this call created the directory; an existing directory, a failed
     * mkdirs or a refused path all give false.
     */
    public static boolean createDirIfAbsent(File dirPath) {
        boolean success = false;
        if (!isPathWritable(dirPath.getAbsolutePath())) {
            return false;
        } else {
            if (!dirPath.exists()) {
                success = dirPath.mkdirs();
            }

            return success;
        }
    }

    /**
     * An empty path returns false before isPathWritable can throw.
     */
    public static boolean createDirsByPath(String dirPath) {
        return !TextUtils.isEmpty(dirPath) ? createDirIfAbsent(new File(dirPath)) : false;
    }

    /**
     * Returns the file whether or not mkdirs succeeded, so a non-null result does not prove the
     * directory exists; null only for a refused path.
     */
    public static File ensureDirectory(File file) {
        if (!isPathWritable(file.getAbsolutePath())) {
            return null;
        } else {
            if (!file.exists()) {
                file.mkdirs();
            }

            return file;
        }
    }

    /**
     * Returns null for an empty path; otherwise behaves as ensureDirectory.
     */
    public static File ensureDirectoryByPath(String dirPath) {
        return !TextUtils.isEmpty(dirPath) ? ensureDirectory(new File(dirPath)) : null;
    }

    /**
     * Moves oldPath to newDirPath/fileName+fileSuffix, creating parent directories and first
     * deleting any existing target, recursively if it is a directory. The renameTo result is
     * ignored, so the returned File may not exist, for example when the rename crosses file
     * systems.
     */
    public static File renameFile(String oldPath, String newDirPath, String fileName, String fileSuffix) {
        if (oldPath != null && oldPath.length() != 0 && newDirPath != null && newDirPath.length() != 0) {
            try {
                File oldFile = new File(oldPath);
                File newFile = new File(newDirPath, fileName + fileSuffix);
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }

                if (newFile.exists()) {
                    deletePath(newFile.getAbsolutePath());
                }

                oldFile.renameTo(newFile);
                return newFile;
            } catch (Exception e) {
                e.getMessage();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Performs the same move as renameFile but shortens originalName first; a null suffix returns
     * null up front.
     */
    public static File renameFileSafely(String oldPath, String newDirPath, String originalName, String fileSuffix) {
        if (oldPath != null && oldPath.length() != 0 && newDirPath != null && newDirPath.length() != 0 && fileSuffix != null) {
            // With suffix .mp4 the name limit is 253 - 4 = 249, so a 300-character name is cut to
            // its first 249 characters and the full name is 253 long. A suffix longer than 253
            // makes substring throw, and the method returns null.
            try {
                // Keep the full name (name + suffix) within 253 characters
                String safeName = originalName.length() > 253 - fileSuffix.length() ? originalName.substring(0, 253 - fileSuffix.length()) : originalName;
                File oldFile = new File(oldPath);
                File newFile = new File(newDirPath, safeName + fileSuffix);
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }

                if (newFile.exists()) {
                    deletePath(newFile.getAbsolutePath());
                }

                oldFile.renameTo(newFile);
                oldFile.exists();
                oldFile.getAbsolutePath();
                newFile.getAbsolutePath();
                newFile.exists();
                newFile.getName().length();
                return newFile;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                e.toString();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Copies rather than moves: oldName is left in place, and a copy is written to
     * newDir/newFilename+defaultExtensionE after any existing target is deleted.
     */
    public static File copyFileToNewName(String oldName, String newDir, String newFilename, String defaultExtensionE) {
        if (oldName != null && oldName.length() != 0 && newDir != null && newDir.length() != 0) {
            try {
                File newFile = new File(newDir, newFilename + defaultExtensionE);
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }

                if (newFile.exists()) {
                    deletePath(newFile.getAbsolutePath());
                }

                // copyFileToDir returns null when the source is missing or the copy fails; the
                // dereference of movedFile below then throws and the catch returns null.
                File movedFile = copyFileToDir(oldName, newDir, newFilename, defaultExtensionE);
                new StringBuilder("---").append(movedFile);

                movedFile.exists();
                movedFile.getAbsolutePath();
                newFile.getAbsolutePath();
                movedFile.exists();
                newFile.exists();
                newFile.exists();
                return newFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Collects every line starting with startWith, in file order. An empty or null prefix, a
     * missing file or a refused path gives an empty list, and a read error keeps the lines
     * gathered so far. The path must be non-empty, since isPathWritable throws before the
     * emptiness check.
     */
    public static List<String> readLinesStartingWith(String path, String startWith) {
        List<String> result = new ArrayList<>();
        if (!isPathWritable(path)) {
            return result;
        } else if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(startWith)) {
            File file = new File(path);
            if (!file.exists()) {
                return result;
            } else {
                BufferedReader reader = null;

                try {
                    String line = "";
                    reader = new BufferedReader(new FileReader(file));
                    do {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        if (line.startsWith(startWith)) {
                            result.add(line);
                        }
                    } while(true);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(reader);
                }

                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Adds a newline after each line read, so CRLF endings become LF and a non-empty input always
     * ends with a newline. Uses the platform charset, closes the stream, and on a read error
     * returns the text read so far.
     */
    public static String readStreamAsText(InputStream fileStream) {
        if (fileStream != null) {
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(fileStream));
            StringBuilder builder = new StringBuilder();
            String inputStr = "";

            try {
                while (true) {
                    inputStr = streamReader.readLine();
                    if (inputStr == null) {
                        break;
                    }

                    builder.append(inputStr);
                    builder.append("\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(streamReader);
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string for a refused or missing path; otherwise uses readStreamAsText,
     * which closes the stream it is given.
     */
    public static String readFileText(File file) {
        if (!isPathWritable(file.getAbsolutePath())) {
            return "";
        } else {
            if (file.exists()) {
                try {
                    return readStreamAsText(new FileInputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            return "";
        }
    }

}
