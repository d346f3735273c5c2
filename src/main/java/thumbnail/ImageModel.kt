package thumbnail

/**
 * What Glide is asked to show for a file that is not a picture: its path and the kind of file,
 * from which a thumbnail (an audio file's cover art, an APK's icon) is made.
 */
data class ImageModel(val path: String?, val type: Type) {
    enum class Type { AUDIO, APK }
}
