/*
 * Maps a cancel reason JSON object, keys id_reason and reason_text, onto two nullable strings that
 * stay null when absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class OrderCancelReason2(
  @field:SerializedName("id_reason")
  val mIdReason: String? = null,

  @field:SerializedName("reason_text")
  val mReasonText: String? = null
) {

  override fun toString(): String {
    return "OrderCancelReason(" +
        "mIdReason=$mIdReason, " +
        "mReasonText=$mReasonText" +
        ")"
  }
}
