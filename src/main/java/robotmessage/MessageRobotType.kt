/*
 * Pairs a robot type with the event source that triggered it and carries both across a Parcel.
 */
package robotmessage

import android.os.Parcel
import android.os.Parcelable
import ru.zennomex.driver.type.RobotType

/** @param robotType тип робота */
data class MessageRobotType(
    @JvmField val robotType: RobotType,
    val eventSource: EventSource
) : Parcelable {

    /**
     * Each constant is parceled by its name, so renaming one changes what createFromParcel
     * accepts.
     */
    enum class EventSource {
        DEFAULT,
        ADD_GPS_PACK_REQUEST,
        WS_APP,
        GET_DRIVER_INITIAL_DATA,
        RESPONSE_ERROR,
        SET_TOKEN_STATUS_REQUEST,
        LOGOUT_REQUEST,
        ASSIGN_ORDER_REQUEST,
        CHECK_PHONE_REQUEST,
        SETTINGS,
        MENU,
        SWIPE,
        ORDER_OFFER,
        FLOATING_BUTTON,
        REJECT_REASON_NOT_WORKING,
        NO_ACTIVE_COMPONENTS,
        ROBOT_V3,
        FIRST_OPEN
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageRobotType> {
            // Fields are read back in the same order writeToParcel writes them: robot type first,
            // then event source name.
            override fun createFromParcel(parcel: Parcel): MessageRobotType {
                return MessageRobotType(
                    robotType = parcel.readParcelable(MessageRobotType::class.java.classLoader)!!,
                    eventSource = EventSource.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MessageRobotType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(robotType, flags)
        parcel.writeString(eventSource.name)
    }
}
