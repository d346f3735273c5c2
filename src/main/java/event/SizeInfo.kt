package event

/**
 * A scanned-size update for the cleaner screen, sent through EventFlows.events.
 */
data class SizeInfo(val size: Long)
