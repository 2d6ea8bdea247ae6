package text.mask.listener;

import hints.HintsLoader;
import text.mask.MaskedText;
import text.mask.MaskedTextImpl;

/**
 * Keeps a field in the shape of one mask; each updateMask starts again from a copy of it.
 */
public class MaskedTextChangedListener extends HintsLoader {
    private final MaskedTextImpl original;

    public MaskedTextChangedListener(MaskedTextImpl mask) {
        original = mask;
    }

    @Override
    protected MaskedText createMask() {
        return new MaskedTextImpl(original);
    }
}
