/*
 * Runnable whose kind picks one action on the owning ClickHandler3. Kind 0 hides it, kind 1 starts
 * its animator and kind 2 calls update(2). Any other kind brings the container, the progress view
 * and the hidden views in line with the owner's visible flag and mode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PlayerViewUpdater implements Runnable {
    public final int kind;
    public final ClickHandler3 owner;

    public PlayerViewUpdater(ClickHandler3 handler, int kind) {
        this.kind = kind;
        this.owner = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hide();
                return;
            case 1:
                this.owner.animator.start();
                return;
            case 2:
                this.owner.update(2);
                return;
            default:
                ClickHandler3 handler = this.owner;
                ViewGroup viewGroup = handler.container;
                if (viewGroup != null) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the container shows only
                    // while visible is set.
                    viewGroup.setVisibility(handler.visible ? 0 : 4);
                }
                if (handler.view != null) {
                    // The cast expects margin layout params. The bottom margin is 0 while visible
                    // and the styled progress margin dimension otherwise.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) handler.view.getLayoutParams();
                    int margin = handler.context.getResources().getDimensionPixelSize(Dimens.exo_styled_progress_margin_bottom);
                    layoutParams.bottomMargin = handler.visible ? 0 : margin;
                    handler.view.setLayoutParams(layoutParams);
                    if (handler.view instanceof com.google.android.exoplayer2.ui.a) {
                        // When visible, true goes to OOooooo. Otherwise mode 1 passes false and
                        // mode 3 leaves the view as it is. Any other mode cancels a started
                        // OOOooOo, resets two fields and invalidates the view.
                        if (handler.visible) {
                            ((com.google.android.exoplayer2.ui.a) handler.view).OOooooo(true);
                        } else if (handler.mode == 1) {
                            ((com.google.android.exoplayer2.ui.a) handler.view).OOooooo(false);
                        } else if (handler.mode != 3) {
                            if (((com.google.android.exoplayer2.ui.a) handler.view).OOOooOo.isStarted()) {
                                ((com.google.android.exoplayer2.ui.a) handler.view).OOOooOo.cancel();
                            }
                            ((com.google.android.exoplayer2.ui.a) handler.view).OooOoOo = false;
                            ((com.google.android.exoplayer2.ui.a) handler.view).oooOoOo = 1.0f;
                            ((com.google.android.exoplayer2.ui.a) handler.view).invalidate(((com.google.android.exoplayer2.ui.a) handler.view).OooOooo);
                        }
                    }
                }
                for (View view : handler.hiddenViews) {
                    // A view becomes INVISIBLE only when the owner is visible and shouldHide
                    // accepts it; in every other case it becomes VISIBLE.
                    view.setVisibility(handler.visible && handler.shouldHide(view) ? 4 : 0);
                }
                return;
        }
    }
}
