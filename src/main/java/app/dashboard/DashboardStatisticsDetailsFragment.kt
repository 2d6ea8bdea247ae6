/*
 * Bottom sheet that shows an earnings breakdown for one aggregation period, taken from a
 * DashboardStatisticDetailsModel in its arguments. onAttach first sets this fragment as payment
 * listener on the shared dashboard dependencies. It then replaces four default-locale date
 * formatters with localized ones, and onViewCreated uses these for the period header.
 * onViewCreated fills net and gross profit and then binds title/value rows through helpers that
 * hide a row when its amount is missing or not positive. Feature flags choose between two
 * commission layouts and toggle the extra explanatory texts.
 */
package app.dashboard

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.common.Money
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardDependencyProvider
import app.dashboard.di2.DriverAppDependencies
import app.di26.HasComponentDependencies
import app.driver.model.Commission2
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import app.permission.flow.ClickDispatcher
import app.sheet2.postPaddingUpdate
import orders.history.AggregationPeriod
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DashboardStatisticsDetailsFragment :
    BaseBottomSheetDialogFragment(R.layout.dashboard_statistics_details_fragment) {

    /**
     * Read only in onViewCreated, where it picks the commission layout and the visibility of the
     * explanatory texts.
     */
    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter

    /**
     * The formatters start in the default locale and are replaced in onAttach, which is why they
     * are var. The patterns are: day number, day with full month, day with short month, and
     * standalone month with year.
     */
    private var dayFormatter = SimpleDateFormat("d", Locale.getDefault())
    private var dayOfMonthFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())
    private var shortDayMonthFormatter = SimpleDateFormat("d MMM", Locale.getDefault())
    private var monthWithYearFormatter = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    override fun onAttach(context: Context) {
        // Gets or creates DashboardDependencies in the application's holder and sets this fragment
        // as its payment listener. The application context must implement
        // HasComponentDependencies, or the cast throws.
        val applicationContext = context.applicationContext
        // The dashboard's dependencies, which the graph keeps in its registry (as DashboardFragment reads them).
        val applicationDependency = ComponentDependenciesHolder.getApplicationDependency<DriverAppDependencies>(context)
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependenciesHolder
            .getOrCreate(
                DashboardDependencies::class.java,
                DashboardDependencyProvider(applicationDependency, applicationContext)
            )
            .setPaymentListener(this)

        // Each formatter is swapped for the instance returned by localize. The period header later
        // formats with these, not with the defaults.
        dayFormatter = localizeDateFormatUseCase.localize(dayFormatter)
        dayOfMonthFormatter = localizeDateFormatUseCase.localize(dayOfMonthFormatter)
        shortDayMonthFormatter = localizeDateFormatUseCase.localize(shortDayMonthFormatter)
        monthWithYearFormatter = localizeDateFormatUseCase.localize(monthWithYearFormatter)

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        applyBottomSheetBehavior()
    }

    override fun onViewCreated(container: View, savedInstanceState: Bundle?) {
        super.onViewCreated(container, savedInstanceState)
        // The safe cast yields null both when the argument is missing and when it has the wrong
        // type. Either case throws FragmentArgumentMissingException, so the model is never null
        // below.
        val model = requireArguments().get("ARG_MODEL_KEY") as? DashboardStatisticDetailsModel
            ?: throw FragmentArgumentMissingException("ARG_MODEL_KEY")

        val periodTextView = container.findViewById<TextView>(R.id.periodTextView)
        val headerShadow: View = container.findViewById(R.id.headerShadow)
        val contentScroll: NestedScrollView = container.findViewById(R.id.contentScroll)
        val netProfitTextView = container.findViewById<TextView>(R.id.netProfitTextView)
        val grossProfitTextView = container.findViewById<TextView>(R.id.grossProfitTextView)

        // Installs the shadow listener once, just before the scroll view's first draw. The
        // listener shows the header shadow on scrolling and makes it invisible again at the top.
        OneShotPreDrawListener.add(contentScroll, ScrollShadowRunnable(scrollView = contentScroll, headerShadow = headerShadow))

        // In model.period, first is the start date and second is the end date; the aggregation
        // type decides how they are printed.
        periodTextView.text = with(model.period) {
            when (model.aggregationType) {
                AggregationPeriod.DAYS -> dayOfMonthFormatter.format(first)
                AggregationPeriod.WEEKS -> {
                    val beginCalendar = Calendar.getInstance().apply {
                        timeInMillis = first.time
                    }
                    val endCalendar = Calendar.getInstance().apply {
                        timeInMillis = second.time
                    }
                    // Only the month fields are compared. A week within one month prints the start
                    // day and the full end date, for example 3 and 9 of one month as "3 - 9
                    // <month>". A week that crosses months prints both dates with short month
                    // names.
                    if (beginCalendar[Calendar.MONTH] == endCalendar[Calendar.MONTH]) {
                        "${dayFormatter.format(first)} - ${dayOfMonthFormatter.format(second)}"
                    } else {
                        "${shortDayMonthFormatter.format(first)} - ${shortDayMonthFormatter.format(second)}"
                    }
                }
                // Standalone month names can be lowercase in some locales, so only the first
                // character is title-cased and the rest is left as formatted.
                AggregationPeriod.MONTHS -> monthWithYearFormatter.format(first).replaceFirstChar { it.titlecase(Locale.getDefault()) }
            }
        }

        with(netProfitTextView) {
            with(model.netProfit) {
                // The ruble sign size and textSize are both pixels, so their ratio is the relative
                // span scale. For example, 24 px over 48 px text gives 0.5.
                val wholeRuble = resources.getDimensionPixelSize(R.dimen.dashboard_ruble_sign_size)
                // The formatted amount is followed by a space. The builder, the ruble sign string
                // and the size span are then handed to a_2.b.
                val spannableString = SpannableStringBuilder(formatPlain() + " ").apply {
                    kotlinx.coroutines.a_2.b(
                        this,
                        resources.getString(R.string.russian_rouble_sign),
                        RelativeSizeSpan(wholeRuble / textSize)
                    )
                }
                text = spannableString
            }
        }

        // Gross profit goes through formatPlain inside its template, while the rows below use
        // formatPrecise.
        grossProfitTextView.text = resources.getString(
            R.string.dashboard_order_statistics_gross_profit_template,
            model.grossProfit.formatPlain()
        )

        // Orders, tips, surcharge and goals rows each vanish when their amount is zero or
        // negative. Shown values use dashboard_profit_template.
        bindProfitRow(container, R.id.ordersTitleTextView, R.id.ordersValueTextView, model.ordersProfit)
        bindProfitRow(container, R.id.tipsTitleTextView, R.id.tipsValueTextView, model.tipsProfit)
        bindProfitRow(
            container, R.id.surchargeTitleTextView, R.id.surchargeValueTextView, model.surchargeProfit)
        bindProfitRow(container, R.id.goalsTitleTextView, R.id.goalsValueTextView, model.goalsProfit)

        // With this flag on, up to three commissions are taken by position. Each shows its own
        // name and amount, even when zero, and a missing position hides its row.
        if (features.earningsCashbackCommissionsEnabled.value) {
            val commissionsV3 = model.commissions
            val commission1 = commissionsV3.firstOrNull()
            val commission2 = commissionsV3.getOrNull(1)
            val commission3 = commissionsV3.getOrNull(2)
            bindNullableRow(
                container,
                R.id.zennoMexCommissionTitleTextView,
                R.id.zennoMexCommissionValueTextView,
                commission1)
            bindNullableRow(
                container,
                R.id.parkCommissionTitleTextView,
                R.id.parkCommissionValueTextView,
                commission2)
            bindNullableRow(
                container,
                R.id.commissionCashbackTitleTextView,
                R.id.commissionCashbackValueTextView,
                commission3)
        } else {
            // With the flag off, only the first two commissions appear, under the layout's fixed
            // titles and the commission template. The cashback row is always hidden.
            bindCommissionRow(
                container,
                R.id.zennoMexCommissionTitleTextView,
                R.id.zennoMexCommissionValueTextView,
                model.commissions.getOrNull(0)?.amount)
            bindCommissionRow(
                container,
                R.id.parkCommissionTitleTextView,
                R.id.parkCommissionValueTextView,
                model.commissions.getOrNull(1)?.amount)
            container.findViewById<View>(R.id.commissionCashbackTitleTextView).isVisible = false
            container.findViewById<View>(R.id.commissionCashbackValueTextView).isVisible = false
        }

        // Cash and cashless rows show the bare precise amount with no template and hide at zero or
        // below.
        bindValueRow(container, R.id.cashTitleTextView, R.id.cashValueTextView, model.cashNet)
        bindValueRow(container, R.id.cashlessTitleTextView, R.id.cashlessValueTextView, model.cashlessNet)

        // Both views follow the same single flag, shown or hidden together.
        intArrayOf(R.id.earningsTextView, R.id.noCommissionFromMotivationTextView)
            .forEach { id ->
                container.findViewById<View>(id).isVisible =
                features.noCommissionFromMotivationEnabled.value
            }

        // With this flag off, the two clean texts keep their layout visibility. With it on, each
        // shows only when its matching profit is positive.
        if (features.noCommissionFromMotivationAdditionalTextEnabled.value) {
            val surchargeTextView = container.findViewById<TextView>(R.id.surchargeCleanTextView)
            surchargeTextView.isVisible = model.surchargeProfit.minorUnits > 0

            val goalsTextView = container.findViewById<TextView>(R.id.goalsCleanTextView)
            goalsTextView.isVisible = model.goalsProfit.minorUnits > 0
        }

        // postPaddingUpdate receives the extra touch space dimension, in pixels, for the back
        // arrow.
        val backArrowImageView = container.findViewById<ImageView>(R.id.backArrowImageView).apply {
            val extraTouchSpace = resources.getDimensionPixelSize(
                R.dimen.dashboard_statistics_details_extra_touch_space)
            postPaddingUpdate(extraTouchSpace)
        }

        // The click is routed through ClickDispatcher, which gets this fragment.
        backArrowImageView.setOnClickListener(ClickDispatcher(this))
        }

    /**
     * Shows the layout's title and the templated precise value when profit is positive; otherwise
     * both views are hidden. Both ids must exist under rootView.
     */
    private fun bindProfitRow(
        rootView: View,
        titleResId: Int,
        valueResId: Int,
        profit: Money
    ) {
        val titleTextView = rootView.findViewById<TextView>(titleResId)
        val valueTextView = rootView.findViewById<TextView>(valueResId)

        if (profit.minorUnits > 0) {
            valueTextView.text = resources.getString(
                R.string.dashboard_profit_template,
                profit.formatPrecise()
            )
        } else {
            titleTextView.isVisible = false
            valueTextView.isVisible = false
        }
    }

    /**
     * Same as bindProfitRow, but a null commission is treated like a zero one and the commission
     * template is used.
     */
    private fun bindCommissionRow(
        rootView: View,
        titleResId: Int,
        valueResId: Int,
        commission: Money?
    ) {
        val titleTextView = rootView.findViewById<TextView>(titleResId)
        val valueTextView = rootView.findViewById<TextView>(valueResId)

        if (commission != null && commission.minorUnits > 0) {
            valueTextView.text = resources.getString(
                R.string.dashboard_commission_template,
                commission.formatPrecise()
            )
        } else {
            titleTextView.isVisible = false
            valueTextView.isVisible = false
        }
    }

    /**
     * Only null hides the row. A present commission sets the title from its name and its precise
     * amount, with no positivity check, so zero still shows.
     */
    private fun bindNullableRow(
        rootView: View,
        titleResId: Int,
        valueResId: Int,
        commission: Commission2?
    ) {
        val titleTextView = rootView.findViewById<TextView>(titleResId)
        val valueTextView: TextView = rootView.findViewById(valueResId)

        if (commission == null) {
            titleTextView.isVisible = false
            valueTextView.isVisible = false
        } else {
            titleTextView.text = commission.name
            valueTextView.text = commission.amount.formatPrecise()
        }
    }

    /**
     * Shows the precise amount with no template; a zero or negative value hides both views.
     */
    private fun bindValueRow(
        container: View,
        titleResourceId: Int,
        valueResourceId: Int,
        value: Money
    ) {
        val titleTextView = container.findViewById<TextView>(titleResourceId)
        val valueTextView = container.findViewById<TextView>(valueResourceId)

        if (value.minorUnits > 0) {
            valueTextView.text = value.formatPrecise()
        } else {
            titleTextView.isVisible = false
            valueTextView.isVisible = false
        }
    }

    companion object {
        /**
         * canonicalName is non-null for this top-level class, so the assertion holds.
         */
        val TAG: String = DashboardStatisticsDetailsFragment::class.java.canonicalName!!
    }
}
