/*
 * Builds a stream that loads the image URLs of the stories next to the given story in the list.
 * The next story's URLs come first, then the previous story's. Each URL is loaded in turn through
 * the ImageLoader.
 */
package app.mapping3

import android.graphics.Bitmap
import imageload.ImageLoader
import lj.o_2
import stories.usecase.PreloadNeighboringImagesUseCase
import stories.usecase.StoryPreloadItem
import xj.d0_2

class StoryImagesPreloader(private val imageRepository: ImageLoader) : PreloadNeighboringImagesUseCase {

    override fun loadImagesAround(storyId: Long, pageImages: List<StoryPreloadItem>): o_2<Pair<String, Bitmap>> {
        val images = mutableListOf<String>()
        // If the id appears more than once, the last match is used. An empty list yields no URLs
        // at all.
        val currentIdx = pageImages.indexOfLast { it.storyId == storyId }
        // For example, with three items and the story at index 1, index 2 is added, then index 0.
        if (currentIdx < pageImages.size - 1) {
            images += pageImages[currentIdx + 1].imageUrls
        }
        if (currentIdx > 0) {
            images += pageImages[currentIdx - 1].imageUrls
        }
        // Each URL's load is concatenated in order; the loader returns the (url, bitmap) pair.
        return d0_2(images).m { url: String -> imageRepository.load(url).toObservable() }
    }

}
