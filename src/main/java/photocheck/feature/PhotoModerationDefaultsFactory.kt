package photocheck.feature

import javax.inject.Provider

/** Provides the photo moderation screen's state mapper (PhotoModerationViewModel's analytics model). */
class PhotoModerationDefaultsFactory : Provider<PhotoCheckStateMapper> {

    override fun get(): PhotoCheckStateMapper = PhotoCheckStateMapperImpl()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PhotoModerationDefaultsFactory()
    }
}
