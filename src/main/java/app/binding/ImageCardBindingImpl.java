/*
 * Binds an image card to an ImageItem (state) and a ResultCallback (action). It loads state's
 * image URI into photoView, shows progressBar while state's loading flag is set, shows actionView
 * while its error flag is set, and fills priceText from the item id. The image, loading and error
 * observables sit in registration slots 0, 1 and 2 and come back through onFieldChange as dirty
 * bits 0x1, 0x2 and 0x4. A new state sets 0x8, a new action sets 0x10 and a full bind sets 0x20.
 * Taps on photoView and actionView reach onClick with source ids 1 and 2.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ResultCallback;
import app.config.items.ImageItem;
import app.binding.callback.BindingClickListener;
import app.ui.click2.ImageUtils;
import app.util.ViewVisibilityUtil;
import chat2.ChatImageBindingKt;
import kotlin.Unit;

public class ImageCardBindingImpl extends AbstractCardBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps the card view's id to slot 5 so mapBindings finds it by id; slots 0 to 4 hold the other
     * views unpacked below.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        VIEW_ID_INDICES.put(ru.zennomex.driver.R.id.imageCardView, 5);
    }

    // views
    public final ImageView photoView;
    public final ProgressBar progressBar;
    public final ImageView actionView;
    public final TextView priceText;

    // listeners
    public final View.OnClickListener photoClickListener;
    public final View.OnClickListener actionClickListener;

    /**
     * Starts all ones, and the constructor narrows it to 0x20 so the first pass sets the listeners
     * and binds every field.
     */
    public long dirtyFlags = -1;


    public ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDICES));
    }

    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots watched below. The card view from slot 5 goes to
        // the parent.
        super(bindingComponent, root, 3, (CardView) bindings[5]);

        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);

        photoView = (ImageView) bindings[1];
        photoView.setTag(null);

        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);

        actionView = (ImageView) bindings[3];
        actionView.setTag(null);

        priceText = (TextView) bindings[4];
        priceText.setTag(null);

        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);

        photoClickListener = new BindingClickListener(this, 1);
        // The ids 1 and 2 arrive as sourceId in onClick and choose the branch.
        actionClickListener = new BindingClickListener(this, 2);
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. fieldId 0 means the whole
        // observable changed, and only that case marks a bit and returns true.
        switch (localFieldId) {
            case 0: {
                return onChangeStateImage((androidx.databinding.ObservableField<Uri>) object, fieldId);
            }
            case 1: {
                return onChangeStateLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeStateError((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeStateImage(androidx.databinding.ObservableField<Uri> StateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateLoading(androidx.databinding.ObservableBoolean StateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateError(androidx.databinding.ObservableBoolean StateError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAction(ResultCallback Action) {
        this.action = Action;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 6 is the id setVariable routes here. No view reads action, so bit 0x10 alone updates
        // nothing; onClick reads the field at tap time.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setState(ImageItem State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageItem state = this.state;

        long stateItemId = 0;
        kotlin.jvm.functions.Function1<Exception, Unit> StateOnLoadError = null;
        kotlin.jvm.functions.Function0<Unit> StateOnLoadSuccess = null;
        boolean StateLoadingValue = false;
        boolean StateErrorValue = false;
        androidx.databinding.ObservableField<Uri> StateImage = null;
        androidx.databinding.ObservableBoolean StateLoading = null;
        android.net.Uri StateImageImage = null;
        androidx.databinding.ObservableBoolean StateError = null;

        // 0x2f is every bit except 0x10, so a pass started only by setAction skips all reads and
        // view updates.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 covers an image change, a new state or a full bind. The load callbacks are read
            // together with the image, so loadImage always gets callbacks from the same state as
            // the URI.
            if ((dirtyFlags & 0x29L) != 0) {

                if (state != null) {
                    // read state.onLoadError
                    StateOnLoadError = state.getOnLoadError();
                    // read state.onLoadSuccess
                    StateOnLoadSuccess = state.getOnLoadSuccess();
                    // read state.image
                    StateImage = state.getImage();
                }
                // Slot 0 now watches this state's image. A null state leaves StateImage null, so
                // loadImage gets a null URI and null callbacks.
                updateRegistration(0, StateImage);


                if (StateImage != null) {
                    // read the value of state.image
                    StateImageImage = StateImage.get();
                }
            }
            // The item id changes only with a new state object (0x8) or on a full bind. It stays 0
            // when state is null.
            if ((dirtyFlags & 0x28L) != 0) {

                if (state != null) {
                    // read state.itemId
                    stateItemId = state.getItemId();
                }
            }
            // Example: state.getLoading().set(false) marks 0x2, so only this block and the
            // progressBar update run.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (state != null) {
                    // read state.loading
                    StateLoading = state.getLoading();
                }
                updateRegistration(1, StateLoading);


                if (StateLoading != null) {
                    // read the value of state.loading
                    StateLoadingValue = StateLoading.get();
                }
            }
            // Error follows the same pattern in slot 2. A missing state or observable reads false
            // and hides actionView.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (state != null) {
                    // read state.error
                    StateError = state.getError();
                }
                updateRegistration(2, StateError);


                if (StateError != null) {
                    // read the value of state.error
                    StateErrorValue = StateError.get();
                }
            }
        }
        // Listeners are attached only on a full bind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.photoView.setOnClickListener(this.photoClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ChatImageBindingKt.loadImage(this.photoView, StateImageImage, StateOnLoadError, StateOnLoadSuccess);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewVisibilityUtil.setVisible(this.progressBar, StateLoadingValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewVisibilityUtil.setVisible(this.actionView, StateErrorValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // priceText gets ImageUtils.setDateTimeText applied to the item id. It is refreshed
            // only when state is replaced or on a full bind.
            ImageUtils.setDateTimeText(this.priceText, stateItemId);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Source 1 (photoView) calls action.onFailure and source 2 (actionView) calls
        // action.onSuccess. With no action set a tap does nothing, and any other id is ignored.
        switch (sourceId) {
            case 1: {
                // Action != null
                boolean actionJavaLangObjectNull = false;
                // Action
                ResultCallback action = this.action;


                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {


                    action.onFailure();
                }
                break;
            }
            case 2: {
                // Action != null
                boolean actionJavaLangObjectNull = false;
                // Action
                ResultCallback action = this.action;


                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {


                    action.onSuccess();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 6 and 10 change nothing and return false.
        boolean variableSet = true;
        if (6 == variableId) {
            setAction((ResultCallback) variable);
        } else if (10 == variableId) {
            setState((ImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
