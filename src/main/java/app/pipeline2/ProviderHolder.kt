/*
 * Declares a single parameterless provide() call.
 */
package app.pipeline2

import nj.b_2

interface ProviderHolder {
    fun provide(): b_2

}
