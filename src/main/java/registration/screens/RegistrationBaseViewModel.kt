/*
 * Base view model for registration screens that turns rendered states and dispatched actions into
 * analytics events. render checks the view state's runtime type and handleAction checks the
 * action's. Each then logs a fixed event name and a parameter map through the optional analytics
 * holder for that screen. A holder that is null, or whose analytics is null, skips its events
 * through the safe calls. States or actions of other types log nothing. Apart from the analytics
 * calls and the shared compositeDisposable, the class has no behaviour of its own.
 */
package registration.screens

import app.analytics.tracking.ChatScreenAnalytics
import app.analytics.tracking.OrderAnalytics
import app.analytics.tracking.ProfileAnalytics
import app.analytics.tracking.SessionAnalytics
import app.bundle.Copyable
import app.chat.story.TorsaNoViewModel
import app.citylist.CityListViewModel
import app.citylist.RegistrationCityState
import app.insets.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import registration.address.AddressViewModel
import carchoicestore.RenvoTorStore as CarChoiceStore
import app.registration.chat.state.ChatViewState
import registration.extras.DocumentInputType
import registration.extras.RegistrationDocument

/**
 * All four analytics holders default to null, so a subclass built with only one of them logs only
 * that screen's events.
 */
abstract class RegistrationBaseViewModel<VS : Copyable, Action : Any>(
        state: VS,
        val carWorkTypeAnalytics: SessionAnalytics? = null,
        val chatAnalytics: ChatScreenAnalytics? = null,
        val cityAnalytics: ProfileAnalytics? = null,
        val confirmCityAnalytics: OrderAnalytics? = null
) : BaseViewModel<VS, Action>(state) {

    /** The screens' subscriptions; disposed with the view model's own, as it is one of them. */
    val compositeDisposable = CompositeDisposable().also { disposables.c(it) }

    /**
     * Only ChatViewState and RegistrationCityState produce events. Any other state matches no
     * branch and is ignored.
     */
    override fun render(viewState: VS) {
        when (viewState) {
            is ChatViewState -> {
                // imageIdsAndState keeps only documents whose input type is IMAGES and whose
                // confirmed value is non-null, pairing each id with that value's string. For
                // example, A (images, confirmed), B (images, confirmed null) and C (other input)
                // give just the pair for A. The first and last message ids look only at
                // RegistrationDocument items and are null when there are none.
                chatAnalytics?.analytics?.logEvent(
                        "Reg - ChatScreen - Render ${viewState.type}",
                        mapOf(
                                "type" to viewState.type,
                                "imageIdsAndState" to viewState.messages.filterIsInstance<RegistrationDocument>()
                                        .filter { item -> item.inputType == DocumentInputType.IMAGES }
                                        .mapNotNull { item -> item.confirmed?.let { item.documentId to it.toString() } },
                                "firstMessageId" to viewState.messages.mapNotNull { item -> (item as? RegistrationDocument)?.documentId }.firstOrNull(),
                                "lastMessageId" to viewState.messages.mapNotNull { item -> (item as? RegistrationDocument)?.documentId }.lastOrNull(),
                                "errorTextId" to viewState.errorMessageRes
                        )
                )
            }

            is RegistrationCityState -> {
                // chosenCityId is null whenever the state has no result, and showWarning carries
                // the isLoading value as it stands.
                cityAnalytics?.analytics?.logEvent(
                        "Reg - CityScreen - Render ${viewState.type}",
                        mapOf(
                                "type" to viewState.type,
                                "cityListSize" to viewState.cityList.size,
                                "showWarning" to viewState.isLoading,
                                "chosenCityId" to viewState.result?.typeCityMessage
                        )
                )
            }
        }
    }

    /**
     * Open so subclasses can override it. Dispatch is by the action's runtime type across four
     * action families. An action outside them, or a subtype with no branch below, logs nothing.
     */
    open fun handleAction(action: Action) {
        when (action) {
            is CarChoiceStore.Action -> {
                // Only Init has a branch, so any other car choice action passes without an event.
                when (action) {
                    is CarChoiceStore.Action.Init -> {
                        carWorkTypeAnalytics?.analytics?.logEvent(
                                "Reg - CarWorkTypeScreen - Act Init",
                                mapOf(
                                        "actionType" to action.action,
                                        "editMode" to action.editMode,
                                        "messageId" to action.messageId
                                )
                        )
                    }
                }
            }

            is TorsaNoViewModel.Action -> {
                // Event names are fixed per subtype and need not echo the subtype's name. For
                // example, Close is logged as Act LoadMessages and CancelRequests as Act
                // DisposeConnection. Subtypes not listed fall to the else branch and log nothing.
                when (action) {
                    is TorsaNoViewModel.Action.Idle -> {
                        chatAnalytics?.analytics?.logEvent("Reg - ChatScreen - Act Init", emptyMap())
                    }

                    is TorsaNoViewModel.Action.SendMessage -> {
                        chatAnalytics?.analytics?.logEvent(
                                "Reg - ChatScreen - Act RegistrationActionClicked",
                                mapOf(
                                        "actionType" to action.actionType,
                                        "messageId" to action.messageId
                                )
                        )
                    }

                    is TorsaNoViewModel.Action.ChangeStep -> {
                        // cityId is null when the step event carries no city.
                        val event = action.event
                        chatAnalytics?.analytics?.logEvent(
                                "Reg - ChatScreen - Act RegistrationEditClicked",
                                mapOf(
                                        "type" to event.type,
                                        "cityId" to event.city?.id,
                                        "messageId" to action.message
                                )
                        )
                    }

                    is TorsaNoViewModel.Action.Close -> {
                        chatAnalytics?.analytics?.logEvent("Reg - ChatScreen - Act LoadMessages", emptyMap())
                    }

                    is TorsaNoViewModel.Action.SubmitCity -> {
                        // Logs typeCityMessage from the shared data as the chosen city id.
                        chatAnalytics?.analytics?.logEvent(
                                "Reg - ChatScreen - Act GetChosenCity",
                                mapOf("chosenCityId" to action.sharedData.typeCityMessage)
                        )
                    }

                    is TorsaNoViewModel.Action.CancelRequests -> {
                        chatAnalytics?.analytics?.logEvent("Reg - ChatScreen - Act DisposeConnection", emptyMap())
                    }

                    else -> Unit
                }
            }

            is CityListViewModel.CityListAction -> {
                // Covers Load, SearchCities and CityClick. Only SearchCities and CityClick add
                // parameters.
                when (action) {
                    is CityListViewModel.CityListAction.Load -> {
                        cityAnalytics?.analytics?.logEvent("Reg - CityScreen - Act LoadCities", emptyMap())
                    }

                    is CityListViewModel.CityListAction.SearchCities -> {
                        cityAnalytics?.analytics?.logEvent(
                                "Reg - CityScreen - Act SearchCity",
                                mapOf("query" to action.query)
                        )
                    }

                    is CityListViewModel.CityListAction.CityClick -> {
                        // The city's id and name and both edit and reply values are passed through
                        // unchanged.
                        cityAnalytics?.analytics?.logEvent(
                                "Reg - CityScreen - Act ItemClicked",
                                mapOf(
                                        "cityId" to action.city.id,
                                        "cityName" to action.city.name,
                                        "editMode" to action.openForEdit,
                                        "messageIdForReply" to action.messageIdForReply
                                )
                        )
                    }
                }
            }

            is AddressViewModel.Action -> {
                // Only ActionClicked has a branch, and it reports through the confirm-city holder.
                when (action) {
                    is AddressViewModel.Action.ActionClicked -> {
                        confirmCityAnalytics?.analytics?.logEvent(
                                "Reg - ConfirmCityScreen - Act ActionClicked",
                                mapOf(
                                        "action" to action.action,
                                        "editMode" to action.editMode,
                                        "messageId" to action.messageId
                                )
                        )
                    }
                }
            }
        }
    }
}
