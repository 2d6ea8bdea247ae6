package riderchat

import lj.a_2

/** The unread messages of the rider chat: reload() loads them again, as when a rider's message arrives. */
interface RideCache {
    fun reload(): a_2
}
