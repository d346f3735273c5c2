/*
 * Classifies path strings for thumbnail cleanup without touching the file system, and keeps no
 * state between calls. isThumbnailPath decides whether a path counts, findVendorDir names the
 * vendor whose folder matched, and getMediaCategory picks a category number from keywords in the
 * path.
 */
package cleaner.rule

class ThumbnailRule {

    companion object {
        private val galleryDirs = listOf(
            "/movies/.thumbnails",
            "/pictures/.thumbnails",
            "/dcim/.thumbnails",
            "/camera/.thumbnails",
            "/music/.thumbnails"
        )

        private val vendorThumbnailDirs: Map<String, List<String>> =
            mapOf(
                "xiaomi" to listOf(
                    "/miui/gallery/cloud/.microthumbnailfile",
                    "/miui/gallery/cloud/.cache",
                    "/miui/gallery/cloud/thumbnaifile"
                ),
                "telegram" to listOf(
                    "/org.thunderdog.challegram/files/tdlib/thumbnails"
                )
            )

        private val messengerThumbDirs = listOf(
            "WhatsApp/Media/.Thumbs",
            "WhatsApp/.StickerThumbs"
        )
    }

    fun getMediaCategory(path: String): Int {

        val lower = path.lowercase()

        // The checks run in order, so a path containing both "video" and "gallery" yields 6, and
        // ".../DCIM/.thumbnails" yields 8.
        return when {
            lower.contains("movies") || lower.contains("video") ->
                6

            lower.contains("pictures") || lower.contains("gallery") ->
                7

            else -> 8
        }
    }

    fun findVendorDir(path: String): String? {
        val lower = path.lowercase()

        // mapOf keeps insertion order, so when several vendors match, the first one listed wins.
        // No match returns null.
        return vendorThumbnailDirs.entries.firstOrNull { (_, paths) ->
            paths.any { lower.contains(it) }
        }?.key
    }


    fun isThumbnailPath(path: String): Boolean {

        val lower = path.lowercase()

        // Exclude messenger media
        if (messengerThumbDirs.any { lower.contains(it.lowercase()) }) {
            return false
        }

        // Standard gallery / media thumbnails
        if (galleryDirs.any { lower.endsWith(it) }) {
            return true
        }

        // Vendor-specific thumbnails (Xiaomi / Telegram / …)
        if (vendorThumbnailDirs.values.flatten().any { lower.contains(it) }) {
            return true
        }

        return false
    }
}
