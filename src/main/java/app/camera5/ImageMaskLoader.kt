package app.camera5

/**
 * The photo preview's mask image loader. The preview screen holds one; nothing asks it to load yet.
 */
class ImageMaskLoader
