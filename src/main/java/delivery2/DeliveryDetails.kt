/*
 * Bundles a delivery's code settings, recommendations, options and settings, and writes them to a
 * Parcel by delegating to each part's own writer. The creator reads them back in the same order,
 * so the writer and the creator must change together.
 */
package delivery2

import android.os.Parcel
import android.os.Parcelable
import app.waypoint.Option

data class DeliveryDetails(
    val codeInfo: DeliveryCodeInfo,
    val recommendations: List<DeliveryRecommendation>,
    val options: List<Option>,
    val settings: DeliverySettings = DeliverySettings()
) : Parcelable {

    /**
     * A delivery is verified once its code was needed and taken: the code input is closed then
     * (OrderFinishFragment2 shows the hand-over notice for it).
     */
    val verification: Verification get() = Verification(codeInfo.isNeedCode && !codeInfo.isCodeInputEnabled)

    /**
     * Wraps the single flag; a new instance is built on each read of verification.
     */
    class Verification(val isVerified: Boolean)

    override fun describeContents() = 0

    // Each list is written as its size followed by its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Code info comes first with no length prefix, because its own creator reads a fixed set
        // of fields.
        codeInfo.writeToParcel(dest, flags)
        dest.writeInt(recommendations.size)
        for (recommendation in recommendations) {
            recommendation.writeToParcel(dest, flags)
        }
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
        settings.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDetails> = object : Parcelable.Creator<DeliveryDetails> {
            override fun createFromParcel(source: Parcel): DeliveryDetails {
                val codeInfo = DeliveryCodeInfo.CREATOR.createFromParcel(source)
                val recommendationCount = source.readInt()
                // The count just read sets the list size and drives the loop; for example, a count
                // of 2 reads two recommendations before the option count is read.
                val recommendations = ArrayList<DeliveryRecommendation>(recommendationCount)
                repeat(recommendationCount) {
                    recommendations.add(DeliveryRecommendation.CREATOR.createFromParcel(source))
                }
                val optionCount = source.readInt()
                val options = ArrayList<Option>(optionCount)
                repeat(optionCount) {
                    options.add(Option.CREATOR.createFromParcel(source))
                }
                // Settings are read last, matching their place after the options in writeToParcel.
                return DeliveryDetails(codeInfo, recommendations, options, DeliverySettings.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<DeliveryDetails?> = arrayOfNulls(size)
        }
    }
}
