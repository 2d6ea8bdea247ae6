/*
 * Shows each order alternative as a data-bound row, using one layout for every type. Each view
 * holder wires its BaseScreenBinding to the shared NavigationAppsViewModel once, in init. On every
 * bind it then sets a ToolbarState whose flag depends on whether the needed app is installed. A
 * tap turns the holder's adapter position into the item from the differ's current list and hands
 * it to onItemClick.
 */
package app.alternative

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseScreenBinding
import app.driver.support.isPackageInstalled
import app.order5.NavigationAppsViewModel
import app.route.ui.YandexNavigationPredicate
import app.state.ToolbarState
import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.R
import ru.zennomex.driver.type.AlternativeType
import ru.zennomex.driver.type.AlternativeType.OPEN_2GIS
import ru.zennomex.driver.type.AlternativeType.OPEN_BGEO
import ru.zennomex.driver.type.AlternativeType.OPEN_GOOGLE_MAPS
import ru.zennomex.driver.type.AlternativeType.OPEN_HERE_WEGO
import ru.zennomex.driver.type.AlternativeType.OPEN_MAPS_ME
import ru.zennomex.driver.type.AlternativeType.OPEN_NAVITEL
import ru.zennomex.driver.type.AlternativeType.VOICE_PLAY

/**
 * TTS package probed for VOICE_PLAY rows; AlternativeDialogFragment keeps its own copy of the same
 * literal.
 */
private const val TTS_PACKAGE_NAME = "com.google.android.tts"

class AlternativeAdapter(
    private val viewModel: NavigationAppsViewModel,
    private val onItemClick: (AlternativeType) -> Unit,
) : BindingListAdapter<AlternativeType>() {
    /**
     * viewType is ignored, so every alternative shares list_item_alternative.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlternativeViewHolder(parent, R.layout.list_item_alternative)
    }

    private inner class AlternativeViewHolder(parent: ViewGroup, layoutId: Int) :
        BindingViewHolder<AlternativeType, ViewDataBinding>(parent, layoutId) {

        /**
         * Runs once per holder, not per bind, so the view model sources stay attached while the
         * holder is rebound to other items.
         */
        init {
            (binding as BaseScreenBinding).apply {
                navigator = object : ItemClickListener {
                    override fun onClick() {
                        val position = adapterPosition
                        // NO_POSITION comes back while the holder is being removed or a layout is
                        // pending; returning avoids indexing currentList with -1.
                        if (position == RecyclerView.NO_POSITION) return
                        // Reading listDiffer.currentList at tap time gives the item after the
                        // latest submitted diff, not the one seen at bind time.
                        val context = listDiffer.currentList[position]
                        onItemClick(context)
                    }
                }

                totalCount = viewModel.startValue
                errorCount = viewModel.endValue
                itemCount = viewModel.distance

                isLoading = viewModel.isReversed

                // Mapped as Transformations.map maps: only while observed, once the row's item is bound.
                itemEnabled = MediatorLiveData<Boolean>().apply {
                    val predicate = YandexNavigationPredicate(this@AlternativeViewHolder)
                    addSource(viewModel.isEnabled) { value = predicate(it) }
                }
            }
        }

        /**
         * The ToolbarState flag is true when the app the row needs is missing.
         * executePendingBindings at the end applies it at once, so a recycled row never shows the
         * previous item's state for a frame.
         */
        override fun bindItem(entity: AlternativeType) {
            val alternative = entity
            super.bindItem(alternative)
                // The fragment's exhaustive when lists every type, so this else catches
                // COPY_ADDRESS, COPY_COORDINATES, OPEN_YANDEX_NAVIGATOR and OPEN_YANDEX_MAP,
                // always with flag false.
                when (alternative) {
                    // A navigator alternative without relatedNavigatorType throws, so each of
                    // these types must define one.
                    OPEN_2GIS -> {
                        val navigator = alternative.relatedNavigatorType
                            ?: throw IllegalStateException("navigatorType=null.")
                        (binding as BaseScreenBinding).loginState = ToolbarState(
                            alternative,
                            !itemView.context.packageManager.isPackageInstalled(navigator.packageName)
                        )
                    }

                    OPEN_GOOGLE_MAPS, OPEN_MAPS_ME, OPEN_HERE_WEGO, OPEN_NAVITEL, OPEN_BGEO -> {
                        val navigator = alternative.relatedNavigatorType
                            ?: throw IllegalStateException("navigatorType=null.")
                        (binding as BaseScreenBinding).loginState = ToolbarState(
                            alternative,
                            !itemView.context.packageManager.isPackageInstalled(navigator.packageName)
                        )
                    }

                    // Both installed and enabled are required. For example, installed but disabled
                    // gives !(true && false) = true. A getApplicationInfo failure counts as
                    // disabled.
                    VOICE_PLAY -> {
                        val isInstalled = itemView.context.packageManager.isPackageInstalled(TTS_PACKAGE_NAME)
                        val isEnabled = try { itemView.context.packageManager.getApplicationInfo(TTS_PACKAGE_NAME, 0)
                            .enabled } catch (e: Exception) { false }
                        (binding as BaseScreenBinding).loginState = ToolbarState(alternative, !(isInstalled && isEnabled))
                    }

                    else -> {
                        (binding as BaseScreenBinding).loginState = ToolbarState(
                            alternative,
                            false
                        )
                    }
                }

            (binding as BaseScreenBinding).executePendingBindings()
        }
    }
}
