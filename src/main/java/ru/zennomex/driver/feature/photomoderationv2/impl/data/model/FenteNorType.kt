/*
 * Two wire values, mapped by Gson from "regular" and "urgent".
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.data.model

import com.google.gson.annotations.SerializedName

enum class FenteNorType {
    @SerializedName("regular") REGULAR,
    @SerializedName("urgent") URGENT
}
