package emoji.compat;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * The filter that EmojiTextViewHelper puts on its TextView: text that is typed or pasted goes
 * through EmojiCompat once it has loaded (state 1), as EmojiTransformationMethod does for shown
 * text; until then, and in layout previews, the text goes in unchanged.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode() || EmojiCompat.get().getLoadState() != 1) {
            return null;
        }
        CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
