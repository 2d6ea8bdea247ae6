/*
 * Holds the login reply from the server, mapped by Gson keys. It carries the session key, driver
 * and phone details, currency, locality, a minimum version code, low speed settings, a GPS pack
 * limit, photo links, allowed tariff ids and several int settings. It passes between Android
 * components as a Parcelable whose layout follows neither the field order nor the JSON order.
 * writeToParcel and the Parcel constructor list the same twenty values in the same sequence, and
 * that pairing alone keeps the fields aligned.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class LoginData extends ApiData {
    /**
     * createFromParcel relies on the public Parcel constructor; Gson can use the no-argument
     * constructor, leaving absent keys at 0 or null.
     */
    public static final Parcelable.Creator<LoginData> CREATOR = new Parcelable.Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };
    @SerializedName("autoget")
    private int mAutoget;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("driver_phone")
    private String mDriverPhone;
    @SerializedName("hide_almost_finishing")
    private int mHideAlmostFinishing;
    @SerializedName("key")
    private String mKey;
    @SerializedName("id_locality")
    private String mLocalityId;
    /**
     * The three low speed values stay separate ints; nothing here combines or validates them, so
     * callers read each one on its own.
     */
    @SerializedName("low_speed")
    private int mLowSpeed;
    @SerializedName("low_speed_step_seconds")
    private int mLowSpeedStepSeconds;
    @SerializedName("low_speed_validity_time_seconds")
    private int mLowSpeedValidityTime;
    @SerializedName("max_gps_packs")
    private int mMaxGpsPacks;
    /**
     * The JSON key version_code lands in mMinVersionCode, so the field name can change freely
     * while the annotation value must match the server key.
     */
    @SerializedName("version_code")
    private int mMinVersionCode;
    @SerializedName("name")
    private String mName;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("photo_link")
    private String mPhotoLink;
    @SerializedName("photo_url")
    private String mPhotoUrl;
    /**
     * Tariff ids are kept as strings; the Parcel constructor rebuilds them as an ArrayList, or as
     * null when null was written.
     */
    @SerializedName("possible_tariffs")
    private List<String> mPossibleTariffsIds;
    @SerializedName("sleep")
    private int mSleep;
    /**
     * sleep_text is a String here and is parceled with writeString and readString.
     */
    @SerializedName("sleep_text")
    private String mSleepText;
    @SerializedName("test")
    private int mTest;
    @SerializedName("urls_cache")
    private int mUrlsCache;

    public LoginData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAutoget() {
        return this.mAutoget;
    }

    public String getCurrency() {
        return this.mCurrency;
    }

    public String getDriverPhone() {
        return this.mDriverPhone;
    }

    public int getHideAlmostFinishing() {
        return this.mHideAlmostFinishing;
    }

    public String getKey() {
        return this.mKey;
    }

    public String getLocalityId() {
        return this.mLocalityId;
    }

    public int getLowSpeed() {
        return this.mLowSpeed;
    }

    public int getLowSpeedStepSeconds() {
        return this.mLowSpeedStepSeconds;
    }

    public int getLowSpeedValidityTime() {
        return this.mLowSpeedValidityTime;
    }

    public int getMaxGpsPacks() {
        return this.mMaxGpsPacks;
    }

    public int getMinVersionCode() {
        return this.mMinVersionCode;
    }

    public String getName() {
        return this.mName;
    }

    public String getPhone() {
        return this.mPhone;
    }

    public String getPhotoLink() {
        return this.mPhotoLink;
    }

    public String getPhotoUrl() {
        return this.mPhotoUrl;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the reply lacked
     * possible_tariffs and nothing set it.
     */
    public List<String> getPossibleTariffsIds() {
        return this.mPossibleTariffsIds;
    }

    public int getSleep() {
        return this.mSleep;
    }

    public String getSleepText() {
        return this.mSleepText;
    }

    public int getTest() {
        return this.mTest;
    }

    public int getUrlsCache() {
        return this.mUrlsCache;
    }

    public void setAutoget(int autoget) {
        this.mAutoget = autoget;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public void setDriverPhone(String driverPhone) {
        this.mDriverPhone = driverPhone;
    }

    public void setHideAlmostFinishing(int hideAlmostFinishing) {
        this.mHideAlmostFinishing = hideAlmostFinishing;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setLocalityId(String localityId) {
        this.mLocalityId = localityId;
    }

    public void setLowSpeed(int lowSpeed) {
        this.mLowSpeed = lowSpeed;
    }

    public void setLowSpeedStepSeconds(int lowSpeedStepSeconds) {
        this.mLowSpeedStepSeconds = lowSpeedStepSeconds;
    }

    public void setLowSpeedValidityTime(int lowSpeedValidityTime) {
        this.mLowSpeedValidityTime = lowSpeedValidityTime;
    }

    public void setMaxGpsPacks(int maxGpsPacks) {
        this.mMaxGpsPacks = maxGpsPacks;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.mMinVersionCode = minVersionCode;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setPhotoLink(String photoLink) {
        this.mPhotoLink = photoLink;
    }

    public void setPhotoUrl(String photoUrl) {
        this.mPhotoUrl = photoUrl;
    }

    /**
     * Stores the given list as is, so later changes by the caller show through
     * getPossibleTariffsIds.
     */
    public void setPossibleTariffsIds(List<String> possibleTariffsIds) {
        this.mPossibleTariffsIds = possibleTariffsIds;
    }

    public void setSleep(int sleep) {
        this.mSleep = sleep;
    }

    public void setSleepText(String sleepText) {
        this.mSleepText = sleepText;
    }

    public void setTest(int test) {
        this.mTest = test;
    }

    public void setUrlsCache(int urlsCache) {
        this.mUrlsCache = urlsCache;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved: key, autoget, sleep, sleep text, currency, locality,
        // phone, driver phone, version code, low speed step, validity and value, test, urls cache,
        // hide almost finishing, max GPS packs, photo URL, photo link, name, tariffs.
        dest.writeString(this.mKey);
        dest.writeInt(this.mAutoget);
        dest.writeInt(this.mSleep);
        dest.writeString(this.mSleepText);
        dest.writeString(this.mCurrency);
        dest.writeString(this.mLocalityId);
        dest.writeString(this.mPhone);
        dest.writeString(this.mDriverPhone);
        dest.writeInt(this.mMinVersionCode);
        dest.writeInt(this.mLowSpeedStepSeconds);
        dest.writeInt(this.mLowSpeedValidityTime);
        // mLowSpeed is written after its step and validity companions, unlike the field
        // declaration order; the reader mirrors this.
        dest.writeInt(this.mLowSpeed);
        dest.writeInt(this.mTest);
        dest.writeInt(this.mUrlsCache);
        dest.writeInt(this.mHideAlmostFinishing);
        dest.writeInt(this.mMaxGpsPacks);
        dest.writeString(this.mPhotoUrl);
        dest.writeString(this.mPhotoLink);
        dest.writeString(this.mName);
        // writeStringList writes the count and then each string, or -1 for a null list.
        dest.writeStringList(this.mPossibleTariffsIds);
    }

    /**
     * Each read must match the type and position of its write; reading a String where an int was
     * written, or skipping one, corrupts every value after it.
     */
    public LoginData(Parcel parcel) {
        this.mKey = parcel.readString();
        this.mAutoget = parcel.readInt();
        this.mSleep = parcel.readInt();
        this.mSleepText = parcel.readString();
        this.mCurrency = parcel.readString();
        this.mLocalityId = parcel.readString();
        this.mPhone = parcel.readString();
        this.mDriverPhone = parcel.readString();
        this.mMinVersionCode = parcel.readInt();
        this.mLowSpeedStepSeconds = parcel.readInt();
        this.mLowSpeedValidityTime = parcel.readInt();
        this.mLowSpeed = parcel.readInt();
        this.mTest = parcel.readInt();
        this.mUrlsCache = parcel.readInt();
        this.mHideAlmostFinishing = parcel.readInt();
        this.mMaxGpsPacks = parcel.readInt();
        this.mPhotoUrl = parcel.readString();
        this.mPhotoLink = parcel.readString();
        this.mName = parcel.readString();
        // Rebuilds the tariff ids as a fresh list, so the restored object does not share the
        // writer's list.
        this.mPossibleTariffsIds = parcel.createStringArrayList();
    }
}
