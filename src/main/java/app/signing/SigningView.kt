/*
 * View side of signing, which draws whatever Screen it is handed through render.
 */
package app.signing

import app.di26.ComponentDependency

interface SigningView: ComponentDependency {
    fun render(screen: Screen)
}
