package event

/** Posted on EventBus as an import screen is opened. */
object ImportEvent
