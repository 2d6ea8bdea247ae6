/*
 * Hosts the tariffs and services screen: a two-column grid of tariffs with full-width service
 * rows, plus an error view, a shimmer layout and a header. Injection happens in onAttach, and the
 * view model is built lazily from the injected factory. onViewCreated wires the grid with its
 * decoration, span lookup, scroll listener and view cache. It then subscribes each view-model
 * stream to a handler class that takes the fragment, and finally starts loading. User actions come
 * back from the adapter through an anonymous TariffClickListener that calls view-model use cases
 * and passes each resulting subscription to addDisposable.
 */
package app.tariff2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera2.DispatchingObserver
import app.insets.ScreenObserver
import app.listeners.CombinedListener
import app.map.util.MapUtils
import app.model2.ServiceModel
import app.model2.ServiceOptionModel
import app.model2.TariffModel
import app.model2.TariffOption
import torsano.callbacks.ChatActionRunnable as ActionSuccessHandler
import app.tariffs.error.LaunchArguments
import app.elleria.Defaults
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class TariffsFragment : Fragment(R.layout.tariffs_and_service_container) {

    /**
     * Returns the views already bound at each adapter position.
     */
    class ViewCache : RecyclerView.ViewCacheExtension() {
        /**
         * Keyed by adapter position and filled by TariffsAdapter.onBindViewHolder.
         */
        val views = mutableMapOf<Int, View>()

        override fun getViewForPositionAndType(
            recycler: RecyclerView.Recycler,
            position: Int,
            type: Int
        ): View? {
            // Gives null for a position never bound, so RecyclerView falls back to its own
            // recycling. The type argument is not consulted.
            return views[position]
        }
    }

    /**
     * One instance is shared by the adapter, which fills it, and the RecyclerView, which reads it.
     */
    private val viewCache = ViewCache()

    /**
     * Created with the fragment, before any view exists; TariffSpanSizeLookup reads its
     * currentList during layout.
     */
    val adapter = TariffsAdapter(
        viewCache,
        object : TariffClickListener {
            override fun onTariffToggled(tariff: TariffModel) {
                // Inside with(viewModel), this is the view model, which is what the success
                // handlers and consumers below receive.
                with(viewModel) {
                    var canToggle = false
                    // Toggling is refused for a non-switchable tariff and for turning off the only
                    // enabled tariff. Each refusal posts a toast message, and no request is sent.
                    // The model's isEnabled is the tariff's availability (TariffView greys it out), isChecked
                    // is on; hasMultipleTariffs counts the checked ones.
                    if (!tariff.isEnabled) {
                        toastMessage.k("Вы не можете выключать тарифы")
                    } else if (!loadTarrifsAndServiceUseCase.hasMultipleTariffs() && tariff.isChecked) {
                        toastMessage.k("Вы не можете выключить последний тариф")
                    } else {
                        canToggle = true
                    }
                    // The switch request is made only when neither check refused it, and the
                    // returned disposable goes to addDisposable.
                    if (canToggle) {
                        addDisposable(
                            changeTariffAndServiceStateUseCase.switchToTariff(tariff)
                                .w(baseSchedulerProvider.main())
                                .A(ActionSuccessHandler(this, tariff), TariffConsumer(this, 3))
                        )
                    }
                }
            }

            override fun onServiceOptionSelected(
                service: ServiceModel,
                option: ServiceOptionModel
            ) {
                // Each handler below follows the same shape: a use-case call, the main scheduler,
                // a success handler and a consumer built on the view model.
                with(viewModel) {
                    addDisposable(
                        changeTariffAndServiceStateUseCase.switchService(service, option)
                            .w(baseSchedulerProvider.main())
                            .A(ActionSuccessHandler(this, option), ResultConsumer(this, 3))
                    )
                }
            }

            override fun onServiceClicked(service: ServiceModel) {
                with(viewModel) {
                    addDisposable(
                        changeTariffAndServiceStateUseCase.toggleService(service)
                            .w(baseSchedulerProvider.main())
                            .A(ActionSuccessHandler(this, service), TariffConsumer(this, 2))
                    )
                }
            }

            override fun onTariffOptionSelected(tariff: TariffModel, option: TariffOption) {
                with(viewModel) {
                    addDisposable(
                        changeTariffAndServiceStateUseCase.switchTariffOption(tariff, option)
                            .w(baseSchedulerProvider.main())
                            .A(ActionSuccessHandler(option, this), ResultConsumer(this, 2))
                    )
                }
            }

        }
    )

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so ViewModelProvider first runs after onAttach has injected viewModelFactory. A
     * provider scoped to this fragment returns the same instance across configuration changes.
     */
    val viewModel: TariffsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TariffsViewModel::class.java)
    }

    @Inject
    lateinit var featureMediator: CombinedListener

    /**
     * These lateinit views are assigned in onViewCreated; reading them before that throws.
     */
    lateinit var shimmerLayout: ShimmerFrameLayout

    lateinit var errorView: ErrorView
    lateinit var screenHeaderView: ScreenHeaderView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must complete before onViewCreated reads viewModel and before any handler uses
        // featureMediator.
        Defaults.create(requireContext(), LaunchArguments()).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy, so a recreated RecyclerView never gets them back
        // from ViewCache.
        viewCache.views.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerLayout = view.findViewById(R.id.shimmerLayout)
        errorView = view.findViewById(R.id.errorView)
        screenHeaderView = view.findViewById(R.id.screenHeaderView)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = this@TariffsFragment.adapter
            addItemDecoration(TariffItemDecoration())
            // Two spans per row: TariffSpanSizeLookup gives each tariff one span and each service
            // both.
            layoutManager = GridLayoutManager(requireContext(), 2)
                .apply {
                    spanSizeLookup = TariffSpanSizeLookup(this@TariffsFragment)
                }
            // The cast holds because layoutManager was just set to a GridLayoutManager, while the
            // property is typed as the base class.
            addOnScrollListener(HeaderSelectionScrollListener(this@TariffsFragment, layoutManager as GridLayoutManager))
            // RecyclerView asks this cache for a position's view before it reaches its
            // recycled-view pool.
            setViewCacheExtension(viewCache)
        }

        viewModel.run {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
            // avoids duplicate observers when it is recreated.
            tariffsAndServices.observe(viewLifecycleOwner,
                DispatchingObserver(this@TariffsFragment)
            )

            loading.observe(viewLifecycleOwner,
                ScreenObserver(this@TariffsFragment)
            )
            MapUtils.observeData(toastMessage, viewLifecycleOwner,
                MessageToastHandler(this@TariffsFragment)
            )

            // These last two observers are tied to the view's lifecycle, like the ones above.
            MapUtils.observeData(errorState, viewLifecycleOwner,
                ErrorItemHandler(this@TariffsFragment)
            )

            MapUtils.observeData(screenState, viewLifecycleOwner,
                ErrorStateHandler(this@TariffsFragment)
            )

            // Runs last, after every observer is registered, and runs again on each view creation,
            // so a recreated view triggers a fresh load.
            loadTariffs()
        }
    }
}
