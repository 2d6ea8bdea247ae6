/*
 * Gson-mapped body carrying a single mutable, non-null idhash string.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class IdHashBody(
  @SerializedName("idhash") var idHash: String
)
