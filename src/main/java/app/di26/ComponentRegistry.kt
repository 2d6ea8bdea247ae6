/*
 * Caches dependency components per class behind one instance lock. Strongly held components live
 * until removeComponent is called, while weakly held ones are rebuilt by their factory block once
 * the garbage collector clears them. The companion helper reaches the application-level component
 * through the application context.
 */
package app.di26

import android.content.Context
import java.lang.ref.WeakReference

open class ComponentRegistry {
  private val components: MutableMap<Class<out ComponentDependency>, ComponentDependency> = HashMap()

  private val weakComponents: MutableMap<Class<out WeakComponentDependency>, WeakReference<out WeakComponentDependency>> =
      HashMap()

  /**
   * getOrPut runs createBlock only when no instance is stored for clazz, so repeated calls return
   * the first instance.
   */
  @Suppress("UNCHECKED_CAST")
  @Synchronized
  fun <Component : ComponentDependency> getOrCreateComponent(
      clazz: Class<Component>,
      createBlock: () -> Component
  ): Component = components.getOrPut(clazz) { createBlock() } as Component

  @Suppress("UNCHECKED_CAST")
  @Synchronized
  fun <Component : WeakComponentDependency> getOrCreateWeakComponent(
      clazz: Class<Component>,
      createBlock: () -> Component
  ): Component =
      (weakComponents[clazz]?.get() ?: createBlock().also {
        weakComponents[clazz] = WeakReference(it)
      }) as Component

  @Synchronized
  fun removeComponent(clazz: Class<out ComponentDependency>) {
    components.remove(clazz)
  }

  companion object {
    inline fun <reified Component : ComponentDependencies> applicationDependency(context: Context) =
        (context.applicationContext as HasComponentDependencies<*>).getApplicationComponent() as Component
  }
}
