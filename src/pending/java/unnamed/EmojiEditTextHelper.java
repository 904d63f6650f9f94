/*
 * Adds emoji handling to an EditText. The constructor attaches a text watcher and installs one
 * editable factory shared by all instances. wrapKeyListener and onCreateInputConnection wrap the
 * platform objects once and pass already wrapped ones through unchanged. setEnabled switches the
 * watcher: it removes the watcher's pending init callback from EmojiCompat and, when enabling,
 * reprocesses the current text.
 */
package unnamed;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public final class EmojiEditTextHelper {
    public static class EmojiEnabledImpl extends EmojiHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EmojiEnabledImpl(EditText editText, boolean z) {
            this.editText = editText;
            this.watcher = new EmojiTextWatcher(editText, z);
            editText.addTextChangedListener(this.watcher);
            // Lazily create the shared editable factory
            if (EmojiEditableFactory.sInstance == null) {
                synchronized (EmojiEditableFactory.sInstanceLock) {
                    if (EmojiEditableFactory.sInstance == null) {
                        EmojiEditableFactory.sInstance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.sInstance);
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // An already wrapped listener is returned as is, so repeated calls never nest
            // wrappers; null stays null.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            return keyListener == null ? null : new EmojiKeyListener(keyListener);
        }

        @Override
        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // As with key listeners, an existing EmojiInputConnection is reused rather than
            // wrapped again.
            return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        public void setEnabled(boolean z) {
            EmojiTextWatcher textWatcher = this.watcher;
            // Nothing happens when the requested state equals the current one.
            if (textWatcher.mEnabled != z) {
                if (textWatcher.mInitCallback != null) {
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    EmojiCompat.InitCallback initCallback = textWatcher.mInitCallback;
                    Objects.requireNonNull(emojiCompat);
                    ComponentDumper.requireNonNull(initCallback, "initCallback cannot be null");
                    // The callback is removed under EmojiCompat's write lock, and the finally
                    // block releases the lock even if removal throws.
                    emojiCompat.mInitLock.writeLock().lock();
                    try {
                        emojiCompat.mInitCallbacks.remove(initCallback);
                    } finally {
                        emojiCompat.mInitLock.writeLock().unlock();
                    }
                }
                textWatcher.mEnabled = z;
                if (z) {
                    // On enabling, the text is processed again using EmojiCompat's current load
                    // state.
                    EmojiTextWatcher.processTextOnEnablingEvent(textWatcher.mEditText, EmojiCompat.get().getLoadState());
                }
            }
        }
    }

    public static class EmojiHelperBase {
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            throw null;
        }

        public void setEnabled(boolean z) {
            throw null;
        }
    }

    public final EmojiHelperBase impl;

    public EmojiEditTextHelper(EditText editText, boolean z) {
        ComponentDumper.requireNonNull(editText, "editText cannot be null");
        // The impl is always the emoji-enabled variant; a null editText fails before any watcher
        // is attached.
        this.impl = new EmojiEnabledImpl(editText, z);
    }
}
