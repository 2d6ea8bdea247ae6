/*
 * Gson-mapped parameters object holding one read-only, non-null idhash string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class IdHashParams(
  @SerializedName("idhash") val idHash: String
)
