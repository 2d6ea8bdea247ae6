package ru.zennomex.driver.feature.dashboard.impl.ui.dashboard

import androidx.fragment.app.Fragment

/**
 * The dashboard screen as the menu holds it in dashboardFragmentContainer; dashboard2.DashboardFragment
 * is the screen itself.
 */
abstract class DashboardFeatureFragment : Fragment()
