/*
 * Screen that lists order filters in a six-span grid and lets the user toggle them, using an
 * activity-scoped OrdersFiltersViewModel obtained through the application component. Each tap
 * toggles the item in selectedFilters and immediately sends it through one of two use cases,
 * depending on its visibility flag. On dialog dismissal the pending selections are split by flag
 * and each flag is flipped back. Both groups are then sent in sequence, the selection is cleared
 * and the list is re-emitted. The adapter and layout manager are made in onCreate and reattached
 * to each new view.
 */
package app.orderfilter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import app.drasaza.ActionLogRunnable
import app.di11.DriverAppComponent
import app.settings4.ErrorConsumer
import app.driver.ErrorLogConsumer
import app.errorlog.LogRunnable
import app.events.di.LogAction
import app.insets.ScreenObserver
import app.livedata.observeData
import app.settings4.ErrorReporter
import app.sheet2.applyWindowInsetsPadding
import map.widget.ClickRouter
import app.ui.observers.UiEventObserver
import logging.Logger
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.R

internal const val IS_DIALOG_FRAGMENT_KEY = "is_dialog_fragment"

internal class OrdersFiltersFragment : Fragment(R.layout.fragment_orders_filters), OrdersFiltersDismissListener {

  lateinit var adapter: OrderFiltersAdapter
  private lateinit var gridLayoutManager: GridLayoutManager
  lateinit var viewModel: OrdersFiltersViewModel

  private lateinit var viewModelFactory: ViewModelProvider.Factory

  private var recyclerView: RecyclerView? = null
  @JvmField var filterCountView: TextView? = null
  private var filterHeaderView: View? = null
  /**
   * When true, onDialogDismiss does nothing.
   */
  @JvmField var dismissHandled: Boolean = false

  override fun onAttach(context: Context) {
    // The application must be MainApplication with a DriverAppComponent, or these casts throw.
    val appComponent = (context.applicationContext as MainApplication).appComponent as DriverAppComponent
    viewModelFactory = appComponent.viewModelStoreProvider.get()
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val owner = requireActivity()
    // Keyed to the activity, so the same view model and its selectedFilters outlive this
    // fragment's view and instance.
    viewModel = ViewModelProvider(owner, viewModelFactory)[OrdersFiltersViewModel::class.java]

    adapter = OrderFiltersAdapter { selectedFilter ->
      with(viewModel) {
        // A failed remove means the item was not pending, so it is added. Tapping the same item
        // twice cancels the pending entry.
        if (!selectedFilters.remove(selectedFilter)) {
          selectedFilters.add(selectedFilter)
        }
        // Read before the adapter flips the flag, so this is the state prior to the tap.
        if (selectedFilter.visibilityLiveData.value!!) {
          addDisposable(
            removeSelectedOrdersFiltersUseCase.filterOrders(listOf(selectedFilter))
              .subscribe(ActionLogRunnable.ORDER_FILTER_LOG, ErrorConsumer.LOG_TARIFF_ERROR)
          )
        } else {
          addDisposable(
            addSelectedOrdersFiltersUseCase.orderFilterRepository
              .updateFilters(listOf(selectedFilter))
              .subscribe(LogRunnable.LOG_ORDER_FILTER_ADDED, ErrorReporter.ORDER_FILTER_ADD_ERROR)
          )
        }
      }
    }
    // Six spans per row: an item with columnCount 2 takes a third of a row, and one with 6 takes
    // the whole row.
    gridLayoutManager = GridLayoutManager(context, 6).apply {
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          val item = adapter.listDiffer.currentList.getOrNull(position)
          if (item == null) {
            val error = Exception("Wrong position: $position")
            Logger.e(error)
            // An out-of-range position is logged and given zero span instead of throwing.
            return 0
          }
          return item.columnCount
        }
      }
    }
    // requireArguments throws when the fragment was created without arguments.
    val isDialogFragment = requireArguments().getBoolean(IS_DIALOG_FRAGMENT_KEY, false)
    viewModel.headerVisible.value = isDialogFragment
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter and layout manager lets the destroyed RecyclerView be released, while
    // both objects are kept for the next view.
    recyclerView?.let {
      it.adapter = null
      it.layoutManager = null
    }
    recyclerView = null
    filterCountView = null
    filterHeaderView = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.applyWindowInsetsPadding()
    filterHeaderView = view.findViewById(R.id.layoutOrderFilterHeader)
    filterCountView = view.findViewById(R.id.textViewOrderFilterHeaderCount)
    view.findViewById<TextView>(R.id.textViewOrderFilterHeaderAccept)
      .setOnClickListener(ClickRouter(this))

    recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewOrderFilter).also {
      it.layoutManager = gridLayoutManager
      it.adapter = adapter
    }

    viewModel.apply {
      selectedCount.observe(viewLifecycleOwner,
        /* observer = */
        ScreenObserver(this@OrdersFiltersFragment)
      )
      filtersLiveData.observe(viewLifecycleOwner,
        /* observer = */
        UiEventObserver(this@OrdersFiltersFragment)
      )
      headerVisible.observeData(viewLifecycleOwner) { headerVisible ->
        requireNotNull(filterHeaderView).visibility = if (headerVisible) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onDialogDismiss() {
    when {
      dismissHandled -> Unit
      else -> with(viewModel) {
        val activeFilters = mutableListOf<OrderFilterItem>()
        val inactiveFilters = mutableListOf<OrderFilterItem>()

        selectedFilters.forEach { filter ->
          if (filter.visibilityLiveData.value!!) {
            activeFilters.add(filter)
          } else {
            inactiveFilters.add(filter)
          }

          val itemSelectedState = filter.visibilityLiveData
          // For an item tapped once, this restores the flag it had before the tap. The flag must
          // be non-null for every pending item.
          itemSelectedState.value = !itemSelectedState.value!!
        }

        // andThen starts filterOrders only after updateFilters completes, so inactive items are
        // processed before active ones. An error in the first step skips the second.
        addDisposable(
          addSelectedOrdersFiltersUseCase.orderFilterRepository
            .updateFilters(inactiveFilters)
            .andThen(removeSelectedOrdersFiltersUseCase.filterOrders(activeFilters))
            .subscribe(LogAction.ORDER_FILTER, ErrorLogConsumer.ORDER_FILTER_UPDATE_LOGGER)
        )

        // Cleared so the next dismissal does not resend these items.
        selectedFilters.clear()

        // Повторно отправляем текущий список, чтобы наблюдатели перерисовали элементы
        val filters = filtersLiveData.value
        filtersLiveData.value = filters
      }
    }
  }

  companion object {
    const val DEFAULT_POSITION: Int = 0
  }
}
