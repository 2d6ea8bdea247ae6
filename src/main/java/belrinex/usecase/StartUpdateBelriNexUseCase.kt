package belrinex.usecase

import app.state5.ScreenStateSource
import lj.a_2

/** Starts the port queue updates when the driver enters the port (BelriNexHandler): the queue source's start. */
class StartUpdateBelriNexUseCase(private val belriNexRepository: ScreenStateSource) {

    val updates: a_2
        get() = belriNexRepository.start()
}
