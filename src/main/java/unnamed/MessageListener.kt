package unnamed

/**
 * Callbacks for list items and messages; every callback does nothing by default.
 */
abstract class MessageListener<T> {

    open fun onItemClick(model: T) {}

    /** A tap on the row at [position] of an adapter. */
    open fun onItemClick(model: T, position: Int) {}

    /**
     * Message callbacks take PendingAction rather than T, and parent messages take AppJunkInfo.
     */
    open fun onMessageClick(model: PendingAction) {}

    open fun onItemRemoved(model: T, position: Int) {}

    open fun onItemInserted(model: T, position: Int) {}

    open fun onItemChanged(model: T) {}

    open fun onMessageOpen(messageModel: PendingAction) {

    }

    open fun onParentMessage(messageParent: AppJunkInfo) {

    }
}
