package di

import app.messages.Result
import app.messages.SubscribeAction
import app.messages.WsAppMessage
import app.messaging.ItemSender
import io.reactivex.Observable
import requisites.RequisitesModel
import requisites.RequisitesStorage
import stories.ShowStoriesUseCase
import story.StoriesModel
import usecase.StoryStreamUseCase

/**
 * What the registration chat's component (app.chat.registration.RegistrationComponent) is built with where no class
 * in the build does the job yet: the app socket (app.runtime.dispatch.AppMessageChannel needs an
 * app.events.di.SocketConnection, which no class implements yet), so no chat update arrives by it; the stories to
 * show (app.mapping3.ShowStoryStream needs an app.settings.contract.SettingsStore, which no class implements yet), so
 * none comes; and the stories screen and the typed requisites' store, which only a step further on (the bind
 * instruction, the requisites step) calls.
 */
internal object PendingRegistrationCollaborators : ItemSender, StoryStreamUseCase, ShowStoriesUseCase,
    RequisitesStorage {
    override fun observeState(): lj.o_2<Result> = lj.o_2.of(Observable.never())
    override fun setFilter(item: SubscribeAction) {}
    override fun observeFiltered(filter: List<SubscribeAction>): lj.o_2<WsAppMessage> = lj.o_2.of(Observable.never())
    override fun observe(listener: (StoriesModel) -> Unit): lj.o_2<Unit> = lj.o_2.of(Observable.never())
    override fun showStories() = TODO("no class in the build shows the stories screen for the registration chat")
    override fun observe(): lj.o_2<RequisitesModel> = TODO("no class in the tree implements requisites.RequisitesStorage yet")
    override fun save(requisitesModel: RequisitesModel) = TODO("no class in the tree implements requisites.RequisitesStorage yet")
    override fun clear() = TODO("no class in the tree implements requisites.RequisitesStorage yet")
}
