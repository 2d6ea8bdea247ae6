package ru.zennomex.driver.feature.partners.data

import app.dispatch.DispatchFunction
import app.map.demand.DispatchingMapper
import app.network.api.PartnerDialogApi
import io.reactivex.functions.Function
import lj.a_2
import lj.g_2
import lj.w_2
import app.model3.OptionsHolder
import oj.i_2
import org.reactivestreams.Publisher
import ru.zennomex.api.v3.model.PartnerCopyStatus
import ru.zennomex.api.v3.model.PartnerDialog
import ru.zennomex.api.v3.model.PartnerDialogSubmitRequest
import uj.j0_2
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

internal class PartnersRepositoryImpl @Inject constructor(
    @JvmField val partnersApi: PartnerDialogApi,
    @JvmField val partnersMapper: PartnersMapper
) : PartnersRepository {

    /** The dialog's companies and cars become the holder's two option lists (DispatchingMapper kind 7). */
    override fun loadCopy(): w_2<OptionsHolder> {
        return partnersApi
            .getPartnerDialog()
            .R(DispatchingMapper(this) as Function<PartnerDialog, OptionsHolder>)
            .E()
    }

    /**
     * A LOADING status fails with the shared CopyNotReadyException, so callers can tell a copy
     * that is not ready from other errors.
     */
    override fun submitPartnerDialog(companyId: Int, carId: Int): a_2 {
        return partnersApi.submitPartnerDialog(
            PartnerDialogSubmitRequest().apply {
                this.companyId = companyId
                this.carId = carId
            }
        ).H { response ->
            // A new handler, and with it a new retry counter, is created each time this lambda runs.
            partnersApi.getCopyStatus(response.driverId).H { copyStatus -> mapCopyStatus(copyStatus) }
                .retryWhen { errors -> RetryCounterErrorHandler().apply(g_2.of(errors)) }
        }
    }

    companion object {
        /** ResultMapper kind 27 (toCopyResult) maps a copy status the same way. */
        fun mapCopyStatus(copyStatus: PartnerCopyStatus): a_2 =
            // The copy is either ready or still being prepared
            when (copyStatus.status) {
                PartnerCopyStatus.StatusEnum.SUCCESS -> tj.i_2.a
                PartnerCopyStatus.StatusEnum.LOADING -> a_2.s(CopyNotReadyException.INSTANCE)
            }
    }

    /** app.dispatch.DispatchFunction's last kind is this handler's retry step: it counts the attempt and waits. */
    internal class RetryCounterErrorHandler() : i_2<g_2<Throwable>, g_2<*>> {

        @JvmField val retryCount = AtomicInteger()

        override fun apply(flowable: g_2<Throwable>): g_2<*> {
            return j0_2(flowable) { throwable -> shouldRetry(throwable) }
                .g(DispatchFunction(this) as Function<Throwable, Publisher<Any>>)
        }

        /**
         * Only the not-ready signal matches; every other throwable is rejected.
         */
        private fun shouldRetry(throwable: Throwable): Boolean =
            throwable is CopyNotReadyException
    }

    /**
     * One shared instance with a private constructor is enough, because shouldRetry checks only
     * the type.
     */
    private class CopyNotReadyException private constructor() : Exception() {
        companion object {
            val INSTANCE = CopyNotReadyException()
        }
    }
}
