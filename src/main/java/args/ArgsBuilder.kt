package args

import android.os.Bundle
import androidx.core.os.bundleOf as bundle

/** Fragment arguments from key-value pairs. */
object ArgsBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundle(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = bundle(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundle(*pairs)
}
