/*
 * Holds one flag saying whether the leaderboard may be shown.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class LeaderboardAbTest(val isLeaderboardCanBeShown: Boolean)
