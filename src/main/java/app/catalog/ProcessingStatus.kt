package app.catalog

import com.google.gson.annotations.SerializedName

/**
 * The catalog's processing state as the server names it; an unknown name reads as null.
 */
enum class ProcessingStatus {
    @SerializedName("processing")
    PROCESSING,

    @SerializedName("done")
    DONE,

    @SerializedName("failed")
    FAILED
}
