package api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * It is a structure representing booster. All fields are optional.
 *
 * @property text text representing booster.
 * @property costText text of the additional cost.
 * @property additionalCost additional cost value.
 */
@Parcelize
data class RideBooster2(
    @field:JsonFieldName("text")
    val text: String? = null,

    @field:JsonFieldName("cost_text")
    val costText: String? = null,

    @field:JsonFieldName("additional_cost")
    val additionalCost: Int? = null
): Parcelable
