package delegation

import lj.a_2
import ru.zennomex.api.v3.model.Story

/**
 * The stories component's story store (di20.AppDependencies hands it in; repository.PhoneHost
 * loads a story shown by a trigger through it once its first page's image is loaded).
 */
interface DelegatingProviderContract {
    fun loadStory(story: Story): a_2
}
