/*
 * Lets the self-employed component render a BelriNexPositionsFragment as one dependency.
 */
package app.wiring2

import app.di26.ComponentDependency
import app.belrinex.BelriNexPositionsFragment

interface SelfEmployedView : ComponentDependency {
    fun render(fragment: BelriNexPositionsFragment)
}
