/*
 * Pairs a suggestion with a RenleTecModel so both travel as one value.
 */
package ru.zennomex.driver.data.suggest.api.model

import app.renletec.RenleTecModel

data class SuggestPresentationModel(
    val suggestModel: SuggestModel,
    val renleTecModel: RenleTecModel
)
