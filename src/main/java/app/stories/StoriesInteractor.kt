package app.stories

import app.prefs.KeyValueStorage
import app.ui.VersionProvider
import softupdating.SoftUpdatingRepository

/**
 * The stories' soft update state: an update is required once per app version, until the stories
 * mark it done (SoftUpdateHandler). The version last marked is kept in [storage].
 */
class StoriesInteractor(
    private val storage: KeyValueStorage,
    private val versionProvider: VersionProvider
) : SoftUpdatingRepository {

    override fun isUpdateRequired(): Boolean =
        storage.getStringOrNull(KEY_UPDATED_VERSION) != versionProvider.getVersionName()

    override fun markUpdated() {
        storage.putString(KEY_UPDATED_VERSION, versionProvider.getVersionName())
    }

    private companion object {
        const val KEY_UPDATED_VERSION = "stories_soft_updated_version"
    }
}
