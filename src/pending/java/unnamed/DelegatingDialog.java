/*
 * A Dialog that forwards content, title, view lookup, menu invalidation and lifecycle events to a
 * DialogDelegate, which getDelegate creates lazily. The theme is resolved twice, in the same way:
 * once for the super call and once for the delegate. A 0 theme id falls back to the dialogTheme
 * attribute. Key events go to fr0.Ooooooo together with keyCallback, which reaches Dialog's own
 * dispatch through superDispatchKeyEvent. Action-mode callbacks do nothing, and startActionMode
 * returns null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class DelegatingDialog extends Dialog implements DialogHost {
  public DialogDelegate delegate;
  
  public DelegatingDialog(Context context, int themeResId) {
    // The theme has to be resolved in a static helper because no other code can run before the
    // super call.
    super(context, resolveThemeId(context, themeResId));
    DialogDelegate delegate = getDelegate();
    // Repeats the fallback of resolveThemeId, so the delegate gets the same theme id as the
    // Dialog.
    if (themeResId == 0) {
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(ThemeAttrs.dialogTheme, outValue, true);
      themeResId = outValue.resourceId;
    }
    delegate.setTheme(themeResId);
    // The delegate gets onPostCreate already during construction, with no saved state; onCreate
    // calls it again later with the real Bundle.
    delegate.onPostCreate(null);
  }

  private static int resolveThemeId(Context context, int themeResId) {
    if (themeResId != 0) {
      return themeResId;
    }
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(ThemeAttrs.dialogTheme, outValue, true);
    return outValue.resourceId;
  }
  
  /**
   * Gives keyCallback a way to reach Dialog's default key handling. Calling the overridden
   * dispatchKeyEvent from there would loop back into fr0.Ooooooo.
   */
  public boolean superDispatchKeyEvent(KeyEvent event) {
    return super.dispatchKeyEvent(event);
  }
  
  @Override
  public void addContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().addContentView(view, params);
  }

  @Override
  public void dismiss() {
    // The Dialog is dismissed first, and the delegate is told afterwards.
    super.dismiss();
    getDelegate().onDismissed();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    View decorView = getWindow().getDecorView();
    return fr0.Ooooooo(keyCallback, decorView, this, event);
  }

  @Override
  public <T extends View> T findViewById(int id) {
    return getDelegate().findViewById(id);
  }

  @Override
  public void invalidateOptionsMenu() {
    getDelegate().invalidateOptionsMenu();
  }

  @Override
  public void onActionModeFinished(ActionModeCompat mode) {
  }

  @Override
  public void onActionModeStarted(ActionModeCompat mode) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    DialogDelegate delegate = getDelegate();
    // onPreCreate must run before Dialog's own onCreate and onPostCreate after it, so the delegate
    // sees both sides of creation.
    delegate.onPreCreate();
    super.onCreate(savedInstanceState);
    delegate.onPostCreate(savedInstanceState);
  }

  @Override
  public void onStop() {
    super.onStop();
    getDelegate().onStop();
  }

  /**
   * The first call creates the delegate and passes this dialog in two roles; later calls return
   * the same instance.
   */
  public DialogDelegate getDelegate() {
    if (delegate == null) {
      // reads the shared registry before the delegate is created
      DelegateRegistry<WeakReference<DialogDelegate>> registry = DialogDelegate.registry;
      delegate = new DialogDelegateImpl(getContext(), getWindow(), this, this);
    }
    return delegate;
  }

  @Override
  public void setContentView(int layoutResId) {
    getDelegate().setContentView(layoutResId);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    getDelegate().setTitle(title);
  }

  @Override
  public void setContentView(View contentView) {
    getDelegate().setContentView(contentView);
  }

  @Override
  public void setContentView(View contentView, ViewGroup.LayoutParams params) {
    getDelegate().setContentView(contentView, params);
  }

  @Override
  public void setTitle(int titleId) {
    super.setTitle(titleId);
    // The Dialog receives the resource id, while the delegate receives the resolved text.
    getDelegate().setTitle(getContext().getString(titleId));
  }

  @Override
  public ActionModeCompat startActionMode(ActionModeCompat.ActionModeCallbackCompat callback) {
    return null;
  }

  /**
   * Field initializers run right after the super constructor returns, so keyCallback exists before
   * the constructor body and before any key dispatch.
   */
  public final fr0.ooooooo keyCallback =
      new fr0.ooooooo() {
        @Override
        public boolean OOOoooo(KeyEvent event) {
          return superDispatchKeyEvent(event);
        }
      };
}
