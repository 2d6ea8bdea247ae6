package stories.usecase

import android.graphics.Bitmap
import lj.o_2

interface PreloadNeighboringImagesUseCase {

    /**
     * Loads the images of the pages next to storyId's page in pageImages, each with its url.
     */
    fun loadImagesAround(storyId: Long, pageImages: List<StoryPreloadItem>): o_2<Pair<String, Bitmap>>
}
