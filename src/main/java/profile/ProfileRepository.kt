package profile

import lj.o_2

/** The driver's profile; each emission makes the driver screen show what is new. */
interface ProfileRepository {
    fun observe(): o_2<Any>
}
