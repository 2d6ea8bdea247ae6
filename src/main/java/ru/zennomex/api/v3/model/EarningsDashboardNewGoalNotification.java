package ru.zennomex.api.v3.model;

/** The "earnings_dashboard_newgoal_notification" feature toggle of FeatureToggleResponse; nothing reads a value of it. */
public class EarningsDashboardNewGoalNotification {
}
