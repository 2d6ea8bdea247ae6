/*
 * Holds one order as delivered by the server: Gson fills the annotated fields from the JSON keys
 * named in @SerializedName, and the class can also be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair. Both handle the superclass
 * data first and then every field in the same fixed order, so any edit to one must be mirrored in
 * the other. Null enums and nullable Integers travel as the sentinel -1. Int flags, where only 1
 * counts as set, and a "Y" string are turned into booleans by small helper methods. equals
 * compares nearly every field, while hashCode uses only the id hash.
 */
package ru.zennomex.driver.api.v1.entity.offer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import app.contact.DeliveryInfo2;

/**
 * Although marked deprecated, this is still a complete Gson model and Parcelable. The superclass
 * must provide both a Parcel constructor and writeToParcel, because each is chained first here and
 * its bytes sit in front of this class's fields in every parcel.
 */
@Deprecated
public class Order extends ApiData implements Serializable {

    /**
     * Integer address-type codes. The public pair is exposed for callers, and
     * DELIVERY_ADDRESS_TYPE_ABSENT is checked against the delivery menu value in
     * hasDestinationAddress. The three private codes are read only by isDeliveryPointAddress.
     */
    public static final int ADDRESS_TYPE_AIRPORT = 3;
    private static final int SEARCH = 4;
    private static final int LANDMARK = 5;
    private static final int LAST_ADDRESS = 6;
    public static final int DELIVERY_ADDRESS_TYPE_ABSENT = 50;

    // Parcel marker for a null enum or Integer value
    private static final int OBJECT_NULL_VALUE = -1;


    /**
     * Reads no instance state; it only tests the argument. The result is true exactly for the
     * codes 4, 5 and 6, so passing 3 (ADDRESS_TYPE_AIRPORT), 0 or 50 gives false. Either the
     * collection or the delivery menu value can be passed in.
     */
    public boolean isDeliveryPointAddress(int addressType) {
        return addressType == SEARCH || addressType == LANDMARK || addressType == LAST_ADDRESS;
    }

    /**
     * Gson assigns each annotated field from the JSON key in quotes, and a missing key leaves the
     * Java default. Several later flags are ints rather than booleans, and their helpers treat
     * only the value 1 as true.
     */
    @SerializedName("idhash")
    private String mIdHash;
    @SerializedName("shortname")
    private String mShortName;
    @SerializedName("tariff_name")
    private String mTariffName;
    @SerializedName("CollAddressText")
    private String mCollAddressText;
    @SerializedName("DeliveryAddressText")
    private String mDeliveryAddressText;
    @SerializedName("canReject")
    private int mCanReject;
    @SerializedName("NoSmoking")
    private String mNoSmoking;
    /**
     * Parcelled as its ordinal, or -1 when null, so the order of PaymentMethod constants must
     * match between the writing and the reading side.
     */
    @SerializedName("payment_method")
    private PaymentMethod mPaymentMethod;
    @SerializedName("order_type")
    private String mOrderType;
    @SerializedName("need_check")
    private int mNeedCheck;
    @SerializedName("need_wifi")
    private int mNeedWiFi;
    @SerializedName("meeting")
    private int mMeeting;
    @SerializedName("baby_seat")
    private int mBabySeat;
    @SerializedName("animal")
    private int mAnimal;
    @SerializedName("luggage")
    private int mLuggage;
    @SerializedName("conditioner")
    private int mConditioner;
    @SerializedName("yellow_reg_num")
    private int mYellowRegNum;
    @SerializedName("g_width")
    private int mGWidth;
    @SerializedName("ski_transportation")
    private int mSkiTransportation;
    /**
     * Parcelled as the decimal string of its seconds value and parsed back as a double, with null
     * kept as a null string.
     */
    @SerializedName("CollDate_ts")
    private UnixTime collDateTs;
    @SerializedName("tariff")
    private int mTariff;
    /**
     * Read by isFinished and parcelled by ordinal, or -1 when null. Replacing it through setStatus
     * therefore changes isFinished at once.
     */
    @SerializedName("status")
    private OrderStatus mStatus;
    @SerializedName("CollAddrTypeMenu")
    private int mCollAddrTypeMenu;
    @SerializedName("CollMetroName")
    private String mCollMetroName;
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("CollComment")
    private String mCollComment;
    @SerializedName("DeliveryAddrTypeMenu")
    private int mDeliveryAddrTypeMenu;
    @SerializedName("DeliveryMetroName")
    private String mDeliveryMetroName;
    @SerializedName("del_latitude")
    private String mDeliveryLatitude;
    @SerializedName("del_longitude")
    private String mDeliveryLongitude;
    @SerializedName("DeliveryComment")
    private String mDeliveryComment;
    @SerializedName("hurry")
    private String mHurry;
    @SerializedName("OurComment")
    private String mOurComment;
    @SerializedName("OrderComment")
    private String mOrderComment;
    /**
     * Compared in equals with Float.compare rather than ==, so two NaN values count as equal while
     * 0.0 and -0.0 do not.
     */
    @SerializedName("percent")
    private float mPercent;
    @SerializedName("ClientFullName")
    private String mClientFullName;
    @SerializedName("ClientStars")
    private String mClientStars;
    @SerializedName("CanBuyDeliveryAddress")
    private int mCanBuyDeliveryAddress;
    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList, which keeps a null list
     * null instead of turning it into an empty one.
     */
    @SerializedName("PossibleStatuses")
    private ArrayList<OrderStatus> mPossibleStatuses;
    @SerializedName("PayTypes")
    private List<String> mPayTypes;
    @SerializedName("bill")
    private int mBill;
    @SerializedName("reload")
    private int mReload;
    @SerializedName("fixed_price")
    private String mFixedPrice;
    @SerializedName("fixed_time")
    private String mFixedTime;
    @SerializedName("timer_seconds")
    private int mTimerSeconds;
    @SerializedName("allow_client_notification")
    private int mAllowClientNotification;
    @SerializedName("has_destinations")
    private int mHasDestinations;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("eta_text")
    private String mEtaText;
    @SerializedName("exp_price_title")
    private String mExpPriceTitle;
    @SerializedName("exp_price_text")
    private String mExpPriceText;
    @SerializedName("exp_duration_text")
    private String mExpDurationText;
    @SerializedName("coefficient_obj")
    private OrderCoefficient mCoefficient;
    @SerializedName("destinations")
    private List<Address> mDestinations;
    private OrderDistance orderDistanceModel;
    private boolean isOrderItemSelected;

    @SerializedName("is_follow_me")
    private boolean isFollowMe;

    @SerializedName("is_geo_streaming_enabled")
    private boolean isGeoStreamingEnabled;

    /**
     * No setter or annotation exists for this flag in this class. It gets a value only through the
     * Parcel constructor or Gson field-name matching, and it still takes part in parcelling and
     * equals.
     */
    private boolean isOrderOfferedFromBackground;

    /**
     * Compared with 1 in isProblemWithBalance, alongside the two boolean balance flags further
     * down.
     */
    @SerializedName("balance_problem")
    private int mBalanceProblem;

    @SerializedName("minute_avg_driver_price")
    private int mMinuteAvgDriverPrice;
    @SerializedName("exp_triptime")
    private int mExpTripTime;
    @SerializedName("cancel_reasons")
    private List<OrderCancelReason> mCancelReasons;
    @SerializedName("background_color")
    private String mBackgroundColor;
    @SerializedName("address_latitude")
    private String mAddressLatitude;
    @SerializedName("address_longitude")
    private String mAddressLongitude;
    /**
     * These three are boxed, so a missing JSON key stays null. Parcelling encodes null as -1,
     * which means a real value of -1 also reads back as null.
     */
    @SerializedName("wait_time_sec")
    private Integer mWaitTimeSec;
    @SerializedName("wait_time_driver")
    private Integer mWaitTimeDriver;
    @SerializedName("wait_price")
    private Integer mWaitPrice;

    @SerializedName("cameout")
    private int mCameout;
    @SerializedName("client_photo")
    private String mClientPhoto;

    @SerializedName("CollAddressSource")
    private int collAddressSource;
    @SerializedName("DeliveryAddressSource")
    private int deliveryAddressSource;
    @SerializedName("chat_is_available")
    private int chatIsAvailable;

    /**
     * Not mapped by a JSON key name of its own. It is flipped through setViewed, survives
     * parcelling as a byte and is part of equals.
     */
    private boolean isViewed;

    @SerializedName("is_fixed_mode")
    private boolean isFixedMode;
    @SerializedName("is_hold")
    private boolean isHold;
    /**
     * A nullable Integer kept apart from orderDistanceModel. It is parcelled with the same -1
     * sentinel as the wait fields.
     */
    @SerializedName("order_distance")
    private Integer orderDistance;
    @SerializedName("is_repeated_offer")
    private boolean isRepeatedOffer;
    @SerializedName("is_burned_for_driver")
    private boolean isBurnedForDriver;

    @SerializedName("own_balance_problem")
    private boolean isOwnBalanceProblem;

    @SerializedName("company_balance_problem")
    private boolean isCompanyBalanceProblem;

    @SerializedName("distanceToDriver")
    private int distanceToDriver;

    @SerializedName("distanceToDriverLabel")
    private String distanceToDriverLabel;

    @SerializedName("entrance")
    private int entrance;

    @SerializedName("minute_price")
    private int minutePrice;

    /**
     * Unlike the other booleans, this one is parcelled with writeInt/readInt rather than a single
     * byte. Both sides must keep using the int form.
     */
    @SerializedName("is_low_tariff")
    private boolean lowTariff;

    @SerializedName("background_color_day")
    private String backgroundColorDay;

    @SerializedName("background_color_night")
    private String backgroundColorNight;

    @SerializedName("minute_price_string")
    private String minutePriceString;

    @SerializedName("id_tariff_group")
    private int idTariffGroup;

    @SerializedName("is_commission_free")
    private boolean isCommissionFree;

    @SerializedName("exp_distance")
    private int expDistance;

    @SerializedName("userComment")
    private String userComment;

    @SerializedName("serverComment")
    private String serverComment;

    @SerializedName("hasCloseCollectionPoint")
    private boolean hasCloseCollectionPoint;

    @SerializedName("app_restart_data")
    private AppRestartData appRestartData;

    @SerializedName("change_motivation")
    private OrderMotivationChange orderMotivationChange;

    @SerializedName("is_d2d_delivery")
    private boolean isD2dDelivery;

    /**
     * Despite its name this is an int, and isAsap() reports true only when it equals 1. It is
     * parcelled with writeInt.
     */
    @SerializedName("is_asap")
    private int isAsap;

    @SerializedName("ClientPhone")
    private String clientPhone;

    @SerializedName("is_delivery_tariff")
    private boolean isDeliveryTariff;

    @SerializedName("is_b2b_delivery")
    private boolean isB2bDelivery;

    /**
     * Parcelled through writeParcelable/readParcelable with DeliveryInfo2's class loader, so the
     * object can be null and is restored as its concrete class.
     */
    @SerializedName("deliveryInfo")
    private DeliveryInfo2 deliveryInfoB2C;

    @SerializedName("drive_up_extra_pay_sum")
    private int pickupExtraPayment;

    @SerializedName("ride_booster")
    private RideBooster rideBooster;

    /**
     * Used when building an order without a parcel, for example by Gson. Every field keeps its
     * Java default (null, 0, false) until it is assigned.
     */
    public Order() {
    }

    /**
     * Rebuilds an order from a parcel written by writeToParcel, reading each value in the exact
     * order it was written. A single missing or extra read shifts every later field onto the wrong
     * bytes.
     */
    public Order(Parcel in) {
        // The superclass reads its own data first, matching the super.writeToParcel call that
        // starts writeToParcel.
        super(in);
        mIdHash = in.readString();
        mShortName = in.readString();
        mTariffName = in.readString();
        mCollAddressText = in.readString();
        mDeliveryAddressText = in.readString();
        mCanReject = in.readInt();
        mNoSmoking = in.readString();
        // Enum stored as its ordinal. For example, a stored 2 becomes PaymentMethod.values()[2],
        // and -1 becomes null. An index outside values() throws ArrayIndexOutOfBoundsException.
        int tmpMClientPayType = in.readInt();
        mPaymentMethod = tmpMClientPayType == OBJECT_NULL_VALUE ? null : PaymentMethod.values()[tmpMClientPayType];
        mOrderType = in.readString();
        mNeedCheck = in.readInt();
        mNeedWiFi = in.readInt();
        mMeeting = in.readInt();
        mBabySeat = in.readInt();
        mAnimal = in.readInt();
        mLuggage = in.readInt();
        mConditioner = in.readInt();
        mYellowRegNum = in.readInt();
        mGWidth = in.readInt();
        mSkiTransportation = in.readInt();
        // The date arrives as a string so that null can be told apart. A stored "90" is parsed to
        // 90.0 and wrapped in a new UnixTime, while a null string leaves collDateTs null.
        String collDateStr = in.readString();
        collDateTs = collDateStr == null ? null : new UnixTime(Double.parseDouble(collDateStr));
        mTariff = in.readInt();
        // Same ordinal scheme as the payment method: -1 restores a null status, and any other
        // value indexes OrderStatus.values().
        int tmpMStatus = in.readInt();
        mStatus = tmpMStatus == OBJECT_NULL_VALUE ? null : OrderStatus.values()[tmpMStatus];
        mCollAddrTypeMenu = in.readInt();
        mCollMetroName = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
        mCollComment = in.readString();
        mDeliveryAddrTypeMenu = in.readInt();
        mDeliveryMetroName = in.readString();
        mDeliveryLatitude = in.readString();
        mDeliveryLongitude = in.readString();
        mDeliveryComment = in.readString();
        mHurry = in.readString();
        mOurComment = in.readString();
        mOrderComment = in.readString();
        mPercent = in.readFloat();
        mClientFullName = in.readString();
        mClientStars = in.readString();
        mCanBuyDeliveryAddress = in.readInt();
        // Returns null when the writer passed a null list to writeTypedList, so the field keeps
        // its nullability across the round trip.
        mPossibleStatuses = in.createTypedArrayList(OrderStatus.CREATOR);
        mPayTypes = in.createStringArrayList();
        mBill = in.readInt();
        mReload = in.readInt();
        mFixedPrice = in.readString();
        mFixedTime = in.readString();
        mTimerSeconds = in.readInt();
        mAllowClientNotification = in.readInt();
        mHasDestinations = in.readInt();
        mTitle = in.readString();
        mEtaText = in.readString();
        mExpPriceTitle = in.readString();
        mExpPriceText = in.readString();
        mExpDurationText = in.readString();
        // Nested parcelables need a class loader that can find their classes. Passing the class's
        // own loader restores the concrete type or null.
        mCoefficient = in.readParcelable(OrderCoefficient.class.getClassLoader());
        mDestinations = in.createTypedArrayList(Address.CREATOR);
        orderDistanceModel = in.readParcelable(OrderDistance.class.getClassLoader());
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        isOrderItemSelected = in.readByte() != 0;
        isFollowMe = in.readByte() != 0;
        isGeoStreamingEnabled = in.readByte() != 0;
        isOrderOfferedFromBackground = in.readByte() != 0;
        mBalanceProblem = in.readInt();
        mMinuteAvgDriverPrice = in.readInt();
        mExpTripTime = in.readInt();
        mCancelReasons = in.createTypedArrayList(OrderCancelReason.CREATOR);
        mBackgroundColor = in.readString();
        mAddressLatitude = in.readString();
        mAddressLongitude = in.readString();
        // Each boxed Integer is decoded from the -1 sentinel. A stored 30 becomes 30, and a stored
        // -1 becomes null.
        int waitTimeSec = in.readInt();
        mWaitTimeSec = waitTimeSec == OBJECT_NULL_VALUE ? null : waitTimeSec;
        int waitTimeDriver = in.readInt();
        mWaitTimeDriver = waitTimeDriver == OBJECT_NULL_VALUE ? null : waitTimeDriver;
        int waitPriceInt = in.readInt();
        mWaitPrice = waitPriceInt == OBJECT_NULL_VALUE ? null : waitPriceInt;
        mCameout = in.readInt();
        mClientPhoto = in.readString();
        collAddressSource = in.readInt();
        deliveryAddressSource = in.readInt();
        chatIsAvailable = in.readInt();
        isViewed = in.readByte() != 0;
        isFixedMode = in.readByte() != 0;
        isHold = in.readByte() != 0;
        // Same sentinel test as the wait fields, written with the condition reversed. -1 still
        // maps to null.
        int orderDistanceInt = in.readInt();
        orderDistance = orderDistanceInt != OBJECT_NULL_VALUE ? orderDistanceInt : null;
        isRepeatedOffer = in.readByte() != 0;
        isBurnedForDriver = in.readByte() != 0;
        isOwnBalanceProblem = in.readByte() != 0;
        isCompanyBalanceProblem = in.readByte() != 0;
        distanceToDriver = in.readInt();
        distanceToDriverLabel = in.readString();
        entrance = in.readInt();
        minutePrice = in.readInt();
        // Read as an int because writeToParcel writes this flag with writeInt, not writeByte.
        lowTariff = in.readInt() != 0;
        backgroundColorDay = in.readString();
        backgroundColorNight = in.readString();
        minutePriceString = in.readString();
        idTariffGroup = in.readInt();
        isCommissionFree = in.readByte() != 0;
        expDistance = in.readInt();
        userComment = in.readString();
        serverComment = in.readString();
        hasCloseCollectionPoint = in.readByte() != 0;
        appRestartData = in.readParcelable(AppRestartData.class.getClassLoader());
        orderMotivationChange = in.readParcelable(OrderMotivationChange.class.getClassLoader());
        isD2dDelivery = in.readByte() != 0;
        isAsap = in.readInt();
        clientPhone = in.readString();
        isDeliveryTariff = in.readByte() != 0;
        isB2bDelivery = in.readByte() != 0;
        deliveryInfoB2C = in.readParcelable(DeliveryInfo2.class.getClassLoader());
        pickupExtraPayment = in.readInt();
        // Last value in the parcel. A new field has to be appended at the same position here and
        // in writeToParcel, or the two sides fall out of step.
        rideBooster = in.readParcelable(RideBooster.class.getClassLoader());
    }

    /**
     * Writes the superclass data first, then every field in the order the Parcel constructor reads
     * them. Enums and boxed Integers are encoded as ints with -1 for null, the date as a string,
     * and most booleans as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mIdHash);
        dest.writeString(mShortName);
        dest.writeString(mTariffName);
        dest.writeString(mCollAddressText);
        dest.writeString(mDeliveryAddressText);
        dest.writeInt(mCanReject);
        dest.writeString(mNoSmoking);
        // The ordinal, or -1 for null, is read back through PaymentMethod.values().
        dest.writeInt(mPaymentMethod == null ? OBJECT_NULL_VALUE : mPaymentMethod.ordinal());
        dest.writeString(mOrderType);
        dest.writeInt(mNeedCheck);
        dest.writeInt(mNeedWiFi);
        dest.writeInt(mMeeting);
        dest.writeInt(mBabySeat);
        dest.writeInt(mAnimal);
        dest.writeInt(mLuggage);
        dest.writeInt(mConditioner);
        dest.writeInt(mYellowRegNum);
        dest.writeInt(mGWidth);
        dest.writeInt(mSkiTransportation);
        // Written as String.valueOf of the seconds value and read back with Double.parseDouble, so
        // getSeconds must produce a numeric text. For example 90 is written as "90" and read as
        // 90.0.
        dest.writeString(collDateTs == null ? null : String.valueOf(collDateTs.getSeconds()));
        dest.writeInt(mTariff);
        // Same ordinal encoding as the payment method. The order of OrderStatus constants decides
        // how these integers map back.
        dest.writeInt(mStatus == null ? OBJECT_NULL_VALUE : mStatus.ordinal());
        dest.writeInt(mCollAddrTypeMenu);
        dest.writeString(mCollMetroName);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mCollComment);
        dest.writeInt(mDeliveryAddrTypeMenu);
        dest.writeString(mDeliveryMetroName);
        dest.writeString(mDeliveryLatitude);
        dest.writeString(mDeliveryLongitude);
        dest.writeString(mDeliveryComment);
        dest.writeString(mHurry);
        dest.writeString(mOurComment);
        dest.writeString(mOrderComment);
        dest.writeFloat(mPercent);
        dest.writeString(mClientFullName);
        dest.writeString(mClientStars);
        dest.writeInt(mCanBuyDeliveryAddress);
        // writeTypedList accepts null and writes a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(mPossibleStatuses);
        dest.writeStringList(mPayTypes);
        dest.writeInt(mBill);
        dest.writeInt(mReload);
        dest.writeString(mFixedPrice);
        dest.writeString(mFixedTime);
        dest.writeInt(mTimerSeconds);
        dest.writeInt(mAllowClientNotification);
        dest.writeInt(mHasDestinations);
        dest.writeString(mTitle);
        dest.writeString(mEtaText);
        dest.writeString(mExpPriceTitle);
        dest.writeString(mExpPriceText);
        dest.writeString(mExpDurationText);
        // writeParcelable also records the object's class, which is why the reading side supplies
        // a class loader. A null object is allowed.
        dest.writeParcelable(mCoefficient, flags);
        dest.writeTypedList(mDestinations);
        dest.writeParcelable(orderDistanceModel, flags);
        dest.writeByte(isOrderItemSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(isFollowMe ? (byte) 1 : (byte) 0);
        dest.writeByte(isGeoStreamingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(isOrderOfferedFromBackground ? (byte) 1 : (byte) 0);
        dest.writeInt(mBalanceProblem);
        dest.writeInt(mMinuteAvgDriverPrice);
        dest.writeInt(mExpTripTime);
        dest.writeTypedList(mCancelReasons);
        dest.writeString(mBackgroundColor);
        dest.writeString(mAddressLatitude);
        dest.writeString(mAddressLongitude);
        // Unboxes each Integer or writes -1 for null. For example, 30 is written as 30, and null
        // is written as -1 and reads back as null.
        dest.writeInt(mWaitTimeSec == null ? OBJECT_NULL_VALUE : mWaitTimeSec);
        dest.writeInt(mWaitTimeDriver == null ? OBJECT_NULL_VALUE : mWaitTimeDriver);
        dest.writeInt(mWaitPrice == null ? OBJECT_NULL_VALUE : mWaitPrice);
        dest.writeInt(mCameout);
        dest.writeString(mClientPhoto);
        dest.writeInt(collAddressSource);
        dest.writeInt(deliveryAddressSource);
        dest.writeInt(chatIsAvailable);
        dest.writeByte(isViewed ? (byte) 1 : (byte) 0);
        dest.writeByte(isFixedMode ? (byte) 1 : (byte) 0);
        dest.writeByte(isHold ? (byte) 1 : (byte) 0);
        // Same -1 sentinel as above, written with the branches swapped. The Parcel constructor
        // decodes it with the matching test.
        dest.writeInt(orderDistance != null ? orderDistance : OBJECT_NULL_VALUE);
        dest.writeByte(isRepeatedOffer ? (byte) 1 : (byte) 0);
        dest.writeByte(isBurnedForDriver ? (byte) 1 : (byte) 0);
        dest.writeByte(isOwnBalanceProblem ? (byte) 1 : (byte) 0);
        dest.writeByte(isCompanyBalanceProblem ? (byte) 1 : (byte) 0);
        dest.writeInt(distanceToDriver);
        dest.writeString(distanceToDriverLabel);
        dest.writeInt(entrance);
        dest.writeInt(minutePrice);
        // Written as a full int to match the readInt in the Parcel constructor.
        dest.writeInt(lowTariff ? 1 : 0);
        dest.writeString(backgroundColorDay);
        dest.writeString(backgroundColorNight);
        dest.writeString(minutePriceString);
        dest.writeInt(idTariffGroup);
        dest.writeByte(isCommissionFree ? (byte) 1 : (byte) 0);
        dest.writeInt(expDistance);
        dest.writeString(userComment);
        dest.writeString(serverComment);
        // Casts the whole expression instead of each branch, but still writes a single byte, 1 or
        // 0, which the constructor reads with readByte.
        dest.writeByte((byte) (hasCloseCollectionPoint ? 1 : 0));
        dest.writeParcelable(appRestartData, flags);
        dest.writeParcelable(orderMotivationChange, flags);
        dest.writeByte(isD2dDelivery ? (byte) 1 : (byte) 0);
        dest.writeInt(isAsap);
        dest.writeString(clientPhone);
        dest.writeByte(isDeliveryTariff ? (byte) 1 : (byte) 0);
        dest.writeByte(isB2bDelivery ? (byte) 1 : (byte) 0);
        dest.writeParcelable(deliveryInfoB2C, flags);
        dest.writeInt(pickupExtraPayment);
        // Final value written. It must stay aligned with the last read in the Parcel constructor.
        dest.writeParcelable(rideBooster, flags);
    }

    /**
     * Returns 0 because nothing this class writes directly is flagged as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel orders. createFromParcel
     * delegates to the Parcel constructor, and newArray gives typed arrays for parcelled
     * collections.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getIdHash() {
        return mIdHash;
    }

    public String getShortName() {
        return mShortName;
    }

    public String getTariffName() {
        return mTariffName;
    }

    public String getCollAddressText() {
        return mCollAddressText;
    }

    public String getDeliveryAddressText() {
        return mDeliveryAddressText;
    }

    public int getCanReject() {
        return mCanReject;
    }

    /**
     * True only when the raw value is exactly 1. Values such as 0 or 2 both give false.
     */
    public boolean canReject() {
        return mCanReject == 1;
    }

    /**
     * Simply the negation of canReject. For example, a raw canReject of 0 or 2 makes isAssigned
     * true.
     */
    public boolean isAssigned() {
        return !canReject();
    }

    public int getReload() {
        return mReload;
    }

    public ArrayList<OrderStatus> getPossibleStatuses() {
        return mPossibleStatuses;
    }

    public String getExpDurationText() {
        return mExpDurationText;
    }

    public String getExpPriceText() {
        return mExpPriceText;
    }

    public OrderCoefficient getCoefficient() {
        return mCoefficient;
    }

    public String getExpPriceTitle() {
        return mExpPriceTitle;
    }

    public String getNoSmoking() {
        return mNoSmoking;
    }

    /**
     * Case-sensitive match against "Y", so "y", an empty string or null all give false.
     * isSmokingProhibited runs the same test.
     */
    public boolean isNoSmokingClient() {
        return "Y".equals(mNoSmoking);
    }

    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public String getOrderType() {
        return mOrderType;
    }

    /**
     * True only for the raw value 1. The raw int is also exposed through getBabySeat.
     */
    public boolean isBabySeatRequired() {
        return mBabySeat == 1;
    }

    public boolean isWithAnimal() {
        return mAnimal == 1;
    }

    /**
     * Checks the same field and value as isYellowRegNum, so the two always agree.
     */
    public boolean isDedicatedLineAllowed() {
        return mYellowRegNum == 1;
    }

    public boolean isSkiTransportation() {
        return mSkiTransportation == 1;
    }

    public UnixTime getCollDateTs() {
        return collDateTs;
    }

    public int getTariff() {
        return mTariff;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    public String getCollMetroName() {
        return mCollMetroName;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getCollComment() {
        return mCollComment;
    }

    public String getDeliveryMetroName() {
        return mDeliveryMetroName;
    }

    public String getDeliveryLatitude() {
        return mDeliveryLatitude;
    }

    public String getDeliveryLongitude() {
        return mDeliveryLongitude;
    }

    public String getDeliveryComment() {
        return mDeliveryComment;
    }

    public String getHurry() {
        return mHurry;
    }

    public String getOurComment() {
        return mOurComment;
    }

    public String getOrderComment() {
        return mOrderComment;
    }

    public float getPercent() {
        return mPercent;
    }

    public String getClientFullName() {
        return mClientFullName;
    }

    public String getClientStars() {
        return mClientStars;
    }

    public int getCanBuyDeliveryAddress() {
        return mCanBuyDeliveryAddress;
    }

    public boolean canBuyDeliveryAddress() {
        return mCanBuyDeliveryAddress == 1;
    }

    public List<String> getPayTypes() {
        return mPayTypes;
    }

    public int getBill() {
        return mBill;
    }

    /**
     * Same comparison as isNoSmokingClient, so both return the same result for any mNoSmoking
     * value.
     */
    public boolean isSmokingProhibited() {
        return "Y".equals(mNoSmoking);
    }

    public String getFixedPrice() {
        return mFixedPrice;
    }

    public String getFixedTime() {
        return mFixedTime;
    }

    /**
     * Reads the delivery menu value through its getter and rejects two values. For example, 0 or
     * 50 (DELIVERY_ADDRESS_TYPE_ABSENT) gives false, while 4 gives true.
     */
    public boolean hasDestinationAddress() {
        int deliveryAddrTypeMenu = getDeliveryAddrTypeMenu();
        return deliveryAddrTypeMenu != 0 && deliveryAddrTypeMenu != DELIVERY_ADDRESS_TYPE_ABSENT;
    }

    public int getTimerSeconds() {
        return mTimerSeconds;
    }

    public int getAllowClientNotification() {
        return mAllowClientNotification;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getEtaText() {
        return mEtaText;
    }

    public int getHasDestinations() {
        return mHasDestinations;
    }

    public List<Address> getDestinations() {
        return mDestinations;
    }

    public OrderDistance getOrderDistanceModel() {
        return orderDistanceModel;
    }

    public boolean isOrderItemSelected() {
        return isOrderItemSelected;
    }

    public int getNeedCheck() {
        return mNeedCheck;
    }

    public int getCollAddrTypeMenu() {
        return mCollAddrTypeMenu;
    }

    public int getDeliveryAddrTypeMenu() {
        return mDeliveryAddrTypeMenu;
    }

    public void setOrderDistanceModel(OrderDistance orderDistanceModel) {
        this.orderDistanceModel = orderDistanceModel;
    }

    public void setOrderItemSelected(boolean orderItemSelected) {
        isOrderItemSelected = orderItemSelected;
    }

    public boolean isFollowMe() {
        return isFollowMe;
    }

    public boolean isGeoStreamingEnabled() {
        return isGeoStreamingEnabled;
    }

    public int getBalanceProblem() {
        return mBalanceProblem;
    }

    /**
     * True when any one of three sources flags a problem: the int field equal to 1, the
     * own-balance flag or the company-balance flag. For example, mBalanceProblem 0 with only the
     * company flag set still returns true.
     */
    public boolean isProblemWithBalance() {
        return mBalanceProblem == 1 || isOwnBalanceProblem || isCompanyBalanceProblem;
    }

    public int getMinuteAvgDriverPrice() {
        return mMinuteAvgDriverPrice;
    }

    public int getExpTripTime() {
        return mExpTripTime;
    }

    public List<OrderCancelReason> getCancelReasons() {
        return mCancelReasons;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public String getAddressLatitude() {
        return mAddressLatitude;
    }

    public String getAddressLongitude() {
        return mAddressLongitude;
    }

    public Integer getWaitTimeSec() {
        return mWaitTimeSec;
    }

    public Integer getWaitTimeDriver() {
        return mWaitTimeDriver;
    }

    public Integer getWaitPrice() {
        return mWaitPrice;
    }

    public boolean isRepeatedOffer() {
        return isRepeatedOffer;
    }

    /**
     * Together with the matching longitude setter, this replaces address coordinates that came
     * from the server. The new values are then the ones parcelled and compared in equals.
     */
    public void setAddressLatitude(String addressLatitude) {
        mAddressLatitude = addressLatitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        mAddressLongitude = addressLongitude;
    }

    public void setWaitTimeSec(Integer waitTimeSec) {
        mWaitTimeSec = waitTimeSec;
    }

    public void setWaitTimeDriver(Integer waitTimeDriver) {
        mWaitTimeDriver = waitTimeDriver;
    }

    public void setWaitPrice(Integer waitPrice) {
        mWaitPrice = waitPrice;
    }

    /**
     * True only when mCameout is exactly 1. setIsCameOut sets that value, and setCameout can set
     * any raw int.
     */
    public boolean isClientCameOut() {
        return mCameout == 1;
    }

    public String getClientPhoto() {
        return mClientPhoto;
    }

    public int getCollAddressSource() {
        return collAddressSource;
    }

    public int getDeliveryAddressSource() {
        return deliveryAddressSource;
    }

    public boolean isChatWithClientAvailable() {
        return chatIsAvailable == 1;
    }

    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public boolean isFixedMode() {
        return isFixedMode;
    }

    /**
     * Duplicates isDedicatedLineAllowed: both test whether mYellowRegNum equals 1.
     */
    public boolean isYellowRegNum() {
        return mYellowRegNum == 1;
    }

    public boolean isHold() {
        return isHold;
    }

    public Integer getOrderDistance() {
        return orderDistance;
    }


    public boolean isBurnedForDriver() {
        return isBurnedForDriver;
    }

    public boolean isOwnBalanceProblem() {
        return isOwnBalanceProblem;
    }

    public boolean isCompanyBalanceProblem() {
        return isCompanyBalanceProblem;
    }

    public int getDistanceToDriver() {
        return distanceToDriver;
    }

    public String getDistanceToDriverLabel() {
        return distanceToDriverLabel;
    }

    public int getEntrance() {
        return entrance;
    }

    public int getMinutePrice() {
        return minutePrice;
    }

    public boolean isLowTariff() {
        return lowTariff;
    }

    public String getBackgroundColorDay() {
        return backgroundColorDay;
    }

    public String getBackgroundColorNight() {
        return backgroundColorNight;
    }

    public String getMinutePriceString() {
        return minutePriceString;
    }

    public int getIdTariffGroup() {
        return idTariffGroup;
    }

    /**
     * Returns the boolean field directly. Its getIs prefix differs from the other boolean
     * accessors, and callers use this name.
     */
    public boolean getIsCommissionFree() {
        return isCommissionFree;
    }

    public int getExpDistance() {
        return expDistance;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getServerComment() {
        return serverComment;
    }

    public boolean hasCloseCollectionPoint() {
        return hasCloseCollectionPoint;
    }

    public AppRestartData getAppRestartData() {
        return appRestartData;
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    /**
     * Changing the status also changes what isFinished reports, and which ordinal is written to
     * the next parcel.
     */
    public void setStatus(OrderStatus status) {
        mStatus = status;
    }

    public void setViewed(boolean isViewed) {
        this.isViewed = isViewed;
    }

    public void setFollowMe(boolean isFollowMe) {
        this.isFollowMe = isFollowMe;
    }

    public void setGeoStreamingEnabled(boolean isGeoStreamingEnabled) {
        this.isGeoStreamingEnabled = isGeoStreamingEnabled;
    }

    public void setCollAddressText(String collAddressText) {
        this.mCollAddressText = collAddressText;
    }

    public void setDeliveryAddressText(String deliveryAddressText) {
        this.mDeliveryAddressText = deliveryAddressText;
    }

    public void setCanReject(int canReject) {
        this.mCanReject = canReject;
    }

    public void setOrderComment(String orderComment) {
        this.mOrderComment = orderComment;
    }

    public void setFixedPrice(String fixedPrice) {
        this.mFixedPrice = fixedPrice;
    }

    public void setCoefficient(OrderCoefficient coefficient) {
        mCoefficient = coefficient;
    }

    public void setCancelReasons(List<OrderCancelReason> cancelReasons) {
        this.mCancelReasons = cancelReasons;
    }

    public void setDestinations(List<Address> destinations) {
        this.mDestinations = destinations;
    }

    public void setEtaText(String etaText) {
        this.mEtaText = etaText;
    }

    public void setExpPriceTitle(String expPriceTitle) {
        this.mExpPriceTitle = expPriceTitle;
    }

    public void setExpPriceText(String expPriceText) {
        this.mExpPriceText = expPriceText;
    }

    public void setPossibleStatuses(ArrayList<OrderStatus> possibleStatuses) {
        this.mPossibleStatuses = possibleStatuses;
    }

    public void setCameout(int cameout) {
        this.mCameout = cameout;
    }

    public void setHasCloseCollectionPoint(boolean hasCloseCollectionPoint) {
        this.hasCloseCollectionPoint = hasCloseCollectionPoint;
    }

    public void setAppRestartData(AppRestartData appRestartData) {
        this.appRestartData = appRestartData;
    }

    public void setAllowClientNotification(int allowClientNotification) {
        this.mAllowClientNotification = allowClientNotification;
    }

    public void setCollAddrTypeMenu(int collAddrTypeMenu) {
        this.mCollAddrTypeMenu = collAddrTypeMenu;
    }

    public void setDeliveryAddrTypeMenu(int deliveryAddrTypeMenu) {
        this.mDeliveryAddrTypeMenu = deliveryAddrTypeMenu;
    }

    public void setCompanyBalanceProblem(boolean companyBalanceProblem) {
        isCompanyBalanceProblem = companyBalanceProblem;
    }

    public OrderMotivationChange getOrderMotivationChange() {
        return orderMotivationChange;
    }

    public boolean isD2dDelivery() {
        return isD2dDelivery;
    }

    /**
     * Converts the int field to a boolean, with only 1 counting as true. A missing JSON key leaves
     * 0 and so gives false.
     */
    public boolean isAsap() {
        return isAsap == 1;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public boolean isDeliveryTariff() {
        return isDeliveryTariff;
    }

    public void setDeliveryTariff(boolean deliveryTariff) {
        isDeliveryTariff = deliveryTariff;
    }

    public DeliveryInfo2 getDeliveryInfoB2C() {
        return deliveryInfoB2C;
    }

    public void setDeliveryInfoB2C(DeliveryInfo2 deliveryInfoB2C) {
        this.deliveryInfoB2C = deliveryInfoB2C;
    }

    /**
     * Field-by-field equality covering the parsed fields and the local flags. Boxed values,
     * strings and lists go through Objects.equals, so two nulls match, and lists match only with
     * equal elements in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity shortcut skips the long comparison when an order is compared with itself.
        if (obj == this) {
            return true;
        }
        // Returns false for null or a non-Order argument. Subclass instances pass this test and
        // are compared on the fields below.
        if (!(obj instanceof Order)) {
            return false;
        }
        Order order = (Order) obj;
        // Enums are compared with == because each constant is a single instance. The float percent
        // uses Float.compare to get consistent handling of NaN.
        return Objects.equals(mIdHash, order.mIdHash)
                && mCanReject == order.mCanReject
                && mNeedCheck == order.mNeedCheck
                && mNeedWiFi == order.mNeedWiFi
                && mMeeting == order.mMeeting
                && mBabySeat == order.mBabySeat
                && mAnimal == order.mAnimal
                && mLuggage == order.mLuggage
                && mConditioner == order.mConditioner
                && mYellowRegNum == order.mYellowRegNum
                && mGWidth == order.mGWidth
                && mSkiTransportation == order.mSkiTransportation
                && mTariff == order.mTariff
                && mCollAddrTypeMenu == order.mCollAddrTypeMenu
                && mDeliveryAddrTypeMenu == order.mDeliveryAddrTypeMenu
                && Float.compare(order.mPercent, mPercent) == 0
                && mCanBuyDeliveryAddress == order.mCanBuyDeliveryAddress
                && mBill == order.mBill
                && mReload == order.mReload
                && mTimerSeconds == order.mTimerSeconds
                && mAllowClientNotification == order.mAllowClientNotification
                && mHasDestinations == order.mHasDestinations
                && mBalanceProblem == order.mBalanceProblem
                && mMinuteAvgDriverPrice == order.mMinuteAvgDriverPrice
                && mExpTripTime == order.mExpTripTime
                && mCameout == order.mCameout
                && collAddressSource == order.collAddressSource
                && deliveryAddressSource == order.deliveryAddressSource
                && isFollowMe == order.isFollowMe
                && isGeoStreamingEnabled == order.isGeoStreamingEnabled
                && chatIsAvailable == order.chatIsAvailable
                && isFixedMode == order.isFixedMode
                && isHold == order.isHold
                && isRepeatedOffer == order.isRepeatedOffer
                && isBurnedForDriver == order.isBurnedForDriver
                && isOwnBalanceProblem == order.isOwnBalanceProblem
                && isCompanyBalanceProblem == order.isCompanyBalanceProblem
                && hasCloseCollectionPoint == order.hasCloseCollectionPoint
                && distanceToDriver == order.distanceToDriver
                && Objects.equals(distanceToDriverLabel, order.distanceToDriverLabel)
                && entrance == order.entrance
                && minutePrice == order.minutePrice
                && lowTariff == order.lowTariff
                && idTariffGroup == order.idTariffGroup
                && isCommissionFree == order.isCommissionFree
                && expDistance == order.expDistance
                && isOrderItemSelected == order.isOrderItemSelected
                && isOrderOfferedFromBackground == order.isOrderOfferedFromBackground
                && isViewed == order.isViewed
                && Objects.equals(mShortName, order.mShortName)
                && Objects.equals(mTariffName, order.mTariffName)
                && Objects.equals(mCollAddressText, order.mCollAddressText)
                && Objects.equals(mDeliveryAddressText, order.mDeliveryAddressText)
                && Objects.equals(mNoSmoking, order.mNoSmoking)
                && mPaymentMethod == order.mPaymentMethod
                && Objects.equals(mOrderType, order.mOrderType)
                && Objects.equals(collDateTs, order.collDateTs)
                && mStatus == order.mStatus
                && Objects.equals(mCollMetroName, order.mCollMetroName)
                && Objects.equals(mLatitude, order.mLatitude)
                && Objects.equals(mLongitude, order.mLongitude)
                && Objects.equals(mCollComment, order.mCollComment)
                && Objects.equals(mDeliveryMetroName, order.mDeliveryMetroName)
                && Objects.equals(mDeliveryLatitude, order.mDeliveryLatitude)
                && Objects.equals(mDeliveryLongitude, order.mDeliveryLongitude)
                && Objects.equals(mDeliveryComment, order.mDeliveryComment)
                && Objects.equals(mHurry, order.mHurry)
                && Objects.equals(mOurComment, order.mOurComment)
                && Objects.equals(mOrderComment, order.mOrderComment)
                && Objects.equals(mClientFullName, order.mClientFullName)
                && Objects.equals(mClientStars, order.mClientStars)
                && Objects.equals(mPossibleStatuses, order.mPossibleStatuses)
                && Objects.equals(mPayTypes, order.mPayTypes)
                && Objects.equals(mFixedPrice, order.mFixedPrice)
                && Objects.equals(mFixedTime, order.mFixedTime)
                && Objects.equals(mTitle, order.mTitle)
                && Objects.equals(mEtaText, order.mEtaText)
                && Objects.equals(mExpPriceTitle, order.mExpPriceTitle)
                && Objects.equals(mExpPriceText, order.mExpPriceText)
                && Objects.equals(mExpDurationText, order.mExpDurationText)
                && Objects.equals(mCoefficient, order.mCoefficient)
                && Objects.equals(mDestinations, order.mDestinations)
                && Objects.equals(mCancelReasons, order.mCancelReasons)
                && Objects.equals(mBackgroundColor, order.mBackgroundColor)
                && Objects.equals(mAddressLatitude, order.mAddressLatitude)
                && Objects.equals(mAddressLongitude, order.mAddressLongitude)
                && Objects.equals(mWaitTimeSec, order.mWaitTimeSec)
                && Objects.equals(mWaitTimeDriver, order.mWaitTimeDriver)
                && Objects.equals(mWaitPrice, order.mWaitPrice)
                && Objects.equals(mClientPhoto, order.mClientPhoto)
                && Objects.equals(orderDistance, order.orderDistance)
                && Objects.equals(backgroundColorDay, order.backgroundColorDay)
                && Objects.equals(backgroundColorNight, order.backgroundColorNight)
                && Objects.equals(minutePriceString, order.minutePriceString)
                && Objects.equals(userComment, order.userComment)
                && Objects.equals(serverComment, order.serverComment)
                && Objects.equals(orderDistanceModel, order.orderDistanceModel)
                && Objects.equals(appRestartData, order.appRestartData)
                && Objects.equals(orderMotivationChange, order.orderMotivationChange)
                && Objects.equals(clientPhone, order.clientPhone)
                && isDeliveryTariff == order.isDeliveryTariff
                && isD2dDelivery == order.isD2dDelivery
                && isAsap == order.isAsap
                && Objects.equals(deliveryInfoB2C, order.deliveryInfoB2C)
                && pickupExtraPayment == order.pickupExtraPayment
                && Objects.equals(rideBooster, order.rideBooster);
    }

    /**
     * Hashes only mIdHash. This stays consistent with equals because equal orders must have equal
     * id hashes. Every order with a null id hashes to 0, and calling setIdHash on an order held in
     * a hash-based collection changes its bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mIdHash);
    }

    public int getPickupExtraPayment() {
        return pickupExtraPayment;
    }

    public void setPickupExtraPayment(int pickupExtraPayment) {
        this.pickupExtraPayment = pickupExtraPayment;
    }

    public RideBooster getRideBooster() {
        return rideBooster;
    }

    public int getAnimal() {
        return mAnimal;
    }

    public int getBabySeat() {
        return mBabySeat;
    }

    public int getCameout() {
        return mCameout;
    }

    public int getConditioner() {
        return mConditioner;
    }

    public int getGWidth() {
        return mGWidth;
    }

    public int getLuggage() {
        return mLuggage;
    }

    public int getMeeting() {
        return mMeeting;
    }

    public int getNeedWiFi() {
        return mNeedWiFi;
    }

    public int getSkiTransportation() {
        return mSkiTransportation;
    }

    public int getYellowRegNum() {
        return mYellowRegNum;
    }

    /**
     * True when the status is one of the two OrderStatus constants named here. A null status
     * returns false.
     */
    public boolean isFinished() {
        return mStatus == OrderStatus.CC || mStatus == OrderStatus.CP;
    }

    public void setAnimal(int animal) {
        this.mAnimal = animal;
    }

    public void setBabySeat(int babySeat) {
        this.mBabySeat = babySeat;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setBalanceProblem(int balanceProblem) {
        this.mBalanceProblem = balanceProblem;
    }

    public void setBill(int bill) {
        this.mBill = bill;
    }

    public void setCanBuyDeliveryAddress(int canBuyDeliveryAddress) {
        this.mCanBuyDeliveryAddress = canBuyDeliveryAddress;
    }

    public void setClientFullName(String clientFullName) {
        this.mClientFullName = clientFullName;
    }

    public void setClientPhoto(String clientPhoto) {
        this.mClientPhoto = clientPhoto;
    }

    public void setClientStars(String clientStars) {
        this.mClientStars = clientStars;
    }

    public void setCollComment(String collComment) {
        this.mCollComment = collComment;
    }

    public void setCollMetroName(String collMetroName) {
        this.mCollMetroName = collMetroName;
    }

    public void setConditioner(int conditioner) {
        this.mConditioner = conditioner;
    }

    public void setDeliveryComment(String deliveryComment) {
        this.mDeliveryComment = deliveryComment;
    }

    public void setDeliveryLatitude(String deliveryLatitude) {
        this.mDeliveryLatitude = deliveryLatitude;
    }

    public void setDeliveryLongitude(String deliveryLongitude) {
        this.mDeliveryLongitude = deliveryLongitude;
    }

    public void setDeliveryMetroName(String deliveryMetroName) {
        this.mDeliveryMetroName = deliveryMetroName;
    }

    public void setExpDurationText(String expDurationText) {
        this.mExpDurationText = expDurationText;
    }

    public void setExpTripTime(int expTripTime) {
        this.mExpTripTime = expTripTime;
    }

    public void setFixedTime(String fixedTime) {
        this.mFixedTime = fixedTime;
    }

    public void setGWidth(int gWidth) {
        this.mGWidth = gWidth;
    }

    public void setHasDestinations(int hasDestinations) {
        this.mHasDestinations = hasDestinations;
    }

    public void setHurry(String hurry) {
        this.mHurry = hurry;
    }

    /**
     * The id hash is the only input to hashCode, so changing it changes the hash of an order that
     * may already sit in a set or map.
     */
    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }

    /**
     * Sets the came-out flag to 1, the only value for which isClientCameOut returns true.
     */
    public void setIsCameOut() {
        mCameout = 1;
    }

    public void setLuggage(int luggage) {
        this.mLuggage = luggage;
    }

    public void setMeeting(int meeting) {
        this.mMeeting = meeting;
    }

    public void setMinuteAvgDriverPrice(int minuteAvgDriverPrice) {
        this.mMinuteAvgDriverPrice = minuteAvgDriverPrice;
    }

    public void setNeedCheck(int needCheck) {
        this.mNeedCheck = needCheck;
    }

    public void setNeedWiFi(int needWiFi) {
        this.mNeedWiFi = needWiFi;
    }

    public void setNoSmoking(String noSmoking) {
        this.mNoSmoking = noSmoking;
    }

    public void setOrderType(String orderType) {
        this.mOrderType = orderType;
    }

    public void setOurComment(String ourComment) {
        this.mOurComment = ourComment;
    }

    public void setOwnBalanceProblem(boolean ownBalanceProblem) {
        isOwnBalanceProblem = ownBalanceProblem;
    }

    public void setPayTypes(List<String> payTypes) {
        this.mPayTypes = payTypes;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public void setReload(int reload) {
        this.mReload = reload;
    }

    public void setShortName(String shortName) {
        this.mShortName = shortName;
    }

    public void setSkiTransportation(int skiTransportation) {
        this.mSkiTransportation = skiTransportation;
    }

    public void setTariffName(String tariffName) {
        this.mTariffName = tariffName;
    }

    public void setTimerSeconds(int timerSeconds) {
        this.mTimerSeconds = timerSeconds;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setYellowRegNum(int yellowRegNum) {
        this.mYellowRegNum = yellowRegNum;
    }

}
