package app.map

import ru.alneria.sdk.Context

/** Provides the 2GIS SDK context. */
interface MapContextProvider {
    /**
     * Implementations may initialize the SDK inside this call, as DGisContextProvider does.
     */
    fun getContext(): Context
}
