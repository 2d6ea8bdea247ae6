/*
 * Holds one flag saying whether stories are shown.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class StoriesAbTest(
    val showStories: Boolean
)
