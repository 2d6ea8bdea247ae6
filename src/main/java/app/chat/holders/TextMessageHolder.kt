/*
 * Text card holder that works like the image one. TextRetryListener, installed as the binding
 * action, marks the bound state as loading and notifies its image on success. On failure it copies
 * the image Uri's string into the view model's error text.
 */
package app.chat.holders

import android.net.Uri
import app.binding.AbstractCardBinding
import app.callbacks2.ResultCallback as RetryCallback
import chat2.RiderChatViewModel

class TextMessageHolder(val binding: AbstractCardBinding, model : RiderChatViewModel) :
    BaseMessageHolder(binding.root) {
    init {
        binding.action = TextRetryListener(model, this)
    }

    class TextRetryListener(private val model: RiderChatViewModel, private val holder: TextMessageHolder) :
        RetryCallback {
        override fun onSuccess() {
            // The state must be bound before any callback runs, or !! throws.
            holder.binding.state!!.let {
                it.loading.set(true)
                it.image.notifyChange()
            }
        }

        override fun onFailure() {
            holder.binding.state!!.let {
                // the image must be a non-null Uri, or the cast throws.
                model.errorText.value = (it.image.get()!! as Uri).toString()
            }
        }

        override fun onComplete() {
        }
    }
}
