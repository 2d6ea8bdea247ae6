/*
 * Defines a closed set of order options. Each option carries three theme attribute ids (icon,
 * color and label), a free-text description and an integer `order`. Every subclass implements
 * `Parcelable` by hand with the same layout: drawableAttr, colorAttr, stringAttr, description,
 * then order. Its `CREATOR` reads these values back by position into the primary constructor,
 * whose parameters follow that same sequence. `getText` turns the label attribute into a string
 * through the caller's theme, except in `HeavyLoadOption`, which returns its description instead.
 * The default `order` values run 0 through 16, a distinct one for each of the 17 subclasses.
 */
package app.badges

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import ru.zennomex.driver.R

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over `OrderOption` can
 * be exhaustive without an `else` branch. The base class has no `CREATOR` of its own. Each
 * concrete subclass supplies one, so unparcelling always goes through the concrete type's creator.
 */
sealed class OrderOption : Parcelable {

    /**
     * This is a theme attribute id, not a string resource id. `getText` resolves it against the
     * current theme, so the same option can show different text under different themes.
     */
    abstract val stringAttr: Int
    /**
     * This file never reads `drawableAttr` or `colorAttr`; it only holds them and writes them to
     * parcels. Callers resolve them against a theme the same way `stringAttr` is resolved in
     * `getText`.
     */
    abstract val drawableAttr: Int
    abstract val colorAttr: Int
    /**
     * The defaults give each subclass a distinct value from 0 to 16. A caller can still pass any
     * value, so uniqueness holds only when the defaults are used.
     */
    abstract val order: Int

    /**
     * The call passes `resolveRefs = true`, so `resolveAttribute` follows attribute-to-resource
     * references down to a final value before returning. `found` is false when the theme does not
     * define `stringAttr` at all. This method never returns an empty fallback: both failure paths
     * throw `IllegalStateException`.
     */
    open fun getText(context: Context): String {
        val value = TypedValue()
        val found = context.theme.resolveAttribute(stringAttr, value, true)
        return if (found) {
            // `value.string` is filled when the attribute resolves to text, and is null for other
            // value types. In that case the resolved `resourceId` is looked up with `getString`.
            // If `resourceId` is 0 or does not name a string, `getString` throws. The catch of
            // `Throwable` turns every such failure into one `IllegalStateException`.
            val valueString = (value.string ?: try {
                context.getString(value.resourceId)
            } catch (e: Throwable) {
                throw IllegalStateException("Can't find the string object associated with a " +
                                                    "particular resource ID.")
            })

            // `value.string` is a `CharSequence` and may carry styling spans. `toString()` drops
            // them and returns plain text.
            valueString.toString()
        } else {
            // A missing attribute is treated as a programming or theme error rather than an empty
            // label. Any theme used with these options must define every `stringAttr` whose
            // subclass does not override `getText`.
            throw IllegalStateException("Attribute not found.")
        }
    }

    /**
     * Cash payment option with default `order` 0. Every constructor parameter has a default, so
     * `CashPaymentOption()` builds a fully themed instance. `description` defaults to the empty
     * string and is not used by the inherited `getText`.
     */
    class CashPaymentOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_paymentMethodCash,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_paymentMethodCash,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_paymentMethodCash,
            val description: String = "",
            override val order: Int = 0
    ) : OrderOption(), Parcelable {

        /**
         * The write order must match the read order in `createFromParcel` exactly. Reordering
         * these calls without changing the reader would put values into the wrong fields. `flags`
         * is ignored.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        /**
         * Returns 0 because no field holds a file descriptor or other special object.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion `CREATOR` makes Kotlin expose it as the static `CREATOR` field,
         * which the Android parcel machinery looks up by reflection on the concrete class.
         */
        companion object CREATOR : Parcelable.Creator<CashPaymentOption> {
            /**
             * Kotlin evaluates arguments left to right, so the reads happen in the same order the
             * writer used: three ints, a string, then an int. `readString()` returns null only if
             * a null was written. Because `description` is non-null, a parcel from `writeToParcel`
             * never yields one; a foreign or corrupt parcel would fail here at `!!`.
             */
            override fun createFromParcel(parcel: Parcel): CashPaymentOption {
                return CashPaymentOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            /**
             * Returns an array of nulls of the requested size, for the framework to fill when
             * reading typed arrays.
             */
            override fun newArray(size: Int): Array<CashPaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Card payment option with default `order` 1. Its fields, parcel layout and text resolution
     * are the same as the cash option; only the default attribute ids and `order` differ.
     */
    class CardPaymentOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_paymentMethodCard,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_paymentMethodCard,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_paymentMethodCard,
            val description: String = "",
            override val order: Int = 1
    ) : OrderOption(), Parcelable {

        /**
         * Writes the same five-field layout as every sibling class, so the reader below must keep
         * the identical read sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This creator is resolved through this concrete class. A card option can only be rebuilt
         * through it, never through another subclass's creator.
         */
        companion object CREATOR : Parcelable.Creator<CardPaymentOption> {
            override fun createFromParcel(parcel: Parcel): CardPaymentOption {
                return CardPaymentOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<CardPaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Delivery option with default `order` 2. Its label comes from the theme through the base
     * `getText`.
     */
    class DeliveryOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_delivery,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_delivery,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_delivery,
            val description: String = "",
            override val order: Int = 2
    ) : OrderOption(), Parcelable {

        /**
         * Writes the fields in the shared order: three attribute ints, the description, then
         * `order`.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryOption> {
            /**
             * Rebuilds the option from five positional reads. A parcel written by a different
             * subclass has the same layout, so reading it with the wrong creator would succeed
             * silently.
             */
            override fun createFromParcel(parcel: Parcel): DeliveryOption {
                return DeliveryOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<DeliveryOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Delivery variant with its own attribute ids and default `order` 3. It is otherwise identical
     * to `DeliveryOption`.
     */
    class D2dDeliveryOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_deliveryD2d,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_deliveryD2d,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_deliveryD2d,
            val description: String = "",
            override val order: Int = 3
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<D2dDeliveryOption> {
            /**
             * Reads the values back in the write order; a null description string fails at `!!`.
             */
            override fun createFromParcel(parcel: Parcel): D2dDeliveryOption {
                return D2dDeliveryOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<D2dDeliveryOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Animal option with default `order` 4. Its label is resolved through the theme.
     */
    class AnimalOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_animal,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_animal,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_animal,
            val description: String = "",
            override val order: Int = 4
    ) : OrderOption(), Parcelable {

        /**
         * Writes the shared layout; `flags` is not consulted.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AnimalOption> {
            /**
             * Builds an instance from the values just read, which overrides every constructor
             * default, including `order`.
             */
            override fun createFromParcel(parcel: Parcel): AnimalOption {
                return AnimalOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AnimalOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Baby seat option with default `order` 5.
     */
    class BabySeatOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_babySeat,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_babySeat,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_babySeat,
            val description: String = "",
            override val order: Int = 5
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BabySeatOption> {
            /**
             * Reads the values in write order. Changing either side alone breaks round-tripping
             * for this type.
             */
            override fun createFromParcel(parcel: Parcel): BabySeatOption {
                return BabySeatOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<BabySeatOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Conditioner option with default `order` 6.
     */
    class ConditionerOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_conditioner,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_conditioner,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_conditioner,
            val description: String = "",
            override val order: Int = 6
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConditionerOption> {
            /**
             * Reads the three attribute ints, then the description, then `order`.
             */
            override fun createFromParcel(parcel: Parcel): ConditionerOption {
                return ConditionerOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ConditionerOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Luggage option with default `order` 7.
     */
    class LuggageOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_luggage,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_luggage,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_luggage,
            val description: String = "",
            override val order: Int = 7
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LuggageOption> {
            /**
             * Reads the values in write order to rebuild a `LuggageOption`.
             */
            override fun createFromParcel(parcel: Parcel): LuggageOption {
                return LuggageOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<LuggageOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Meeting option with default `order` 8.
     */
    class MeetingOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_meeting,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_meeting,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_meeting,
            val description: String = "",
            override val order: Int = 8
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MeetingOption> {
            /**
             * Reads the values in write order to rebuild a `MeetingOption`.
             */
            override fun createFromParcel(parcel: Parcel): MeetingOption {
                return MeetingOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<MeetingOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Option for `NeedCheck` with default `order` 9. It keeps the standard five-field layout.
     */
    class NeedCheckOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_needCheck,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_needCheck,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_needCheck,
            val description: String = "",
            override val order: Int = 9
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NeedCheckOption> {
            /**
             * Reads the values in write order to rebuild this option.
             */
            override fun createFromParcel(parcel: Parcel): NeedCheckOption {
                return NeedCheckOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<NeedCheckOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Non-smoking driver option with default `order` 10.
     */
    class NonSmokingDriverOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_nonSmokingDriver,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_nonSmokingDriver,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_nonSmokingDriver,
            val description: String = "",
            override val order: Int = 10
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NonSmokingDriverOption> {
            /**
             * Reads the values in write order to rebuild a `NonSmokingDriverOption`.
             */
            override fun createFromParcel(parcel: Parcel): NonSmokingDriverOption {
                return NonSmokingDriverOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<NonSmokingDriverOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Smoking rider option with default `order` 11.
     */
    class SmokingRiderOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_smokingRider,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_smokingRider,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_smokingRider,
            val description: String = "",
            override val order: Int = 11
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmokingRiderOption> {
            /**
             * Reads the values in write order to rebuild a `SmokingRiderOption`.
             */
            override fun createFromParcel(parcel: Parcel): SmokingRiderOption {
                return SmokingRiderOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<SmokingRiderOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wi-Fi option with default `order` 12.
     */
    class WifiOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_wifi,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_wifi,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_wifi,
            val description: String = "",
            override val order: Int = 12
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WifiOption> {
            /**
             * Reads the values in write order to rebuild a `WifiOption`.
             */
            override fun createFromParcel(parcel: Parcel): WifiOption {
                return WifiOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<WifiOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Dedicated lane option with default `order` 13.
     */
    class DedicatedLaneOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_dedicatedLane,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_dedicatedLane,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_dedicatedLane,
            val description: String = "",
            override val order: Int = 13
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DedicatedLaneOption> {
            /**
             * Reads the values in write order to rebuild a `DedicatedLaneOption`.
             */
            override fun createFromParcel(parcel: Parcel): DedicatedLaneOption {
                return DedicatedLaneOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<DedicatedLaneOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Ski transportation option with default `order` 14.
     */
    class SkiTransportationOption(
            override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_skiTransportation,
            override val colorAttr: Int = R.attr.wilhelm_orderOption_color_skiTransportation,
            override val stringAttr: Int = R.attr.wilhelm_orderOption_string_skiTransportation,
            val description: String = "",
            override val order: Int = 14
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SkiTransportationOption> {
            /**
             * Reads the values in write order to rebuild a `SkiTransportationOption`.
             */
            override fun createFromParcel(parcel: Parcel): SkiTransportationOption {
                return SkiTransportationOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<SkiTransportationOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Airport option with default `order` 15. Its label is resolved through the theme like its
     * siblings.
     */
    class AirportOption(
        override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_airport,
        override val colorAttr: Int = R.attr.wilhelm_orderOption_color_airport,
        override val stringAttr: Int = R.attr.wilhelm_orderOption_string_airport,
        val description: String = "",
        override val order: Int = 15
    ) : OrderOption(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AirportOption> {
            /**
             * Reads the values in write order to rebuild an `AirportOption`.
             */
            override fun createFromParcel(parcel: Parcel): AirportOption {
                return AirportOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AirportOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike its siblings, this option has no label attribute: `stringAttr` defaults to 0 and
     * `description` has no default, so callers must pass the text themselves. For example,
     * `HeavyLoadOption(description = "500 kg")` keeps the theme ids for icon and color, `order`
     * 16, and the given text as its label.
     */
    class HeavyLoadOption(
        override val drawableAttr: Int = R.attr.wilhelm_orderOption_drawable_heavy_load,
        override val colorAttr: Int = R.attr.wilhelm_orderOption_color_heavy_load,
        override val stringAttr: Int = 0,
        val description: String,
        override val order: Int = 16
    ) : OrderOption(), Parcelable {

        /**
         * Returns `description` directly and skips theme lookup. This is needed because resolving
         * `stringAttr` 0 through the base method would not find an attribute and would throw. An
         * empty description yields an empty label rather than an exception.
         */
        override fun getText(context: Context): String = description

        /**
         * Still writes `stringAttr` even though it is unused here. This keeps the parcel layout
         * identical to every other subclass and matches the reader's five positional reads.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(drawableAttr)
            out.writeInt(colorAttr)
            out.writeInt(stringAttr)
            out.writeString(description)
            out.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HeavyLoadOption> {
            override fun createFromParcel(parcel: Parcel): HeavyLoadOption {
                // Reads `stringAttr` back, usually 0, so the description and `order` land on the
                // correct positions. The description read here becomes the text that `getText`
                // returns.
                return HeavyLoadOption(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readString()!!, parcel.readInt())
            }

            /**
             * Returns a null-filled array for the framework to populate with unparcelled heavy
             * load options.
             */
            override fun newArray(size: Int): Array<HeavyLoadOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
