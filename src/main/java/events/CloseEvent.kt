package events

/**
 * Posted before a notes folder screen opens, so that an open one closes first.
 */
object CloseEvent
