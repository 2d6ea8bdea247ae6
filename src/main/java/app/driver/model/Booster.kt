/*
 * Holds a booster's icon, optional links and text, description and background colour, and compares
 * by value over all five fields; equals and hashCode use the same fields, so equal boosters always
 * hash alike.
 */
package app.driver.model

class Booster(
    val iconUrl: String,
    val infoUrl: String?,
    val detailedInformation: String?,
    val description: String,
    val backgroundColor: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Booster) return false

        if (iconUrl != other.iconUrl) return false
        if (infoUrl != other.infoUrl) return false
        if (detailedInformation != other.detailedInformation) return false
        if (description != other.description) return false
        return backgroundColor == other.backgroundColor
    }

    override fun hashCode(): Int {
        var result = iconUrl.hashCode()
        // A null optional field adds 0 to the hash, which agrees with equals, where two nulls
        // count as equal.
        result = 31 * result + (infoUrl?.hashCode() ?: 0)
        result = 31 * result + (detailedInformation?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        // The colour Int is added as it is; the repeated multiply by 31 may overflow and wrap,
        // which still gives the same hash for the same fields.
        result = 31 * result + backgroundColor
        return result
    }

    override fun toString(): String {
        return "Booster(" +
                "iconUrl=$iconUrl, " +
                "infoUrl=$infoUrl, " +
                "detailedInformation=$detailedInformation, " +
                "description=$description, " +
                "backgroundColor=$backgroundColor" +
                ")"
    }
}
