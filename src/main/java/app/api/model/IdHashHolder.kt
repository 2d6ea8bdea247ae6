/*
 * Gson-mapped holder whose idhash is nullable and stays null unless given.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class IdHashHolder(
  @SerializedName("idhash") var idHash: String? = null
)
