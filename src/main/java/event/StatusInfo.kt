package event

/**
 * A status line (the path or name being scanned) for the cleaner screen, sent through
 * EventFlows.alerts.
 */
data class StatusInfo(val text: String)
