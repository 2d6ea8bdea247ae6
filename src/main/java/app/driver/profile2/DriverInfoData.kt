package app.driver.profile2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

/**
 * Данные о водителе
 *
 * @property id Идентификатор водителя
 * @property localityId Идентификатор локации
 * @property phone Телефон водителя
 * @property driverPhone Телефон водителя
 * @property urlsCacheVersion Версия кэша URL'ов
 * @property photoLink Ссылка на аватар водителя
 * @property firstName Имя водителя
 * @property lastName Фамилия водителя
 * @property middleName Отчество водителя
 * @property bankId Идентификатор банка
 * @property robotType Статус токена
 * @property decreasePercent Процент снижения
 * @property balance Баланс водителя
 * @property rating Рейтинг водителя
 * @property driverPercent Процент водителя
 * @property creditLimit Кредитный лимит водителя
 * @property isSelfEmployed Является ли пользователь самозанятым
 * @property isGuaranteedPaymentActiveInt Признак активного гарантированного платежа
 * @property isShiftAvailableInt Признак доступности смены
 * @property isPolicyAcceptedInt Признак того, что пользователь подтвердил согласие с офертой
 * @property isTestUserInt Признак того, что пользователь является тестовым
 * @property isDeafMuteInt Признак глухонемого пользователя
 * @property citySupportPhone Телефон поддержки города водителя
 * @property isWorkingInt Признак того, что водитель на смене
 * @property flags Флаг, который DriverSessionManager передает в FlagWriter
 */
data class DriverInfoData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("id_locality") val localityId: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("driver_phone") val driverPhone: String? = null,
    @SerializedName("urls_cache") val urlsCacheVersion: Int = 0,
    @SerializedName("photo_link") val photoLink: String? = null,
    @SerializedName("name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("bankid") val bankId: String? = null,
    @SerializedName("token_status") val robotType: String? = null,
    @SerializedName("decrease_percent") val decreasePercent: String? = null,
    @SerializedName("balance") val balance: Int = 0,
    @SerializedName("rate") val rating: Float = 0f,
    @SerializedName("driver_percent") val driverPercent: String? = null,
    @SerializedName("creditlimit") val creditLimit: String? = null,
    @SerializedName("is_self_employed") val isSelfEmployed: Boolean? = null,
    @SerializedName("guaranteed_payment_active") private val isGuaranteedPaymentActiveInt: Int = 0,
    @SerializedName("shift_is_available") private val isShiftAvailableInt: Int = 0,
    @SerializedName("policy_accepted") private val isPolicyAcceptedInt: Int = 0,
    @SerializedName("test") private val isTestUserInt: Int = 0,
    @SerializedName("is_deaf_mute") private val isDeafMuteInt: Int = 0,
    @SerializedName("city_support_phone") val citySupportPhone: String? = null,
    @SerializedName("is_working") private val isWorkingInt: Int = 0,
    @SerializedName("flags") val flags: Boolean = false
) : Parcelable {

    // Blank names are skipped: firstName " " with lastName "B" gives "B". bankId is the last
    // fallback; it is not checked for blank and may be null.
    val displayName : String?
    get() = when{
        !firstName.isNullOrBlank() -> firstName
        !lastName.isNullOrBlank()-> lastName
        else -> bankId

    }

    // Only exactly 1 counts as true, so 0, 2 or -1 all read as false. The raw ints stay private,
    // so callers see only these Boolean views.
    val isGuaranteedPaymentActive
        get() = isGuaranteedPaymentActiveInt == 1

    val isShiftAvailable
        get() = isShiftAvailableInt == 1

    val isPolicyAccepted
        get() = isPolicyAcceptedInt == 1

    val isTestUser
        get() = isTestUserInt == 1

    val isDeafMute
        get() = isDeafMuteInt == 1

    val isWorking
        get() = isWorkingInt == 1

    /** The driver's outer uuid (DriverProfile.idHash), which picks the current profile among several. */
    @SerializedName("uuid") val uuid: String? = null

    override fun describeContents(): Int = 0

    // Values are written positionally and must match createFromParcel field for field. A new
    // property has to go into the same position in both, or every later read shifts.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(localityId)
        out.writeString(phone)
        out.writeString(driverPhone)
        out.writeInt(urlsCacheVersion)
        out.writeString(photoLink)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(middleName)
        out.writeString(bankId)
        out.writeString(robotType)
        out.writeString(decreasePercent)
        out.writeInt(balance)
        out.writeFloat(rating)
        out.writeString(driverPercent)
        out.writeString(creditLimit)
        // Null flag, then the value only when present
        if (isSelfEmployed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelfEmployed) 1 else 0)
        }
        // The raw ints are written rather than the Boolean views, so values other than 0 and 1
        // survive a round trip unchanged.
        out.writeInt(isGuaranteedPaymentActiveInt)
        out.writeInt(isShiftAvailableInt)
        out.writeInt(isPolicyAcceptedInt)
        out.writeInt(isTestUserInt)
        out.writeInt(isDeafMuteInt)
        out.writeString(citySupportPhone)
        out.writeInt(isWorkingInt)
        out.writeInt(if (this.flags) 1 else 0)
    }

    // This replaces the generated data class toString, so a new constructor property appears here
    // only if it is added by hand. Raw int flags are printed, not their Boolean views.
    override fun toString(): String =
        "DriverInfoData(id=$id, localityId=$localityId, phone=$phone, " +
                "driverPhone=$driverPhone, urlsCacheVersion=$urlsCacheVersion, " +
                "photoLink=$photoLink, firstName=$firstName, lastName=$lastName, " +
                "middleName=$middleName, bankId=$bankId, robotType=$robotType, " +
                "decreasePercent=$decreasePercent, balance=$balance, rating=$rating, " +
                "driverPercent=$driverPercent, creditLimit=$creditLimit, " +
                "isSelfEmployed=$isSelfEmployed, " +
                "isGuaranteedPaymentActiveInt=$isGuaranteedPaymentActiveInt, " +
                "isShiftAvailableInt=$isShiftAvailableInt, " +
                "isPolicyAcceptedInt=$isPolicyAcceptedInt, " +
                "isTestUserInt=$isTestUserInt, " +
                "isDeafMuteInt=$isDeafMuteInt, citySupportPhone=$citySupportPhone, " +
                "isWorkingInt=$isWorkingInt, flags=$flags" +
                ")"

    // Reads in exactly the order writeToParcel writes. Nullable strings come back as null, and
    // ints and floats have no null marker.
    private class DriverInfoCreator : Creator<DriverInfoData> {

        override fun createFromParcel(parcel: Parcel): DriverInfoData = DriverInfoData(
            id = parcel.readString(),
            localityId = parcel.readString(),
            phone = parcel.readString(),
            driverPhone = parcel.readString(),
            urlsCacheVersion = parcel.readInt(),
            photoLink = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            middleName = parcel.readString(),
            bankId = parcel.readString(),
            robotType = parcel.readString(),
            decreasePercent = parcel.readString(),
            balance = parcel.readInt(),
            rating = parcel.readFloat(),
            driverPercent = parcel.readString(),
            creditLimit = parcel.readString(),
            isSelfEmployed = when (parcel.readInt()) {
                // A 0 flag means null and no value int follows. Any other flag is followed by a
                // value, where nonzero means true.
                0 -> null
                else -> parcel.readInt() != 0
            },
            isGuaranteedPaymentActiveInt = parcel.readInt(),
            isShiftAvailableInt = parcel.readInt(),
            isPolicyAcceptedInt = parcel.readInt(),
            isTestUserInt = parcel.readInt(),
            isDeafMuteInt = parcel.readInt(),
            citySupportPhone = parcel.readString(),
            isWorkingInt = parcel.readInt(),
            flags = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DriverInfoData?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<DriverInfoData> = DriverInfoCreator()
    }
}
