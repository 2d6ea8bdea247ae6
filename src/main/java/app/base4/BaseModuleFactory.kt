/*
 * Factory subclass whose only override returns a new BaseModule on each createModule() call.
 */
package app.base4

import core.exceptions.AddSuppressedStrategy
import core.modules.Module
import core.modules.impl.BaseModule

open class BaseModuleFactory : AddSuppressedStrategy() {

    override fun createModule(): Module = BaseModule()

}
