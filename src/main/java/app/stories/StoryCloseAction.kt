package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.stories.presentation.ui.StoryCloseReason

/** Обработчик нажатия на кнопку-крестик. Отправляет соответствующий результат закрытия истории */
class StoryCloseAction(private val view: StoriesView) : () -> Unit {
  override fun invoke() {
    // The reason is always CLOSE_ICON_CLICK, whatever the story state.
    view.storyFinishedCallback(StoryCloseReason.CLOSE_ICON_CLICK)
  }
}
