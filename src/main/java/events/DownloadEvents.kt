package events

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * Download and conversion events posted on EventBus by DownloadService and its tasks, read by
 * the browser and the download manager.
 */

/** A task's status changed; [state] is the status code the service gives (0 fail ... 12 merge paused). */
class DownloadStatusEvent(val state: Int, val data: LocalFilesInfo)

/** The download of [data] stopped for want of space. */
class DownloadNoSpaceEvent(val data: LocalFilesInfo)

/** [data] waits for its audio stream before its merge. */
class DownloadMergeEvent(val data: LocalFilesInfo)

/** The service deleted the download of [data]. */
class DownloadDeleteEvent(val data: LocalFilesInfo)

/** [data]'s m3u8 to mp4 conversion advanced. */
class TransformProgressEvent(val data: LocalFilesInfo)

/** [data]'s m3u8 to mp4 conversion failed. */
class TransformFailedEvent(val data: LocalFilesInfo)

/** [data]'s conversion finished. */
class ConversionSuccessEvent(val data: LocalFilesInfo)

/** The image task [data] completed. */
class TaskCompleteEvent(val data: LocalFilesInfo)

/** [info]'s progress fields changed. */
class LocalFilesInfoEvent(val info: LocalFilesInfo)

/** [data]'s audio stream advanced. */
class AudioDownloadInProgressEvent(val state: Int, val data: LocalFilesInfo)

/** A running download's fields changed. */
class DownloadingEvent(val data: LocalFilesInfo?)

/** The downloader [data] was deleted from the manager. */
class DeleteDownloaderEvent(val data: LocalFilesInfo)

/** An image copy into the vault changed; [refresh] asks lists to reload. */
class CopyImageStateEvent(val data: LocalFilesInfo? = null, val refresh: Boolean = false)

/** Copied images were inserted into the database. */
class CopyDatabaseInsertionEvent
