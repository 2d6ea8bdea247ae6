package tariffs.host

import android.os.Bundle
import android.view.View
import app.bottomsheet.BottomSheetFragment
import app.singletons.TariffsServicesRouterImpl
import ru.zennomex.driver.R

/**
 * The sheet that hosts the tariffs screen (app.tariff2.TariffsFragment): the tariffs router shows it
 * in this sheet's container, and the tariffs screen's close button closes the sheet
 * (ClickDispatcher2).
 */
class TariffsHostFragment : BottomSheetFragment(R.layout.fragment_tariffs_host) {

    private val router = TariffsServicesRouterImpl()

    override fun initViews(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        router.attach(childFragmentManager)
        // A recreated sheet keeps the tariffs screen its fragment manager restored.
        if (savedInstanceState == null) {
            router.showTariffsServices()
        }
    }

    override fun onDestroyView() {
        router.release()
        super.onDestroyView()
    }
}
