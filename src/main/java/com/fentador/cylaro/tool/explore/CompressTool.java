/*
 * Decides whether a file name looks like an extractable archive from its extension text alone,
 * without looking at the file's contents. isFileExtractable takes everything after the first dot
 * and lowercases it. It then checks the result against each suffix group: zip, jar and apk; tar;
 * rar; gzip, bzip2, xz and lzma tars; and 7z.
 */
package com.fentador.cylaro.tool.explore;

public abstract class CompressTool {
    public static final String fileExtension7zip = "7z";
    public static final String fileExtensionApk = "apk";
    public static final String fileExtensionBzip2TarLong = "tar.bz2";
    public static final String fileExtensionBzip2TarShort = "tbz";
    public static final String fileExtensionGzipTarLong = "tar.gz";
    public static final String fileExtensionGzipTarShort = "tgz";
    public static final String fileExtensionJar = "jar";
    public static final String fileExtensionLzma = "tar.lzma";
    public static final String fileExtensionRar = "rar";
    public static final String fileExtensionTar = "tar";
    public static final String fileExtensionXz = "tar.xz";
    public static final String fileExtensionZip = "zip";

    /**
     * 46 is the '.' character, so only the text after the first dot is kept: "Trip.Backup.TAR.GZ"
     * gives "backup.tar.gz". A name with no dot gives indexOf -1, which keeps the whole name in
     * lowercase. A null name throws NullPointerException.
     */
    private static String getExtension(String fileName) {
        return fileName.substring(fileName.indexOf(46) + 1, fileName.length()).toLowerCase();
    }

    private static boolean is7zip(String extension) {
        return extension.endsWith(fileExtension7zip);
    }

    private static boolean isBzippedTar(String extension) {
        return extension.endsWith(fileExtensionBzip2TarLong) || extension.endsWith(fileExtensionBzip2TarShort);
    }

    public static boolean isFileExtractable(String fileName) {
        String extension = getExtension(fileName);
        // Each check uses endsWith, so a multi-dot extension matches by its tail: "backup.tar.gz"
        // passes the gzip check, while "notes.txt" fails every check and returns false.
        return isZip(extension) || isTar(extension) || isRar(extension) || isGzippedTar(extension) || is7zip(extension) || isBzippedTar(extension) || isXzippedTar(extension) || isLzippedTar(extension);
    }

    private static boolean isGzippedTar(String extension) {
        return extension.endsWith(fileExtensionGzipTarLong) || extension.endsWith(fileExtensionGzipTarShort);
    }

    private static boolean isLzippedTar(String extension) {
        return extension.endsWith(fileExtensionLzma);
    }

    private static boolean isRar(String extension) {
        return extension.endsWith(fileExtensionRar);
    }

    private static boolean isTar(String extension) {
        return extension.endsWith(fileExtensionTar);
    }

    private static boolean isXzippedTar(String extension) {
        return extension.endsWith(fileExtensionXz);
    }

    private static boolean isZip(String extension) {
        // Jar and apk files count as zip archives here.
        return extension.endsWith(fileExtensionZip) || extension.endsWith(fileExtensionJar) || extension.endsWith(fileExtensionApk);
    }
}
