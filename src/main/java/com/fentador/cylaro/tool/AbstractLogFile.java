/*
 * Hands out the current log file path and rotates to a fresh file when the subclass says it is
 * time. getLogFilePath asks needsRotation; if it returns true, it calls createLogFile, passes the
 * new and old paths to onLogFileSwitched, and only then stores the new path in currentPath. The
 * nested LogFile keeps logs under a directory below external storage, or below the app's external
 * files directory when storage permissions are missing. It reuses the last file name saved in
 * SpUtils while that file still exists and is under maxLogSize. Otherwise it creates a timestamped
 * file and deletes the oldest entries beyond maxLogCount.
 */
package com.fentador.cylaro.tool;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Supplies a log file path and switches to a new log file when rotation is needed.
 */
public abstract class AbstractLogFile {
    /**
     * Null until the first rotation, so the first onLogFileSwitched call receives a null
     * oldFilePath.
     */
    public String currentPath = null;
    /**
     * Evaluated once per instance; it is empty when either storage permission is missing, and
     * LogFile then picks a fallback directory.
     */
    public String rootDir = StoragePermissions.hasStoragePermissions() ? Environment.getExternalStorageDirectory().getPath() : "";
    /**
     * Field initializers run in order, so this uses rootDir as set just above, before any subclass
     * constructor changes it.
     */
    public String logDir = rootDir + LOG_DIR_SUFFIX;
    public File logFile = null;
    public String fileName = DEFAULT_NAME;
    public String fileSuffix = DEFAULT_SUFFIX;

    public static final String DEFAULT_NAME = "privacy";
    public static final String DEFAULT_SUFFIX = ".log";
    public static final String LOG_DIR_SUFFIX = "/privacy/log";
    /**
     * 2 * 1024 * 1024 bytes, i.e. 2 MB.
     */
    public static final int DEFAULT_MAX_LOG_SIZE = 2097152;
    public static final int DEFAULT_MAX_LOG_COUNT = 5;

    /**
     * @return true if need create a new log file, otherwise false
     */
    public abstract Boolean needsRotation();

    /**
     * called when the log file changed
     * @param newFilePath new log file path
     * @param oldFilePath last/old log file path
     */
    public abstract void onLogFileSwitched(String newFilePath, String oldFilePath);

    /**
     * @return new log file absolute path
     */
    public abstract String createLogFile();

    /**
     * @return caller simple name, taken from the process name
     */
    public final String getCallerSimpleName(){
        String processName = ProcessUtils.readProcessName();
        if (TextUtils.isEmpty(processName)){
            return null;
        }
        // A ':' wins over '.', so "com.example.app:remote" gives "remote" and "com.example.app"
        // gives "app"; a name with neither separator yields null.
        int indexSymbol = processName.lastIndexOf(":");
        if (indexSymbol == -1){ indexSymbol = processName.lastIndexOf("."); }
        if (indexSymbol == -1){ return null; }
        return processName.substring(indexSymbol + 1);
    }

    /**
     * @return current log file path, a new one is created when rotation is needed
     */
    public final String getLogFilePath(){
        // onLogFileSwitched must run before currentPath is overwritten so it still sees the
        // previous path; a null result from createLogFile also becomes the current path.
        if (needsRotation()){
            String absolutePath = createLogFile();
            onLogFileSwitched(absolutePath, currentPath);
            currentPath = absolutePath;
        }
        return currentPath;
    }

    public static class LogFile extends AbstractLogFile{
        public int maxLogSize = 2 * 1024 * 1024;//2M
        public int maxLogCount = 5;

        public LogFile() {
            // The superclass initializers have already run here, so an empty rootDir means storage
            // permissions were missing; getExternalFilesDir may return null, and the resulting
            // exception falls back to "".
            if (TextUtils.isEmpty(rootDir)) {
                try {
                    rootDir = AppContextHolder.appContext.getExternalFilesDir(null).getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    rootDir = "";
                }
            }
            // Recomputed because the superclass built logDir from the rootDir value it had before
            // this constructor ran.
            logDir = rootDir + LOG_DIR_SUFFIX;
        }

        @Override
        public String createLogFile() {
            if (TextUtils.isEmpty(logDir)){
                return null;
            }
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            //restore logFile
            if (restoreLastLogFile(dir)) { return logFile.getAbsolutePath(); }

            // New names follow fileName-[process suffix-]yyyy-MM-dd-HH-mm-ss plus fileSuffix; the
            // zero-padded timestamp makes later files sort after earlier ones as text.
            Date date = new Date();
            String fileName_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(date);
            String namePrefix = getCallerSimpleName();
            StringBuffer formatName = new StringBuffer();
            formatName.append(super.fileName);
            formatName.append("-");
            if(!TextUtils.isEmpty(namePrefix)){
                formatName.append(namePrefix);
                formatName.append("-");
            }
            formatName.append(fileName_date);
            formatName.append(super.fileSuffix);
            logFile = new File(dir, formatName.toString());
            // A failure in createNewFile is only printed, and the path is still saved and
            // returned.
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Saved so that restoreLastLogFile can reopen this file after the object is recreated.
            SpUtils.putString("key_last_log_file", formatName.toString());
            // Trimming runs after the new file exists, so the new file counts toward maxLogCount.
            trimOldLogs(dir);
            return logFile.getAbsolutePath();
        }

        @Override
        public Boolean needsRotation() {
            // Rotates when no file has been chosen, the file was deleted, or it has reached
            // maxLogSize (2,097,152 bytes by default).
            if (logFile == null || !logFile.exists()
                    || logFile.length() >= maxLogSize ) {
                return true;
            }
            return false;
        }

        @Override
        public void onLogFileSwitched(String newFilePath, String oldFilePath) {

        }

        public final void trimOldLogs(File dir){
            // dir.list() returns null when dir is not a readable directory.
            if (dir == null || dir.list() == null){
                return;
            }
            // Every directory entry is counted, not only files produced by this class.
            List<String> logLists = Arrays.asList(dir.list());
            if (logLists.size() <= maxLogCount){
                return;
            }
            Collections.sort(logLists, new Comparator<String>() {
                @Override
                public int compare(String fileA, String fileB) {
                    // For the default ".log" suffix the last 23 characters are the 19-character
                    // timestamp plus ".log", so ascending order is oldest first.
                    if (fileA.length() >= 23 && fileB.length() >= 23) {
                        //compare by the trailing date and suffix
                        return fileA.substring(fileA.length() - 23).compareTo(fileB.substring(fileB.length() - 23));
                    }else {
                        return 1;
                    }
                }
            });
            //delete the oldest files, keeping maxLogCount
            for (int i = logLists.size() - 1 - maxLogCount; i >= 0; i--) {
                // With 7 entries and maxLogCount 5, i starts at 1 and deletes indices 1 and 0,
                // leaving the 5 newest.
                new File(dir, logLists.get(i)).delete();
            }
        }

        public final boolean restoreLastLogFile(File dir){
            // Holds the name most recently written by createLogFile, or "" if none has been saved
            // yet.
            String lastLogFileName = SpUtils.getString("key_last_log_file", "");
            if (TextUtils.isEmpty(lastLogFileName)){
                return false;
            }
            // Assigns logFile even when the result is false; createLogFile then replaces it with a
            // new file.
            logFile = new File(dir, lastLogFileName);
            // Reuse is allowed only while the saved file exists and is below maxLogSize.
            return !needsRotation();
        }

    }
    public AbstractLogFile() { }

    public AbstractLogFile(String specialName, String specialSuffix){
        //if log name need change
        if (!TextUtils.isEmpty(specialName)) {
            this.fileName = specialName;
        }
        // Null or empty arguments leave the defaults "privacy" and ".log" in place.
        if (!TextUtils.isEmpty(specialSuffix)) {
            this.fileSuffix = specialSuffix;
        }
    }
}
