/*
 * Resolves one fixed color resource against the held context on every invoke, returning it as an
 * ARGB int.
 */
package app.orderdetails

import android.content.Context
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R

class PrimaryButtonColorProvider(
    val context: Context
): () -> Int {

    override fun invoke(): Int =
        ContextCompat.getColor(context, R.color.wilhelm_buttons_primary)
}
