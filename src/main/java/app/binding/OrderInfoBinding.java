/*
 * Binds an address row: a LinearLayout with title, subtitle and value texts, fed by an
 * OrderRoadAddressItemModel state and an AddressListener action. setState sets bit 0x1 and
 * setAction sets bit 0x2; each notifies its variable id and requests a rebind, while construction
 * and invalidateAll set 0x4. executeBindings walks state to its address text, title and letter and
 * writes them to the three texts, hiding the value when the letter is null. On a full rebind it
 * also attaches the click listener. A click calls the action with the state's address.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.BindingClickListener;
import app.model.road.OrderRoadAddressItemModel;
import app.order4.Address;
import app.order4.AddressInfo;
import app.route.ui.AddressListener;
import app.util.ViewVisibilityUtil;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.CustomTextView;

public class OrderInfoBinding extends ThreeTextBinding implements BindingClickListener.ClickCallback  {

        public final LinearLayout layout;

        public long mDirtyFlags = -1;

        public final View.OnClickListener clickListener;

        public OrderInfoBinding(DataBindingComponent bindingComponent, View root) {
                // Four slots from binding tags: 0 is the root LinearLayout, 3 the title, 2 the
                // subtitle and 1 the value text.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
        }

        private OrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0, (CustomTextView) bindings[3]
                        , (CustomTextView) bindings[2]
                        , (CustomTextView) bindings[1]);


                this.titleView.setTag(null);
                        this.subtitleView.setTag(null);
                        this.valueView.setTag(null);
                        this.layout = (LinearLayout) bindings[0];
                        this.layout.setTag(null);

                root.setTag(R.id.dataBinding, this);
                // One listener, created with this as callback and source id 1, is attached to the
                // row on each full rebind.
                clickListener = new BindingClickListener(this, 1);
                synchronized(this) {
                        mDirtyFlags = 0x4L;
                }
                requestRebind();
        }


        @Override
        public void setState(OrderRoadAddressItemModel state) {
                this.state = state;
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Announces variable 10, the id setVariable maps to setState.
                notifyPropertyChanged(10);
                super.requestRebind();
        }
        @Override
        public void setAction(AddressListener action) {
                this.action = action;
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                // Announces variable 6, the id setVariable maps to setAction.
                notifyPropertyChanged(6);
                super.requestRebind();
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
                return false;
        }

        @Override
        public void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                    String stateLetter = null;
                    boolean stateLetterNull = false;
                    String stateTitle = null;
                    Address stateAddress = null;
                    AddressInfo stateAddressAddressInfo = null;
                    String stateAddressAddressInfoAddressText = null;
                OrderRoadAddressItemModel state = this.state;

                // Mask 0x5 takes state changes (0x1) and full rebinds (0x4) but not 0x2. Because
                // action is read only at click time, setAction alone (0x2 & 0x5 = 0) redraws
                // nothing.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (state != null) {
                                // read state.letter
                                stateLetter = state.getLetter();
                                // read state.title
                                stateTitle = state.getTitle();
                                // read state.address
                                stateAddress = state.getAddress();
                        }
                        // Each step is guarded, so a null state, address or addressInfo leaves the
                        // later values null and the texts are cleared.
                        if (stateAddress != null) {
                                // read state.address.addressInfo
                                stateAddressAddressInfo = stateAddress.addressInfo;
                        }


                        // read state.letter == null
                        stateLetterNull = (stateLetter) == (null);
                        if (stateAddressAddressInfo != null) {
                                // read state.address.addressInfo.addressText
                                stateAddressAddressInfoAddressText = stateAddressAddressInfo.addressText;
                        }
                }
                if ((dirtyFlags & 0x5L) != 0) {

                        // The title shows the address text, the subtitle shows the state's title,
                        // and the value shows the letter, which is hidden when null.
                        TextViewBindingAdapter.setText(this.titleView, stateAddressAddressInfoAddressText);
                        TextViewBindingAdapter.setText(this.subtitleView, stateTitle);
                        TextViewBindingAdapter.setText(this.valueView, stateLetter);
                        ViewVisibilityUtil.setHidden(this.valueView, stateLetterNull);
                }
                // Only bit 0x4, from construction or invalidateAll, reattaches the click listener.
                if ((dirtyFlags & 0x4L) != 0) {

                        this.layout.setOnClickListener(clickListener);
                }
        }

        // callback impls
        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
                // state
                OrderRoadAddressItemModel state = this.state;
                // action
                AddressListener action = this.action;
                // action != null
                boolean actionJavaLangObjectNull = false;
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state != null
                stateJavaLangObjectNull = (state) != (null);
                // action != null && state != null
                boolean actionJavaLangObjectNullStateJavaLangObjectNull = false;
                // action != null && state != null
                actionJavaLangObjectNullStateJavaLangObjectNull = ((actionJavaLangObjectNull) && (stateJavaLangObjectNull));


                // Both fields are read at click time, so the latest state and action are used even
                // before a rebind. Whatever getAddress returns, null included, is passed on.
                if (actionJavaLangObjectNullStateJavaLangObjectNull) {

                        // action.onAddressClick(state.address)
                        action.onAddressClick(state.getAddress());
                }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setState((OrderRoadAddressItemModel) variable);
        } else if (6 == variableId) {
            setAction((AddressListener) variable);
        } else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
