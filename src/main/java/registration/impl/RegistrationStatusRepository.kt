package registration.impl

import app.map.visibility.ModelMapper
import app.network.api.RegistrationApi
import app.retry.createBackoffRetryWithCalculator
import registration.domain.gateway.RegistrationStatusGateway
import schedulers.SchedulerProvider
import xj.z0_2

class RegistrationStatusRepository(
        private val registrationApi: RegistrationApi,
        private val baseSchedulerProvider: SchedulerProvider
) : RegistrationStatusGateway, app.messages.repository.ChecksumMessagesRepository {

    override fun execute(messagePublicId: String): lj.o_2<Boolean> {
        // The checksum response becomes a Boolean through checksumValidMapper.
        val observable = registrationApi.getMessagesChecksum(messagePublicId)
                .R(ModelMapper.IS_CHECKSUM_VALID as io.reactivex.functions.Function<Any, Boolean>)
                .m0(baseSchedulerProvider.newThread())
        // A new calculator from createBackoffRetryWithCalculator is created on every execute call.
        return z0_2(observable, createBackoffRetryWithCalculator())
    }

    /**
     * The chat's messages use case waits for this check before each reload (ObserveMessagesUseCase): the server's
     * check of the messages' checksum; this repository keeps none, so the check goes with an empty one.
     */
    override fun getChecksum(): io.reactivex.Single<String> = execute("").firstOrError().map { it.toString() }
}
