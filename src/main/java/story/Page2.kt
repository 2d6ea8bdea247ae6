package story

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.Tag

/**
 * One page of a story, by its layout. On each: lightMode when the page is drawn light (dark
 * text), tags above the text, the page's list of items, the button's text and action, and
 * whether the story must be watched to its end.
 */
sealed class Page2 : Parcelable {

    /** An image as an object on a coloured background, above or below the text. */
    @Parcelize
    data class PageWithImage(
        val imageUri: Uri,
        val backgroundColor: Int,
        val lightMode: Boolean,
        val tags: List<Tag>,
        val title: String,
        val subTitle: String,
        val message: String,
        val buttonText: String,
        val buttonAction: ItemAction,
        val imageAtTop: Boolean,
        val color: Int,
        val contentListData: List<ContentListItem2>,
        val isMandatoryStory: Boolean
    ) : Page2()

    /** An image filling the page, the text at its top or bottom. */
    @Parcelize
    data class PageWithImageOnBackground(
        val imageUri: Uri,
        val title: String,
        val subtitle: String,
        val description: String,
        val buttonText: String,
        val tags: List<Tag>,
        val textContentAtTop: Boolean,
        val lightMode: Boolean,
        val buttonAction: ItemAction,
        val contentListData: List<ContentListItem2>,
        val isMandatoryStory: Boolean
    ) : Page2()

    /** A video as an object on a coloured background, at its width-to-height ratio. */
    @Parcelize
    data class PageWithVideo(
        val videoUri: Uri,
        val videoPreviewUri: Uri,
        val lightMode: Boolean,
        val tags: List<Tag>,
        val title: String,
        val subTitle: String,
        val message: String,
        val buttonText: String,
        val buttonAction: ItemAction,
        val videoAtTop: Boolean,
        val backgroundColor: Int,
        val videoRatio: Float,
        val contentListData: List<ContentListItem2>,
        val isMandatoryStory: Boolean
    ) : Page2()

    /** A video filling the page, at its size in pixels; the content is hidden on a mandatory story's last page. */
    @Parcelize
    data class PageWithVideoOnBackground(
        val videoUri: Uri,
        val videoPreviewUri: Uri,
        val lightMode: Boolean,
        val tags: List<Tag>,
        val title: String,
        val subTitle: String,
        val message: String,
        val buttonText: String,
        val buttonAction: ItemAction,
        val textAtTop: Boolean,
        val loopsCount: Long,
        val videoHeight: Int,
        val videoWidth: Int,
        val isContentHidden: Boolean,
        val isMandatoryStory: Boolean,
        val contentListData: List<ContentListItem2>
    ) : Page2() {
        /** The video repeats when the page gives it any loops. */
        val isVideoLooping: Boolean get() = loopsCount > 0
    }

    /** A preview image that opens a video. */
    @Parcelize
    data class PageWithPreviewVideo(
        val videoPreviewUri: Uri,
        val videoUri: Uri,
        val lightMode: Boolean,
        val tags: List<Tag>,
        val title: String,
        val subTitle: String,
        val message: String,
        val buttonText: String,
        val buttonAction: ItemAction,
        val backgroundColor: Int,
        val contentListData: List<ContentListItem2>,
        val isMandatoryStory: Boolean
    ) : Page2()

    /** Stands for a page of a layout the app does not know; it is dropped before showing. */
    @Parcelize
    data class DummyPage(val backgroundColor: Int) : Page2()

    /** Whether the page is drawn light (dark text and controls); the placeholder's pastel counts as light. */
    fun isLightMode(): Boolean = when (this) {
        is PageWithImage -> lightMode
        is PageWithImageOnBackground -> lightMode
        is PageWithVideo -> lightMode
        is PageWithVideoOnBackground -> lightMode
        is PageWithPreviewVideo -> lightMode
        is DummyPage -> true
    }
}
