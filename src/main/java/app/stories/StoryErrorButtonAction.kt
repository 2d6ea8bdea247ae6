package app.stories

import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import stories.page.BaseStoriesView
import story.ShowType

/**
 * Подготавливает действие большой кнопки в состоянии ошибки: в зависимости от значения
 * поля showType у истории она либо повторит попытку, либо закроет историю.
 */
class StoryErrorButtonAction(
    private val view: StoriesView,
    private val stories: BaseStoriesView
) : () -> Unit {
  override fun invoke() {
    // Only OPTIONAL and MANDATORY stories set an error button, and only an optional story gets a
    // retry; any other showType changes nothing.
    when (view.story.showType) {
      ShowType.OPTIONAL ->
        view.showError(
            view.resources.getString(R.string.stories_error_button_retry),
            ResumeAndRefreshAction(view, stories)
        )
      // A mandatory story gets a close button instead of a retry.
      ShowType.MANDATORY ->
        view.showError(view.resources.getString(R.string.close), ErrorCloseAction(view))
      else -> {
      }
    }
  }
}
