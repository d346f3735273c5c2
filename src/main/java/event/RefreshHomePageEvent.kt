package event

/** Asks the home page to count its tiles again. */
class RefreshHomePageEvent
