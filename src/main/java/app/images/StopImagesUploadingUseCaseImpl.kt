package app.images

import repository.UploadingImageRepository

/** On log-out, ActionLogOutDelegate stops through [uploadManager] the registration photos' upload first. */
class StopImagesUploadingUseCaseImpl(@JvmField val uploadManager: UploadingImageRepository)
