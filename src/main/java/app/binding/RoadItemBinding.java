/*
 * Binds a clickable road list row: a LinearLayout with a title text, an image and a second text,
 * fed by an OrderFullRoadModel item and an OrderListener. setItem sets bit 0x1 and setListener
 * sets bit 0x2; each notifies its variable id and requests a rebind, while construction and
 * invalidateAll set 0x4. executeBindings writes the item's subtitle to the title view and, on a
 * full rebind, attaches the click listener. A click passes the item's order to the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.BindingClickListener;
import app.model.road.OrderFullRoadModel;
import app.route.ui.OrderListener;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.CustomTextView;

public class RoadItemBinding extends AbstractRoadItemBinding implements BindingClickListener.ClickCallback  {

        public long mDirtyFlags = -1;

        public final View.OnClickListener clickListener;

        /**
         * Ids for slots 2 and 3. The root layout (0) and the title (1) are found through binding
         * tags, and mapBindings is given 4 slots.
         */
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
                viewIdMap.put(R.id.imageViewAllRoad, 2);
                viewIdMap.put(R.id.textViewViewAllRoadTitle, 3);
        }

        public RoadItemBinding(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
        }

        private RoadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Arguments follow AbstractRoadItemBinding's order: image slot 2, layout 0, title
                // 1 and the second text 3.
                super(bindingComponent, root, 0, (ImageView) bindings[2]
                        , (LinearLayout) bindings[0]
                        , (CustomTextView) bindings[1]
                        , (CustomTextView) bindings[3]);


                this.layout.setTag(null);
                        this.titleView.setTag(null);

                root.setTag(R.id.dataBinding, this);
                // One listener, created with this as callback and source id 1, is reattached to
                // the row on each full rebind.
                clickListener = new BindingClickListener(this, 1);
                synchronized(this) {
                        mDirtyFlags = 0x4L;
                }
                requestRebind();
        }


        @Override
        public void setItem(OrderFullRoadModel item) {
                this.item = item;
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Announces variable 10, which setVariable routes to setItem.
                notifyPropertyChanged(10);
                super.requestRebind();
        }
        @Override
        public void setListener(OrderListener listener) {
                this.listener = listener;
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                // Announces variable 6, which setVariable routes to setListener.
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
                    String itemSubtitle = null;
                    OrderFullRoadModel item = this.item;

                // Mask 0x5 covers item changes (0x1) and full rebinds (0x4); a null item leaves
                // the subtitle null, which clears the title.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (item != null) {
                                // read item.subtitle
                                itemSubtitle = item.getSubtitle();
                        }
                }
                // Only a full rebind attaches the listener. setListener (0x2) triggers no view
                // update because the listener is read only when the row is clicked.
                if ((dirtyFlags & 0x4L) != 0) {

                        this.layout.setOnClickListener(clickListener);
                }
                if ((dirtyFlags & 0x5L) != 0) {

                        TextViewBindingAdapter.setText(this.titleView, itemSubtitle);
                }
        }

        // callback impls
        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
                // item
                OrderFullRoadModel item = this.item;
                // listener
                OrderListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);

                // listener != null && item != null
                boolean listenerJavaLangObjectNullItemJavaLangObjectNull = false;
                // listener != null && item != null
                listenerJavaLangObjectNullItemJavaLangObjectNull = ((listenerJavaLangObjectNull) && (itemJavaLangObjectNull));

                // Both fields are read at click time, so nothing happens until item and listener
                // are set. The order is passed as getOrder returns it, even if null.
                if (listenerJavaLangObjectNullItemJavaLangObjectNull) {

                        // listener.onOrderClick(item.order)
                        listener.onOrderClick(item.getOrder());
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
            setItem((OrderFullRoadModel) variable);
        } else if (6 == variableId) {
            setListener((OrderListener) variable);
        } else {
            // Other ids are declined with false.
            variableSet = false;
        }
        return variableSet;
    }
}
