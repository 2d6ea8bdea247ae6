/*
 * Image item without selection; all loading state comes from ImageItemViewModel.
 */
package app.config.items

import android.net.Uri

class ImageItem(itemId: Long, image: Uri?) : ImageItemViewModel(itemId, image)
