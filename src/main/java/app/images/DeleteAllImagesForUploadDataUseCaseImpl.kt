package app.images

import repository.UploadingImageRepository

/** On log-out, ActionLogOutDelegate removes through [imagesRepository] the registration photos still queued for upload. */
class DeleteAllImagesForUploadDataUseCaseImpl(@JvmField val imagesRepository: UploadingImageRepository)
