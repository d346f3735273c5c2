package event

/**
 * Posted on EventBus when a note's cloud copy no longer matches and its id was queued in
 * ConfigMMKV.unusedCloudFileIdList.
 */
object UnusedCloudFileEvent
