/*
 * Lists push notification kinds, pairing each with a lowercase key string returned by getValue()
 * and a package-qualified action string returned by getAction(). Constants are parcelled as their
 * ordinal and rebuilt by CREATOR through values().
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Тип пуша
 */
public enum NotificationType implements Parcelable {
    /**
     * UNKNOWN is declared first, so it has ordinal 0 and ORDER_ASSIGN has 7; adding a constant
     * anywhere but the end shifts the ordinals of those after it.
     */
    UNKNOWN("unknown", "ru.zennomex.driver.Unknown"),
    REGISTER("register", "ru.zennomex.driver.Register"),
    MAIL("mail", "ru.zennomex.driver.Mail"),
    WEBVIEW("webview", "ru.zennomex.driver.Webview"),
    BALANCE("balance", "ru.zennomex.driver.Balance"),
    ORDER_CHANGES("order_changes", "ru.zennomex.driver.OrderChanges"),
    CAME_OUT("cameout", "ru.zennomex.driver.Cameout"),
    ORDER_ASSIGN("order_assign", "ru.zennomex.driver.OrderAssign");

    private String mValue;
    private String mAction;

    NotificationType(String value, String action) {
        mValue = value;
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }

    public String getValue() {
        return mValue;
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
        public NotificationType createFromParcel(Parcel in) {
            return NotificationType.values()[in.readInt()];
        }

        @Override
        public NotificationType[] newArray(int size) {
            return new NotificationType[size];
        }
    };
}
