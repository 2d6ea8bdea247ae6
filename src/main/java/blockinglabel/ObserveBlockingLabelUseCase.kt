package blockinglabel

import app.common.Optional
import descriptions.ShortDescription
import lj.o_2

/** The driver's blocking label as it changes; an empty Optional when there is none. */
interface ObserveBlockingLabelUseCase {
    fun observe(): o_2<Optional<ShortDescription>>
}
