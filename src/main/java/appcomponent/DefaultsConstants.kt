/*
 * Extends ProviderHolder and holds one shared index constant, zero.
 */
package appcomponent

import location.source.ProviderHolder

interface DefaultsConstants : ProviderHolder {

    companion object {

        const val BEGIN_INDEX = 0
    }
}
