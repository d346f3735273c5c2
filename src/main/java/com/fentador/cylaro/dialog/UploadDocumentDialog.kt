/*
 * Bottom-sheet dialog that makes a local document viewable online and then opens it in a web
 * document viewer. Showing the dialog runs onCreate, which starts checkFileUploaded. That method
 * hashes the file and asks the server whether it already holds the file; if it does not, the
 * method uploads the file with a signature and live percentage progress. Both paths end by opening
 * the returned URL or by showing a retry toast, and each outcome is logged through EventHelp. All
 * work runs in one coroutine scope tied to the dialog, so any dismissal cancels a request that is
 * still in flight.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.ProgressListener
import com.fentador.cylaro.R
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.formatFileSize
import com.fentador.cylaro.tool.findActivity
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.md5
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.PolicyActivity
import app.ui.binding.SelectionBarBinding
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.network.HttpClientFactory
import okhttp3.Response
import org.json.JSONObject

class UploadDocumentDialog(
    private val from: String,
    private val file: File,
    private val realName: String,
    realExtension: String,
    context: Context,
    private val fileInfo: LocalFilesInfo? = null,
    val onOpen: () -> Unit = { },
) : Dialog(context, R.style.BottomDialogStyle) {

    // removePrefix strips only one leading dot, so ".pdf" and "pdf" both become "pdf"; this bare
    // form goes to the server as "format" and is appended to the displayed file name.
    private val extension = realExtension.removePrefix(".")
    // The scope runs on the main thread. The SupervisorJob is what scope.cancel() stops, and
    // cancelling it ends the launched check or upload.
    private val scope = CoroutineScope(Dispatchers.Main) + SupervisorJob()
    // The binding inflates lazily on first access in onCreate, and the progress callback reads the
    // same instance.
    private val binding by lazy { SelectionBarBinding.inflate(layoutInflater, null, false) }

    /**
     * Shows the upload progress as a percentage.
     */
    private class UploadProgressCallback(private val dialog: UploadDocumentDialog) : ProgressListener(100) {
        /**
         * Views may only be touched on the main thread, so the update is posted to the root view's
         * queue rather than run wherever the listener is invoked.
         */
        override fun onProgress(progress: Progress) {
            dialog.binding.rootView.post {
                setProgressText(progress)
            }
        }

        private fun setProgressText(progress: Progress) {
            // progress() gives a whole percentage, so 45 shows as "45%".
            dialog.binding.countText.text = "${progress.progress()}%"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // Back presses and outside taps cannot close the sheet, so it only closes through the
        // cancel button or when checkFileUploaded reaches a result.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The window spans the full screen width and sits at the bottom.
        window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.BOTTOM)
        }

        // Every dismissal cancels the scope, including the dismiss calls made from inside the
        // coroutine once it has finished.
        setOnDismissListener {
            scope.cancel()
        }
        binding.cancelButton.setOnClickListener {
            // Cancelling makes the pending await throw, so the catch block logs "cancel" before
            // the dismiss.
            scope.cancel()
            dismiss()
        }

        checkFileUploaded()
    }

    // ==== Upload API ====

    /**
     * 先使用 md5 從服務器是否有過這個檔案, 沒有才上傳.
     */
    private fun checkFileUploaded() {
        scope.launch {
            try {
                // 查詢是否已經上傳過.
                val md5 = withContext(Dispatchers.IO) { CommonUtil.getFileMD5(file) }
                // The checkout call sends only the hash and format, so an identical file already
                // on the server is never uploaded again.
                val checkoutResult = Post<String>("https://upload.example/api/v1/upload-checkout") {
                    converter = NetConverter.DEFAULT
                    param("md5", md5)
                    param("format", extension)
                }.await()
                // Non-JSON text throws JSONException here, which the catch block reports as
                // "fail_api_error".
                val checkoutJson = JSONObject(checkoutResult)
                // A missing field falls back to -1 or an empty string, and either one sends the
                // flow to the upload branch.
                val code = checkoutJson.optInt("code", -1)
                val url = checkoutJson.optString("data")
                if (code == 200 && url.isNotEmpty()) {
                    // No upload happens on this path, so the counter jumps straight to complete.
                    binding.countText.text = "100%"
                    URLEncoder.encode(url, "UTF-8").let {
                        EventHelp.uploadWithAppContext(
                            "vault_preview_docs_load", mapOf(
                                "from" to from,
                                "file_type" to extension,
                                "result" to "suc"
                            )
                        )
                        // The viewer title joins name and extension: realName "report" with
                        // realExtension ".pdf" gives "report.pdf".
                        PolicyActivity.start(
                            context,
                            "https://docs.google.com/viewer?url=$it",
                            "$realName.$extension",
                            fileInfo
                        )
                        EventHelp.uploadWithAppContext(
                            "vault_browse_docs_show", mapOf(
                                "from" to from,
                                "file_type" to extension,
                                "result" to "suc",
                                "file_name" to "$realName.$extension"
                            )
                        )
                        // With no activity behind the context, no interstitial ad is shown, but
                        // onOpen still runs.
                        context.findActivity()?.let {
                            InterstitialAdManager.getInstance()
                                .showAd(it, "ad_insert_show_prew_doc")
                        }
                        onOpen()
                    }
                    // This also cancels the scope through the dismiss listener, which is harmless
                    // because it is the coroutine's last step.
                    dismiss()
                } else {
                    // Upload API.
                    val uploadApiResponse = Post<Response>("https://upload.example/api/v1/upload-file") {
                        converter = NetConverter.DEFAULT

                        // This request uses the client from HttpClientFactory rather than the
                        // library default.
                        setClient(HttpClientFactory.getClient())

                        // 表單
                        param("file", file)
                        param("md5", md5)
                        param("format", extension)

                        // 數字簽名
                        val time = System.currentTimeMillis() / 1000
                        param("time", time)
                        // The signature is the MD5 of the hash, format and seconds joined by
                        // underscores; for example, hash "abc", "pdf" and 1234 give the MD5 of
                        // "abc_pdf_1234".
                        param("sign", "${md5}_${extension}_$time".md5())

                        // 更新進度
                        addUploadListener(UploadProgressCallback(this@UploadDocumentDialog))
                    }.await()
                    // The raw OkHttp Response is requested, so a non-200 status arrives here as a
                    // value rather than as an exception.
                    if (uploadApiResponse?.code == 200) {
                        // 開始解析結果
                        val jsonString = withContext(Dispatchers.IO) { uploadApiResponse.body?.string() }
                        // A null body becomes "", which JSONObject rejects, and the flow then
                        // lands in the catch block.
                        val uploadApiJson = JSONObject(jsonString ?: "")
                        val uploadApiCode = uploadApiJson.optInt("code", -1)
                        val uploadApiUrl = uploadApiJson.optString("data")
                        // As with checkout, success needs both an API code of 200 and a non-empty
                        // URL.
                        if (uploadApiCode == 200 && uploadApiUrl.isNotEmpty()) {
                            // 上傳成功, 跳轉顯示.
                            URLEncoder.encode(uploadApiUrl, "UTF-8").let {
                                EventHelp.uploadWithAppContext(
                                    "vault_preview_docs_load", mapOf(
                                        "from" to from,
                                        "file_type" to extension,
                                        "result" to "suc"
                                    )
                                )
                                PolicyActivity.start(
                                    context,
                                    "https://docs.google.com/viewer?url=$it",
                                    "$realName.$extension",
                                    fileInfo
                                )
                                EventHelp.uploadWithAppContext(
                                    "vault_browse_docs_show", mapOf(
                                        "from" to from,
                                        "file_type" to extension,
                                        "result" to "suc",
                                        "file_name" to "$realName.$extension"
                                    )
                                )
                                context.findActivity()?.let {
                                    InterstitialAdManager.getInstance()
                                        .showAd(it, "ad_insert_show_prew_doc")
                                }
                                onOpen()
                            }
                            dismiss()
                        } else {
                            // 上傳失敗, API 回應異常.
                            showLongAppToastMessage(
                                context.getString(R.string.open_file_policy_alert_plz_try_again)
                            )
                            // An HTTP 200 with a bad API payload shows the toast but logs no
                            // failure event.
                            dismiss()
                        }
                    } else {
                        // This branch never reads the body, so it is closed here to release the
                        // connection.
                        uploadApiResponse?.body?.close()
                        // 413 means the request body was too large, so the logged result embeds
                        // the formatted file size instead of a generic error.
                        if (uploadApiResponse?.code == 413) {
                            EventHelp.uploadWithAppContext(
                                "vault_preview_docs_load", mapOf(
                                    "from" to from,
                                    "file_type" to extension,
                                    "result" to "fail_${file.formatFileSize()}"
                                )
                            )
                        } else {
                            EventHelp.uploadWithAppContext(
                                "vault_preview_docs_load", mapOf(
                                    "from" to from,
                                    "file_type" to extension,
                                    "result" to "fail_api_error"
                                )
                            )
                        }
                        // 失敗, API 回應碼異常.
                        showLongAppToastMessage(
                            context.getString(R.string.open_file_policy_alert_plz_try_again)
                        )
                        dismiss()
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable also catches coroutine cancellation, which on the JVM is
                // java.util.concurrent.CancellationException.
                e.printStackTrace()
                // A user cancel is only logged. No toast appears because the user chose to stop.
                if (e is CancellationException) {
                    EventHelp.uploadWithAppContext(
                        "vault_preview_docs_load", mapOf(
                            "from" to from,
                            "file_type" to extension,
                            "result" to "cancel"
                        )
                    )
                } else {
                    EventHelp.uploadWithAppContext(
                        "vault_preview_docs_load", mapOf(
                            "from" to from,
                            "file_type" to extension,
                            "result" to "fail_api_error"
                        )
                    )
                    showLongAppToastMessage(
                        context.getString(R.string.open_file_policy_alert_plz_try_again)
                    )
                }
                // Every failure or cancellation closes the dialog, so it never stays open waiting
                // after an error.
                dismiss()
            }
        }
    }

}
