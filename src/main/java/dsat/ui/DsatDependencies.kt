package dsat.ui

import app.dsat.DsatRepository

/** What the survey's component takes from the application: the rating quiz's repository. */
interface DsatDependencies {
    fun dsatRepository(): DsatRepository
}
