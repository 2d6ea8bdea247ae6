/*
 * Handles taps in a chat message's popup list. One class serves two holder types, chosen by kind:
 * 0 for ImageMessageHolder and any other kind for BubbleImageHolder. Each branch reads the item
 * bound to the holder. Position 0 removes that item from the RiderChatViewModel, and position 1
 * removes it and sends its content again as a new local message. Every tap that gets past the item
 * read ends by dismissing the popup, whichever position was chosen.
 */
package app.chat.holders;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.Objects;

import app.config.items.ImageItemViewModel;
import app.config.items.EditableImageItem;
import app.config.items.SelectableTextItem;
import app.config.items.TextItemViewModel;

import chat2.RiderChatViewModel;

import logging.Logger;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The holder the popup was opened for, stored as Object and cast in onItemClick according to
     * kind; a holder of the other type would fail that cast.
     */
    public final Object target;
    public final RiderChatViewModel model;
    public final ListPopupWindow popupWindow;
    /**
     * Set only by the two constructors, to 0 or 1; it selects the branch in onItemClick and so how
     * target is cast.
     */
    public final int kind;

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        switch (this.kind) {
            case 0: {
                ImageMessageHolder holder = (ImageMessageHolder) this.target;
                RiderChatViewModel model = this.model;
                ListPopupWindow popupWindow = this.popupWindow;
                // The item is read from the holder's binding at tap time, so it is whatever the
                // holder is bound to then; a null item throws before anything is removed.
                ImageItemViewModel item = holder.binding.item;
                Objects.requireNonNull(item);
                // Position 0 deletes, 1 resends, and any other position only dismisses. Example:
                // position 2 skips both branches and goes straight to dismiss.
                if (position != 0) {
                    if (position == 1) {
                        // Resend: drop the old item and send the image again
                        model.removeMessage(item, true);
                        // The old item is already removed here, so a null image value throws after
                        // the removal and before the popup is dismissed.
                        Object value = item.getImage().get();
                        Objects.requireNonNull(value);
                        Uri uri = (Uri) value;
                        Logger.appLogger.log("Selected image uri [%s]", uri);
                        // The resent message is stamped with the current time; the same object is
                        // added locally first and then passed to sendImageMessage.
                        EditableImageItem message = new EditableImageItem(System.currentTimeMillis(), uri);
                        model.addLocalMessage(message);
                        model.sendImageMessage(message);
                    }
                } else {
                    model.removeMessage(item, true);
                }
                popupWindow.dismiss();
                return;
            }
            default: {
                BubbleImageHolder holder = (BubbleImageHolder) this.target;
                RiderChatViewModel model = this.model;
                ListPopupWindow popupWindow = this.popupWindow;
                TextItemViewModel item = holder.binding.getItem();
                Objects.requireNonNull(item);
                if (position != 0) {
                    if (position == 1) {
                        // Resend: drop the old item and send the text again
                        model.removeMessage(item, true);
                        Object value = item.getText().get();
                        Objects.requireNonNull(value);
                        String text = (String) value;
                        Logger.appLogger.log("Sending rider message to server [%s]", text);
                        // Mirrors the image branch: the current time stamps the new text message,
                        // which is added locally before sendTextMessage receives it.
                        SelectableTextItem message = new SelectableTextItem(System.currentTimeMillis(), text);
                        model.addLocalMessage(message);
                        model.sendTextMessage(message);
                    }
                } else {
                    model.removeMessage(item, true);
                }
                popupWindow.dismiss();
                return;
            }
        }
    }

    public PopupItemClickListener(ImageMessageHolder target, RiderChatViewModel model, ListPopupWindow popupWindow) {
        this.kind = 0;
        this.target = target;
        this.model = model;
        this.popupWindow = popupWindow;
    }

    /**
     * Builds the text variant, kind 1, whose branch reads the item through getItem() on the
     * binding.
     */
    public PopupItemClickListener(BubbleImageHolder target, RiderChatViewModel model, ListPopupWindow popupWindow) {
        this.kind = 1;
        this.target = target;
        this.model = model;
        this.popupWindow = popupWindow;
    }
}
