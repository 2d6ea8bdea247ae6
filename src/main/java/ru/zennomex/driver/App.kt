package ru.zennomex.driver

import app.di11.DriverAppComponent

/** The application as the screens read it: its component. */
interface App {
    val appComponent: DriverAppComponent
}
