/*
 * Describes device location states, each carrying three Android resource ids, a title string, a
 * description string and an icon, which the getters return. Constants cross Parcels as their
 * ordinal and CREATOR restores them by indexing values(), so the declaration order must be the
 * same on the writing and reading sides.
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zennomex.driver.R;

/**
 * Типы локации устройства
 */
public enum LocationType implements Parcelable {
    /**
     * LOCATION_OFF and the three problem states after it share the ic_gps_problem icon and differ
     * only by title and description; the last three states each have their own icon.
     */
    LOCATION_OFF(R.string.str_location_off, R.string.desc_location_off, R.drawable.ic_gps_problem),
    LOCATION_TIME_PROBLEM(R.string.str_location_time_problem, R.string.desc_location_time_problem, R.drawable.ic_gps_problem),
    LOCATION_ACCURACY_PROBLEM(R.string.str_location_accuracy_problem, R.string.desc_location_accuracy_problem, R.drawable.ic_gps_problem),
    LOCATION_FAKE(R.string.str_location_fake, R.string.desc_location_fake, R.drawable.ic_gps_problem),
    LOCATION_INTERNET_OFF(R.string.location_internet_off, R.string.desc_location_internet_off, R.drawable.ic_gps_internet_off),
    LOCATION_ON(R.string.str_location_on, R.string.desc_location_on, R.drawable.ic_gps_on),
    LOCATION_OFFLINE(R.string.str_location_offline, R.string.desc_location_offline, R.drawable.ic_gps_offline);

    private final int mTitleResId;
    private final int mDescriptionResId;
    private final int mIconResId;

    LocationType(int titleResId, int descriptionResId, int iconResId) {
        mTitleResId = titleResId;
        mDescriptionResId = descriptionResId;
        mIconResId = iconResId;
    }

    public int getDescriptionResId() {
        return mDescriptionResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public LocationType createFromParcel(Parcel in) {
            // An ordinal outside 0..6 throws ArrayIndexOutOfBoundsException; 6 restores
            // LOCATION_OFFLINE.
            return LocationType.values()[in.readInt()];
        }

        @Override
        public LocationType[] newArray(int size) {
            return new LocationType[size];
        }
    };
}
