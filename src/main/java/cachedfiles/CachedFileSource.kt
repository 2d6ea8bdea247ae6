package cachedfiles

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import remoteresources.RemoteResourceLoader

/** The cached copy of a remote resource, read once it is there (SwitchedFunction kind 20). */
class CachedFileSource(
    private val file: File,
    private val loader: RemoteResourceLoader
) : Callable<File> {

    override fun call(): File {
        if (!file.exists()) throw FileNotFoundException("No cached copy at ${file.path}")
        return file
    }
}
