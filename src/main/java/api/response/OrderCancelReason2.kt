package api.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * JSON keys id_reason and reason_text fill the m-prefixed properties.
 */
data class OrderCancelReason2(
  @field:JsonFieldName("id_reason")
  val mIdReason: String? = null,

  @field:JsonFieldName("reason_text")
  val mReasonText: String? = null
) {

  override fun toString(): String {
    return "OrderCancelReason(" +
        "mIdReason=$mIdReason, " +
        "mReasonText=$mReasonText" +
        ")"
  }
}
