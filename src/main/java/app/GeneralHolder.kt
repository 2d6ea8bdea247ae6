/*
 * Holds one GeneralSettings instance, exposed as the read-only general.
 */
package app

import app.factory2.GeneralSettings

class GeneralHolder(val general: GeneralSettings)
