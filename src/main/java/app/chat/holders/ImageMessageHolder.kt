package app.chat.holders

import android.net.Uri
import app.binding.ImageCardBinding
import app.callbacks2.ResultCallback
import chat2.RiderChatViewModel

class ImageMessageHolder(model: RiderChatViewModel, val binding: ImageCardBinding) :
    BaseMessageHolder(binding.root),
        ErrorPopupOwner {
    init {
        // The listener keeps this holder, so callbacks see whatever item is bound at that moment.
        binding.callback = ImageRetryListener(model, this)
    }

    class ImageRetryListener(private val model: RiderChatViewModel, private val holder: ImageMessageHolder) :
        ResultCallback {
        override fun onSuccess() {
            // item must be non-null when a callback fires, and its content must be a Uri on
            // failure.
            holder.binding.item!!.let {
                it.loading.set(true)
                it.image.reload()
            }
        }

        override fun onFailure() {
            holder.binding.item!!.let {
                model.errorText.set((it.image.content!! as Uri).toString())
            }
        }

        override fun onComplete() {
            // Each completion builds a fresh popup on the error icon, with its click listener
            // attached before a() is called.
            val view = holder.binding.messageErrorImage
            val popup = holder.createErrorPopup(view)
            popup.p = PopupItemClickListener(holder, model, popup)
            popup.a()
        }
    }
}
