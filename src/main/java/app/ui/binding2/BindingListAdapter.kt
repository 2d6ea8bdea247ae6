package app.ui.binding2

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults

@UiThread
abstract class BindingListAdapter<E : Any>
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Forwards to the overridable methods below, so subclasses choose the diff rules.
     */
    private val diffCallback: DiffUtil.ItemCallback<E> = object
        : DiffUtil.ItemCallback<E>() {
        override fun areItemsTheSame(
            oldItem: E,
            newItem: E
        ): Boolean = this@BindingListAdapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: E,
            newItem: E
        ): Boolean = this@BindingListAdapter.areContentsTheSame(oldItem, newItem)
    }

    val listDiffer: AsyncListDiffer<E> =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    fun submitList(itemList: List<E>) {
        // Passes a copy, so later changes to the caller's list can't change the differ's snapshot,
        // and resubmitting the same list instance still diffs.
        listDiffer.submitList(itemList.toList(), null)
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every view holder this adapter creates is a BindingViewHolder. Any other type
        // throws ClassCastException.
        val bindingHolder = holder as BindingViewHolder<E, *>
        val item = listDiffer.currentList[position]
        bindingHolder.bindItem(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val bindingHolder = holder as BindingViewHolder<E, *>
        bindingHolder.startLifecycle()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val bindingHolder = holder as BindingViewHolder<E, *>
        bindingHolder.stopLifecycle()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bindingHolder = holder as BindingViewHolder<E, *>
        bindingHolder.destroyLifecycle()
    }

    /**
     * @see DiffUtil.ItemCallback.areItemsTheSame
     */
    @MainThread
    open fun areItemsTheSame(oldItem: E, newItem: E): Boolean = false

    /**
     * @see DiffUtil.ItemCallback.areContentsTheSame
     */
    @MainThread
    open fun areContentsTheSame(oldItem: E, newItem: E): Boolean = false

    abstract class BindingViewHolder<E : Any, out B : ViewDataBinding>(group: ViewGroup, @LayoutRes layoutRes: Int) :
        RecyclerView.ViewHolder(group.inflateWithDefaults(layoutRes)), LifecycleOwner {

        /**
         * Holder lifecycle: bound is CREATED, attached is STARTED, detached goes back to CREATED,
         * and recycled is DESTROYED.
         */
        val lifecycleRegistry: LifecycleRegistry by lazy {
            val registry = LifecycleRegistry(this)
            registry.currentState = Lifecycle.State.CREATED
            registry
        }

        /**
         * Throws if the layout is not a data-binding layout.
         */
        val binding: B = DataBindingUtil.bind<B>(itemView)!!

        open fun startLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        open fun stopLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        open fun destroyLifecycle() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            // Clears the owner so the recycled binding stops observing LiveData.
            binding.lifecycleOwner = null
        }

        override val lifecycle: Lifecycle get() = lifecycleRegistry

        /**
         * Reading this before the first bindItem throws.
         */
        lateinit var item: E

        open fun bindItem(entity: E) {
            // A rebind resets the state to CREATED and makes this holder the owner again after any
            // earlier destroy.
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            binding.lifecycleOwner = this
            item = entity
        }
    }
}
