/*
 * Describes a button-like element with a title, subtitle and main text, an optional icon, a second
 * text with its own icon, and badge resources, and carries it through an Android Parcel. It can be
 * made from the full constructor, a no-argument default, a four-string dialog constructor, or
 * ModelBuilder, and each of these gives different enabled and visible defaults. writeToParcel and
 * CREATOR.createFromParcel must keep one field order, in which each nullable int is a presence
 * flag followed by its value.
 */
package app.renletec

import android.os.Parcel
import android.os.Parcelable
import app.contact.ParcelWriter

class TitledButtonModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val iconResId: Int?,
    val iconTintResId: Int?,
    val isIconVisible: Boolean,
    val isEnabled: Boolean,
    val secondaryText: String?,
    val secondaryIconResId: Int?,
    val secondaryIconTintResId: Int?,
    val isSecondaryVisible: Boolean,
    val isSecondaryEnabled: Boolean,
    val isClickable: Boolean,
    val badgeResId: Int?,
    val badgeTintResId: Int?
) : Parcelable {

    /**
     * This default has an empty id and no texts, icons or badges. Both icon and secondary part are
     * hidden, while isEnabled, isSecondaryEnabled and isClickable are all true.
     */
    constructor() : this(
        "",
        null,
        null,
        null,
        null,
        null,
        false,
        true,
        null,
        null,
        null,
        false,
        true,
        true,
        null,
        null
    )

    /**
     * The dialog form (RobotsSelectorFragment): title, message, primary and secondary button texts;
     * the secondary button shows only when it has a text.
     */
    constructor(
        titleStr: String?,
        messageStr: String? = null,
        primaryButtonText: String? = null,
        secondaryButtonText: String? = null
    ) : this("", titleStr, messageStr, primaryButtonText, null, null, false, true, secondaryButtonText, null, null, false, secondaryButtonText != null, true, null, null)

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The id is read back with a non-null assertion, so the reader relies on the non-null
            // String type.
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(text)
            // nullable values are written as a presence flag followed by the value
            if (iconResId == null) {
                writeInt(0)
            } else {
                // The reader takes the flag and, when it is nonzero, exactly one following int, so
                // this pair must be those two ints in that order.
                ParcelWriter.writeIntPair(this, 1, iconResId)
            }
            if (iconTintResId == null) {
                writeInt(0)
            } else {
                ParcelWriter.writeIntPair(this, 1, iconTintResId)
            }
            // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isIconVisible) 1 else 0)
            writeInt(if (isEnabled) 1 else 0)
            writeString(secondaryText)
            if (secondaryIconResId == null) {
                writeInt(0)
            } else {
                ParcelWriter.writeIntPair(this, 1, secondaryIconResId)
            }
            if (secondaryIconTintResId == null) {
                writeInt(0)
            } else {
                ParcelWriter.writeIntPair(this, 1, secondaryIconTintResId)
            }
            writeInt(if (isSecondaryVisible) 1 else 0)
            writeInt(if (isSecondaryEnabled) 1 else 0)
            writeInt(if (isClickable) 1 else 0)
            // Badges come last, so they are the final ints that createFromParcel consumes.
            if (badgeResId == null) {
                writeInt(0)
            } else {
                ParcelWriter.writeIntPair(this, 1, badgeResId)
            }
            if (badgeTintResId == null) {
                writeInt(0)
            } else {
                ParcelWriter.writeIntPair(this, 1, badgeTintResId)
            }
        }
    }

    /**
     * Only text, secondary text, subtitle, title and isClickable have setters. build() always
     * yields an empty id and no badges.
     */
    class ModelBuilder {
        /**
         * The builder never changes this, so every built model has an empty id.
         */
        private var id: String = ""
        private var title: String? = null
        private var subtitle: String? = null
        private var text: String? = null
        private var iconResId: Int? = null
        private var iconTintResId: Int? = null
        private var isIconVisible: Boolean = false
        /**
         * Unlike the no-argument constructor, the builder starts disabled, so a model built
         * without withText has isEnabled false.
         */
        private var isEnabled: Boolean = false
        private var secondaryText: String? = null
        private var secondaryIconResId: Int? = null
        private var secondaryIconTintResId: Int? = null
        private var isSecondaryVisible: Boolean = false
        /**
         * This stays false unless withSecondaryText is called.
         */
        private var isSecondaryEnabled: Boolean = false
        /**
         * This is the only public mutable field. It defaults to true, matching the other
         * constructors.
         */
        var isClickable: Boolean = true
        private var badgeResId: Int? = null
        private var badgeTintResId: Int? = null

        // the passed icon ids are not applied; the icons are always reset
        fun withText(text: String, iconResId: Int?, iconTintResId: Int?, isVisible: Boolean = false) =
            apply {
                this.text = text
                this.iconResId = null
                this.iconTintResId = null
                this.isIconVisible = isVisible
                this.isEnabled = true
            }


        /**
         * The secondary part becomes enabled but stays hidden by default. For example,
         * withSecondaryText("Skip", null, null) gives isSecondaryEnabled true and
         * isSecondaryVisible false.
         */
        fun withSecondaryText(text: String, iconResId: Int?, iconTintResId: Int?, isVisible: Boolean = false) =
            apply {
                this.secondaryText = text
                this.secondaryIconResId = null
                this.secondaryIconTintResId = null
                this.isSecondaryVisible = isVisible
                this.isSecondaryEnabled = true
            }

        /**
         * Passing null clears a subtitle set earlier.
         */
        fun withSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }

        fun withTitle(title: String) = apply { this.title = title }

        /**
         * Each call makes a new model from the builder's current fields, so later build calls keep
         * the earlier settings and add any new ones.
         */
        fun build() = TitledButtonModel(
            id,
            title,
            subtitle,
            text,
            iconResId,
            iconTintResId,
            isIconVisible,
            isEnabled,
            secondaryText,
            secondaryIconResId,
            secondaryIconTintResId,
            isSecondaryVisible,
            isSecondaryEnabled,
            isClickable,
            badgeResId,
            badgeTintResId
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitledButtonModel> = object : Parcelable.Creator<TitledButtonModel> {
            // Mirrors writeToParcel. A null iconResId followed by a tint of 7 is written as 0, 1,
            // 7, and read back as flag 0 giving null, then flag 1 and the value 7.
            override fun createFromParcel(parcel: Parcel): TitledButtonModel =
                TitledButtonModel(
                    id = parcel.readString()!!,
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    text = parcel.readString(),
                    iconResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    iconTintResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isIconVisible = parcel.readInt() != 0,
                    isEnabled = parcel.readInt() != 0,
                    secondaryText = parcel.readString(),
                    secondaryIconResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    secondaryIconTintResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isSecondaryVisible = parcel.readInt() != 0,
                    isSecondaryEnabled = parcel.readInt() != 0,
                    isClickable = parcel.readInt() != 0,
                    badgeResId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    badgeTintResId = if (parcel.readInt() == 0) null else parcel.readInt()
                )

            // The framework fills this null-initialised array of the requested size.
            override fun newArray(size: Int): Array<TitledButtonModel?> = arrayOfNulls(size)
        }
    }
}
