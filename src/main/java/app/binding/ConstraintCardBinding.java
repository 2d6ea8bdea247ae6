/*
 * Binds a clickable ConstraintLayout card with three text views through FilterBindingBase, and
 * observes one live-data field in local slot 0. A change in that field reaches onFieldChange and
 * sets bit 0x1; the constructor and invalidateAll set bit 0x8. executeBindings takes and clears
 * the flags under the lock. When any of 0x1, 0x2 or 0x8 is set, it drops the live-data
 * registration and clears all three texts. It attaches the shared click listener only when 0x8 is
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.BindingClickListener;
import app.viewmodel3.ScopedView;
import app.viewmodel3.ScopedViewModel;
import ru.zennomex.driver.R;

public class ConstraintCardBinding extends FilterBindingBase implements BindingClickListener.ClickCallback  {

        /**
         * The root ConstraintLayout from slot 0, kept so executeBindings can give it the click
         * listener.
         */
        public final ConstraintLayout root;

        public long mDirtyFlags = -1;

        public final View.OnClickListener clickListener;




        public ConstraintCardBinding(DataBindingComponent bindingComponent, View root) {
                // No id map is passed: all four views are found through binding tags, with slot 0
                // the root and slots 1 to 3 the texts.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
        }

        private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // localFieldCount 1 reserves the single observed slot that onFieldChange handles;
                // slot 3 becomes the title, 2 the subtitle and 1 the footer.
                super(bindingComponent, root, 1, (TextView) bindings[3]
                        , (TextView) bindings[2]
                        , (TextView) bindings[1]
                        );


                this.titleView.setTag(null);
                        this.subtitleView.setTag(null);
                        ((TextView) this.footerView).setTag(null);
                        this.root = (ConstraintLayout) bindings[0];
                        this.root.setTag(null);

                root.setTag(R.id.dataBinding, this);
                // Created once, with this as callback and source id 1, so the same listener is
                // reattached on every full rebind.
                clickListener = new BindingClickListener(this, 1);
                synchronized(this) {
                        mDirtyFlags = 0x8L;
                }
                requestRebind();
        }


        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (mDirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // Local field 0 is the only observed slot; any other id returns false, so no
                // rebind is requested.
                switch (localFieldId) {
                case 0 :
                        return onChangeContentView((androidx.lifecycle.v_2) object, fieldId);
                }
                return false;
        }
        private boolean onChangeContentView(androidx.lifecycle.v_2 contentView, int fieldId) {
                // fieldId 0 means the observed object changed as a whole. Setting 0x1 and
                // returning true makes the library request a rebind that redoes the texts.
                switch (fieldId) {
                        case 0: {
                                synchronized(this) {
                                        mDirtyFlags |= 0x1L;
                                }
                                return true;
                        }
                }
                return false;
        }

        @Override
        public void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
            ScopedView extraView = (ScopedView) this.extraView;

        // Mask 0xb covers bits 0x1, 0x2 and 0x8, so both a live-data change (0x1 & 0xb = 0x1) and
        // the first bind (0x8 & 0xb = 0x8) pass. Passing null to updateLiveDataRegistration stops
        // observing slot 0.
        if ((dirtyFlags & 0xbL) != 0) {
                                updateLiveDataRegistration(0, null);
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        TextViewBindingAdapter.setText(this.titleView, null);
                        TextViewBindingAdapter.setText(this.subtitleView, null);
                        TextViewBindingAdapter.setText((TextView) this.footerView, null);
                }
                // Only bit 0x8, from the constructor or invalidateAll, reattaches the click
                // listener; a live-data change alone does not.
                if ((dirtyFlags & 0x8L) != 0) {

                        this.root.setOnClickListener(clickListener);
                }
        }

        // callback impls
        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
                ScopedViewModel contentView = (ScopedViewModel) this.contentView;
                ScopedView extraView = (ScopedView) this.extraView;
        
                boolean extraViewJavaLangObjectNull = false;
                boolean contentViewJavaLangObjectNull = false;



                extraViewJavaLangObjectNull = (extraView) != (null);

                contentViewJavaLangObjectNull = (contentView) != (null);




                boolean extraViewJavaLangObjectNullContentViewJavaLangObjectNull = false;

        

                extraViewJavaLangObjectNullContentViewJavaLangObjectNull = ((extraViewJavaLangObjectNull) && (contentViewJavaLangObjectNull));



                if (extraViewJavaLangObjectNullContentViewJavaLangObjectNull) {


                        Objects.requireNonNull(extraView);
                }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
