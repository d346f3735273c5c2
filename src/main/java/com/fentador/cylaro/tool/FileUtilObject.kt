/*
 * Gathers file helpers for an Android app in one stateless object: name checks and path splitting,
 * text read and write, copying, renaming or moving with cross-storage handling, creating and
 * recursively deleting files and folders, zip extraction and MD5 hashing. splitPathParts is the
 * shared parser behind the extension and base-name helpers and behind the numbered-duplicate
 * naming in createFileByPath. createDirectory and createFileByPath are reused by the download
 * renaming and copy helpers, so their folder and naming rules carry into those callers. Many
 * helpers report failure as false or null with a printed trace; renameFileNotCovered, unzip and
 * getFileMD5 are marked to throw instead.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.tool.apphelp.AppHelp
import app.config.ConfigMMKV
import T9.PictureConstant as AppConstants
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.time.measureTime

/**
 * Holds no fields of its own; every helper works from its arguments plus values read from
 * ConfigMMKV, AppConstants and BaseApp.
 */
object FileUtilObject {

    /**
     * 检查给定的字符串是否匹配指定的文件名格式
     */
    fun isValidFileName(input: String): Boolean {
        // 文件名由一个或多个字符组成，且不能包含 \ / : * ? " < > |
        val regex = "^[^\\\\/:*?\"<>|]+$"
        // matches tests the whole string, so an empty string fails the + quantifier, while names
        // of only dots or spaces still pass.
        return input.matches(Regex(regex))
    }

    /**
     * 在 Android/data/package/files/Download/valid 文件夹下，
     * 把以当前有效文件名命名的 txt 文件重命名为 fileName
     */
    fun renameDownloadFile(context: Context, fileName: String): Boolean {
        // Stays false unless both the name check and renameTo succeed.
        var result = false
        // Builds the downloads folder plus valid/ with a trailing separator so names can be
        // appended directly; the also block creates the folder on first use.
        val folderPath = ("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}" +
                "${File.separator}valid${File.separator}")
            .also {
                if (!isFileExists(it)) {
                    createDirectory(it)
                }
            }
        // The current file, named by ConfigMMKV.validFileName, is created empty when missing so
        // the rename below has a source even on the first call.
        val existFile = File("$folderPath${ConfigMMKV.validFileName}.txt").also { if (!it.exists()) createFile(it) }
        val renameFile = File("${folderPath}${fileName}.txt")

        // An invalid fileName changes nothing and returns false; existFile.exists() is rechecked
        // because createFile can fail without throwing.
        if (isValidFileName(fileName) && existFile.exists()) {
            if (existFile.renameTo(renameFile)) {
                // The stored name changes only after a successful rename, so the next call looks
                // for fileName.txt.
                ConfigMMKV.validFileName = fileName
                result = true
            }
        }

        return result
    }

    /**
     * Appends lines without their terminators, so a file holding "a\nb" comes back as "ab". An
     * IOException, including a missing file, returns whatever was read so far, often "".
     */
    fun readFileToString(file: File?): String {
        val stringBuilder = StringBuilder()

        try {
            BufferedReader(FileReader(file)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Replaces any existing content with the UTF-8 bytes of data; true after the write, false on
     * IOException, and the finally block closes the stream on both paths.
     */
    fun writeStringToFile(data: String, file: File?): Boolean {
        var stream: FileOutputStream? = null
        return try {
            stream = FileOutputStream(file)
            stream.write(data.toByteArray(Charsets.UTF_8))
            true
        } catch (e: IOException) {
            e.toString()
            false
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /*************重命名**************/

    /** 获取文件名后缀，不含'.' */
    fun getFileExtension(path: String): String {

        // Falls back to an empty string when there is nothing to split, so "README" returns
        // "".
        var ext = ""
        // The suffix arrives lower-cased from splitPathParts, so "photo.JPG" gives "jpg".
        splitPathParts(path) { _, _, suffix, _ ->
            ext = suffix
        }
        return ext
    }

    /**
     * Returns the last segment minus its last extension, so "dir/a.b.txt" gives "a.b". Without a
     * dot the lambda never runs and the whole input is returned, so "dir/README" stays
     * "dir/README".
     */
    fun getFileNameWithoutExtension(path: String): String {

        var ext = path
        splitPathParts(path) { _, fileName, _, _ ->
            ext = fileName
        }
        return ext
    }

    /**
     * Moves oldFile to parentPath/newFileName plus extension without overwriting anything: it
     * first picks a free name, then either copies across storage and deletes the source, or uses
     * renameTo, retrying once under a random name if that fails. Returns the final file if it
     * exists afterwards, otherwise null.
     */
    @Throws(IOException::class)
    fun renameFileNotCovered(oldFile: File, parent: String? = null, newFileName: String, ext: String? = null): File? {
        // 未指定时、 采用老文件的 父目录、文件后辍
        val parentPath = if (parent.isNullOrBlank()) oldFile.parent else parent
        // With ext blank, "clip.MP4" yields ".mp4" and a name without a dot yields "", so a
        // caller-supplied ext must already start with its dot, e.g. ".mp4".
        val extension = if (ext.isNullOrBlank()) getFileExtension(oldFile.name).let { if (it.isEmpty()) it else ".$it" } else ext

        // A given extension is appended as given; the old file's extension gets a leading '.'.
        var requestFile = File(parentPath, "$newFileName$extension")

        // 存在文件不覆盖的情况下，在文件名后加入随机码
        while (requestFile.exists()) {
            // Each pass draws a fresh code from AppHelp.randomAlphanumeric(5), giving
            // newFileName(code) plus extension, until the name is unused.
            requestFile = File(
                parentPath,
                "${newFileName}(${AppHelp.randomAlphanumeric(5)})${extension}"
            )
        }

        // measureTime wraps the whole move so its duration can be logged; assignments to
        // requestFile inside the block remain visible after it.
        val time = measureTime {
            val enableHideToExtendStorage = AppConstants.getSdCardPath()

            // Copying is used only when AppConstants.getSdCardPath() is non-blank, the caller's
            // parent contains it and oldFile is not already under it; renameTo does not move files
            // between file systems. A null parent always takes the renameTo branch.
            if (enableHideToExtendStorage.isNotBlank() && parent != null && parent.contains(enableHideToExtendStorage)
                && !oldFile.absolutePath.contains(enableHideToExtendStorage)
            ) { // 从内部存储转移到外部存储
                LogUtils2.logMessage("跨存储设备, 从内部存储转移到外部存储, ${oldFile.absolutePath} -> ${requestFile.absolutePath}")

                // transferFrom copies sourceChannel.size() bytes to destination position 0; the
                // use blocks close both channels even if the copy throws, and the exception then
                // leaves this method.
                FileInputStream(oldFile).channel.use { sourceChannel ->
                    FileOutputStream(requestFile).channel.use { destinationChannel ->
                        destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size()) //从位置0开始复制
                    }
                }

                // The source is deleted only once the target file exists.
                if (requestFile.exists()) {
                    file@ oldFile.delete() // 删除原文件
                } else {
                    // 复制失败时，改用随机文件名再复制一次
                    FileInputStream(oldFile).channel.use { sourceChannel ->
                        requestFile = File(
                            parentPath,
                            AppHelp.randomAlphanumeric(8) + "_" + System.currentTimeMillis() + extension
                        )
                        // The retry reopens the source and writes under eight random characters,
                        // an underscore, the current milliseconds and the extension.
                        FileOutputStream(requestFile).channel.use { destinationChannel ->
                            destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size())
                        }
                    }
                    // If the retry left no file, the source is kept and the method ends up
                    // returning null.
                    if (requestFile.exists()) {
                        oldFile.delete()
                    }
                }
            } else {
                LogUtils2.logMessage("同一存储设备, ${oldFile.absolutePath} -> ${requestFile.absolutePath}")

                // Within one device renameTo moves without copying; on failure one more name of
                // eight characters plus milliseconds is tried, and its result is left to the
                // existence check at the end.
                if (!oldFile.renameTo(requestFile)) {
                    // 重命名失败时，改用随机文件名
                    requestFile = File(
                        parentPath,
                        AppHelp.randomAlphanumeric(8) + "_" + System.currentTimeMillis() + extension
                    )
                    oldFile.renameTo(requestFile)
                }
            }
        }
        LogUtils2.logWarningWithTag("FileUtil", "renameFileNotCovered time=${time.inWholeMilliseconds} ms")
        // Null means no attempt left a file at the final requestFile path.
        return if (requestFile.exists()) requestFile else null
    }


    /**
     * 不加入随机码命名文件
     */
    fun renameFileNoSuffix(oldFile: File, parent: String? = null, newFileName: String): File? {
        // 未指定时、 采用老文件的 父目录
        val parentPath = if (parent.isNullOrBlank()) oldFile.parent else parent

        // An existing file or empty folder with the target name is deleted first, so this variant
        // overwrites instead of adding a code; no extension is appended, so newFileName must carry
        // its own.
        val newFile = File(parentPath, newFileName)
        if (newFile.exists()) { newFile.delete() }

        val time = measureTime {
            val enableHideToExtendStorage = AppConstants.getSdCardPath()

            // Reverse of renameFileNotCovered: bytes are copied when oldFile lies under the SD
            // card path and the destination does not, a null parent counting as leaving it; no
            // random-name retry follows here.
            if (enableHideToExtendStorage.isNotBlank() && oldFile.absolutePath.contains(enableHideToExtendStorage)
                && (parent == null || !parent.contains(enableHideToExtendStorage))
            ) { // 从外部存储转移到内部存储
                LogUtils2.logMessage("跨存储设备, 从外部存储转移到内部存储, ${oldFile.absolutePath} -> ${newFile.absolutePath}")

                FileInputStream(oldFile).channel.use { sourceChannel ->
                    FileOutputStream(newFile).channel.use { destinationChannel ->
                        destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size()) //从位置0开始复制
                    }
                }

                // The source is removed only after the copied file exists.
                if (newFile.exists()) {
                    oldFile.delete() // 删除原文件
                }
            } else {
                LogUtils2.logMessage("同一存储设备, ${oldFile.absolutePath} -> ${newFile.absolutePath}")

                // renameTo's result is not checked; the final existence test decides between
                // newFile and null.
                oldFile.renameTo(newFile)
            }
        }

        LogUtils2.logWarningWithTag("FileUtil", "renameFileNoSuffix time=${time.inWholeMilliseconds} ms")
        return if (newFile.exists()) newFile else null
    }

    /**
     * Renames in place or into parent, deleting any existing target first. ext is given without a
     * dot here, e.g. "png"; without ext the lower-cased old extension is used, so "A.JPG" renamed
     * to "b" becomes "b.jpg", and a file without an extension becomes "b." because the dot is
     * always inserted.
     */
    fun renameFile(oldFile: File, parent: String? = null, newFileName: String, ext: String? = null): File? {
        val parentPath = if (parent.isNullOrBlank()) oldFile.parent else parent // 老文件的 父目录
        val extension = if (ext.isNullOrBlank()) getFileExtension(oldFile.name) else ext // 后辍名

        val newFile = File(parentPath, "$newFileName.$extension")
        if (newFile.exists()) { newFile.delete() }

        // Only renameTo moves the file, with no copy fallback, so any renameTo failure returns
        // null.
        return if (oldFile.renameTo(newFile)){
            newFile
        }else null
    }

    // 该方法重命名文件
    // 1, 通过 当前重命名文件路径，创建 File类，
    // 2, 调用 renameFile 方法
    fun renameFileByPath(oldFilePath: String, parent: String? = null, newFileName: String, ext: String? = null): File? {
        return renameFile(File(oldFilePath), parent = parent, newFileName = newFileName, ext = ext)
    }

    /*****************************/

    /** 获取文件uri */
    fun getFileUri(file: File): Uri {
        // From API 24 on, the Uri comes from FileProvider with authority packageName +
        // ".provider"; getUriForFile throws IllegalArgumentException if the file lies outside that
        // provider's configured paths. Older versions get a plain file Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                BaseApp.getApplicationInstance(), BaseApp.instance.packageName + ".provider", file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Strips subPath from the front of basePath, drops one leading separator and keeps the first
     * remaining segment: "/data/app/x/y" with "/data/app" gives "x". When basePath does not start
     * with subPath only the separator is removed, so "/a/b" with "/c" gives "a". Null or empty
     * inputs give null.
     */
    fun joinPaths(basePath: String?, subPath: String?): String? {
        return if (basePath.isNullOrEmpty() || subPath.isNullOrEmpty()) {
            null
        } else {
            basePath.removePrefix(subPath)
                .removePrefix(File.separator)
                .substringBefore(File.separator)
        }
    }

    /**
     * 按目录分隔符和名称分隔符拆分路径
     */
    fun splitPathParts(path: String?, dirSplit: Char = '/', nameSplit: Char = '.', block: ((file: String, fileName: String, suffix: String, fullName: String) -> Unit)? = null) {
        // Only the last dirSplit and the last nameSplit count, and block runs only when a
        // nameSplit exists in the last segment. "a/b/c.tar.GZ" gives file "a/b", fileName "c.tar",
        // suffix "gz", fullName "c.tar.GZ".
        if (path.isNullOrBlank()) return
        var file = path
        val splitSecondIndex = path.lastIndexOf(dirSplit)
        // name holds the directory part, "" when there is no dirSplit, and is handed to block as
        // its first argument.
        val name = if (splitSecondIndex == -1) "" else path.substring(0, splitSecondIndex)
        if (splitSecondIndex != -1) {
            file = path.substring(splitSecondIndex + 1)
        }

        val splitIndex = file.lastIndexOf(nameSplit)
        // A name starting with the separator still counts: ".nomedia" gives fileName "" and suffix
        // "nomedia".
        if (splitIndex != -1) {
            // Lower-casing uses the device's default locale, so letters such as "I" can map
            // differently by locale; the base name keeps its case.
            val suffix = file.substring(splitIndex + 1).lowercase(Locale.getDefault()) // 后辍
            val fileName = file.substring(0, splitIndex)  // 名称
            block?.invoke(name, fileName, suffix, file)
        }
    }

    /***************************************/
    // 开始创建文件
    /***************************************/

    // 〈1〉， 是不是目录、文件是否存在
    fun hasSubDirectories(directoryPath: String): Boolean {
        // Stops at the first child that is a folder; a files-only, empty, missing or unlistable
        // path gives false.
        val directory = File(directoryPath)
        // 若 文件目录 存在
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    return true // 找到了子文件夹
                }
            }
        }
        return false // 没有找到子文件夹
    }

    // 判断 是否为 文件夹 并 删除
    // 〈1〉，创建文件夹判断 〉〉〉
    fun createDirectory(filePath: String?): Boolean {
        if (filePath.isNullOrBlank()) return false  //文件路径 是否为null 或 为空
        val file = File(filePath)

        if (file.exists())  // 文件存在
        {
            if (file.isDirectory) { //如果为文件夹则，说明已存在此文件夹
                return true
            }

            // A plain file at this path is deleted so that mkdirs can create the folder in its
            // place.
            file.delete()   //不是文件夹，则删除该文件
        }
        val mkdirs = file.mkdirs()  //创建文件夹

        LogUtils2.logWarningWithTag("FileUtil", "createDirectory filePath=$filePath  result=$mkdirs  file.exists=${file.exists()}  file.isDirectory=${file.isDirectory}")
        // False means the folder could not be created; an existing folder already returned true
        // above.
        return mkdirs
    }

    // 确保某个目录存在
    fun ensureDirectory(directoryPath: String): Boolean {
        // Unlike createDirectory, an existing plain file at the path also returns true, so true
        // does not guarantee a folder.
        val directory = File(directoryPath)
        if (!directory.exists()) {
            return directory.mkdirs() // 尝试创建目录，返回操作是否成功
        }
        return true // 目录已存在
    }

    // 〈1〉，复制文件判断 〉〉〉
    fun copyFile(
        src: File,
        destFilePath: String,
        destFileName: String,
        isCover: Boolean = false,
    ): File? {
        // With isCover the target is exactly destFilePath/destFileName after deleting any old one;
        // otherwise createFileByPath creates the folder and picks a free name such as "a(1).txt".
        // Returns the written file, or null on a missing source, blank names or a failed copy.
        if (!src.exists() || destFilePath.isBlank() || destFileName.isBlank()) return null

        var destFile: File? = null
        if (isCover){ // 是否覆盖

            destFile = File("${destFilePath}${File.separator}$destFileName")
            if (destFile.exists()) { destFile.delete() }
        }else{
            destFile = createFileByPath(destFilePath, destFileName, false)
        }

        // In the isCover branch the folder is not created, so a missing destFilePath makes the
        // stream below fail and the method returns null; a null destFile from createFileByPath
        // ends the same way.
        try { destFile?.createNewFile() }  // 创建指定的空文件
        catch (e: IOException) { e.message }

        // 将文件复制到目标路径
        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null
        try {
            srcChannel = FileInputStream(src).channel
            dstChannel = FileOutputStream(destFile).channel
            // Copy errors are printed and null is returned.
            srcChannel.transferTo(0, srcChannel.size(), dstChannel)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closed in finally so a failed copy still releases both files.
            srcChannel?.close()
            dstChannel?.close()
        }
        return destFile
    }

    // 从指定绝对路径复制到内部的某个文件夹
    fun copyFileToDirectory(sourceObj: String?, destinationPath: String?, fileName: String, suffix: String): File? {
        // suffix is appended verbatim and needs its own dot: "img" with ".png" gives "img.png"; an
        // existing destination is overwritten.
        if (sourceObj.isNullOrEmpty()) return null

        // Everything runs in one try, so any exception, including File rejecting a null
        // destinationPath, prints its trace and yields null.
        return try {
            val sourceFile = File(sourceObj)
            if (!sourceFile.exists()) return null //源文件不存在

            // 确保目标文件夹存在
            val destinationFolder = File(destinationPath)
            if (!destinationFolder.exists()) {
                destinationFolder.mkdirs() //创建目标文件夹
            }

            // 构造目标文件路径
            val destinationFile = File(destinationPath, "$fileName$suffix")
            val input: InputStream = FileInputStream(sourceFile)
            input.use {
                val output = FileOutputStream(destinationFile)
                output.use {
                    // Copies in 4096-byte chunks until read returns -1; the nested use blocks
                    // close both streams.
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            destinationFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Creates the destination folder through createDirectory, which also removes a plain file at
     * that folder path, then overwrites destFile; false on IOException, true otherwise.
     */
    fun copyFileContent(sourceFile: File?, destFile: File) : Boolean {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            createDirectory(destFile.parentFile?.path)
            fis = FileInputStream(sourceFile)
            fos = FileOutputStream(destFile)
            val buffer = ByteArray(1024)
            var length: Int
            // The loop stops on any read result of 0 or less, which for this non-empty buffer is
            // end of file.
            while (fis.read(buffer).also { length = it } > 0) {
                fos.write(buffer, 0, length)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Deletes any same-named file, then streams the content Uri into it. newFileDirectory is not
     * created here, so it must already exist. If openInputStream returns null the copy is skipped
     * without error and the existence check returns null.
     */
    fun copyFileFromUri(context: Context, uri: String, newFileName: String, newFileDirectory: String): File? {
        val newFile = File(newFileDirectory, newFileName)
        if (newFile.exists()) { newFile.delete() }

        Uri.parse(uri)
        val result = runCatching {
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { input ->
                FileOutputStream(newFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
        // runCatching captures any failure from the resolver or the copy; it is logged and null
        // returned.
        val error = result.exceptionOrNull()
        if (error != null) {
            LogUtils2.logError("copyFileFromUri error: $error")
            return null
        }
        return if (!newFile.exists()) null else newFile
    }

    // 创建文件
    // 〈1〉覆盖模式 <include> dir
    fun createFile(file: File?, cover: Boolean = false): File? {
        // A null file, or one without a parent folder, gives null from createFileByPath.
        return createFileByPath(file?.parent, file?.name, cover)
    }

    // 〈1〉，创建文件的名/名后辍 < 是否覆盖>
    fun createFileByPath(filePath: String?, fileName: String?, cover: Boolean = false): File? {
        if (filePath.isNullOrBlank() || fileName.isNullOrBlank()) {
            return null
        }

        // The folder is created, or a plain file in its way replaced, first; failure means null.
        if (!createDirectory(filePath)) return null

        var requestObj = File(filePath, fileName)

        if (requestObj.exists()) {  //文件是否已在该路径下存在
            // delete() only succeeds on an empty folder.
            if (requestObj.isDirectory) { requestObj.delete() } // 是文件夹才会 删除
            if (cover.not()){ // 不覆盖，把新文件名改为 "名(1).后辍"
                // Without cover, "a.txt" becomes "a(1).txt", then "a(2).txt" until free; a
                // fileName without a dot never enters the lambda, so requestObj keeps the taken
                // name.
                splitPathParts(fileName) { _, name, suffix, _ ->
                    var index = 0
                    while (requestObj.exists()) {
                        index++
                        requestObj = File(filePath, "$name($index).$suffix")
                    }
                }
            }else{ // 覆盖
                requestObj.delete()
            }
        }

        try {
            if (requestObj.exists().not()){
                 // The File is returned even when createNewFile fails, so a non-null result may
                 // not exist on disk.
                 requestObj.createNewFile() //创建指定的空文件
            }
        } catch (e: IOException) { e.message }
        return requestObj
    }

    /***************************************/
    // 开始删除文件
    /***************************************/

    fun deleteFiles(fileOrDirectory: File?): Int = deleteFilesExcluding(fileOrDirectory, null)

    fun deleteFilesByPath(path: String?): Int {
        return if (path.isNullOrBlank()) 0 else deleteFilesExcluding(File(path), null)
    }

    // 文件名不在排除列表中（忽略大小写）时返回 true
    private fun isNotExcluded(file: File, vararg exclusions: String?): Boolean {
        // Null entries are skipped and matching ignores case, so "Cache" excludes "cache".
        for (exclusion in exclusions) {
            if (exclusion != null && exclusion.equals(file.name, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    /**
     * Deletes depth first and counts removed files and folders; excluded names are kept, and a
     * folder still holding kept entries survives because delete() fails on it. A folder d with
     * a.txt and keep.txt, excluding "keep.txt", gives 1.
     */
    fun deleteFilesExcluding(fileOrDirectory: File?, vararg exclusions: String?): Int {
        var count = 0 // 用于记录删除的文件数量

        if (fileOrDirectory == null || !fileOrDirectory.exists()) return count

        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles()
            // Exclusions are passed on to every child, so a child with an excluded name is
            // kept.
            val fullCondition = (files != null && files.isNotEmpty()) || !isNotExcluded(fileOrDirectory, *exclusions)

            // An empty, non-excluded folder is removed in the else branch and the later delete()
            // returns false for it, so it counts once; an excluded empty folder takes this branch
            // and is left alone.
            if (fullCondition) {
                // 递归删除子文件或子目录
                if (files != null) {
                    for (child in files) {
                        // A null from deleteFiles stays a one-element array holding null, so
                        // exclusions is not empty and isNotExcluded ignores the null entry.
                        count += deleteFilesExcluding(child, *exclusions)
                    }
                }
            }else{
                // 如果是空目录并且没有被排除，则删除
                if (fileOrDirectory.delete()) count++
            }
        }

        // 确认是否删除文件或目录
        val shouldDelete = if (exclusions.isEmpty()) {
            // Reached only with no vararg entries at all; delete() fails on a folder still holding
            // children.
            fileOrDirectory.delete()
        } else {
            isNotExcluded(fileOrDirectory, *exclusions) && fileOrDirectory.delete()
        }

        if (shouldDelete) count++
        return count
    }

    // 警告！此方法将删除指定路径下目录的所有内容！
    fun deleteDirectoryContentsByPath(filePath: String?): Boolean {
        // Empties the folder but keeps the folder itself.
        return if (filePath.isNullOrBlank()) false else deleteDirectoryContents(File(filePath))
    }

    /**
     * True for an empty folder or when every child is removed; the first failed delete returns
     * false and leaves later children in place. A missing path or plain file gives false.
     */
    fun deleteDirectoryContents(dir: File?): Boolean {
        if (dir != null && dir.exists() && dir.isDirectory) {
            val children = dir.list()

            if (children.isNullOrEmpty()) { return true }

            var success: Boolean

            for (i in children.indices) {
                val fileObj = File(dir, children[i])

                // Subdirectories are emptied and then removed. An unlistable last child ends the
                // loop without reaching the return-true check, so the result is false.
                success = if (fileObj.isDirectory) {
                    val childFiles = fileObj.list()?: continue
                    // An empty subfolder is deleted directly; otherwise it is emptied recursively
                    // first, and && skips its delete() if that fails.
                    if (childFiles.isEmpty()) fileObj.delete() else deleteDirectoryContents(fileObj) && fileObj.delete()
                } else {
                    fileObj.delete()
                }
                if (!success) return false
                // Success is returned from inside the loop on the last index, so the trailing
                // false covers non-folders and missing paths.
                if (i == children.size - 1) return true
            }
        }
        return false
    }

    // 〈2〉解压 zip  - 全文件一起解
    // 将 zipFileStr 文件解压到 outPathStr 目录下
    @Throws(IOException::class)
    fun unzip(zipFileStr: String, outPathStr: String) {
        // Extracts entries in stream order, making folders for directory entries and overwriting
        // existing files. Each target is checked against the canonical output folder first; an
        // entry such as "../x" that escapes it closes the stream and throws IOException.
        val zipIn = ZipInputStream(FileInputStream(zipFileStr))
        // Canonicalising once resolves "..", giving the fixed base every entry path is compared
        // against.
        val outDir = File("$outPathStr${File.separator}").canonicalFile
        var entry: ZipEntry? = null
        var buffer: ByteArray? // 缓冲区
        var out: FileOutputStream? = null
        while (zipIn.nextEntry.also { entry = it } != null) {
            val fileName = entry?.name ?: continue
            if (entry?.isDirectory == true) { //如果ZIP条目项为文件夹
                // Directory entry names end in '/', so the last character is dropped: "img/"
                // becomes "img".
                val folderName = fileName.substring(0, fileName.length - 1) // 条目项文件夹名称
                val folder = File("$outPathStr${File.separator}$folderName") // 新建文件夹对象
                if (!isInsideDirectory(outDir, folder)) {
                    zipIn.close()
                    throw IOException("Zip entry outside target directory: $fileName")
                }
                folder.mkdirs() // 创建文件夹
            } else { // 如果ZIP条目项为文件
                val file = File("$outPathStr${File.separator}$fileName") // 新建文件对象
                if (!isInsideDirectory(outDir, file)) {
                    zipIn.close()
                    throw IOException("Zip entry outside target directory: $fileName")
                }
                if (!file.exists()) {
                    // Parent folders are created here too, since a file entry can arrive without a
                    // preceding folder entry.
                    file.parentFile.mkdirs() //  创建文件夹
                    file.createNewFile()     // 创建文件
                }
                out = FileOutputStream(file)
                try {
                    buffer = ByteArray(1024) // 初始化缓冲区
                    var len: Int // 缓冲区大小
                    // read returns -1 at the end of the current entry, after which nextEntry moves
                    // on.
                    while (zipIn.read(buffer).also { len = it } != -1) { // 读取具体内容
                        out.write(buffer, 0, len) // 写入本地文件
                        out.flush()
                    }
                } catch (e: IOException) {
                    // The archive stream is closed before rethrowing, while finally closes this
                    // entry's output.
                    zipIn.close()
                    throw e
                } finally {
                    out?.close() // 关闭当前条目项的输出流
                }
            }
        }
        zipIn.close() // 关闭读取流
    }

    // 判断 target 是否位于 baseDir 目录之内
    @Throws(IOException::class)
    private fun isInsideDirectory(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        // The added separator stops a sibling sharing the prefix from passing: base "/out" accepts
        // "/out/a" but rejects "/outside/a".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    // 计算文件的 MD5，返回 32 位小写十六进制字符串
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getFileMD5(file: File): String {
        // Feeds the file in 1024-byte chunks; %02x writes each digest byte as two digits with a
        // leading zero kept, so 0x0a gives "0a" and -1 gives "ff".
        val buffer = ByteArray(1024)
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { stream ->
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

}
