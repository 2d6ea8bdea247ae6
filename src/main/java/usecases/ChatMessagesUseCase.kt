package usecases

import registration.extras.RegistrationDocument

/** The registration chat's messages as they arrive, loaded again and again; clear starts over. */
interface ChatMessagesUseCase {

    fun observeMessages(isFirstRelue: Boolean): lj.o_2<List<RegistrationDocument>>

    fun clear()
}
