package api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("text")
    val text: String? = null,

    @field:SerializedName("cost_text")
    val costText: String? = null,

    @field:SerializedName("additional_cost")
    val additionalCost: Int? = null
): Parcelable
