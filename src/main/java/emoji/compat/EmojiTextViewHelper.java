/*
 * Adds or removes emoji support on a TextView through its input filters and its transformation
 * method. The outer helper picks one implementation at construction. EnabledHelper applies its
 * flag to the TextView directly, while DisabledHelper forwards to an inner EnabledHelper only once
 * EmojiCompat is configured. HelperBase gives every method a body that throws, so each
 * implementation overrides all five.
 */
package emoji.compat;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public final class EmojiTextViewHelper {

    public static class EnabledHelper extends HelperBase {
        public final TextView textView;
        /**
         * Starts true; applyFilters and transformMethod both branch on it.
         */
        public boolean enabled = true;
        public final EmojiInputFilter inputFilter;

        public EnabledHelper(TextView textView) {
            this.textView = textView;
            this.inputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // The indexes of emoji filters are recorded first so the copy below can skip them. Any
            // EmojiInputFilter is removed, not only this helper's own. For example, [A, E1, B, E2]
            // records 1 and 3 and returns [A, B].
            if (!this.enabled) {
                // Strip every emoji filter while emoji processing is off.
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < filters.length; i++) {
                    InputFilter inputFilter = filters[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                // With no emoji filter present, the original array is returned as is.
                if (sparseArray.size() == 0) {
                    return filters;
                }
                int length = filters.length;
                InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
                int next = 0;
                for (int i = 0; i < length; i++) {
                    if (sparseArray.indexOfKey(i) < 0) {
                        remaining[next] = filters[i];
                        next++;
                    }
                }
                return remaining;
            }
            // When enabled, this helper's own filter is appended once. The check is by identity,
            // so another EmojiInputFilter instance does not stop it. For example, [A] becomes [A,
            // inputFilter].
            int length = filters.length;
            for (InputFilter filter : filters) {
                if (filter == this.inputFilter) {
                    return filters;
                }
            }
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            extended[length] = this.inputFilter;
            return extended;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag is stored before the transformation and the filters are recomputed, because
            // both read it. The TextView then gets the new method and the new filter array.
            this.enabled = enabled;
            TransformationMethod transformationMethod = transformMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(transformationMethod);
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(applyFilters(filters));
        }

        @Override
        public void updateTransformation(boolean update) {
            if (update) {
                TransformationMethod transformationMethod = transformMethod(this.textView.getTransformationMethod());
                this.textView.setTransformationMethod(transformationMethod);
            }
        }

        @Override
        public TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            if (this.enabled) {
                // When enabled, the current method is wrapped unless it is already an emoji
                // wrapper or a password transformation, which stays unwrapped. When disabled, one
                // emoji wrapper is removed by returning its delegate.
                return ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod);
            }
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).delegate : transformationMethod;
        }
    }

    public final HelperBase helper;

    public EmojiTextViewHelper(TextView textView, boolean enabled) {
        // A null textView throws before any helper is built.
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        // false selects DisabledHelper, which still applies emoji once EmojiCompat is configured.
        // true selects EnabledHelper, which never checks configuration.
        if (!enabled) {
            this.helper = new DisabledHelper(textView);
        } else {
            this.helper = new EnabledHelper(textView);
        }
    }

    // Delegates to an EnabledHelper only once EmojiCompat has been configured.
    public static class DisabledHelper extends HelperBase {

        public final EnabledHelper enabledHelper;

        public DisabledHelper(TextView textView) {
            this.enabledHelper = new EnabledHelper(textView);
        }

        public final boolean isEmojiUnsupported() {
            return !(EmojiCompat.isConfigured());
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            return isEmojiUnsupported() ? filters : this.enabledHelper.applyFilters(filters);
        }

        @Override
        public boolean isEnabled() {
            // Reports the inner flag whether or not EmojiCompat is configured.
            return this.enabledHelper.enabled;
        }

        @Override
        public void updateTransformation(boolean update) {
            if (!isEmojiUnsupported()) {
                EnabledHelper enabledHelper = this.enabledHelper;
                Objects.requireNonNull(enabledHelper);
                if (update) {
                    TransformationMethod transformationMethod = enabledHelper.transformMethod(enabledHelper.textView.getTransformationMethod());
                    enabledHelper.textView.setTransformationMethod(transformationMethod);
                }
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Before configuration, only the flag is stored and the TextView is left as it is.
            // Filters and transformation change only on a later call made after configuration.
            if (isEmojiUnsupported()) {
                this.enabledHelper.enabled = enabled;
            } else {
                this.enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        public TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            return isEmojiUnsupported() ? transformationMethod : this.enabledHelper.transformMethod(transformationMethod);
        }
    }

    public static class HelperBase {
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // throw null raises a NullPointerException, so any method a subclass does not override
            // fails when called.
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void updateTransformation(boolean update) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }
}
