package contextbindings

import android.content.Context
import java.io.File
import javax.inject.Provider

/**
 * The photo moderation graph's bindings made from the context, picked by id. Id 5 is the directory
 * the photo check's photo files are kept in (PhotoFilesRepositoryImpl).
 */
class ContextBindingFactory(private val context: Provider<Context>, private val id: Int) : Provider<Any> {

    override fun get(): Any = when (id) {
        5 -> File(context.get().filesDir, "photo_check")
        else -> throw AssertionError(id)
    }
}
