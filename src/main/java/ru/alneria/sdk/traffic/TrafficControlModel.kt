/*
 * Native model behind the traffic map control. Built from a Map, it exposes the current state, a
 * channel of state changes and a click handler, and native code answers each of these on every
 * call.
 */
package ru.alneria.sdk.traffic

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.map.Map

/**
 * Модель контрола пробок.
 */
public class TrafficControlModel public constructor(nativePointer: Long) : NativeObject(nativePointer) {
    public constructor(map: Map) : this(0L) {
        _constructor(map)
    }
    fun finalize() {
        close()
    }

    private external fun _constructor(map: Map)

    private external fun _state(): TrafficControlState
    /**
     * Состояние контрола в данный момент.
     */
    public val state: TrafficControlState get() = _state()

    public external fun onClicked()

    private external fun _stateChannel(): StatefulChannel<TrafficControlState>
    /**
     * Канал срабатывающий при каждом изменении состояния контрола.
     */
    public val stateChannel: StatefulChannel<TrafficControlState> get() = _stateChannel()

    companion object
}
