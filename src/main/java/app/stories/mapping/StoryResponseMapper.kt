/*
 * Converts story API responses into the app's story models. Each Story becomes a StoryModel, and
 * each of its pages is routed by template type to one builder that produces a Page2 variant.
 * Helper methods handle the conversions every builder shares: URIs, colors, light mode, button
 * actions and content lists. The mapper keeps no state, so each call works only from its argument.
 */
package app.stories.mapping

import android.graphics.Color
import android.net.Uri
import ru.zennomex.api.v3.model.Button
import ru.zennomex.api.v3.model.ContentList
import ru.zennomex.api.v3.model.Page
import ru.zennomex.api.v3.model.Stories
import ru.zennomex.api.v3.model.Story
import story.ContentListItem2
import story.ItemAction
import story.ItemMarker
import story.Page2
import story.ShowType
import story.StoryModel
import story.StoryPageModel
import t11.a_2

internal class StoryResponseMapper : StoriesMapper {
    override fun mapStories(stories: Stories?): List<StoryModel> {
        // The argument must not be null, because the `!!` throws NullPointerException. An empty
        // stories list maps to an empty result.
        return stories!!.stories.map { buildStory(it) }
    }

    override fun mapStory(rawStory: Story): StoryModel {
        return buildStory(rawStory)
    }

    /**
     * The isPreviewPage flag becomes imageAtTop. Tags are always empty and color is always 0. A
     * page without a button gets empty button text and the Close action.
     */
    fun createImageObjectPage(page: Page, isPreviewPage: Boolean, isMandatory: Boolean): Page2.PageWithImage {
        return Page2.PageWithImage(
                imageUri = parseUri(page.imageUrl),
                backgroundColor = parseColor(page.backgroundColor),
                lightMode = isLightMode(page),
                tags = emptyList(),
                title = page.title.orEmpty(),
                subTitle = page.subtitle.orEmpty(),
                message = page.message.orEmpty(),
                buttonText = page.button?.text.orEmpty(),
                buttonAction = page.button?.let { mapButtonAction(it) } ?: ItemAction.Close,
                imageAtTop = isPreviewPage,
                color = 0,
                contentListData = mapContentList(page),
                isMandatoryStory = isMandatory
        )
    }

    /**
     * The page message fills the description field, and isPreviewPage controls textContentAtTop.
     * Unlike the other builders, this one carries no background color.
     */
    fun createImageTextPage(page: Page, isPreviewPage: Boolean, isMandatory: Boolean): Page2.PageWithImageOnBackground {
        return Page2.PageWithImageOnBackground(
                imageUri = parseUri(page.imageUrl),
                title = page.title.orEmpty(),
                subtitle = page.subtitle.orEmpty(),
                description = page.message.orEmpty(),
                buttonText = page.button?.text.orEmpty(),
                tags = emptyList(),
                textContentAtTop = isPreviewPage,
                lightMode = isLightMode(page),
                buttonAction = page.button?.let { mapButtonAction(it) } ?: ItemAction.Close,
                contentListData = mapContentList(page),
                isMandatoryStory = isMandatory

        )
    }

    /**
     * page.videoContent is read without a null check, so pages sent here need video content. The
     * content is hidden only on the last page of a mandatory story. For example, in a three-page
     * mandatory story only index 2 gets isContentHidden = true.
     */
    fun createVideoObjectPage(page: Page, isPreviewPage: Boolean, isMandatory: Boolean, isLastPage: Boolean): Page2.PageWithVideoOnBackground {
        return Page2.PageWithVideoOnBackground(
                videoUri = parseUri(page.videoContent.url),
                videoPreviewUri = parseUri(page.imageUrl),
                lightMode = isLightMode(page),
                tags = emptyList(),
                title = page.title.orEmpty(),
                subTitle = page.subtitle.orEmpty(),
                message = page.message.orEmpty(),
                buttonText = page.button?.text.orEmpty(),
                buttonAction = page.button?.let { mapButtonAction(it) } ?: ItemAction.Close,
                textAtTop = isPreviewPage,
                loopsCount = page.videoContent.duration.toInt().toLong(),
                videoHeight = page.videoContent.height,
                videoWidth = page.videoContent.width,
                isContentHidden = isMandatory && isLastPage,
                isMandatoryStory = isMandatory,
                contentListData = mapContentList(page)
        )
    }

    /**
     * The ratio is width divided by height as floats, so 1080 by 1920 gives 0.5625. Because this
     * is float division, a height of 0 yields Infinity or NaN instead of throwing.
     */
    fun createVideoBackgroundPage(page: Page, isPreviewPage: Boolean, isMandatory: Boolean): Page2.PageWithVideo {
        return Page2.PageWithVideo(
                videoUri = parseUri(page.videoContent.url),
                videoPreviewUri = parseUri(page.imageUrl),
                lightMode = isLightMode(page),
                tags = emptyList(),
                title = page.title.orEmpty(),
                subTitle = page.subtitle.orEmpty(),
                message = page.message.orEmpty(),
                buttonText = page.button?.text.orEmpty(),
                buttonAction = page.button?.let { mapButtonAction(it) } ?: ItemAction.Close,
                videoAtTop = isPreviewPage,
                backgroundColor = parseColor(page.backgroundColor),
                videoRatio = page.videoContent.width.toFloat() / page.videoContent.height.toFloat(),
                contentListData = mapContentList(page),
                isMandatoryStory = isMandatory
        )
    }

    /**
     * NEXT_PAGE maps to Close and FINISH maps to Hide. LINK maps to OpenLink only when the link
     * has text, otherwise to Close. Any other action, including null, is passed to a_2.a.e as an
     * exception and mapped to Close.
     */
    fun mapButtonAction(button: Button): ItemAction {
        return when {
            button.action == Button.ActionEnum.NEXT_PAGE -> ItemAction.Close
            button.action == Button.ActionEnum.FINISH -> ItemAction.Hide
            button.action == Button.ActionEnum.LINK -> {
                if (button.link.isNullOrBlank()) {
                    ItemAction.Close
                } else {
                    ItemAction.OpenLink(button.link)
                }
            }
            else -> {
                a_2.a.e(IllegalArgumentException("Unknown button action: ${button.action}"))
                // This `return` exits mapButtonAction directly instead of yielding a value from
                // the when branch.
                return ItemAction.Close
            }
        }
    }

    // Falls back to white when the color string cannot be parsed
    fun parseColor(color: String) = try {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as an
        // unknown color name or a malformed hex value.
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        a_2.a.e(e)
        Color.WHITE
    }

    fun mapContentList(page: Page): List<ContentListItem2> {
        val resultList = arrayListOf<ContentListItem2>()
        // The result is empty when the page has no content list or the list has no items.
        page.contentList?.items?.forEach { rawItem ->
            val itemTitle = rawItem.title.orEmpty()
            val itemSubtitle = rawItem.subtitle.orEmpty()
            // One marker kind applies to every item, because it is chosen by the list's type and
            // not by the item. This when has no else branch, so it must cover every
            // ContentList.TypeEnum constant.
            val itemTypeInfo = when (page.contentList.type) {
                ContentList.TypeEnum.NUMBER -> ItemMarker.Placeholder
                ContentList.TypeEnum.BULLET -> ItemMarker.Empty
                // ICON lists require each item to have an icon, because rawItem.icon is read
                // without a check. A missing background color becomes an empty string.
                ContentList.TypeEnum.ICON -> ItemMarker.Icon(backgroundColor = rawItem.icon.backgroundColor.orEmpty(), iconUri = parseUri(rawItem.icon.url), iconColor = rawItem.icon.iconColor)
            }
            resultList.add(ContentListItem2(itemTitle, itemSubtitle, itemTypeInfo))
        }
        return resultList
    }

    fun parseUri(uri: String?): Uri {
        return when {
            // Null, empty or whitespace-only strings give Uri.EMPTY. Anything else goes to
            // Uri.parse unchanged.
            uri.isNullOrBlank() -> Uri.EMPTY
            else -> Uri.parse(uri)
        }
    }

    fun isLightMode(page: Page): Boolean {
        return when {
            // LIGHT returns true and DARK returns false. Any other value, including null, is
            // reported through a_2.a.e and treated as light.
            page.colorMode == Page.ColorModeEnum.LIGHT -> true
            page.colorMode == Page.ColorModeEnum.DARK -> false
            else -> {
                a_2.a.e(IllegalArgumentException("Unknown color mode"))
                true
            }
        }
    }

    fun buildStory(story: Story): StoryModel {
        // The API show type is matched to ShowType by constant name. valueOf throws
        // IllegalArgumentException if no ShowType constant has that name.
        val showType = ShowType.valueOf(story.storyShowType.name)
        return StoryModel(
                id = story.storyId.toInt().toLong(),
                pages = story.pages.mapIndexed { index, page ->
                    val isStoryMandatory = showType == ShowType.MANDATORY
                    // This flag is set only for the final index of the unfiltered page list. For
                    // example, in a four-page story only index 3 is the last page.
                    val isLastPage = index == story.pages.size - 1
                    StoryPageModel(
                            pageId = page.pageId.toInt().toLong(),
                            pageData = when (page.type) {
                                Page.TypeEnum.IMAGE_OBJECT_TOP -> createImageObjectPage(page, true, isStoryMandatory)
                                Page.TypeEnum.IMAGE_OBJECT_BOTTOM -> createImageObjectPage(page, false, isStoryMandatory)
                                Page.TypeEnum.VIDEO_OBJECT_TOP -> createVideoBackgroundPage(page, true, isStoryMandatory)
                                Page.TypeEnum.VIDEO_OBJECT_BOTTOM -> createVideoBackgroundPage(page, false, isStoryMandatory)
                                Page.TypeEnum.IMAGE_BACKGROUND, Page.TypeEnum.IMAGE_BACKGROUND_TEXT_TOP -> createImageTextPage(page, true, isStoryMandatory)
                                Page.TypeEnum.IMAGE_BACKGROUND_TEXT_BOTTOM -> createImageTextPage(page, false, isStoryMandatory)
                                Page.TypeEnum.VIDEO_BACKGROUND, Page.TypeEnum.VIDEO_BACKGROUND_TEXT_TOP -> createVideoObjectPage(page, true, isStoryMandatory, isLastPage)
                                Page.TypeEnum.VIDEO_BACKGROUND_TEXT_BOTTOM -> createVideoObjectPage(page, false, isStoryMandatory, isLastPage)
                                // VIDEO_PREVIEW pages are built inline with no top or bottom flag.
                                // They also read page.videoContent without a null check.
                                Page.TypeEnum.VIDEO_PREVIEW -> Page2.PageWithPreviewVideo(
                                        videoPreviewUri = parseUri(page.imageUrl),
                                        videoUri = parseUri(page.videoContent.url),
                                        lightMode = isLightMode(page),
                                        tags = emptyList(),
                                        title = page.title.orEmpty(),
                                        subTitle = page.subtitle.orEmpty(),
                                        message = page.message.orEmpty(),
                                        buttonText = page.button?.text.orEmpty(),
                                        buttonAction = page.button?.let { mapButtonAction(it) } ?: ItemAction.Close,
                                        backgroundColor = parseColor(page.backgroundColor),
                                        contentListData = mapContentList(page),
                                        isMandatoryStory = isStoryMandatory
                                )
                                else -> {
                                    a_2.a.e(IllegalArgumentException("Unhandled template: ${page.type.name}"))
                                    // The placeholder keeps only the background color, and the
                                    // filter below removes it.
                                    Page2.DummyPage(parseColor(page.backgroundColor))
                                }
                            },
                            showDurationMs = page.duration.toInt().toLong()
                    )
                // Pages with unsupported templates are dropped
                }.filterNot { it.pageData is Page2.DummyPage },
                showType = showType
        )
    }
}
