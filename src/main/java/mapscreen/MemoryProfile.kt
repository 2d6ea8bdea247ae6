package mapscreen

/** The app's heap at one moment, in MiB, as MapFragment's low memory check logs it. */
data class MemoryProfile(val usedHeapSize: Long, val maxHeapSize: Long, val availableHeapSize: Long)
