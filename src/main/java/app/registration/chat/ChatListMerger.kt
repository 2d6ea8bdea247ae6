/*
 * Combines a server list and a local list of registration models into one list; the merging rules
 * are left to implementations.
 */
package app.registration.chat

import registration.extras.BaseRegistrationModel

interface ChatListMerger {

    fun merge(
        serverList: List<BaseRegistrationModel>,
        localList: List<BaseRegistrationModel>
    ): List<BaseRegistrationModel>
}
