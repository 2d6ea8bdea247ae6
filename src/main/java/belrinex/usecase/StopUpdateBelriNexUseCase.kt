package belrinex.usecase

import app.state5.ScreenStateSource
import lj.a_2

/** Stops the port queue updates when the driver leaves the port (BelriNexHandler): the queue source's stop. */
class StopUpdateBelriNexUseCase(private val belriNexRepository: ScreenStateSource) {

    val status: a_2
        get() = belriNexRepository.stop()
}
