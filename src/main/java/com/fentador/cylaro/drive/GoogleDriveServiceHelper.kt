/*
 * Keeps one app-wide Google Drive client for the app data space and works out which local records
 * need backing up and which Drive files need restoring. Sign-in runs through createSignInClient
 * and handleSignInResult or handleExistingSignIn, which build the Drive client that every later
 * Drive call needs. startObtainingData reloads local records from Room by media type, lists the
 * Drive folder page by page in getFilesFolder, and hands each type's pair of lists to comparison
 * routines that fill the shared compare lists. Failures become numeric codes broadcast to
 * DriveSyncListener objects, and the state field decides whether a new fetch may start. Drive ids
 * queued in ConfigMMKV.unusedCloudFileIdList are hidden from listings and deleted in the
 * background.
 */
package com.fentador.cylaro.drive

import app.hider.ActivityTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.FileList
import com.fentador.cylaro.R
import com.fentador.cylaro.data.DriveThreeBean
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import T9.PictureConstant as Constant
import app.config.ConfigMMKV
import event.RequestPermissionEvent
import io.sentry.android.core.SentryLogcatAdapter
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the only instance comes from getInstance, and the Context passed
 * on the first call is kept by that instance; contexts passed on later calls are ignored.
 */
class GoogleDriveServiceHelper private constructor(val context: Context) {

    /**
     * Used as the log tag for every LogUtils2 and Sentry call in this class.
     */
    val emptyCallback = "_GoogleDriveHelper"

    /**
     * Of these callbacks, the code in this class invokes only onReset, onSyncAction and onError;
     * the error code argument is 1 for general and network failures, 3, 4 or 5 for specific 403
     * reasons and 7 when Drive permission is missing.
     */
    interface DriveSyncListener {
        fun onProgress(progress: Int)
        fun onReset()
        fun onSyncAction(action: String)
        fun onResult(isCancel: Boolean, getErrorCode: Int, getProgress: Int)
        fun onStep(s: Int)
        fun onComplete()
        fun onRefreshed(b: Boolean)
        fun onLoginResult(b: Boolean)
        fun onError(checkSync: Int, code: Int)
        fun onPermissionResult(getLastSignedInAccountStatus: Boolean, isRequestPermissionOrNot: Int, isLoginLock: Int)
        fun onBackupError(code: Int, type: Int)
        fun onRestoreError(code: Int, type: Int)
    }

    /**
     * A CopyOnWriteArrayList lets listeners be added or removed from one thread while another
     * thread is iterating; each loop walks a snapshot taken when it starts.
     */
    val listeners = CopyOnWriteArrayList<DriveSyncListener>()
    /**
     * Assigned only in handleExistingSignIn; any Drive call before that throws
     * UninitializedPropertyAccessException, which is why refreshFolderStatus checks isInitialized
     * first.
     */
    lateinit var googleDriveService: Drive
    private var isSignIn = false
    private var isRequestPermissionOrNot = false
    /**
     * Moves from STATE_IDLE to STATE_LOADING when startObtainingData starts a fetch and to
     * STATE_COMPLETED when it ends, whether or not the listing succeeded; only
     * handleExistingSignIn or setState put it back to idle.
     */
    private  var state = STATE_IDLE
    /**
     * Holds the operationType of the last fetch that finished comparing, not an error code; it is
     * read through getLastOperationType.
     */
    private var errorcode = 0
    private var isRefresh = false
    var isLoginLock = 0
    var isCheckSync = 0
    /**
     * The running fetch started by startObtainingData; it is cancelled before a new fetch is
     * launched.
     */
    var job: CoroutineLauncher<Unit>? = null
    /**
     * Last Drive listing, after ids queued for deletion have been filtered out; updateList reuses
     * it without listing Drive again.
     */
    var googleDriveFiles = listOf<DriveThreeBean>()
    var localFiles = arrayListOf<LocalFilesInfo>()

    /**
     * These per-type snapshots are queried from Room while the singleton is constructed, on
     * whichever thread first calls getInstance, and each startObtainingData run replaces them.
     */
    var photos2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.IMAGE,0)
    var videos2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.VIDEO,0)
    var audios2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.AUDIO,0)
    var docs2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.DOCUMENT,0)
    var notes2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.OTHER,0)
    var others2:List<LocalFilesInfo> = getAppDb().localFilesInfoDao.getMediaTypeItems(
        ImportType.NOTE,0)

    /**
     * backupCompareList and cloudCompareList are handed to checkSyncDataCoroutine as arguments;
     * restoreCompareList is not, and checkToBeRestoredDataCoroutine receives this helper instead.
     */
    var backupCompareList: MutableList<LocalFilesInfo> = arrayListOf()
    var restoreCompareList: MutableList<DriveThreeBean> = arrayListOf()
    var cloudCompareList: MutableList<LocalFilesInfo> = arrayListOf()
    /**
     * True while deleteCalLockFolder is running; every exit path of that coroutine sets it back to
     * false on the main thread.
     */
    private var loginCoroutine = false

    // 获取 GoogleSignInAccount
    val lastSignedInAccount: GoogleSignInAccount?
        get() = GoogleSignIn.getLastSignedInAccount(context)


    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_COMPLETED = 2

        @Volatile
        private var instance: GoogleDriveServiceHelper? = null

        // Double-checked locking: the @Volatile field makes a finished instance visible to other
        // threads, and the second null check inside synchronized stops two threads that both
        // passed the first check from building two helpers.
        fun getInstance(context: Context): GoogleDriveServiceHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = GoogleDriveServiceHelper(context)
                    }
                }
            }
            // Non-null here because either the first check found an instance or the synchronized
            // block created one.
            return instance!!
        }

    }

    //fixme 只设置了回调并没有回调啊
    /**
     * 设置同步回调
     */
    fun setSyncCallback(callback: () -> Unit) {

    }

    /**
     * 添加监听器
     */
    fun addListener(listener: DriveSyncListener) {
        // Duplicates are not rejected, so a listener added twice receives every callback twice,
        // and removeListener removes only one of the copies.
        listeners.add(listener)
    }

    /**
     * 移除监听器
     */
    fun removeListener(listener: DriveSyncListener) {
        listeners.remove(listener)
    }

    /**
     * 清空所有监听器
     */
    fun clearListeners() {
        listeners.clear()
    }

    fun getState(): Int {
        return state
    }
    /**
     * Setting STATE_IDLE lets the next startObtainingData call fetch again without the
     * isRefreshOnly bypass.
     */
    fun setState(state:Int) {
        this.state = state
    }

    suspend fun checkSync2(
        tag: String, checkServer: Boolean = false,
        isLoginLock: Boolean = false, callback: () -> Unit = {}
    ) {

    }

    /**
     * Starts a background fetch-and-compare pass. operationType is 0 for a check or automatic
     * backup, 1 for backup and 2 for restore, as handleNetworkException reads it. Example: with
     * state at STATE_COMPLETED and isRefreshOnly false the call only logs and returns; with
     * isRefreshOnly true it clears the lists and fetches again even if another fetch is still
     * loading.
     */
    fun startObtainingData(operationType: Int, isManual:Boolean, isRefreshOnly:Boolean) {
        LogUtils2.logMessageWithTag(emptyCallback, "checkSync,startObtainingData 尝试获取drive子文件数据 当前状态:${state.let {
            if (it == STATE_IDLE) "可以重新获取数据" else "正在获取中或以获取完成 将返回" }}")

        // This gate is what stops overlapping fetches; isRefreshOnly is the only way past it while
        // loading or completed.
        if (state == STATE_IDLE || isRefreshOnly) {
            state = STATE_LOADING
            LogUtils2.logMessageWithTag(emptyCallback, "checkSync,startObtainingData 尝试获取drive子文件数据 开始清空之前的数据")

            // 清空 backupCompareList、cloudCompareList 和 restoreCompareList
            backupCompareList = arrayListOf()
            cloudCompareList = arrayListOf()
            restoreCompareList = arrayListOf()
            localFiles = arrayListOf()
            // 通知监听器
            if(operationType == 2){
                for (listener in listeners) {
                    listener.onReset()
                }
            }

            // Cancels the previous fetch so an older pass does not keep running alongside the new
            // one.
            job?.cancel()
            job = CoroutineLauncher.launch {
                    // Queued deletions run before the listing; any id that still fails to delete
                    // is dropped from the listing by getFilesFolder anyway.
                    deleteUnusedFileFromCloud()
                    LogUtils2.logMessageWithTag(emptyCallback,"checkSync,startObtainingData 尝试获取drive子文件数据 开始获取本地数据库数据")
                    // Reloading here picks up database changes made since construction or since
                    // the previous fetch.
                    photos2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.IMAGE,0)
                    videos2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.VIDEO,0)
                    audios2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.AUDIO,0)
                    docs2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.DOCUMENT,0)
                    notes2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.OTHER,0)
                    others2 = getAppDb().localFilesInfoDao.getMediaTypeItems(ImportType.NOTE,0)


                    // localFiles ends up as the concatenation of all six per-type lists, in the
                    // order photos, videos, audios, docs, notes2, others2, and is what the restore
                    // comparison works on.
                    localFiles.clear()
                    localFiles.addAll(photos2)
                    localFiles.addAll(videos2)
                    localFiles.addAll(audios2)
                    localFiles.addAll(docs2)
                    localFiles.addAll(notes2)
                    localFiles.addAll(others2)
                LogUtils2.logMessageWithTag(emptyCallback,"checkSync,startObtainingData 尝试获取drive子文件数据 开始获取drive数据")

                    val folderFiles = getFilesFolder(operationType, isRefreshOnly)

                    // Null means the listing failed or a permission request is pending; the
                    // exception handlers have already notified listeners, and the compare lists
                    // stay empty. Because state becomes STATE_COMPLETED, a later non-refresh call
                    // will not fetch again until state is reset to idle.
                    if (folderFiles == null) {
                        LogUtils2.logMessageWithTag(emptyCallback,"checkSync,startObtainingData 尝试获取drive子文件数据 drive数据获取错误")

                        state = STATE_COMPLETED
                        return@launch
                    }

                    googleDriveFiles = folderFiles

                    // Debug output only: logs md5 and ids for Drive photos and local photos so
                    // mismatches can be traced in logs.
                    val drivePhotoList = googleDriveFiles.filter { it.fileType == Constant.PHOTO_TYPE }
                    drivePhotoList.forEach {
                        LogUtils2.logMessage("checkSync,startObtainingData drivePhotoList,${it.md5 } ${it.id}" )

                    }
                    photos2.forEach {
                        LogUtils2.logMessage("checkSync,startObtainingData localPhotoList,${it.fileMD5} ${it.driveFileId} ${it.driveMD5} " )
                    }
                    LogUtils2.logMessage("checkSync,startObtainingData drivePhotoList,${drivePhotoList.size} ${photos2.size} " )

                    // Each media type is compared separately, matching the Drive file's filetype
                    // app property against the type constant; gdFileId!! throws if no folder id
                    // has been stored, which ends the job before any comparison.
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.PHOTO_TYPE,photos2, googleDriveFiles.filter { it.fileType == Constant.PHOTO_TYPE },backupCompareList,cloudCompareList)
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.VIDEO_TYPE,videos2, googleDriveFiles.filter { it.fileType == Constant.VIDEO_TYPE },backupCompareList, cloudCompareList)
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.AUDIO_TYPE,audios2, googleDriveFiles.filter { it.fileType == Constant.AUDIO_TYPE },backupCompareList, cloudCompareList)
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.DOCS_TYPE,docs2, googleDriveFiles.filter { it.fileType == Constant.DOCS_TYPE },backupCompareList, cloudCompareList)
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.FILE_TYPE,notes2, googleDriveFiles.filter { it.fileType == Constant.FILE_TYPE },backupCompareList, cloudCompareList)
                    compareFileLists(ConfigMMKV.gdFileId!!, Constant.NOTES_TYPE,others2, googleDriveFiles.filter { it.fileType == Constant.NOTES_TYPE },backupCompareList, cloudCompareList)
                    // Runs after all per-type comparisons and works on the full local and Drive
                    // lists to fill the restore side.
                    compareLocalWithDrive(localFiles,googleDriveFiles)
                LogUtils2.logMessageWithTag(
                    emptyCallback,
                    "待恢复数据比对列表，${restoreCompareList.size}  待备份数据比对列表，${backupCompareList.size}")

                // state is set from the background thread, while isRefresh and errorcode are
                // written on the main thread after the comparisons finish.
                state = STATE_COMPLETED
                withContext(Dispatchers.Main) {
                    isRefresh = isRefreshOnly
                    errorcode = operationType
                }

            }
        }
    }


    /**
     * 更新列表
     */

    fun updateList(){
        // Only runs after a completed fetch. It empties all three lists in place but then
        // recomputes only the restore comparison from the cached localFiles and googleDriveFiles,
        // so backupCompareList and cloudCompareList stay empty until the next startObtainingData.
        if (state != STATE_COMPLETED) {
            return
        }
        backupCompareList.clear()
        cloudCompareList.clear()
        restoreCompareList.clear()
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                compareLocalWithDrive(localFiles, googleDriveFiles)
            }
        }
    }


    /**
     * Runs getOrCreateAppDataFolderCoroutine on the IO dispatcher; getFilesFolder ignores the
     * returned id and reads ConfigMMKV.gdFileId after this call instead.
     */
    private suspend fun getCalLockFolderId(isRefresh: Boolean = false): String? =
        withContext(Dispatchers.IO) {
            getOrCreateAppDataFolderCoroutine(this@GoogleDriveServiceHelper, isRefresh)
        }

    /**
     * Builds the Drive client for an already signed-in account. It resets the permission flag and
     * state to idle so the next fetch can run, stores the account's email and photo URL, then
     * finishes in a background coroutine. Only when isLogin is true does it invoke onSyncComplete
     * on the main thread and delete queued cloud files.
     */
    fun handleExistingSignIn(
        account: GoogleSignInAccount,
        isLogin: Boolean = false,
        loginAgain: Boolean = false,
        onSyncComplete: () -> Unit = {}
    ) {
        // 更新登录标志为 true
        ReceiverState.getInstance().apply {
            // Marks a permission flow as in progress; the background coroutine below clears it
            // again once it starts.
            this.permissionRequesting = true
        }
        // 重置权限请求标志
        isRequestPermissionOrNot = false

        // 重置状态为空闲
        state = STATE_IDLE

        // 更新账户信息
        val email = account.email
        val displayName = account.displayName
        val photoUrl = account.photoUrl

        // A null email is stored as an empty string, while a null photo URL leaves the previously
        // stored URL in place.
        ConfigMMKV.gdEmail = email ?: ""
        photoUrl?.let { ConfigMMKV.gdPhotoUrl = it.toString() }

        LogUtils2.logMessageWithTag(emptyCallback, "Email: $email")
        LogUtils2.logMessageWithTag(emptyCallback, "Display Name: $displayName")
        LogUtils2.logMessageWithTag(emptyCallback, "Photo URL: $photoUrl")

        // 创建 GoogleAccountCredential
        val credential = GoogleAccountCredential.usingOAuth2(
            context,
            setOf(DriveScopes.DRIVE_APPDATA)
        ).apply {
            // Pins the credential to this account so OAuth tokens are requested for it, limited to
            // the DRIVE_APPDATA scope, the same scope createSignInClient asks for.
            selectedAccount = account.account
        }

        // 初始化 Drive 服务
        googleDriveService = Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(),
            credential
        )
            .setApplicationName(context.getString(R.string.app_name))
            .build()

        // 使用 GlobalScope.launch 启动一个协程
        GlobalScope.launch {
            // 登录完成，重置登录标志
            ReceiverState.getInstance().apply {
                this.permissionRequesting = false
            }

            checkSync2("handleExistingSignIn")

            // Set only after checkSync2 returns, so isSignedIn reports false while this coroutine
            // is still running.
            isSignIn = true

            // refreshFolderStatus passes isLogin as false, so a silent re-initialisation stops
            // here without calling onSyncComplete or deleting cloud files.
            if(!isLogin){
                return@launch
            }
            // 切换到主线程
            withContext(Dispatchers.Main) {
                // handleSignInResult's callback(true) runs here, on the main thread and after the
                // setup above has finished.
                onSyncComplete()
            }

            LogUtils2.logMessageWithTag(emptyCallback, "登录成功")

            // 删除云端无用文件
            deleteUnusedFileFromCloud()

        }
    }

    /**
     * Reads the sign-in result from the Intent returned by the Google sign-in screen. On success
     * it calls handleExistingSignIn with isLogin true, so callback(true) fires later on the main
     * thread; on failure it clears the permission flag, calls callback(false) at once and sends
     * the exception to Sentry.
     */
    fun handleSignInResult(intent: Intent?, loginAgain: Boolean = false, callback: (Boolean) -> Unit) {
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(intent)
        // account!! throws if the task succeeds with a null account.
        task.addOnSuccessListener { account ->
            handleExistingSignIn(account!!, true, loginAgain) {
                callback(true)
            }
        }.addOnFailureListener {
            ReceiverState.getInstance().apply {
                this.permissionRequesting = false
            }
            callback(false)
            SentryLogcatAdapter.e(emptyCallback, "handleSignInResult: ", it)
        }
    }

    /**
     * Lists every file whose parent is the stored folder id in the app data space, following page
     * tokens until none is left. It returns null when a permission request is pending or when any
     * exception occurs, after the matching handler has reported the error. Ids queued in
     * unusedCloudFileIdList are left out.
     */
    suspend fun getFilesFolder(operationType:Int,isRefreshOnly:Boolean): List<DriveThreeBean>? {
        return withContext(Dispatchers.IO) {
            var folderFiles: MutableList<DriveThreeBean>? = null
            var pageToken: String? = null

            try {
                LogUtils2.logMessageWithTag(
                    emptyCallback,
                    "checkSync,getFilesFolder 获取Cal_Lock_ht文件中的文件 isRequestPermissionOrNot，${isRequestPermissionOrNot}")

                // folderFiles is still null here, so a pending permission request yields null
                // without any Drive request.
                if (isRequestPermissionOrNot==true) {
                    // 没有权限，无法获取文件
                    return@withContext folderFiles
                } else {
                    // 获取或创建文件夹，并返回其 ID
                    getCalLockFolderId()
                    // The folder id is read from ConfigMMKV after getCalLockFolderId, and is
                    // placed in the query.
                    val folderId = ConfigMMKV.gdFileId

                    LogUtils2.logMessageWithTag(
                        emptyCallback,
                        "checkSync,getFilesFolder 获取Cal_Lock_ht文件id folderId，${folderId}")

                    // 构建查询条件
                    val query = "'$folderId' in parents and trashed = false"


                    // The fields mask below limits each response to the page token and the listed
                    // file fields.
                    folderFiles = mutableListOf()
                    // 循环获取所有页面的文件
                    do {
                        // 执行查询请求
                        val result: FileList = googleDriveService.files().list()
                            .setQ(query)
                            .setSpaces("appDataFolder")
                            .setFields("nextPageToken, files(id, name, md5Checksum, size, appProperties)")
                            .setPageToken(pageToken)
                            .execute()

                        // A page with no files list ends paging early and returns what was
                        // collected from earlier pages.
                        if (result?.files == null) {

                            return@withContext folderFiles
                        }


                        LogUtils2.logWarningWithTag(
                            emptyCallback,
                            "getFilesFolder，返回列表，result.files,${result.files.size}")

                        // 遍历当前页面的文件
                        for (file in result.files) {

                            val bean = DriveThreeBean()
                            bean.id = file.id
                            bean.md5 = file.md5Checksum
                            bean.name = file.name
                            // Missing values fall back to 0 or an empty string. Example:
                            // appProperties duration "1500" becomes 1500L, but "abc" throws
                            // NumberFormatException, which reaches handleGeneralException and
                            // makes the whole listing return null.
                            bean.size = file.size?.toLong() ?: 0L
                            bean.folderName =
                                file.appProperties?.get("folderName") ?: ""
                            bean.fileType = file.appProperties?.get("filetype") ?: ""
                            bean.showName = file.appProperties?.get("showName") ?: ""
                            bean.suffix = file.appProperties?.get("suffix") ?: ""
                            bean.mimeType = file.appProperties?.get("mimeType") ?: ""
                            bean.duration = file.appProperties?.get("duration")?.toLong() ?: 0
                            bean.width = file.appProperties?.get("width")?.toInt() ?: 0
                            bean.height = file.appProperties?.get("height")?.toInt() ?: 0
                            bean.rotate = file.appProperties?.get("rotate")?.toFloat() ?: 0F
                            // Files queued for deletion are dropped here, so they never reach the
                            // comparisons even if their deletion failed.
                            if(!ConfigMMKV.unusedCloudFileIdList.contains(bean.id)){
                                folderFiles.add(bean)
                            }

                        }

                        // Paging ends when nextPageToken is null; for example, three pages of
                        // results take three list requests.
                        LogUtils2.logWarningWithTag(
                            emptyCallback,
                            "getFilesFolder，返回列表，list,${folderFiles.size}" + ",result.nextPageToken," + result.nextPageToken)

                        // 更新分页令牌
                        pageToken = result.nextPageToken
                    } while (pageToken != null)

                    // 返回结果列表
                    folderFiles
                }
            } catch (e: GoogleJsonResponseException) {
                // 处理 Google Drive API 错误
                handleGoogleJsonResponseException(e,operationType,isRefreshOnly)
                // The two specific catches must stay before the Exception catch, which would
                // otherwise take them first.
                null
            } catch (e: UserRecoverableAuthIOException) {
                // 处理用户可恢复的授权错误
                handleUserRecoverableAuthIOException(e,operationType, isRefreshOnly)
                null
            } catch (e: Exception) {
                // 处理其他异常
                handleGeneralException(e, operationType, isRefreshOnly)
                null
            }

        }
    }

    /**
     * Maps a Drive API error to a failure code: 400 or 401 give 1; 403 gives 3, 4, 5 or 7 based on
     * the first error reason, else 1; any other status gives 1. Example: 403 storageQuotaExceeded
     * notifies listeners with onError(operationType, 3).
     */
    private suspend fun handleGoogleJsonResponseException(e: GoogleJsonResponseException, operationType: Int,isRefreshOnly:Boolean) {
        val errorCode = e.details?.code
        val errorMessage = e.details?.message ?: e.message
        // 获取错误代码
        val failureType = when {
            errorCode == 400 || errorCode == 401 -> 1
            errorCode == 403 -> {
                val reason = e.details?.errors?.get(0)?.reason
                when (reason) {
                    "storageQuotaExceeded" -> 3 // google drive 空间不足
                    "domainPolicy" -> 4 // 公司策略禁止上传
                    "activeItemCreationLimitExceeded" -> 5
                    "insufficientScopes" -> 7 // 权限不足，需要同意授权
                    else -> 1 // 其它错误，需要检查添加
                }
            }

            else -> 1
        }

        // 根据错误代码采取相应的措施
        if (failureType == 7) {
            isSignIn = false
            withContext(Dispatchers.Main) {
                if (!isRequestPermissionOrNot) {
                    isRequestPermissionOrNot = true
                    val requiredActivity = (if (ReceiverState.getInstance()==null) null else ActivityTracker.getPreviousActivity())
                        ?: context as Activity

                    EventDispatcher.getDefault().post(
                        RequestPermissionEvent(requiredActivity)
                    )

                }
            }
        }

        // 打印错误信息
        LogUtils2.logWarningWithTag(
            emptyCallback,
            "getFilesFolder，Google Drive API error: Code = $errorCode, Message = $errorMessage")

        // 通知监听器
        for (listener in listeners) {
            // Unlike the other handlers, this loop runs on the IO thread that called
            // getFilesFolder, not on the main thread.
            listener.onError(operationType, failureType)
        }
    }

    /**
     * Handles an authorisation error that needs the user's consent: it posts a permission event
     * carrying the exception's consent Intent once until the flag is cleared, and it reports code
     * 7 to every listener on the main thread each time it is called.
     */
    private suspend fun handleUserRecoverableAuthIOException(e: UserRecoverableAuthIOException, operationType: Int,isRefreshOnly:Boolean) {
        isSignIn = false
        withContext(Dispatchers.Main) {
            if (!isRequestPermissionOrNot) {
                isRequestPermissionOrNot = true
                val requiredActivity = (if (ReceiverState.getInstance()==null) null else ActivityTracker.getPreviousActivity())
                    ?: context as Activity
                val permissionIntent: Intent? = e.intent
                EventDispatcher.getDefault().post(
                    RequestPermissionEvent(requiredActivity, permissionIntent)
                )
            }

            listeners.forEach { listener ->
                listener.onError(operationType, 7)
            }
        }
        LogUtils2.logWarningWithTag(
            emptyCallback,
            "getFilesFolder，Google Drive API error: 无权限 $isRequestPermissionOrNot")
    }

    /**
     * Known network exception types, and any other exception whose message contains NetworkError,
     * go to handleNetworkException; anything else is reported as code 1 on the calling thread.
     */
    private  suspend fun handleGeneralException(e: Exception, operationType: Int,isRefreshOnly:Boolean) {
        // 处理一般异常，如网络问题
        val errorMessage = e.message
        when (e) {
            is UnknownHostException -> handleNetworkException(e,operationType, isRefreshOnly, "fail_UnknownHostException", "网络连接错误：无法解析主机名")
            is SocketTimeoutException -> handleNetworkException(e,operationType, isRefreshOnly, "fail_SocketTimeoutException", "网络连接错误：连接超时")
            is ConnectException -> handleNetworkException(e,operationType, isRefreshOnly, "fail_ConnectException", "网络连接错误：无法连接到主机")
            is NoRouteToHostException -> handleNetworkException(e,operationType, isRefreshOnly, "fail_NoRouteToHostException", "网络连接错误：没有到达主机的路由")
            is SSLException -> handleNetworkException(e,operationType, isRefreshOnly, "fail_SSLException", "网络连接错误：SSL连接错误")
            else -> {
                if (errorMessage?.contains("NetworkError") == true) {
                    handleNetworkException(e,operationType, isRefreshOnly, "fail_NetworkError", "网络连接错误：NetworkError")
                } else {
                    for (listener in listeners) {
                        listener.onError(operationType, 1)
                    }
                    // 处理其他类型的异常或定义兜底逻辑
                    LogUtils2.logWarningWithTag(
                        emptyCallback,
                        "getFilesFolder，Error getting files in folder: ${e.message}")
                }
            }
        }
    }

    /**
     * On the main thread, each listener first gets an action name unless this is a refresh-only
     * fetch, then onError with code 1. Example: operationType 0 with automatic sync off gives
     * "check", with it on gives "autoBackup"; 1 gives "backup", 2 "restore", any other value
     * "check".
     */
    private suspend fun handleNetworkException(e: Exception, operationType: Int,isRefreshOnly:Boolean, analyticsEvent: String, logMessage: String) {
        // 通知 UI 需要重新检查同步状态
        withContext(Dispatchers.Main) {
            listeners.forEach { listener ->
                if (!isRefreshOnly) {
                    val action = if (operationType == 0) {
                         "autoBackup".takeIf { ConfigMMKV.isAutomaticSync } ?: "check"
                    } else if (operationType == 1) {
                        "backup"
                    } else if (operationType == 2) {
                        "restore"
                    }else "check"

                    listener.onSyncAction(action)
                }
                listener.onError(operationType, 1)
            }
        }
        LogUtils2.logWarningWithTag(emptyCallback, logMessage)
    }

    /**
     * Rebuilds the Drive client when it was never built, or when more than an hour has passed
     * since driveTokenTime. Example: driveTokenTime at 10:00:00.000 and now 11:00:00.001 gives
     * 3,600,001 ms, which rebuilds; exactly 3,600,000 ms does not. Without a signed-in account
     * nothing is rebuilt and driveTokenTime is unchanged.
     */
    fun refreshFolderStatus() {
        val currentTime = System.currentTimeMillis()

        if (!::googleDriveService.isInitialized) {
            LogUtils2.logMessageWithTag(emptyCallback, "refreshFolderStatus，googleDriveService还没有初始化")

            // googleDriveService 尚未初始化
            val account = GoogleSignIn.getLastSignedInAccount(context)

            account?.let {
                handleExistingSignIn(it)
                // 更新 driveTokenTime 为当前时间
                ConfigMMKV.driveTokenTime = currentTime
            }
        } else {
            // googleDriveService 已初始化，检查时间间隔
            val timeDifference = currentTime - ConfigMMKV.driveTokenTime

            LogUtils2.logMessageWithTag(
                emptyCallback,
                "间隔是否超过一个小时：" + (timeDifference > 60 * 60 * 1000))

            if (timeDifference > 60 * 60 * 1000) { // 一个小时
                val account = GoogleSignIn.getLastSignedInAccount(context)
                account?.let {
                    handleExistingSignIn(it)
                    // 更新 driveTokenTime 为当前时间
                    ConfigMMKV.driveTokenTime = currentTime
                }
            }

        }

                // The cleanup always runs; if the client was never built, each deletion attempt
                // fails and is logged, and the ids stay queued.
                CoroutineLauncher.launch {
                    deleteUnusedFileFromCloud()
                }

    }


    /**
     * Marks a permission flow as in progress, cleared later by handleExistingSignIn or a failed
     * sign-in, and asks for the DRIVE_APPDATA scope and email so the chosen account can later list
     * the app data folder.
     */
    fun createSignInClient(activity: Activity): GoogleSignInClient {
        LogUtils2.logMessageWithTag(emptyCallback, "Requesting sign-in")
        ReceiverState.getInstance().apply {
            permissionRequesting = true
        }
        // 配置请求选项
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(activity, gso)
    }


    /**
     * Runs checkSyncDataCoroutine for one media type on the IO dispatcher, passing this helper and
     * both output lists; startObtainingData ignores the Boolean result.
     */
    private suspend fun compareFileLists(
        filesFolderId: String,
        Type: String,
        localFilesDb: List<LocalFilesInfo>,
        cloudFiles: List<DriveThreeBean>,
        backupCompareList: MutableList<LocalFilesInfo>,
        cloudCompareList: MutableList<LocalFilesInfo>
    ): Boolean{
        val result = withContext(Dispatchers.IO) {
            checkSyncDataCoroutine(
                localFilesDb,
                this@GoogleDriveServiceHelper,
                Type,
                cloudFiles,
                cloudCompareList,
                filesFolderId,
                backupCompareList
            )
        }
        return result
    }


    /**
     * Runs checkToBeRestoredDataCoroutine with the full local and Drive lists on the IO
     * dispatcher; callers ignore the Boolean result.
     */
    private suspend fun compareLocalWithDrive(localFilesDb: ArrayList<LocalFilesInfo>, driveFiles: List<DriveThreeBean>): Boolean {
        val result = withContext(Dispatchers.IO) {
            checkToBeRestoredDataCoroutine(
                localFilesDb,
                driveFiles,
                this@GoogleDriveServiceHelper
            )
        }
        return result
    }


    /**
     * Deletes the Drive folder, clears the Drive md5 fields of every local record so nothing
     * counts as backed up, then runs checkSync2 and a refresh-only fetch. A null folder id deletes
     * nothing, and any exception is logged after resetting loginCoroutine.
     */
    fun deleteCalLockFolder() {
        GlobalScope.launch {
            try {
                loginCoroutine = true

                // 获取 Cal_Lock_ht 文件夹的 ID
                val folderId = getCalLockFolderId()

                // 执行删除操作
                folderId?.let {
                    googleDriveService.files().delete(it).execute()

                    LogUtils2.logMessageWithTag(emptyCallback, "Cal_Lock_ht 文件夹删除成功,重新创建文件夹")
                    val getAllLocalFiles = getAppDb().localFilesInfoDao.loadAll()
                    getAllLocalFiles.forEach {
                        // A record with a null id is updated under id 0.
                        getAppDb().localFilesInfoDao.updateDriveMD5(it.id?:0L,"","")
                    }
                    checkSync2("deleteCalLockFolder")
                    // isRefreshOnly is true so this fetch runs even when state is loading or
                    // completed.
                    startObtainingData(0, false, true)
                    withContext(Dispatchers.Main) {
                        loginCoroutine = false
                    }
                } ?: run {
                    withContext(Dispatchers.Main) {
                        loginCoroutine = false
                    }
                    LogUtils2.logMessageWithTag(emptyCallback, ".Cal_Lock_ht 文件夹不存在，无需删除")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loginCoroutine = false
                }
                // 捕获任何可能的异常并记录错误
                LogUtils2.logWarningWithTag(emptyCallback, "删除.Cal_Lock_ht 文件夹时出错: ${e.message}")
            }
        }
    }

    // 在需要的地方设置 loginCoroutine 为 true
    fun setLoginCoroutineFlag(value: Boolean) {
        loginCoroutine = value
    }

    /**
     * Lets callers see whether deleteCalLockFolder is still running.
     */
    fun isLoginCoroutine(): Boolean = loginCoroutine

    /**
     * Passes the given records and this helper to googleDriveDeleteFiles on the IO dispatcher.
     */
    suspend fun syncLocalFiles(sortedLocalFiles: List<LocalFilesInfo>, checkCabinetName:Boolean) {
        withContext(Dispatchers.IO) {
            // 使用协程来处理
            googleDriveDeleteFiles(sortedLocalFiles,this@GoogleDriveServiceHelper)
        }
    }


    /**
     * Deletes each queued Drive id once. After each success the stored list is read again and that
     * id removed, so ids added meanwhile are kept; any failure, including an unbuilt client, is
     * logged and leaves the id queued. Example: queue a, b, c with b failing leaves only b.
     */
    suspend fun deleteUnusedFileFromCloud() {

            withContext(Dispatchers.IO) {
                val unusedFileIds = ConfigMMKV.unusedCloudFileIdList
                for (fileId in unusedFileIds) {
                    LogUtils2.logMessageWithTag(emptyCallback, "Deleting unused file with id $fileId")

                    try {

                            googleDriveService.files().delete(fileId).execute() // 从云端删除文件

                        val unusedCloudFileIdList = ConfigMMKV.unusedCloudFileIdList
                        ConfigMMKV.unusedCloudFileIdList = unusedCloudFileIdList - fileId

                    } catch (e: Throwable) {
                        LogUtils2.logWarningWithTag(emptyCallback, "Error deleting file with id $fileId: ${e.message}")
                    }
                }
            }


    }



    // 私有字段的读写方法
    fun isSignedIn(): Boolean = isSignIn

    fun setSignedIn(value: Boolean) {
        isSignIn = value
    }

    fun isPermissionRequested(): Boolean = isRequestPermissionOrNot

    fun setPermissionRequested(value: Boolean) {
        // Setting false lets the next missing-permission error post a new permission request
        // event.
        isRequestPermissionOrNot = value
    }

    /**
     * Written at the end of each completed fetch with that fetch's isRefreshOnly value.
     */
    fun isRefreshRequested(): Boolean = isRefresh

    fun setRefreshRequested(value: Boolean) {
        isRefresh = value
    }

    /**
     * Returns the operationType of the last fetch that finished comparing.
     */
    fun getLastOperationType(): Int = errorcode

    fun setLastOperationType(value: Int) {
        errorcode = value
    }
}
