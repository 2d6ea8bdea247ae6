/*
 * Walks up view parents to find the enclosing NavigationView, and maps State to free-roam status.
 */
@file:JvmName("NavigationControlKt")

package ru.alneria.sdk.navigation

import android.view.View
import android.view.ViewParent

internal fun findNavigationView(view: View): NavigationView? {
    var v: ViewParent? = view.parent
    while (v != null) {
        if (v is NavigationView) return v
        v = v.parent
    }

    return null
}

public fun State.isFreeRoamState(): Boolean? {
    return when (this) {
        // Null means DISABLED, which counts as neither free roam nor active guidance.
        State.DISABLED -> null
        State.FREE_ROAM -> true
        State.NAVIGATION, State.ROUTE_SEARCH, State.FINISHED -> false
    }
}
