/*
 * Handler callback that walks the shared pending list on each message. It turns every item that is
 * still pending and not done into a snapshot for the result callback, and it stops early when the
 * limiter says so.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class MessageDispatcher implements Handler.Callback {
    public final DispatchState owner;

    public MessageDispatcher(DispatchState state) {
        this.owner = state;
    }

    // Hands every finished pending snapshot to the callback, stopping when the check says so.
    @Override
    public final boolean handleMessage(Message message) {
        DispatchState state = this.owner;
        for (Iterator iterator = state.pending.iterator(); iterator.hasNext();) {
            DispatchState.PendingItem item = (DispatchState.PendingItem) iterator.next();
            DispatchState.ResultCallback callback = state.callback;
            if (!item.done && item.pending) {
                Snapshot snapshot = item.provider.snapshot();
                // The builder is replaced and the flag cleared before the callback runs, so the
                // next message does not deliver the same item again.
                item.provider = new Snapshot.Builder();
                item.pending = false;
                callback.onResult(item.key, snapshot);
            }
            if (state.limiter.check(0)) {
                break;
            }
        }
        return true;
    }
}
