package offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import ru.zennomex.api.offers.v1.model.Offer

/**
 * The offers list's state, as errorlog.CallbackDispatcher kind 26 observes it for [OffersFragment].
 * The map values may be null; this screen has no map, so they stay null.
 */
class OffersViewModel : ViewModel() {
    val items = v_2<List<Offer>>(emptyList())
    val selectedMapItem: LiveData<Offer>? = null
    val mapState: v_2<List<Offer>>? = null
    val loading = v_2<Boolean>(false)
    val emptyState = v_2<Boolean>(false)
    val error = v_2<Throwable>()
    val navigation = v_2<Offer>()
}
