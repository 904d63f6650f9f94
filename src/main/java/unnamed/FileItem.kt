package unnamed

/** A media/file row: path, name, size, kind, and the date header shown while scrolling (title). */
data class FileItem(
    @JvmField var path: String? = null,
    @JvmField var name: String? = null,
    @JvmField var size: Long = 0L,
    @JvmField var type: FileType = FileType.PHOTO,
    @JvmField var title: String? = null,
    @JvmField var modifiedTime: String? = null,
)

enum class FileType { PHOTO, VIDEO, AUDIO }
