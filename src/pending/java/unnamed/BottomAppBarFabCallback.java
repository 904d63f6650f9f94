/*
 * Hide-finished listener for a FAB on a BottomAppBar. The FAB's X translation comes from
 * bottomAppBar.getFabTranslationX with the stored offset. The FAB is then shown with a nested
 * listener that passes the bar to BottomAppBar.OOOoOoo once the FAB is visible.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Moves the hidden FAB to its new position on the bar, then shows it again.
 */
public class BottomAppBarFabCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;

    /**
     * Passed unchanged to getFabTranslationX each time the FAB finishes hiding.
     */
    public final int translationOffset;

    public BottomAppBarFabCallback(BottomAppBar bottomAppBar, int translationOffset) {
        this.bottomAppBar = bottomAppBar;
        this.translationOffset = translationOffset;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        fab.setTranslationX(
                bottomAppBar.getFabTranslationX(translationOffset));

        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBar.OOOoOoo(bottomAppBar);
            }
        }, true);
    }
}
