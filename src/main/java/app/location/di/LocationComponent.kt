package app.location.di

import android.content.Context
import app.location.GetLastLocationUseCase

/** The location feature's component as the demand map reads it. */
interface LocationComponent {
    fun getLastLocationUseCase(): GetLastLocationUseCase
}

/** Builds the location component the first time the registry is asked for it. */
class LocationComponentFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any = object : LocationComponent {
        private val lastLocation = object : GetLastLocationUseCase {}
        override fun getLastLocationUseCase() = lastLocation
    }
}
