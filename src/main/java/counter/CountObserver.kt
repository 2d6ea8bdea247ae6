package counter

import channel.ValueChannel

/** Passes on each count it is told about (errorlog.CallbackDispatcher case 14). */
class CountObserver {
    @JvmField val counts = ValueChannel<Int>()
}
