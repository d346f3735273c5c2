package events

/**
 * Browser events posted on EventBus between the browser's screens.
 */

/** The remote home page config was stored. */
class ConfigUpdatedEvent

/** Bookmarks changed; with [reloadNow] open lists rebuild at once, else on their next showing. */
class BookmarkChangedEvent(val reloadNow: Boolean = false)

/** History changed; see [BookmarkChangedEvent.reloadNow]. */
class HistoryChangedEvent(val reloadNow: Boolean = false)

/** History or bookmark marks changed; see [BookmarkChangedEvent.reloadNow]. */
class HistoryMarkEvent(val reloadNow: Boolean = false)

/** The bookmark list should reload. */
class RefreshBookmarkEvent

/** A page started (false) or finished (true) loading. */
class PageLoadEvent(val finished: Boolean = false)

/** The page title changed; [type] tells which. */
class NewTitleEvent(val type: Int)

/** The search engine changed. */
class SearchTypeEvent

/** Sniffing was cancelled; [type] tells which. */
class CancelSniffingEvent(val type: Int)

/** A link found on the clipboard: [state] is its kind, [url] the link. */
class SniffingClipboardEvent(val state: Int, val url: String)

/** A sniffed item flies to the video ([type] 0) or image button from the picture at [path]. */
class BesselAnimationEvent(val type: Int, val path: String)
