package di

import io.reactivex.Observable
import requisites.RequisitesModel
import requisites.RequisitesStorage
import stories.ShowStoriesUseCase
import story.StoriesModel
import usecase.StoryStreamUseCase

/**
 * What the registration chat's component (app.chat.registration.RegistrationComponent) is built with where no class
 * in the build does the job yet: the stories to
 * show (app.mapping3.ShowStoryStream needs an app.settings.contract.SettingsStore, which no class implements yet), so
 * none comes; and the stories screen and the typed requisites' store, which only a step further on (the bind
 * instruction, the requisites step) calls.
 */
internal object PendingRegistrationCollaborators : StoryStreamUseCase, ShowStoriesUseCase,
    RequisitesStorage {
    override fun observe(listener: (StoriesModel) -> Unit): lj.o_2<Unit> = lj.o_2.of(Observable.never())
    override fun showStories() = TODO("no class in the build shows the stories screen for the registration chat")
    override fun observe(): lj.o_2<RequisitesModel> = TODO("no class in the tree implements requisites.RequisitesStorage yet")
    override fun save(requisitesModel: RequisitesModel) = TODO("no class in the tree implements requisites.RequisitesStorage yet")
    override fun clear() = TODO("no class in the tree implements requisites.RequisitesStorage yet")
}
