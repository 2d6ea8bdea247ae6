package ui.theme

import android.content.res.Resources
import java.lang.ref.WeakReference
import androidx.compose.ui.graphics.vector.ImageVector as c_2

/**
 * Maps a theme and resource id to weakly referenced image vectors, each stored with its
 * configuration flags. Because the references are weak, a lookup may find an entry that has
 * already been cleared.
 */
internal class ImageVectorCache {
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class ImageVectorEntry(val imageVector: c_2, val configFlags: Int)

    data class Key(val theme: Resources.Theme, val id: Int)
}
