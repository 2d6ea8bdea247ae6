/*
 * Outcome of an integrity check: a success flag, plus an exception and a verdict that both default
 * to null.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class PlayIntegrityResult(
	@SerializedName("su") val successful: Boolean,
	@SerializedName("exc") val exception: Exception? = null,
	@SerializedName("jws") val result: PlayIntegrityVerdictData? = null,
)
