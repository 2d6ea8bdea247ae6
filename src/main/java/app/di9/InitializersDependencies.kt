package app.di9

import app.permission.PermissionAvailability

/**
 * What InitializersComponent is built from: the city navigator's availability, which the three
 * NavigatorEffects registries read.
 */
interface InitializersDependencies {
    fun provideComponent(): PermissionAvailability
}
