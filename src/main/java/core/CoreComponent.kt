package core

import location.LocationProvider2

/**
 * The core component's API as its providers read it: the shared location repository.
 */
interface CoreComponent {
    fun getRepository(): LocationProvider2
}
