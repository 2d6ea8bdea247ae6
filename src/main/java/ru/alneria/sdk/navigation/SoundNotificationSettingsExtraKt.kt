package ru.alneria.sdk.navigation

import ru.alneria.sdk.AudioDriverSettings
import ru.alneria.sdk.DGis
import ru.alneria.sdk.Global

/**
 * Getter and setter index this table by the same position as AudioVolume.values(), so its size
 * must match the enum.
 */
private val volumeRatios = arrayOf(0, -1773, -2904)

/**
 * An entry equal to the value gives its own index; otherwise the first entry the value reaches gives
 * the previous index, floored at 0: -2000 gives 1, -1000 gives 0, below -2904 gives 2.
 */
private fun Array<Int>.closeTo(value: Int): Int {
    forEachIndexed { index, i ->
        if (value == i) return index
        if (value >= i) return (index - 1).coerceAtLeast(0)
    }

    return size - 1
}

var SoundNotificationSettings.notificationVolume: AudioVolume
    get() = Global.`$getAudioDriverSettings`(DGis.context())?.let { settings: AudioDriverSettings ->
        AudioVolume.values()[volumeRatios.closeTo(settings.volume)]
    } ?: AudioVolume.NORMAL

    set(value) {
        // Silently ignored when no audio driver settings are returned.
        Global.`$getAudioDriverSettings`(DGis.context())?.let {
            it.volume = volumeRatios[value.value]
        }
    }
