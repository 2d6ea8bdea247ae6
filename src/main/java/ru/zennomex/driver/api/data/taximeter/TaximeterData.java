/*
 * Snapshot of a running trip's meter, read from JSON by Gson: distance, trip and wait times,
 * computed prices, discounts, flags and three optional milestone timestamps. Flags arrive as ints;
 * the boolean accessors treat only the value 1 as true, while the int getters return the raw
 * number. writeToParcel and the Parcel constructor serialize every field in one fixed order that
 * differs from the declaration order. Any added or moved field must therefore change in both
 * methods at the same position.
 */
package ru.zennomex.driver.api.data.taximeter;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.UnixTime;

public class TaximeterData extends ApiData {
    @SerializedName("addPrice")
    private int addPrice;
    @SerializedName("distance")
    private float distance;
    @SerializedName("waitTime")
    private int waitTime;
    @SerializedName("tripTimeSeconds")
    private long tripTimeSeconds;
    @SerializedName("calcOrderPrice")
    private double calcOrderPrice;
    /**
     * Boxed so that a missing JSON value stays null, unlike calcOrderPrice, which defaults to 0.0.
     */
    @SerializedName("calcOrderDriverPrice")
    private Double calcOrderDriverPrice;
    @SerializedName("discount_percent")
    private int discountPercent;
    @SerializedName("discount_price")
    private int discountPrice;
    @SerializedName("discount_msg")
    private String discountMsg;
    /**
     * Stored as an int; isOrderClosed() maps it to a boolean, while getOrderClosed() returns the
     * raw value.
     */
    @SerializedName("is_closed")
    private int isOrderClosed;
    @SerializedName("service_way2")
    private String serviceWay2;
    @SerializedName("service_way3")
    private String serviceWay3;
    @SerializedName("is_waiting")
    private int isWaiting;
    @SerializedName("show_waiting")
    private int showWaiting;
    @SerializedName("hide_rider_price")
    private int isRiderPriceHidden;
    @SerializedName("currentWaitTime")
    private int currentWaitTimeSec;
    @SerializedName("currentWaitPrice")
    private int currentWaitPrice;

    /**
     * The three timestamps may be null, and each crosses a Parcel as a string so that null can be
     * told apart from a real value.
     */
    @SerializedName("ReadyForCollection_ts")
    private UnixTime readyForCollectionTs;
    @SerializedName("ClientCollected_ts")
    private UnixTime clientCollectedTs;
    @SerializedName("GoodArrived_ts")
    private UnixTime goodArrivedTs;

    public int getAddPrice() {
        return addPrice;
    }

    public Double getCalcOrderDriverPrice() {
        return calcOrderDriverPrice;
    }

    public double getCalcOrderPrice() {
        return calcOrderPrice;
    }

    public UnixTime getClientCollectedTs() {
        return clientCollectedTs;
    }

    public int getCurrentWaitPrice() {
        return currentWaitPrice;
    }

    public int getCurrentWaitTimeSec() {
        return currentWaitTimeSec;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public float getDistance() {
        return distance;
    }

    public UnixTime getGoodArrivedTs() {
        return goodArrivedTs;
    }

    public int getOrderClosed() {
        return isOrderClosed;
    }

    public UnixTime getReadyForCollectionTs() {
        return readyForCollectionTs;
    }

    public int getRiderPriceHidden() {
        return isRiderPriceHidden;
    }

    public String getServiceWay2() {
        return serviceWay2;
    }

    public String getServiceWay3() {
        return serviceWay3;
    }

    public long getTripTimeSeconds() {
        return tripTimeSeconds;
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Like isRiderPriceHidden, isWaiting and showWaiting, this is true only for exactly 1, so 0 or
     * 2 gives false.
     */
    public boolean isOrderClosed() {
        return isOrderClosed == 1;
    }

    public boolean isRiderPriceHidden() {
        return isRiderPriceHidden == 1;
    }

    public boolean isWaiting() {
        return isWaiting == 1;
    }

    public void setAddPrice(int addPrice) {
        this.addPrice = addPrice;
    }

    public void setCalcOrderDriverPrice(Double calcOrderDriverPrice) {
        this.calcOrderDriverPrice = calcOrderDriverPrice;
    }

    public void setCalcOrderPrice(double calcOrderPrice) {
        this.calcOrderPrice = calcOrderPrice;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setIsWaiting(int isWaiting) {
        this.isWaiting = isWaiting;
    }

    public void setOrderClosed(int orderClosed) {
        isOrderClosed = orderClosed;
    }

    public void setRiderPriceHidden(int riderPriceHidden) {
        isRiderPriceHidden = riderPriceHidden;
    }

    public void setServiceWay2(String serviceWay2) {
        this.serviceWay2 = serviceWay2;
    }

    public void setServiceWay3(String serviceWay3) {
        this.serviceWay3 = serviceWay3;
    }

    public void setShowWaiting(int showWaiting) {
        this.showWaiting = showWaiting;
    }

    public void setTripTimeSeconds(long tripTimeSeconds) {
        this.tripTimeSeconds = tripTimeSeconds;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public boolean showWaiting() {
        return showWaiting == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.waitTime);
        dest.writeFloat(this.distance);
        dest.writeInt(this.addPrice);
        dest.writeDouble(this.calcOrderPrice);
        // nullable, so written as a value rather than a primitive
        dest.writeValue(this.calcOrderDriverPrice);

        // Each timestamp is written as the decimal text of its seconds, using String.valueOf, or
        // as a null string when the timestamp is absent.
        dest.writeString(this.readyForCollectionTs == null ? null : String.valueOf(this.readyForCollectionTs.getSeconds()));
        dest.writeString(this.clientCollectedTs == null ? null : String.valueOf(this.clientCollectedTs.getSeconds()));
        dest.writeString(this.goodArrivedTs == null ? null : String.valueOf(this.goodArrivedTs.getSeconds()));

        dest.writeInt(this.discountPercent);
        dest.writeInt(this.discountPrice);
        // tripTimeSeconds is written as a long and read back with readLong at the same spot, so
        // its width must match on both sides.
        dest.writeLong(this.tripTimeSeconds);
        dest.writeString(this.discountMsg);
        dest.writeInt(this.isOrderClosed);
        dest.writeString(this.serviceWay2);
        dest.writeString(this.serviceWay3);
        dest.writeInt(this.isWaiting);
        dest.writeInt(this.showWaiting);
        dest.writeInt(this.currentWaitTimeSec);
        dest.writeInt(this.currentWaitPrice);
        dest.writeInt(this.isRiderPriceHidden);
    }

    public TaximeterData() {
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it, starting with the ApiData
     * part through super(in).
     */
    public TaximeterData(Parcel in) {
        super(in);

        this.waitTime = in.readInt();
        this.distance = in.readFloat();
        this.addPrice = in.readInt();
        this.calcOrderPrice = in.readDouble();
        // readValue returns null when null was written, so the boxed driver price keeps its absent
        // state across a Parcel.
        this.calcOrderDriverPrice = (Double) in.readValue(Double.class.getClassLoader());

        String readyForCollectionTsString = in.readString();
        // Parses the seconds text back as a double: for example, "1500" becomes 1500.0 and is
        // passed to new UnixTime. A null string leaves the timestamp null.
        this.readyForCollectionTs = readyForCollectionTsString == null ? null : new UnixTime(Double.parseDouble(readyForCollectionTsString));
        String clientCollectedTsString = in.readString();
        this.clientCollectedTs = clientCollectedTsString == null ? null : new UnixTime(Double.parseDouble(clientCollectedTsString));
        String goodArrivedTsString = in.readString();
        this.goodArrivedTs = goodArrivedTsString == null ? null : new UnixTime(Double.parseDouble(goodArrivedTsString));

        this.discountPercent = in.readInt();
        this.discountPrice = in.readInt();
        this.tripTimeSeconds = in.readLong();
        this.discountMsg = in.readString();
        // Flags are read as raw ints, so a value such as 2 survives the Parcel unchanged and still
        // reads as false through the boolean accessors.
        this.isOrderClosed = in.readInt();
        this.serviceWay2 = in.readString();
        this.serviceWay3 = in.readString();
        this.isWaiting = in.readInt();
        this.showWaiting = in.readInt();
        this.currentWaitTimeSec = in.readInt();
        this.currentWaitPrice = in.readInt();
        this.isRiderPriceHidden = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild TaximeterData from a
     * Parcel. newArray lets typed arrays of it be created.
     */
    public static final Parcelable.Creator<TaximeterData> CREATOR = new Parcelable.Creator<TaximeterData>() {
        @Override
        public TaximeterData createFromParcel(Parcel source) {
            return new TaximeterData(source);
        }

        @Override
        public TaximeterData[] newArray(int size) {
            return new TaximeterData[size];
        }
    };
}
