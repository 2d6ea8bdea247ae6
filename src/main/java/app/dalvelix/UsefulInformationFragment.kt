/*
 * Builds a bottom sheet listing document entries: initViews pulls FeatureComponent from the
 * application, decides which optional rows to show and hands the rows to UsefulInformationAdapter.
 * Each row carries a DispatchAction from RouteCreator.onTraining for one DocumentType, which the
 * adapter sends to featureMediator when the row is tapped. The self-employed row depends on a
 * feature flag and the account's current-profile flag, and the freight-contract row on another
 * flag plus the argument set by UsefulInformationNavigator.
 */
package app.dalvelix

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.bottomsheet.BottomSheetFragment

import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies

import documents.DocumentType

import orderfilter.ColorResources

import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class UsefulInformationFragment : BottomSheetFragment(R.layout.useful_information_fragment) {

    lateinit var listInformation: RecyclerView

    override fun initViews(view: View) {
        val context = requireContext()
        // The application must implement HasComponentDependencies and its component must be a
        // FeatureComponent; otherwise one of these casts throws ClassCastException.
        val component = context.applicationContext
            .let { it as HasComponentDependencies<*> }
            .let { it.applicationComponent as ComponentDependencies }
            .let { it as FeatureComponent }

        val featureMediator = component.featureMediator
        val featureFlags = component.config
        val profileData = component.profile
        // A missing account counts as not the current profile, which hides the self-employed row.
        val isCurrentProfile = profileData.account?.isCurrentProfileFlagSet() ?: false

        val routeCreator = RouteCreator(18)

        with(view.findViewById<ScreenHeaderView>(R.id.header)) {
            // The header's back button closes the sheet.
            onBackClickListener = { closeBottomSheet() }
            setTitleText(getString(R.string.useful_information_title))
        }

        listInformation = view.findViewById(R.id.usefulInformationList)

        val isTrainingSectionEnabled = featureFlags.selfEmploymentButtonEnabled.value &&
                isCurrentProfile

        // The argument defaults to false when the key is absent, but requireArguments throws if
        // the fragment has no bundle at all; UsefulInformationNavigator sets one.
        val isFreightContractAvailable = featureFlags.freightContractEntryPointsV2Enabled.value &&
                requireArguments().getBoolean("ARG_IS_FREIGHT_CONTRACT_AVAILABLE", false)

        // Rows keep this fixed order; disabled optional rows are null and mapNotNull drops them,
        // so with both conditions off the list is training, oferta, privacy, penalties and
        // offices, five rows.
        val items = listOf(
            UsefulInformationModel(
                action = routeCreator.onTraining(
                    DocumentType.TRAINING,
                    context.getString(R.string.useful_information_training)
                ),
                title = context.getString(R.string.useful_information_training),
                icon = ColorResources.getDrawable(context, R.drawable.wilhelm_store),
                color = ColorResources.getColor(context, R.color.wilhelm_pastels_corn)
            ),
            if (isTrainingSectionEnabled) {
                UsefulInformationModel(
                    action = routeCreator.onTraining(
                        DocumentType.SELF_EMPLOYED,
                        context.getString(R.string.useful_information_self_employed)
                    ),
                    title = context.getString(R.string.useful_information_self_employed),
                    icon = ColorResources.getDrawable(context, R.drawable.wilhelm_person_outline),
                    color = ColorResources.getColor(context, R.color.wilhelm_pastels_sign)
                )
            } else {
                null
            },
            UsefulInformationModel(
                action = routeCreator.onTraining(
                    DocumentType.OFERTA,
                    context.getString(R.string.useful_information_oferta)
                ),
                title = context.getString(R.string.useful_information_oferta),
                icon = ColorResources.getDrawable(context, R.drawable.wilhelm_edit),
                color = ColorResources.getColor(context, R.color.wilhelm_pastels_peach)
            ),
            if (isFreightContractAvailable) {
                // The action gets the web-view title string, while the row displays a different
                // title string.
                UsefulInformationModel(
                    action = routeCreator.onTraining(
                        DocumentType.FREIGHT_CONTRACT,
                        context.getString(R.string.useful_information_freight_contract_web_view_title)
                    ),
                    title = context.getString(R.string.useful_information_freight_contract),
                    icon = ColorResources.getDrawable(context, R.drawable.wilhelm_car_front),
                    color = ColorResources.getColor(context, R.color.wilhelm_pastels_plum)
                )
            } else null,
            UsefulInformationModel(
                action = routeCreator.onTraining(
                    DocumentType.PRIVACY,
                    context.getString(R.string.useful_information_privacy)
                ),
                title = context.getString(R.string.useful_information_privacy),
                icon = ColorResources.getDrawable(context, R.drawable.wilhelm_lock),
                color = ColorResources.getColor(context, R.color.wilhelm_pastels_turquoise)
            ),
            UsefulInformationModel(
                action = routeCreator.onTraining(
                    DocumentType.PENALTIES,
                    context.getString(R.string.useful_information_penalties)
                ),
                title = context.getString(R.string.useful_information_penalties),
                icon = ColorResources.getDrawable(context, R.drawable.wilhelm_fraud),
                color = ColorResources.getColor(context, R.color.wilhelm_pastels_shame)
            ),
            UsefulInformationModel(
                action = routeCreator.onTraining(
                    DocumentType.OFFICES,
                    context.getString(R.string.useful_information_offices)
                ),
                title = context.getString(R.string.useful_information_offices),
                icon = ColorResources.getDrawable(context, R.drawable.wilhelm_pin),
                color = ColorResources.getColor(context, R.color.wilhelm_pastels_wealth)
            )
        ).mapNotNull { it }


        val shimmerAdapter = UsefulInformationAdapter(
            featureMediator = featureMediator,
            items = items
        )

        listInformation.adapter = shimmerAdapter
        // Rows are laid out in a vertical list by the default LinearLayoutManager.
        listInformation.layoutManager = LinearLayoutManager(this.context)
    }

    companion object {
        /**
         * UsefulInformationNavigator passes this as the fragment tag when showing the sheet.
         */
        val TAG: String = "${UsefulInformationFragment::class.simpleName}"
    }
}
