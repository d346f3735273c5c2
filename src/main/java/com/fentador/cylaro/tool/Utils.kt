/*
 * Turns file names, URIs and stored file records into icon resource IDs or drawables, formats byte
 * counts, and binds icons to ImageViews. Icon choice runs through FileTypes: a name or extension
 * resolves to a file type, then category checks and exact type comparisons pick a drawable. The
 * bind methods send audio and APK entries to Glide with an ImageModel built from the file path;
 * other entries get a drawable directly.
 */
package com.fentador.cylaro.tool

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import thumbnail.ImageModel
import java.io.File

/**
 * Description: Icon处理类
 */

object Utils {
    /**
     * Returns an icon for the package archive at path, which need not be installed, using the
     * application context's PackageManager.
     */
    fun loadIconFromPath(path: String): Drawable {
        val context = ContextUtils.getApplicationContext()
        val pm = context.packageManager
        val info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
        val icon = if (info != null) {
            val appInfo = info.applicationInfo!!
            // A package read from an archive has no install location, so both source paths point
            // at the archive file and loadIcon reads the icon from its resources.
            appInfo.sourceDir = path
            appInfo.publicSourceDir = path
            appInfo.loadIcon(pm)
        } else {
            // Reached when the file cannot be parsed as a package.
            ContextUtils.getApplicationContext().getDrawable(R.drawable.ic_file_apk)!!
        }
        return icon
    }

    /**
     * 获取字符串中最后一个点号(".")之后的部分，没有点号时返回空字符串
     * @param uri 需要处理的字符串
     * @return 最后一个点号之后的字符串
     */
    fun removeDots(uri: String): String {
        // Examples: "song.mp3" gives "mp3", "archive.tar.gz" gives "gz", and "README" gives ""
        // because there is no dot.
        return uri.substringAfterLast(".", "")
    }

    /**
     * 根据文件扩展名获取图标资源ID
     * @param name 文件扩展名
     * @return 对应的图标资源ID
     */
    fun getIconResByName(name: String): Int {
        // 使用FileTypes来判断文件类型
        val typeEntry = FileTypes.findEntryByPath(name)

        // A null entry means the name is not recognised and the default icon is returned. Audio,
        // image and video are tested as categories before the exact comparisons, so any type in
        // those categories gets the category icon.
        if (typeEntry != null) {
            val fileType = typeEntry.fileType

            // 根据文件类型确定图标
            return when {
                // 音频类型
                FileTypes.isAudioType(fileType) -> R.drawable.ic_file_audio

                // 图片类型
                FileTypes.isImageType(fileType) -> R.drawable.ic_file_image

                // 视频类型
                FileTypes.isVideoType(fileType) -> R.drawable.ic_file_video

                // 文档类型
                fileType == FileTypes.TEXT_SUBTYPE_TYPE -> R.drawable.ic_file_txt
                fileType == FileTypes.PDF_TYPE -> R.drawable.ic_file_pdf
                fileType == FileTypes.DOC_TYPE -> R.drawable.ic_file_word
                fileType == FileTypes.XLS_TYPE -> R.drawable.ic_file_excel
                fileType == FileTypes.PPT_TYPE -> R.drawable.ic_file_ppt

                // 压缩包类型
                fileType == FileTypes.ZIP_TYPE -> R.drawable.ic_zip
                fileType == FileTypes.APK_TYPE -> R.drawable.ic_file_apk
                fileType == FileTypes.RAR_TYPE -> R.drawable.ic_file_rar
                fileType == FileTypes.SEVENZ_TYPE || fileType == FileTypes.TAR_TYPE -> R.drawable.ic_zip

                // 其他特殊类型
                else -> when (fileType) {
                    FileTypes.CSV_TYPE -> R.drawable.ic_file_excel
                    FileTypes.XMIND_TYPE -> R.drawable.ic_file_txt
                    FileTypes.DIF_TYPE, FileTypes.ET_TYPE -> R.drawable.ic_file_excel
                    else -> R.drawable.ic_file_default // 默认图标
                }
            }
        }

        // 如果没找到匹配的文件类型，返回默认图标
        return R.drawable.ic_file_default
    }

    /**
     * 根据URI获取对应的图标资源ID
     * @param uri 文件URI
     * @param keepFileName 可选参数，URI中没有扩展名时使用该值
     * @return 对应的图标资源ID
     */
    fun getIconResByUri(uri: String, keepFileName: String? = null): Int {
        var fileName = keepFileName
        val extension = removeDots(uri)
        if (extension.isNotEmpty()) {
            fileName = extension
        }

        // Null and empty both fall through to the default icon. The mapping below matches
        // getIconResByName, so the two must change together for icons to stay consistent.
        if (!fileName.isNullOrEmpty()) {
            // 使用FileTypes来判断文件类型
            val fileType = FileTypes.getFileTypeForExtension(fileName)

            // 根据文件类型确定图标
            return when {
                // 音频类型
                FileTypes.isAudioType(fileType) -> R.drawable.ic_file_audio

                // 图片类型
                FileTypes.isImageType(fileType) -> R.drawable.ic_file_image

                // 视频类型
                FileTypes.isVideoType(fileType) -> R.drawable.ic_file_video

                // 文档类型
                fileType == FileTypes.TEXT_SUBTYPE_TYPE -> R.drawable.ic_file_txt
                fileType == FileTypes.PDF_TYPE -> R.drawable.ic_file_pdf
                fileType == FileTypes.DOC_TYPE -> R.drawable.ic_file_word
                fileType == FileTypes.XLS_TYPE -> R.drawable.ic_file_excel
                fileType == FileTypes.PPT_TYPE -> R.drawable.ic_file_ppt

                // 压缩包类型
                fileType == FileTypes.ZIP_TYPE -> R.drawable.ic_zip
                fileType == FileTypes.APK_TYPE -> R.drawable.ic_file_apk
                fileType == FileTypes.RAR_TYPE -> R.drawable.ic_file_rar
                fileType == FileTypes.SEVENZ_TYPE || fileType == FileTypes.TAR_TYPE -> R.drawable.ic_zip

                // 其他特殊类型
                else -> when (fileType) {
                    FileTypes.CSV_TYPE -> R.drawable.ic_file_excel
                    FileTypes.XMIND_TYPE -> R.drawable.ic_file_txt
                    FileTypes.DIF_TYPE, FileTypes.ET_TYPE -> R.drawable.ic_file_excel
                    else -> R.drawable.ic_file_default // 默认图标
                }
            }
        }

        // 如果URI为空或没有找到匹配的文件扩展名，返回默认图标
        return R.drawable.ic_file_default
    }

    /**
     * 将文件大小格式化为可读字符串
     * @param size 文件大小（字节）
     * @return 格式化后的文件大小字符串
     */
    fun formatFileSize(size: Long): String {
        // Uses binary units of 1024 with two decimals, even for bytes. Example: 1536 is below
        // 1048576, so it prints 1536 / 1024 = "1.50 KB"; 500 prints "500.00 B". Anything from 1
        // GiB up stays in GB. String.format uses the default locale, so the decimal separator can
        // differ by device.
        return when {
            size < 1024 -> String.format("%.2f B", size.toDouble())
            size < 1024 * 1024 -> String.format(
                "%.2f KB",
                size.toDouble() / 1024
            )

            size < 1024 * 1024 * 1024 -> String.format(
                "%.2f MB",
                size.toDouble() / 1024 / 1024
            )

            else -> String.format(
                "%.2f GB",
                size.toDouble() / 1024 / 1024 / 1024
            )
        }
    }

    /**
     * 获取LocalFilesInfo对应的图标
     * @param maskInfo 文件信息对象
     * @return 对应的图标Drawable
     */
    fun getFileIcon(maskInfo: com.fentador.cylaro.data.room.bean.LocalFilesInfo): Drawable {
        // Order matters: an APK suffix is handled first, then NOTE records, then the FileTypes
        // lookup of suffix. currentPath is read only for APKs and originalPath only for audio.
        val uri = maskInfo.currentPath
        val suffix = maskInfo.suffix

        // 如果是APK文件，加载其图标
        if (suffix?.endsWith("apk") == true) {
            // Any suffix ending in "apk" loads the icon from the file at currentPath, which must
            // then be non-null.
            return loadIconFromPath(uri!!)
        }

        // 如果是笔记类型
        if (maskInfo.fileType == ImportType.NOTE) {
            return ContextUtils.getApplicationContext().getDrawable(R.drawable.ic_parse_html)!!
        }

        // 获取文件扩展名
        val extension = suffix

        // 使用FileTypes系统确定文件类型
        val typeEntry = FileTypes.findEntryByPath(extension)
        // There are no image or video branches here, so those types, like any recognised type
        // without a branch, reach the else and get the text icon; only an unrecognised suffix gets
        // the default icon.
        if (typeEntry != null) {
            val fileType = typeEntry.fileType

            // 根据文件类型返回相应图标
            return when {
                // 音频类型
                FileTypes.isAudioType(fileType) -> {
                    // 检查路径中是否包含录音相关关键词
                    if (isRecordingPath(maskInfo.originalPath)) {
                        // Audio under a directory whose name suggests recordings gets a microphone
                        // icon.
                        ContextUtils.getApplicationContext()
                            .getDrawable(R.drawable.ic_audio_mic)!!
                    } else {
                        ContextUtils.getApplicationContext()
                            .getDrawable(R.drawable.ic_file_audio)!!
                    }
                }

                // 文档类型
                fileType == FileTypes.TEXT_SUBTYPE_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_txt)!!

                fileType == FileTypes.PDF_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_pdf)!!

                fileType == FileTypes.DOC_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_word)!!

                fileType == FileTypes.XLS_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_excel)!!

                fileType == FileTypes.PPT_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_ppt)!!

                // 压缩包类型
                fileType == FileTypes.ZIP_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_zip)!!

                fileType == FileTypes.APK_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_apk)!!

                fileType == FileTypes.RAR_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_rar)!!

                fileType == FileTypes.SEVENZ_TYPE || fileType == FileTypes.TAR_TYPE ->
                    ContextUtils.getApplicationContext().getDrawable(R.drawable.ic_zip)!!

                fileType == FileTypes.CSV_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_excel)!!

                fileType == FileTypes.XMIND_TYPE -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_txt)!!

                fileType == FileTypes.DIF_TYPE || fileType == FileTypes.ET_TYPE ->
                    ContextUtils.getApplicationContext().getDrawable(R.drawable.ic_file_excel)!!

                // 其余类型使用文本图标
                else -> ContextUtils.getApplicationContext()
                    .getDrawable(R.drawable.ic_file_txt)!!
            }
        }

        // 如果无法确定文件类型，返回默认图标
        return ContextUtils.getApplicationContext().getDrawable(R.drawable.ic_file_default)!!
    }

    /**
     * 判断路径是否涉及录音相关目录
     */
    fun isRecordingPath(path: String?): Boolean {
        // runCatching turns any exception into false; the return inside the lambda leaves
        // isRecordingPath directly with the match result.
        return runCatching {
            // Matching is case-insensitive substring search, and every keyword contains "record"
            // or "sound", so any segment containing either matches, such as "Soundtracks".
            if (!path.isNullOrEmpty()) {
                // 先过滤文件名，防止判断文件名误判目录类型
                val noFilePath = if (path.contains(".")) {
                    // Any dot is taken to mean a file name ends the path, so the last segment is
                    // dropped. Example: "/sdcard/Recordings/a.m4a" becomes "/sdcard/Recordings",
                    // whose "Recordings" segment matches.
                    path.substringBeforeLast(File.separator)
                } else {
                    // With no dot the whole path is kept, so its last segment is checked as a
                    // directory too.
                    path
                }
                // 按分隔符拆分路径
                val segments = noFilePath.split(File.separator)
                // 录音相关关键词
                val keywords = listOf(
                    "recordings", "record", "recording",
                    "callrecordings", "callrecord",
                    "sound_recorder",
                    "sounds", "sound",
                    "recorder"
                )
                // 检查每个路径段是否包含关键词
                return segments.any { segment ->
                    keywords.any { keyword -> segment.contains(keyword, ignoreCase = true) }
                }
            }
            // Null or empty paths give false.
            false
        }.getOrElse { false }
    }

    /**
     * 绑定文件图标到ImageView
     * @param data 文件数据
     * @param view 目标ImageView
     * @param supportGlide 是否支持Glide加载
     */
    fun bindFileIcon(data: FileWrapper, view: ImageView, supportGlide: Boolean = true) {
        // Audio goes to Glide only when supportGlide is true, but a path ending in ".apk"
        // (case-sensitive) always does; other wrappers show their own icon.
        if ((supportGlide && data.type == ImportType.AUDIO)
            || data.getAbsolutePath().endsWith(".apk")
        ) {
            // loadWrapperIcon treats every non-AUDIO type as an APK, which is why only these two
            // cases are routed here.
            loadWrapperIcon(data, view)
        } else {
            // 正常设置图标
            view.setImageDrawable(data.icon)
        }
    }

    /**
     * 绑定文件图标到ImageView
     * @param data 文件数据
     * @param view 目标ImageView
     */
    fun bindFileInfoIcon(
        data: com.fentador.cylaro.data.room.bean.LocalFilesInfo, view: ImageView
    ) {
        // Same routing without the Glide switch: audio records and suffixes ending in "apk" in any
        // case use Glide, others get getFileIcon.
        if (data.fileType == ImportType.AUDIO
            || data.suffix.endsWith("apk", ignoreCase = true)
        ) {
            loadInfoIcon(data, view)
        } else {
            // 正常设置图标
            view.setImageDrawable(getFileIcon(data!!))
        }
    }

    /**
     * 加载图标到ImageView
     * @param wrapper 文件数据
     * @param imageView 目标ImageView
     */
    fun loadWrapperIcon(wrapper: FileWrapper, imageView: ImageView) {
        // drawableRes is set in every when branch and serves as both placeholder and error image,
        // so the static icon shows while loading and stays if loading fails.
        val drawableRes: Int
        val modelType = when (wrapper.type) {
            ImportType.AUDIO -> {
                // 检查路径中是否包含录音相关关键词
                if (isRecordingPath(wrapper.getAbsolutePath())) {
                    drawableRes = R.drawable.ic_audio_mic
                } else {
                    drawableRes = R.drawable.ic_file_audio
                }
                ImageModel.Type.AUDIO
            }

            else -> {
                drawableRes = R.drawable.ic_file_apk
                ImageModel.Type.APK
            }
        }
        // into(imageView) cancels any earlier request on the same view, which keeps recycled rows
        // from showing a stale icon; DiskCacheStrategy.ALL caches source and decoded data.
        Glide.with(imageView).load(ImageModel(wrapper.getAbsolutePath(), modelType))
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(drawableRes).error(drawableRes)
            .into(imageView)
    }

    /**
     * 加载图标到ImageView
     * @param maskInfo 文件数据
     * @param imageView 目标ImageView
     */
    fun loadInfoIcon(maskInfo: com.fentador.cylaro.data.room.bean.LocalFilesInfo, imageView: ImageView) {
        // The recording check reads originalPath while the Glide model uses currentPath, which
        // must be non-null.
        val drawableRes: Int
        val modelType = when (maskInfo.fileType) {
            ImportType.AUDIO -> {
                // 检查路径中是否包含录音相关关键词
                if (isRecordingPath(maskInfo.originalPath)) {
                    drawableRes = R.drawable.ic_audio_mic
                } else {
                    drawableRes = R.drawable.ic_file_audio
                }
                ImageModel.Type.AUDIO
            }

            else -> {
                drawableRes = R.drawable.ic_file_apk
                ImageModel.Type.APK
            }
        }
        Glide.with(imageView).load(ImageModel(maskInfo.currentPath!!, modelType))
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(drawableRes)
            .error(drawableRes).into(imageView)
    }
}
