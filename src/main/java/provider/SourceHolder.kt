/*
 * Exposes an AppBootstrap through the read-only source property.
 */
package provider

import app.modules.AppBootstrap

interface SourceHolder {
    val source: AppBootstrap
}
