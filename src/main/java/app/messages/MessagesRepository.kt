package app.messages

import registration.extras.RegistrationDocument

/**
 * The registration chat's messages as the action delegates read them.
 * registration.impl.MessagesRepository implements it.
 */
interface MessagesRepository {

    /** The messages held in the cache. */
    fun getMessages(): lj.w_2<List<RegistrationDocument>>

    /** The next message list that the messages stream emits. */
    fun messages(): lj.w_2<List<RegistrationDocument>>

    /** Adds the stubs to the cache and emits the cache on the messages stream. */
    fun saveStubs(stubs: List<RegistrationDocument>)
}
