package event

/**
 * EventBus event that the image viewer listens for.
 */
class DataProcessingEvent
