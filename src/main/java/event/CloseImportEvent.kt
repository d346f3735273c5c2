package event

/** Posted on EventBus to close the open import screen. */
object CloseImportEvent
