package app.messages

import registration.extras.RegistrationDocument

/**
 * The registration chat's messages as the action delegates read them.
 * registration.impl.MessagesRepository implements it.
 */
interface MessagesRepository {

    /** The messages held in the cache. */
    fun getMessages(): lj.w_2<List<RegistrationDocument>>

    /**
     * The messages with the stubs saved so far: a button's chain saves its stubs before it reads them
     * (startWith), so the stream's next emission would already be past.
     */
    fun messages(): lj.w_2<List<RegistrationDocument>>

    /** Adds the stubs to the cache and emits the cache on the messages stream. */
    fun saveStubs(stubs: List<RegistrationDocument>)
}
