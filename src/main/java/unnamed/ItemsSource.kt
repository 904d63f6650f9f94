package unnamed

/**
 * What the vault preview list hands its entries to: a tap (outside selection mode) and the
 * per-entry unhide and delete.
 */
abstract class ItemsSource : MessageListener<MediaFilter>() {
    abstract fun unlockFile(mediaVaultEntity: MediaFilter?)

    abstract fun deleteFile(mediaVaultEntity: MediaFilter?)
}
