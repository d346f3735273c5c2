/*
 * Builds and starts Android intents to view, install and share files and to share plain text. On
 * API 24 and above a file becomes a content URI through FileProvider with the authority
 * "<packageName>.provider", and below that a file URI. shareSingleFile, shareMultipleFiles and
 * shareFileListWithAction wrap the share intent in a chooser that excludes this app's own
 * activities, post an analytics event, and launch only if some activity can handle the intent.
 * Every method except shareText and createViewIntent then stores the current day of the year under
 * SHARE_DAY_KEY through SpUtils.
 */
package com.fentador.cylaro.tool

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant as AppConstants
import app.cylaro.adapter.Analytics
import java.io.File
import java.util.Calendar

/**
 * Every launch in this object that leaves the app sets ReceiverState's skipLock first,
 * then calls startActivity.
 */
object IntentHelper {

    const val VIDEO_MIME = "video/*"
    const val IMAGE_MIME = "image/*"
    const val AUDIO_MIME = "audio/*"
    const val ANY_MIME = "*/*"
    /**
     * Returned by resolveMimeType when it is given no files.
     */
    const val DEFAULT_MIME = "*/*"
    /**
     * Appended to the package name to form the FileProvider authority, which has to match a
     * provider declared for the app, or getUriForFile throws.
     */
    const val PROVIDER_SUFFIX = ".provider"

    /**
     * Holds Calendar.DAY_OF_YEAR (1 to 366), not a full date, so the same value comes back in a
     * later year.
     */
    const val SHARE_DAY_KEY = "share_day"

    /**
     * NEW_TASK lets a non-Activity context start it, and the grant flags give the receiving app
     * read and write access to the URI; a null mime leaves the type unset.
     */
    fun createViewIntent(uri: Uri, mime: String?): Intent {
        val defaultViewIntent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            setDataAndType(uri, mime)
        }
        return defaultViewIntent
    }

    fun resolveMimeType(vararg file: LocalFilesInfo): String {
        if (file.isEmpty()) return DEFAULT_MIME
        val mimeTypes = file.map { it.mimeType }.distinct()
        if (mimeTypes.size == 1) return mimeTypes[0]
        val fileTypes = file.map { it.fileType }.distinct()
        return if (fileTypes.size == 1) {
            when (fileTypes[0]) {
                ImportType.VIDEO -> VIDEO_MIME
                ImportType.AUDIO -> "audio/*"
                ImportType.IMAGE -> IMAGE_MIME
                else -> ANY_MIME
            }
        } else {
            ANY_MIME
        }
    }

    /**
     * On API 26 and above, without permission to request installs, this opens the unknown-sources
     * settings screen for this package and returns without installing, so the caller has to call
     * again once the permission is granted.
     */
    fun installApk(context: Context, apkFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
            LogUtils2.logMessage("需要安装权限")
            val uri = Uri.parse("package:${context.packageName}")
            val permissionIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
            ReceiverState.getInstance().skipLock = true
            context.startActivity(permissionIntent)
            return
        }
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", apkFile)
        } else {
            Uri.fromFile(apkFile)
        }
        ReceiverState.getInstance().skipLock = true
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            // This mime type marks the data as an APK, so the system package installer handles the
            // view intent.
            setDataAndType(contentUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        context.startActivity(installIntent)
    }

    /**
     * Despite the name, this opens a chooser over an ACTION_VIEW intent, not ACTION_SEND. It
     * records the day after startActivity and returns Unit once launched.
     */
    fun shareFileChooser(context: Context, file: File, mime: String? = null, title: String? = "选择程序"): Unit? {
        val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", file)
        } else {
            Uri.fromFile(file)
        }
        return fileUri?.let { uri ->
            Intent.createChooser(createViewIntent(uri, mime), title)?.let { chooser ->
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ReceiverState.getInstance().skipLock = true
                context.startActivity(chooser)
                SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
            }
        }
    }

    fun shareSingleFile(context: Context, type: ImportType, file: File, mimeType: String, title: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val streamUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", file)
        } else {
            Uri.fromFile(file)
        }
        shareIntent.run {
            putExtra(Intent.EXTRA_STREAM, streamUri)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The URI goes both into EXTRA_STREAM for share targets and into the data field, so
            // the type together with the data decides which apps match.
            setDataAndType(streamUri, mimeType)
        }
        val shareChooser = Intent.createChooser(shareIntent, title).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Keep this app's own activities out of the chooser
        val intentWithComponent = Intent.createChooser(shareIntent, title).apply {
            val packageManager = context.packageManager
            // With flags 0, this lists every activity that matches the share intent; the filter
            // keeps only this package's own entries, which become the excluded components.
            val matchingActivities = packageManager.queryIntentActivities(shareIntent, 0)
            val filteredActivities = matchingActivities.filter { it.activityInfo.packageName == context.packageName }
            val excludedComponents = filteredActivities.map {
                ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            }
            putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponents.toTypedArray())
        }
        // If no app can take the share, nothing is launched or logged and the day is not stored.
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            // Only IMAGE, VIDEO and NOTE get their own labels; every other ImportType is reported
            // as "files".
            val analyticsType = when (type) {
                ImportType.IMAGE -> "photo"
                ImportType.VIDEO -> "video"
                ImportType.NOTE -> "notes"
                else -> "files"
            }
            EventPairSender.postEventPair("type", analyticsType, EventHelp, "vault_menu_share_show")
            ReceiverState.getInstance().skipLock = true
            context.startActivity(intentWithComponent)
            SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        }
    }

    /**
     * One file sends a single EXTRA_STREAM Uri with ACTION_SEND; any other count, zero included,
     * sends an ArrayList of Uris with ACTION_SEND_MULTIPLE. Example: three files give
     * ACTION_SEND_MULTIPLE with a three-item list.
     */
    fun shareMultipleFiles(context: Context, type: ImportType, mimeType: String, title: String, vararg files: File) {
        val shareIntent = if (files.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE
        val singleIntent = Intent(shareIntent)
        if (files.size == 1) {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", files[0])
            } else {
                Uri.fromFile(files[0])
            }
            singleIntent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            val uriList = files.mapNotNull {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", it)
                } else {
                    Uri.fromFile(it)
                }
            }
            // ACTION_SEND_MULTIPLE expects EXTRA_STREAM as a parcelable ArrayList of Uri, so the
            // list is copied into an ArrayList.
            singleIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
        }
        singleIntent.run {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Only the type is set; the URIs travel in EXTRA_STREAM, not in the data field.
            setType(mimeType)
        }
        val chooserIntent = Intent.createChooser(singleIntent, title).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Keep this app's own activities out of the chooser
        val intentWithComponent = Intent.createChooser(singleIntent, title).apply {
            val packageManager = context.packageManager
            val matchingActivities = packageManager.queryIntentActivities(singleIntent, 0)
            val filteredActivities = matchingActivities.filter { it.activityInfo.packageName == context.packageName }
            val excludedComponents = filteredActivities.map {
                ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            }
            putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponents.toTypedArray())
        }
        if (singleIntent.resolveActivity(context.packageManager) != null) {
            val analyticsType = when (type) {
                ImportType.IMAGE -> "photo"
                ImportType.VIDEO -> "video"
                ImportType.NOTE -> "notes"
                else -> "files"
            }
            EventPairSender.postEventPair("type", analyticsType, EventHelp, "vault_menu_share_show")
            ReceiverState.getInstance().skipLock = true
            context.startActivity(intentWithComponent)
            SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        }
    }

    /**
     * Follows the same flow as shareMultipleFiles, but the analytics label comes from matching
     * actionType against the first two entries of AppConstants.ACTION_TYPES instead of from an
     * ImportType.
     */
    @Deprecated("")
    fun shareFileListWithAction(context: Context, actionType: String, fileList: List<File>, title: String?, mimeType: String) {
        val intent = if (fileList.size == 1) {
            Intent(Intent.ACTION_SEND)
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE)
        }

        if (fileList.size == 1) {
            val file = fileList[0]
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", file)
            } else {
                Uri.fromFile(file)
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            val uriList = fileList.mapNotNull { file ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", file)
                } else {
                    Uri.fromFile(file)
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
        }

        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            setType(mimeType)
        }

        val chooser = Intent.createChooser(intent, title).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Keep this app's own activities out of the chooser
        val customChooser = Intent.createChooser(intent, title).apply {
            val packageManager = context.packageManager
            val resolveInfoList =
                packageManager.queryIntentActivities(intent, 0).filter { it.activityInfo.packageName == context.packageName }
            val componentsToRemove = resolveInfoList.map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
            putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, componentsToRemove.toTypedArray())
        }

        if (intent.resolveActivity(context.packageManager) != null) {
            val analyticsType =
                when (actionType) {
                    AppConstants.ACTION_TYPES[0] -> "photo"
                    AppConstants.ACTION_TYPES[1] -> "video"
                    else -> "files"
                }
            EventPairSender.postEventPair("type", analyticsType, EventHelp, "vault_menu_share_show")
            ReceiverState.getInstance().skipLock = true
            context.startActivity(customChooser)
            SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        }
    }

    /**
     * Always uses ACTION_SEND with only the first file's URI, so any further files in the list are
     * not sent. It also skips the excluded-components chooser.
     */
    @Deprecated("")
    fun shareFileListAlt(context: Context, actionType: String, fileList: List<File>, title: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        val uriList = fileList.mapNotNull { file ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(context, "${context.packageName}$PROVIDER_SUFFIX", file)
                // The read grant is added once per converted file, which has the same effect as
                // adding it once, since flags are OR-ed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri
            } else {
                Uri.fromFile(file)
            }
        }

        val filePaths = fileList.map { it.absolutePath }

        intent.apply {
            // With an empty list, firstOrNull gives null, so the intent carries a null stream
            // extra.
            putExtra(Intent.EXTRA_STREAM, uriList.firstOrNull())
            setType(getMimeType(actionType))
        }

        val chooser = Intent.createChooser(intent, title)

        if (intent.resolveActivity(context.packageManager) != null) {
            // Analytics here go through Analytics.trackEvent with the context and fire only for
            // the first two action types; other types launch without an event.
            if (actionType == AppConstants.ACTION_TYPES[0] || actionType == AppConstants.ACTION_TYPES[1]) {
                val analyticsType = if (actionType == AppConstants.ACTION_TYPES[0]) "photo" else "video"
                Analytics.trackEvent(
                    "type",
                    analyticsType,
                    EventHelp,
                    context,
                    "vault_menu_share_show"
                )
            }
            ReceiverState.getInstance().skipLock = true
            context.startActivity(chooser)
            SpUtils.putInt(SHARE_DAY_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        }
    }

    /**
     * Sends plain text through a chooser if some app can handle it. Unlike the file share methods,
     * it doesn't store the day under SHARE_DAY_KEY.
     */
    fun shareText(context: Context, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, title)
        if (intent.resolveActivity(context.packageManager) != null) {
            ReceiverState.getInstance().skipLock = true
            context.startActivity(chooser)
        }
    }
}
