/*
 * Image card holder that installs ImageRetryListener as the binding callback at construction. On
 * success the listener flags the bound item as loading and notifies its image field. On failure it
 * puts the image Uri's string into the view model's error text. On completion it opens the error
 * popup on the right icon.
 */
package app.chat.holders

import android.net.Uri
import app.binding.ImageCardBinding
import app.binding.ImageCardBinding2
import app.callbacks2.ResultCallback
import chat2.RiderChatViewModel

class ImageMessageHolder(model: RiderChatViewModel, @JvmField val binding: ImageCardBinding) :
    BaseMessageHolder(binding.root),
        ErrorPopupOwner {
    init {
        binding.callback = ImageRetryListener(model, this)
    }

    class ImageRetryListener(private val model: RiderChatViewModel, private val holder: ImageMessageHolder) :
        ResultCallback {
        override fun onSuccess() {
            // The bound item must be set before any callback runs, or !! throws.
            holder.binding.item!!.let {
                it.loading.set(true)
                it.image.notifyChange()
            }
        }

        override fun onFailure() {
            holder.binding.item!!.let {
                model.errorText.value = (it.image.get()!! as Uri).toString()
            }
        }

        override fun onComplete() {
            // onComplete requires the binding to be an ImageCardBinding2, or this cast throws.
            val view = (holder.binding as ImageCardBinding2).rightIcon
            val popup = holder.createErrorPopup(view)
            popup.setOnItemClickListener(PopupItemClickListener(holder, model, popup))
            popup.show()
        }
    }
}
