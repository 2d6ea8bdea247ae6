/*
 * Opens registration screens through a FragmentManager. init stores the manager, container id and
 * activity, and each show method builds a fragment and fills its arguments Bundle. It then passes
 * the fragment to addFragment or addFragmentToContainer. Both helpers first remove any fragment
 * under the same tag, so a repeated show replaces the earlier screen, and then add the new one
 * with slide animations. Several screens receive the single resultListener, whose flow
 * resultsStream exposes. After release, most show methods raise an error, while
 * showCameraFragment, openMarket and closeBottomSheet2 do nothing.
 */
package app.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.BottomSheetFragment.UserTouchMode
import app.renvotor.RegistrationCarWorkTypeDialogFragment
import app.renvotor.RegistrationCarWorkTypeFragment
import app.citylist.CityListFragment
import app.citylist.RegistrationCityListFragment
import app.features4.FeatureFlags
import app.navigation.contract.NavigatorLauncher
import xj.f0_2 as ObservableHide
import app.requisites.RequisitesInputFragment
import address.edit.InputAddressFragment
import bottomsheets.BottomSheetManager
import androidx.core.os.bundleOf as args
import app.confirmcity.ConfirmCityFragment
import app.confirmcity.ConfirmCityLegacyFragment
import partners.PartnersArgs
import io.reactivex.Observable
import app.codeinput.ReferralCodeFragment
import registration.camera.RegistrationCameraFragment
import registration.countries.CountriesDialog
import registration.countries.CountriesSheet
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import registration.selfemployed.SelfEmployedModeBottomSheet
import calrotix.CalroTixDialog
import calrotix.CalroTixFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.PeekHeightMode

/**
 * The show methods that branch on registrationNewBottomSheet read it at call time, so a flag
 * change affects the next screen shown, not ones already open. New variants go into the init
 * container. Legacy variants are added with container id 0.
 */
class FlowRouterImpl(
    private val fromCoreRouter: NavigatorLauncher,
    private val context: Context,
    private val features: FeatureFlags,
) : FlowRouter {

    /**
     * One manager is shared by every screen that receives it, and resultsStream wraps its
     * bottomSheetFlow. So results from the countries, partners, confirm-city, work-type and
     * referral screens all reach the same subscribers.
     */
    private val resultListener = BottomSheetManager(10)

    /**
     * Held only between init and release. openMarket needs it to start the store activity.
     */
    private var activity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Nullable so that release can mark the router as unbound. addFragmentToContainer raises an
     * error while it is null.
     */
    private var containerId: Int? = null

    /**
     * Overwrites any earlier binding, so screens shown afterwards go to the new manager and
     * container.
     */
    override fun init(
        fragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        activity: Activity?
    ) {
        this.containerId = containerId
        this.fragmentManager = fragmentManager
        this.activity = activity
    }

    /**
     * After this, show methods that need the manager raise an error. openMarket,
     * showCameraFragment and closeBottomSheet2 become no-ops. exitApp still works because it uses
     * only constructor fields.
     */
    override fun release() {
        this.containerId = null
        this.fragmentManager = null
        this.activity = null
    }

    override fun showCameraFragment(actionGroupModel: RegistrationActionModel?) {
        // Unlike the other show methods, an unbound router is skipped silently here instead of
        // raising an error. The camera screen goes through addFragment, so it gets container id 0
        // and no result listener.
        fragmentManager?.let {
            val cameraFragment = RegistrationCameraFragment()
            // A null model is still stored under the key, as a null value.
            cameraFragment.arguments = args("EXTRA_ACTION_GROUP" to actionGroupModel)
            addFragment(cameraFragment, "TAG_CAMERA_FRAGMENT", it)
        }
    }

    /**
     * Each call wraps the same flow in a new ObservableHide, so callers share one result source.
     */
    override fun resultsStream(): Observable<String> =
        ObservableHide(resultListener.bottomSheetFlow)

    override fun showCountries(
        actionGroupModel: RegistrationActionGroupModel?,
        openForEdit: Boolean,
        messageIdForReply: String?
    ) {
        // With the flag on, the sheet opens at 0.7 of the height, cannot be collapsed and is
        // modal. With the flag off, the legacy dialog gets the same three data arguments and none
        // of the sheet settings.
        if (features.registrationNewBottomSheet.value){
            CountriesSheet().apply {
                arguments = args(
                    "ARG_ACTION_GROUP" to actionGroupModel,
                    "ARG_FOR_EDIT" to openForEdit,
                    "ARG_MESSAGE_ID" to messageIdForReply
                ).apply {
                    putString(
                        "initial_offset_type",
                        PeekHeightMode.HEIGHT_FRACTION.name
                    )
                    putFloat(
                        "initial_offset_fraction",
                        0.7f
                    )
                    putBoolean(
                        "collapsible",
                        false
                    )
                    putBoolean(
                        "modal",
                        true
                    )
                }
                // The manager is set before the add transaction is committed, so the sheet already
                // holds it when the transaction runs.
                bottomSheetManager = resultListener
                // Here containerId resolves to the router's field. The manager needs the
                // this@FlowRouterImpl qualifier because, inside apply, a bare fragmentManager
                // means the fragment's own, which is null before the fragment is added.
                addFragmentToContainer(
                    this,
                    "TAG_LIST_COUNTRIES_BOTTOM_SHEET",
                    this@FlowRouterImpl.fragmentManager,
                    containerId
                )
            }
        } else {
            CountriesDialog().apply {
                arguments = args(
                    "ARG_ACTION_GROUP" to actionGroupModel,
                    "ARG_FOR_EDIT" to openForEdit,
                    "ARG_MESSAGE_ID" to messageIdForReply
                )
                bottomSheetManager = resultListener
                // Both branches use the same tag. If the flag changes between calls, a legacy
                // dialog and a new sheet therefore replace each other.
                addFragment(this, "TAG_LIST_COUNTRIES_BOTTOM_SHEET", this@FlowRouterImpl.fragmentManager)
            }
        }
    }

    override fun showPartners(
        actionGroupModel: RegistrationActionGroupModel?,
        openForEdit: Boolean,
        messageIdForReply: String?
    ) {
        if (features.registrationNewBottomSheet.value) {
            // Inside with, this@with is the PartnersArgs instance. It travels as a single argument
            // under ARG_LIST_PARTNERS rather than as separate keys.
            with(PartnersArgs(actionGroupModel, openForEdit, messageIdForReply)) {
                CalroTixFragment().apply {
                    // Unlike the countries sheet, this one gets only the two peek keys, with no
                    // collapsible or modal entries.
                    arguments = args("ARG_LIST_PARTNERS" to this@with).apply {
                        putString("initial_offset_type", PeekHeightMode.HEIGHT_FRACTION.name)
                        putFloat("initial_offset_fraction", 0.7f)
                    }

                    bottomSheet = resultListener

                    addFragmentToContainer(
                        this,
                        "TAG_LIST_PARTNERS_BOTTOM_SHEET",
                        this@FlowRouterImpl.fragmentManager,
                        containerId
                    )
                }
            }

        } else {
            with(PartnersArgs(actionGroupModel, openForEdit, messageIdForReply)) {
                CalroTixDialog().apply {
                    arguments = args("ARG_LIST_PARTNERS" to this@with)
                    bottomSheet = resultListener
                    addFragment(this, "TAG_LIST_PARTNERS_BOTTOM_SHEET", this@FlowRouterImpl.fragmentManager)
                }
            }
        }
    }

    override fun showSelfEmployedMode(
        selfEmployedAction: RegistrationActionModel?,
        withPartnersAction: RegistrationActionModel?,
        openForEdit: Boolean,
        messageIdForAnswer: String
    ) {
        // There is no flag check and no result listener here; the sheet always goes into the init
        // container. A null action is stored as a null parcelable.
        SelfEmployedModeBottomSheet().run {
            arguments = Bundle()
                .apply {
                    putParcelable("SELF_EMPLOYED_ACTION", selfEmployedAction)
                    putParcelable("WITH_PARTNERS_ACTION", withPartnersAction)
                    putBoolean("OPEN_FOR_EDIT", openForEdit)
                    putString("MESSAGE_ID_FOR_ANSWER", messageIdForAnswer)
                }

            addFragmentToContainer(
                this,
                "SelfEmployedModeBottomSheetTag",
                this@FlowRouterImpl.fragmentManager,
                containerId
            )
        }
    }

    override fun openMarket() {
        // Opens the store listing for the given package. With no activity, after release, nothing
        // happens, nor when no app handles market URIs.
        val intent =
            Intent(Intent.ACTION_VIEW, "market://details?id=com.gnivts.selfemployed".toUri())
        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun exitApp() {
        // Uses only the constructor's context and fromCoreRouter, not the activity, so release
        // does not affect it.
        fromCoreRouter.requestNavigatorInstall(context)
    }

    override fun showConfirmCity(
        actionGroupModel: RegistrationActionGroupModel,
        openForEdit: Boolean,
        messageId: String
    ) {
        // Filled by the scan below. A later action of the same type overwrites an earlier one, so
        // with duplicates the last one wins.
        var confirmAction: RegistrationActionModel? = null
        var chooseAnotherAction: RegistrationActionModel? = null
        // A null actions list skips the scan, leaving both actions null, and the check below then
        // throws.
        actionGroupModel.actions?.forEach { action: RegistrationActionModel ->
            when (action.type) {
                RegistrationAction2.CONFIRM_CITY_YES -> {
                    confirmAction = action
                }

                RegistrationAction2.CHOOSE_ANOTHER_CITY -> {
                    chooseAnotherAction = action
                }

                else -> return@forEach
            }
        }

        // Fails before any fragment is built, since both screen variants receive the city and both
        // actions.
        if (actionGroupModel.city == null || confirmAction == null || chooseAnotherAction == null) {
            throw IllegalStateException(
                "No correct action passed for routing to ConfirmCity \naction.city = ${actionGroupModel.city}" +
                        " \nconfirmAction = $confirmAction \nchooseAnotherAction = $chooseAnotherAction"
            )
        }

        if (features.registrationNewBottomSheet.value) {
            ConfirmCityFragment().run {
                arguments = Bundle().apply {
                    putParcelable("CITY_MODEL", actionGroupModel.city)
                    putParcelable("CONFIRM_ACTION", confirmAction)
                    putParcelable("CHOOSE_ANOTHER_ACTION", chooseAnotherAction)
                    putBoolean("OPEN_FOR_EDIT", openForEdit)
                    putString("MESSAGE_ID_FOR_REPLY", messageId)
                    putString("initial_offset_type", PeekHeightMode.FIT_CONTENTS.name)
                    // Example: openForEdit = false stores DISABLED.name and true stores
                    // ENABLED.name. The legacy branch stores no touch mode at all.
                    putString(
                        "user_touch_mode",
                        (if (openForEdit) UserTouchMode.ENABLED else UserTouchMode.DISABLED).name
                    )
                    putBoolean("collapsible", false)
                    putBoolean("modal", true)
                }
                bottomSheet = resultListener

                addFragmentToContainer(
                    this,
                    "TAG_CONFIRM_CITY_FRAGMENT",
                    this@FlowRouterImpl.fragmentManager,
                    containerId
                )
            }
        } else {
            ConfirmCityLegacyFragment().run {
                arguments = Bundle().apply {
                    putParcelable("CITY_MODEL", actionGroupModel.city)
                    putParcelable("CONFIRM_ACTION", confirmAction)
                    putParcelable("CHOOSE_ANOTHER_ACTION", chooseAnotherAction)
                    putBoolean("OPEN_FOR_EDIT", openForEdit)
                    putString("MESSAGE_ID_FOR_REPLY", messageId)
                }
                // The legacy screen gets the same result listener, so resultsStream subscribers
                // see results from either variant.
                bottomSheet = resultListener
                addFragment(this, "TAG_CONFIRM_CITY_FRAGMENT", this@FlowRouterImpl.fragmentManager)
            }
        }
    }

    override fun showWorkTypeSelection(
        actionGroupModel: RegistrationActionGroupModel,
        openForEdit: Boolean,
        messageId: String
    ) {
        // Same scan as in showConfirmCity: the last HAVE_CAR and the last NEED_CAR win, other
        // types are ignored, and a null list leaves both null.
        var haveCarAction: RegistrationActionModel? = null
        var needCarAction: RegistrationActionModel? = null
        actionGroupModel.actions?.forEach { action: RegistrationActionModel ->
            when (action.type) {
                RegistrationAction2.HAVE_CAR -> {
                    haveCarAction = action
                }

                RegistrationAction2.NEED_CAR -> {
                    needCarAction = action
                }

                else -> return@forEach
            }
        }

        // Only the two actions are checked here; rentType is passed on unchecked.
        if (haveCarAction == null || needCarAction == null) {
            throw IllegalStateException(
                "No correct action passed for routing " +
                        " \nhaveCarAction = ${haveCarAction} \nneedCarAction = $needCarAction"
            )
        }

        if (features.registrationNewBottomSheet.value) {
            RegistrationCarWorkTypeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("HAVE_CAR_ACTION", haveCarAction)
                    putParcelable("NEED_CAR_ACTION", needCarAction)
                    putBoolean("OPEN_FOR_EDIT", openForEdit)
                    putString("MESSAGE_ID_FOR_ANSWER", messageId)
                    putSerializable("SELECTED_RENT_TYPE", actionGroupModel.rentType)
                }

                // This screen receives the manager through dialogHelper rather than bottomSheet,
                // but it is the same resultListener instance.
                dialogHelper = resultListener

                addFragmentToContainer(
                    this,
                    "TAG_CAR_WORK_TYPE_FRAGMENT",
                    this@FlowRouterImpl.fragmentManager,
                    containerId
                )
            }

        } else {
            RegistrationCarWorkTypeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("HAVE_CAR_ACTION", haveCarAction)
                    putParcelable("NEED_CAR_ACTION", needCarAction)
                    putBoolean("OPEN_FOR_EDIT", openForEdit)
                    putString("MESSAGE_ID_FOR_ANSWER", messageId)
                    putSerializable("SELECTED_RENT_TYPE", actionGroupModel.rentType)
                }

                dialogHelper = resultListener


                addFragment(
                    this,
                    "TAG_CAR_WORK_TYPE_FRAGMENT",
                    this@FlowRouterImpl.fragmentManager,
                )
            }
        }
    }

    override fun showCityList(
        actionGroupModel: RegistrationActionModel,
        openForEdit: Boolean,
        messageIdForReply: String?
    ) {
        // Only a CHOOSE_ANOTHER_CITY action is accepted; any other type throws
        // IllegalStateException before anything is added. Neither city list variant receives
        // resultListener.
        if (actionGroupModel.type == RegistrationAction2.CHOOSE_ANOTHER_CITY) {
            if (features.registrationNewBottomSheet.value) {
                RegistrationCityListFragment().run {
                    arguments = Bundle().apply {
                        putParcelable("CHOOSE_CITY_ACTION", actionGroupModel)
                        putBoolean("OPEN_FOR_EDIT", openForEdit)
                        putString("MESSAGE_ID_FOR_REPLY", messageIdForReply)
                        // Same sheet settings as the new countries sheet: 0.7 height fraction, not
                        // collapsible, modal.
                        putString("initial_offset_type", PeekHeightMode.HEIGHT_FRACTION.name)
                        putFloat("initial_offset_fraction", 0.7f)
                        putBoolean("collapsible", false)
                        putBoolean("modal", true)
                    }

                    addFragmentToContainer(
                        this,
                        "TAG_CITY_LIST_FRAGMENT",
                        this@FlowRouterImpl.fragmentManager,
                        containerId
                    )

                }
            } else {
                CityListFragment().run {
                    arguments = Bundle().apply {
                        putParcelable("CHOOSE_CITY_ACTION", actionGroupModel)
                        putBoolean("OPEN_FOR_EDIT", openForEdit)
                        putString("MESSAGE_ID_FOR_REPLY", messageIdForReply)
                    }
                    addFragment(
                        this,
                        "TAG_CITY_LIST_FRAGMENT",
                        this@FlowRouterImpl.fragmentManager
                    )
                }
            }
        } else {
            throw IllegalStateException(
                "No correct action passed for routing to CityListFragment \naction = " +
                        "${actionGroupModel}.type"
            )
        }
    }

    override fun showRequisites(
        actionGroupModel: RegistrationActionModel,
        openForEdit: Boolean,
        messageIdForAnswer: String?
    ) {
        // Read once into a local so that the null check smart-casts it for the argument below.
        val driverInfoData = actionGroupModel.driverInfoData
        // Without driver info, the method returns without showing anything and without an error,
        // unlike the other argument checks here, which throw.
        if (driverInfoData != null) {
            RequisitesInputFragment().run {
                // The 0L literals make bundleOf store the delay and duration as Long values,
                // alongside the data keys in one flat Bundle.
                arguments = args(
                    "initial_offset_type" to PeekHeightMode.FIT_CONTENTS.name,
                    "show_animation_delay" to 0L,
                    "animation_duration" to 0L,
                    "modal" to true,
                    "collapsible" to false,
                    "show_screen_header_view_header" to true,
                    "show_screen_header_view_search" to false,
                    "REQUISITES_ACTION" to actionGroupModel,
                    "OPEN_FOR_EDIT" to openForEdit,
                    "MESSAGE_ID_FOR_REPLY" to messageIdForAnswer,
                    "ARG_DRIVER_INFO" to driverInfoData
                )
                addFragmentToContainer(
                    this,
                    "InputRequisitesBottomSheet",
                    this@FlowRouterImpl.fragmentManager,
                    containerId
                )
            }
        }
    }

    override fun showAddressInputDialog(
        actionGroupModel: RegistrationActionGroupModel?,
        isEdit: Boolean,
        messageIdForReply: String?,
    ) {
        // Always the container variant, with no flag branch and no result listener. It uses the
        // same layout keys as the requisites screen: header shown, search hidden.
        InputAddressFragment().run {
            arguments = args(
                "ARG_ACTION_GROUP" to actionGroupModel,
                "ARG_FOR_EDIT" to isEdit,
                "ARG_MESSAGE_ID" to messageIdForReply,
                "initial_offset_type" to PeekHeightMode.FIT_CONTENTS.name,
                "show_animation_delay" to 0L,
                "animation_duration" to 0L,
                "modal" to true,
                "collapsible" to false,
                "show_screen_header_view_header" to true,
                "show_screen_header_view_search" to false
            )
            addFragmentToContainer(
                this,
                "InputAddressBottomSheet",
                this@FlowRouterImpl.fragmentManager,
                containerId
            )
        }
    }


    override fun showReferralCode(
        actionGroup: RegistrationActionGroupModel?,
        openForEdit: Boolean,
        messageId: String?
    ) {
        // Same layout keys as the address screen, except that the header is hidden too. Unlike
        // that screen, this one receives resultListener.
        ReferralCodeFragment().run {
            arguments = args(
                "initial_offset_type" to PeekHeightMode.FIT_CONTENTS.name,
                "show_animation_delay" to 0L,
                "animation_duration" to 0L,
                "modal" to true,
                "collapsible" to false,
                "show_screen_header_view_header" to false,
                "show_screen_header_view_search" to false,
                "ARG_ACTION_GROUP" to actionGroup,
                "ARG_FOR_EDIT" to openForEdit,
                "ARG_MESSAGE_ID" to messageId,
            )
            bottomSheet = resultListener

            addFragmentToContainer(
                this,
                "TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT",
                this@FlowRouterImpl.fragmentManager,
                containerId
            )
        }
    }

    override fun closeBottomSheet2(tag: String) {
        // Nothing happens when there is no manager (before init or after release) or when no
        // fragment has the tag.
        fragmentManager?.let { fm ->
            val fragment = fm.findFragmentByTag(tag)
            fragment?.let { f ->
                if (f is BottomSheetFragment) {
                    f.closeBottomSheet()
                } else {
                    fm.beginTransaction()
                        .apply {
                            setCustomAnimations(
                                R.anim.registration_slide_in_to_top,
                                R.anim.registration_slide_out_to_bottom,
                                R.anim.registration_slide_in_to_top,
                                R.anim.registration_slide_out_to_bottom
                            )
                            remove(f)
                        }.commit()
                }
            }
        }
    }

    /**
     * Returns null when no fragment has the tag, and callers ignore the result. commitNow applies
     * the removal synchronously, so the old fragment is gone before the caller builds its add
     * transaction.
     */
    private fun removeExistingFragment(tag: String, fragmentManager: FragmentManager) =
        fragmentManager.findFragmentByTag(tag)?.let { fragment ->
            fragmentManager.beginTransaction()
                .apply {
                    // The four ids are the enter, exit, pop-enter and pop-exit animations, in that
                    // order. Every transaction in this class uses the same set.
                    setCustomAnimations(
                        R.anim.registration_slide_in_to_top,
                        R.anim.registration_slide_out_to_bottom,
                        R.anim.registration_slide_in_to_top,
                        R.anim.registration_slide_out_to_bottom
                    )
                    remove(fragment)
                }.commitNow()
        }

    private fun addFragment(
        fragment: Fragment,
        tag: String,
        fragmentManager: FragmentManager?
    ) {
        if (fragmentManager == null) {
            // error throws IllegalStateException and returns Nothing, so fragmentManager is
            // smart-cast to non-null after it. The message reads the fragment's own manager, not
            // the router's.
            error(
                "You forgot to init router, you must pass fragmentManager before use. \nfragmentManager = " +
                        "${fragment.fragmentManager}"
            )
        }
        removeExistingFragment(tag, fragmentManager)
        // commitAllowingStateLoss lets the add go through even after the host's state is saved,
        // where commit would throw. The add can then be lost when that state is restored.
        fragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.registration_slide_in_to_top,
                    R.anim.registration_slide_out_to_bottom,
                    R.anim.registration_slide_in_to_top,
                    R.anim.registration_slide_out_to_bottom
                )
                // Container id 0 adds the fragment without a view container, the same as
                // add(fragment, tag).
                add(0, fragment, tag)
            }.commitAllowingStateLoss()
    }

    private fun addFragmentToContainer(
        fragment: Fragment,
        tag: String,
        fragmentManager: FragmentManager?,
        @IdRes containerResID: Int?
    ) {
        // Either value is null before init or after release; both are smart-cast to non-null after
        // error. The message prints the router's containerId field, not this parameter.
        if (fragmentManager == null || containerResID == null) {
            error(
                "You forgot to init router, you must pass containerResID before use. \ncontainerResID = " +
                        "$containerId  \nfragmentManager = ${fragment.fragmentManager}"
            )
        }
        removeExistingFragment(tag, fragmentManager)

        // A plain commit here throws IllegalStateException if the host's state has already been
        // saved, unlike the add in addFragment.
        fragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.registration_slide_in_to_top,
                    R.anim.registration_slide_out_to_bottom,
                    R.anim.registration_slide_in_to_top,
                    R.anim.registration_slide_out_to_bottom
                )
                // The fragment's view is placed into the container view whose id init stored.
                add(containerResID, fragment, tag)
            }.commit()
    }
}
