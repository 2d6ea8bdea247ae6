package app.di.mapcontrols

import dagger.Module

/**
 * The map controls component's module. It provides nothing of its own, so MapControlsComponent
 * takes it without reading it and MapControlsComponentProvider passes null.
 */
@Module
class MapControlsModule
