/*
 * Exposes two LiveData values fed by use-case streams: a blocking label description and a location
 * type. During construction each stream is built with the provider's newThread and trampoline
 * schedulers. Its items are copied into the matching LiveData, and it is given the retry from
 * createBackoffRetryWithCalculator. The resulting handle is stored in a field and registered
 * through addDisposable.
 */
package app.base.fragment

import androidx.lifecycle.MutableLiveData
import app.retry.createBackoffRetryWithCalculator
import base.viewmodel.BaseViewModel
import blockinglabel.ObserveBlockingLabelUseCase
import descriptions.ShortDescription
import navigation.contracts.ItemsSource
import nj.b_2
import ru.zennomex.driver.type.LocationType
import schedulers.SchedulerProvider

class BlockingLabelViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val observeBlockingLabelUseCase: ObserveBlockingLabelUseCase,
    private val observeLocationTypeUseCase: ItemsSource
) : BaseViewModel() {

    private var blockingLabelDisposable: b_2? = null

    private var locationTypeDisposable: b_2? = null

    init {
        // Hands the field's current handle to removeDisposable before the field is reassigned with
        // the new subscription.
        removeDisposable(blockingLabelDisposable)
        val blockingLabelObservable = observeBlockingLabelUseCase.observe()
            .m0(schedulerProvider.newThread())
            .W(schedulerProvider.trampoline())
        // The first z call's first lambda copies each emitted item's value into blockingLabel; the
        // second z call's second lambda passes its argument to t11.a_2.a.e.
        blockingLabelDisposable = blockingLabelObservable
            .z({ blockingLabel.value = it.value }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, { t11.a_2.a.e(it) }, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetryWithCalculator())
            .j0()
            .also(::addDisposable)

        removeDisposable(locationTypeDisposable)
        val locationTypeObservable = observeLocationTypeUseCase.observeItems()
            .m0(schedulerProvider.newThread())
            .W(schedulerProvider.trampoline())
        // Converts each item to LocationType by its name; a name with no matching LocationType
        // constant makes valueOf throw IllegalArgumentException.
        locationTypeDisposable = locationTypeObservable
            .z({ locationType.value = LocationType.valueOf(it.name) }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, { t11.a_2.a.e(it) }, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetryWithCalculator())
            .j0()
            .also(::addDisposable)
    }

    /**
     * In this class, both LiveData fields are written only by the lambdas set up in init.
     */
    @JvmField
    val blockingLabel: MutableLiveData<ShortDescription> = MutableLiveData()

    @JvmField
    val locationType = MutableLiveData<LocationType>()

}
