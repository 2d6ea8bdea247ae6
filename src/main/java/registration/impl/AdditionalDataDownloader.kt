/*
 * Only holds an Android Context, exposed to Java as a public field.
 */
package registration.impl

import android.content.Context

class AdditionalDataDownloader(@JvmField val context: Context)
