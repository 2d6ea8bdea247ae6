package app.stories

import app.prefs.KeyValueStorage
import app.ui.VersionProvider
import softupdating.SoftUpdatingRepository

/**
 * The stories' soft update state: the soft update story (SoftUpdateHandler's event 527) marks the
 * installed version as one to update, and the update stays required until another version is
 * installed. The version marked is kept in [storage]; until a story marks one, none is required.
 */
class StoriesInteractor(
    private val storage: KeyValueStorage,
    private val versionProvider: VersionProvider
) : SoftUpdatingRepository {

    override fun isUpdateRequired(): Boolean =
        storage.getStringOrNull(KEY_UPDATED_VERSION) == versionProvider.getVersionName()

    override fun markUpdated() {
        storage.putString(KEY_UPDATED_VERSION, versionProvider.getVersionName())
    }

    private companion object {
        const val KEY_UPDATED_VERSION = "stories_soft_updated_version"
    }
}
