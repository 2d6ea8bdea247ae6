package app.photocheck.preload

import app.imageloading.ImageLoader

/**
 * Preloads the photo check's preview pictures (dark, light and camera icon) through imageLoader,
 * for each photo check state list handed to CallbackDispatcher (case 10).
 */
class PhotoPreviewPreloader(@JvmField val imageLoader: ImageLoader)
