/*
 * Declares an injectable mapper that has no members, state or logic.
 */
package ru.zennomex.driver.feature.partners.data

import javax.inject.Inject

internal class PartnersMapper @Inject constructor()
