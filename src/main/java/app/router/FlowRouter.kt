/*
 * Declares the navigation contract for the registration flow. A host binds it with init and
 * unbinds it with release. In between, each show method opens one screen for a registration action
 * or action group, and resultsStream delivers the string results those screens report. Most show
 * methods also take an edit flag and a message id, which they pass on to the screen.
 */
package app.router

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel

interface FlowRouter {
    fun release()
    /**
     * Gives subscribers the results reported by the screens this router opens.
     */
    fun resultsStream(): Observable<String>
    /**
     * Must be called before the show methods. containerId is the view id that container-based
     * screens are added into.
     */
    fun init(
        fragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        activity: Activity?
    )

    fun showCameraFragment(actionGroupModel: RegistrationActionModel?)

    fun exitApp()
    fun openMarket()

    fun showCountries(
        actionGroupModel: RegistrationActionGroupModel?,
        openForEdit: Boolean,
        messageIdForReply: String?
    )
    fun showPartners(
        actionGroupModel: RegistrationActionGroupModel?,
        openForEdit: Boolean,
        messageIdForReply: String?
    )
    fun showSelfEmployedMode(
        selfEmployedAction: RegistrationActionModel?,
        withPartnersAction: RegistrationActionModel?,
        openForEdit: Boolean,
        messageIdForAnswer: String
    )
    fun showConfirmCity(
        actionGroupModel: RegistrationActionGroupModel,
        openForEdit: Boolean,
        messageId: String
    )
    fun showWorkTypeSelection(
        actionGroupModel: RegistrationActionGroupModel,
        openForEdit: Boolean,
        messageId: String
    )
    fun showCityList(
        actionGroupModel: RegistrationActionModel,
        openForEdit: Boolean,
        messageIdForReply: String?
    )
    fun showRequisites(
        actionGroupModel: RegistrationActionModel,
        openForEdit: Boolean,
        messageIdForAnswer: String?
    )
    fun showAddressInputDialog(
        actionGroupModel: RegistrationActionGroupModel?,
        isEdit: Boolean,
        messageIdForReply: String?
    )
    /**
     * Closes the screen registered under the given tag, if one exists.
     */
    fun closeBottomSheet2(tag: String)
    fun showReferralCode(actionGroup: RegistrationActionGroupModel?, openForEdit: Boolean, messageId: String?)

}
