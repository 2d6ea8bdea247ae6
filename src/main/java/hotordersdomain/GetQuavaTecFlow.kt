package hotordersdomain

import app.order7.NewOrderNotification
import lj.o_2

/** The latest new hot order notification, as a stream (GetQuavaTecFlowUseCase observes the repository). */
interface GetQuavaTecFlow {
    fun getQuavaTecFlow(): o_2<NewOrderNotification>
}
