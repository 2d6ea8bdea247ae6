package ru.alneria.sdk.directory

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

/**
 *  A search manager, which is designed to find directory objects.
 */
@kotlin.ExperimentalStdlibApi
public class SearchManager internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
        @JvmStatic
        public external fun createOnlineManager(context: Context): SearchManager
    }

    public fun finalize() {
        close()
    }

    public external fun search(query: SearchQuery): Future<SearchResult>

    /**
     *  Returns an object found according to the [DirectoryObjectId].
     *
     *  @param objectId Search by id query.
     */
    public external fun searchByDirectoryObjectId(objectId: DirectoryObjectId): Future<DirectoryObject>

    public external fun searchById(id: String): Future<DirectoryObject>

    public external fun suggest(query: SuggestQuery): Future<SuggestResult>
}
