/*
 * Loads the photo checks as soon as the view model is made. The results and errors are handed to
 * observer objects that receive this view model. loadGroupControl first dispatches a screen
 * analytics event, when a model can be built, and then observes the checks of one group. Every
 * subscription goes through addDisposable. The public LiveData fields are what the screen
 * observes; they are not written in this file.
 */
package photocheck.ui

import android.net.Uri
import analytics4.Tracker
import androidx.lifecycle.v_2
import app.analytics3.ScreenAnalyticsEvent
import app.listeners.CombinedListener
import app.livedata.SingleEventLiveData
import app.session.wiring.ActionRunnable
import base.viewmodel.BaseViewModel
import driver.contracts.ChangeRequestFactory
import photocheck.state.PhotoCheckViewState
import photocheck.feature.PhotoCheckFeed
import photocheck.feature.PhotoCheckStateMapper
import photocheck.feature.PhotoFilesUseCase
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import schedulers.SchedulerProvider

class PhotoModerationViewModel(
    private val requestPermissionWithFlowUseCase: ChangeRequestFactory,
    val photoFilesUseCase: PhotoFilesUseCase,
    @JvmField val loadFenteNorUseCase: PhotoCheckFeed,
    private val schedulers: SchedulerProvider,
    @JvmField val analytics: Tracker,
    private val getCommonAnalyticsModelUseCase: PhotoCheckStateMapper,
    @JvmField val featureMediator: CombinedListener
) : BaseViewModel() {

    /**
     * The loaded check states. buildCommonAnalyticsModel reads them through d().
     */
    @JvmField val state = v_2<PhotoChecksState>()
    /**
     * One-shot events pairing a picked photo's Uri with its model.
     */
    @JvmField val photoPickedEvents = SingleEventLiveData<Pair<Uri, ShowPhotoModel>>()
    @JvmField val positionEvents = SingleEventLiveData<Int>()
    /**
     * Group type paired with a checked flag, kept as ordinary LiveData.
     */
    @JvmField val groupCheckedStates = v_2<Pair<PhotoCheckGroupType, Boolean>>()
    @JvmField val selectedPhoto = v_2<ShowPhotoModel>()
    /**
     * A plain field with no observers.
     */
    var currentPhoto: ShowPhotoModel? = null

    init {
        // The checks load when the screen's view model is made: Idle while it runs, then the states or the load error.
        addDisposable(
            loadFenteNorUseCase.load()
                .m0(schedulers.newThread())
                .W(schedulers.mainThread())
                .A(PhotoLoadErrorObserver(this, 0))
                .subscribe(PhotoStatesObserver(this, 0), PhotoLoadErrorObserver(this, 1))
        )
    }

    /**
     * Null when state.d() gives null. Otherwise the value is mapped by
     * getCommonAnalyticsModelUseCase.
     */
    fun buildCommonAnalyticsModel(): PhotoCheckViewState? =
        state.d()?.let { getCommonAnalyticsModelUseCase.map(it) }

    fun loadGroupControl(groupType: PhotoCheckGroupType) {

        // No analytics event is sent when there is no state yet.
        buildCommonAnalyticsModel()?.let { analytics.dispatchScreen(ScreenAnalyticsEvent(it)) }

        // Each call adds a new subscription. Earlier ones are not disposed here, so repeated calls
        // for a group run side by side. The observers get tags 0 and 1 along with groupType.
        addDisposable(
            loadFenteNorUseCase.observeChecks(groupType)
                .C(schedulers.newThread())
                .w(schedulers.trampoline())
                .r(PhotoSendResultObserver(this, groupType, 0))
                .A(
                    ActionRunnable(this, groupType),
                    PhotoSendResultObserver(this, groupType, 1)
                )
        )
    }
}
