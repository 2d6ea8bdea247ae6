/*
 * Binds a LinearLayout row that shows one date. setDate stores an EmptyItem, marks bit 0x1 and
 * requests a rebind, while construction and invalidateAll mark bit 0x2. executeBindings takes and
 * clears the flags under the lock, reads the item's id as a time and writes it to dateView as a
 * formatted date. setVariable routes variable id 10 to setDate, the same id setDate announces
 * through notifyPropertyChanged.
 */
package app.binding;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.config.items.EmptyItem;
import app.config.items.IdentifiedItem;
import ru.zennomex.driver.R;

public class DateBinding extends AbstractDateBinding  {

        public long mDirtyFlags = -1;


        public DateBinding(DataBindingComponent bindingComponent, View root) {
                // Two slots from binding tags: 0 is the root LinearLayout and 1 is the date
                // TextView.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
        }

        private DateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0, (TextView) bindings[1]
                        );


                this.dateView.setTag(null);

                final LinearLayout layout = (LinearLayout) bindings[0];
                        layout.setTag(null);

                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        mDirtyFlags = 0x2L;
                }
                requestRebind();
        }


        @Override
        public void setDate(EmptyItem date) {
                this.date = date;
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Tells registered property listeners that variable 10 changed before the rebind
                // is queued.
                notifyPropertyChanged(10);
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
                    long dateItemId = 0;
                    // The EmptyItem is read as an IdentifiedItem so that its getItemId supplies
                    // the time.
                    IdentifiedItem date = this.date;

                // Mask 0x3 covers both setDate (0x1) and the first bind (0x2). A null date keeps
                // dateItemId at 0, so the text is cleared.
                if ((dirtyFlags & 0x3L) != 0) {

                        if (date != null) {
                                // read date.itemId
                                dateItemId = date.getItemId();
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {

                        TextView view = this.dateView;
                        // a zero time leaves the date empty
                        if (dateItemId == 0) {
                                view.setText("");
                        } else {
                                // The id is taken as milliseconds since the epoch;
                                // FORMAT_SHOW_DATE prints the date without the time of day.
                                view.setText(DateUtils.formatDateTime(view.getContext(), dateItemId, DateUtils.FORMAT_SHOW_DATE));
                        }
                }
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setDate((EmptyItem) variable);
        } else {
            // Any other id is declined, and false tells the caller so.
            variableSet = false;
        }
        return variableSet;
    }
}
