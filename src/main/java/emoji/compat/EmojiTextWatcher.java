/*
 * Runs EmojiCompat over text typed into an EditText. It works either directly on the changed range
 * or, when EmojiCompat is not ready, later over the whole text through an init callback that calls
 * reprocessEmoji. The callback holds the EditText only weakly.
 */
package emoji.compat;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {

    public static class EditTextInitCallback extends EmojiCompat.InitCallback {
        public final Reference<EditText> editTextRef;

        public EditTextInitCallback(EditText editText) {
            // The weak reference lets the EditText be collected while EmojiCompat is still
            // initializing. In that case reprocessEmoji receives null and does nothing.
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            EmojiTextWatcher.reprocessEmoji(this.editTextRef.get(), 1);
        }
    }

    public EmojiCompat.InitCallback initCallback;
    public final EditText editText;
    public final boolean addOnlyAttached;
    public boolean enabled;

    public EmojiTextWatcher(EditText editText, boolean addOnlyAttached) {
        this.editText = editText;
        this.addOnlyAttached = addOnlyAttached;
        this.enabled = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only changes where the new text is at least as long as the replaced text are handled.
        // For example, typing two characters at start 1 (before 0, count 2) is processed, while a
        // pure deletion (before 1, count 0) is skipped.
        if (!this.editText.isInEditMode() && this.enabled && (this.addOnlyAttached || EmojiCompat.isConfigured()) && before <= count && (charSequence instanceof Spannable)) {
            int loadState = EmojiCompat.get().getLoadState();
            // Process right away once loaded; while loading or not started, reprocess after init.
            if (loadState != 0) {
                if (loadState == 1) {
                    // Processes only the changed range from start to start + count, with no cap on
                    // the number of emoji.
                    EmojiCompat.get().process((Spannable) charSequence, start, start + count, Integer.MAX_VALUE, 0);
                    return;
                } else if (loadState != 3) {
                    // Any other load state returns without processing and without registering a
                    // callback.
                    return;
                }
            }
            EmojiCompat emojiCompat = EmojiCompat.get();
            // The callback is created once and reused for every later registration.
            if (this.initCallback == null) {
                this.initCallback = new EditTextInitCallback(this.editText);
            }
            emojiCompat.registerInitCallback(this.initCallback);
        }
    }

    public static void reprocessEmoji(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat.get().process(editableText);
            // Selection offsets read before processing are restored afterwards. A negative offset
            // means that end was not set, so only a valid one is used.
            if (selectionStart >= 0 && selectionEnd >= 0)
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            else if (selectionStart >= 0)
                Selection.setSelection(editableText, selectionStart);
            else if (selectionEnd >= 0)
                Selection.setSelection(editableText, selectionEnd);
        }
    }
}
