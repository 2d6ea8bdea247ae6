/*
 * Carries one server reply, mapped from JSON through the Gson @SerializedName keys. It holds order
 * data, order change sets, offer boosters and message, a robot type and several int fields, and
 * passes between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same values in the same sequence, starting with the ApiData part
 * through super. Most values use native parcel calls, the robot type travels as an enum ordinal,
 * and orderChangesV2 travels as a Gson JSON string.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import app.message.OrderChangesV2Data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferMessage;
import ru.zennomex.driver.type.RobotType;

public class AddGpsPackData extends ApiData {
    /**
     * Android looks up this static field to rebuild instances; createFromParcel hands the parcel
     * to the private constructor, which reads in writeToParcel's order.
     */
    public static final Parcelable.Creator<AddGpsPackData> CREATOR = new Parcelable.Creator<AddGpsPackData>() {
        @Override
        public AddGpsPackData createFromParcel(Parcel source) {
            return new AddGpsPackData(source);
        }

        @Override
        public AddGpsPackData[] newArray(int size) {
            return new AddGpsPackData[size];
        }
    };
    @SerializedName("autoget")
    private int mAutoGet;
    @SerializedName("coords_problem")
    private int mCoordsProblem;
    @SerializedName("order")
    private Order mOrder;
    @SerializedName("order_changes")
    private OrderChanges mOrderChanges;
    @SerializedName("order_changes_v2")
    private OrderChangesV2Data orderChangesV2;
    @SerializedName("order_offer_boosters")
    private List<OrderOfferBooster> orderOfferBoosters;
    /**
     * Final with no setter; in the shown code only the parcel constructor assigns this and
     * offerMessage.
     */
    @SerializedName("order_offer_type")
    private final String orderOfferType;
    @SerializedName("offer_message")
    private final OrderOfferMessage offerMessage;
    @SerializedName("send_app_trace")
    private int mSendAppTrace;
    @SerializedName("sleep")
    private int mSleep;
    @SerializedName("sleep_text")
    private int mSleepText;
    @SerializedName("token_status")
    private RobotType mRobotType;
    @SerializedName("want_go_home")
    private int mWantGoHome;

    public String getOrderOfferType() {
        return orderOfferType;
    }

    public int getAutoGet() {
        return this.mAutoGet;
    }

    public int getCoordsProblem() {
        return this.mCoordsProblem;
    }

    public Order getOrder() {
        return this.mOrder;
    }

    public OrderChanges getOrderChanges() {
        return this.mOrderChanges;
    }

    public OrderChangesV2Data getOrderChangesV2() {
        return this.orderChangesV2;
    }

    public RobotType getRobotType() {
        return this.mRobotType;
    }

    public int getSendAppTrace() {
        return this.mSendAppTrace;
    }

    public int getSleep() {
        return this.mSleep;
    }

    public int getSleepText() {
        return this.mSleepText;
    }

    public int getWantGoHome() {
        return this.mWantGoHome;
    }

    /**
     * True only when the sleep value is exactly 1; 0, 2 or any other number gives false.
     */
    public boolean hasAssignedOrders() {
        return this.mSleep == 1;
    }

    public void setAutoGet(int autoGet) {
        this.mAutoGet = autoGet;
    }

    public void setCoordsProblem(int coordsProblem) {
        this.mCoordsProblem = coordsProblem;
    }

    public OrderOfferMessage getOfferMessage() {
        return this.offerMessage;
    }

    public void setOrder(Order order) {
        this.mOrder = order;
    }

    public void setOrderChanges(OrderChanges orderChanges) {
        this.mOrderChanges = orderChanges;
    }

    public List<OrderOfferBooster> getOrderOfferBoosters() {
        return this.orderOfferBoosters;
    }

    public void setOrderOfferBoosters(List<OrderOfferBooster> orderOfferBoosters) {
        this.orderOfferBoosters = orderOfferBoosters;
    }

    public void setRobotType(RobotType robotType) {
        this.mRobotType = robotType;
    }

    public void setSendAppTrace(int sendAppTrace) {
        this.mSendAppTrace = sendAppTrace;
    }

    public void setSleep(int sleep) {
        this.mSleep = sleep;
    }

    public void setSleepText(int sleepText) {
        this.mSleepText = sleepText;
    }

    public void setWantGoHome(int wantGoHome) {
        this.mWantGoHome = wantGoHome;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ApiData part goes first, matching super(parcel) in the constructor, so both sides
        // stay aligned on the same positions.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mOrder, flags);
        dest.writeInt(this.mAutoGet);
        dest.writeInt(this.mSendAppTrace);
        dest.writeInt(this.mSleep);
        dest.writeInt(this.mSleepText);
        dest.writeInt(this.mWantGoHome);
        dest.writeParcelable(this.mOrderChanges, flags);
        // Only the ordinal is stored, so the reader must see the RobotType constants in the same
        // declaration order.
        RobotType robotType = this.mRobotType;
        // -1 marks a missing robot type
        dest.writeInt(robotType == null ? -1 : robotType.ordinal());
        dest.writeString(this.orderOfferType);
        dest.writeInt(this.mCoordsProblem);
        dest.writeParcelable(this.offerMessage, flags);
        dest.writeList(this.orderOfferBoosters);
        // Gson turns a null orderChangesV2 into the text null, which fromJson reads back as null,
        // so an absent value survives the trip.
        dest.writeString(new Gson().toJson(this.orderChangesV2));
    }

    /**
     * Reads in exactly writeToParcel's sequence; moving, adding or dropping one read shifts every
     * later value onto the wrong field.
     */
    private AddGpsPackData(Parcel parcel) {
        super(parcel);
        this.mOrder = (Order) parcel.readParcelable(Order.class.getClassLoader());
        this.mAutoGet = parcel.readInt();
        this.mSendAppTrace = parcel.readInt();
        this.mSleep = parcel.readInt();
        this.mSleepText = parcel.readInt();
        this.mWantGoHome = parcel.readInt();
        this.mOrderChanges = (OrderChanges) parcel.readParcelable(OrderChanges.class.getClassLoader());
        int robotTypeOrdinal = parcel.readInt();
        // Reverses the -1 sentinel; any other value indexes RobotType.values() directly, so it
        // must lie between 0 and the constant count minus one.
        this.mRobotType = robotTypeOrdinal == -1 ? null : RobotType.values()[robotTypeOrdinal];
        this.orderOfferType = parcel.readString();
        this.mCoordsProblem = parcel.readInt();
        this.offerMessage = (OrderOfferMessage) parcel.readParcelable(OrderOfferMessage.class.getClassLoader());
        // readArrayList needs the OrderOfferBooster class loader to rebuild the elements that
        // writeList stored; a null list written by writeList comes back as null.
        this.orderOfferBoosters = parcel.readArrayList(OrderOfferBooster.class.getClassLoader());
        this.orderChangesV2 = new Gson().fromJson(parcel.readString(), OrderChangesV2Data.class);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
