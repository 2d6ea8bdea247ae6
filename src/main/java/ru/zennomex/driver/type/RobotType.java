/*
 * Describes robot states, each bound to a Gson @SerializedName string, five resource ids and an
 * autogetValue. fromString turns JSON text into a constant, the is* methods group states by
 * comparing against ROBOT_OFFLINE and ROBOT_OFF, and Parcel transport uses the ordinal that
 * CREATOR maps back through values().
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.gson.annotations.SerializedName;

import pg.a_2;

import ru.zennomex.driver.R;

public enum RobotType implements Parcelable {
    @SerializedName("offline")
    ROBOT_OFFLINE(R.string.str_main_tab_off_line, R.drawable.ic_main_tab_off_line, R.drawable.ic_menu_header_robot_offline, R.drawable.ic_toolbar_robot_offline, 0, 0),
    @SerializedName("online_robot_off")
    ROBOT_OFF(R.string.str_toolbar_new_robot_off_title, R.drawable.ic_main_tab_in_line_off, R.drawable.ic_menu_header_robot_off, R.drawable.ic_toolbar_robot_off, R.string.str_toolbar_new_robot_off_title, 0),
    @SerializedName("online_robot_required")
    ROBOT_REQUIRED(R.string.str_main_tab_in_line, R.drawable.ic_main_tab_in_line_required, R.drawable.ic_menu_header_robot_required, R.drawable.ic_toolbar_robot_required, R.string.toolbar_robot_required_title, 3),
    @SerializedName("online_robot_home")
    ROBOT_HOME(R.string.str_main_tab_in_line_home, R.drawable.ic_main_tab_in_line_home, R.drawable.ic_menu_header_robot_home, R.drawable.ic_toolbar_robot_home, 0, 3),
    @SerializedName("online_robot_almost_finishing")
    ROBOT_ALMOST_FINISHING(R.string.str_main_tab_in_line_almost_finishing, R.drawable.ic_main_tab_in_line_almost_finishing, R.drawable.ic_menu_header_robot_almost_finishing, 0, 0, 0),
    @SerializedName("online_robot_queue")
    ROBOT_QUEUE(R.string.str_main_tab_in_line_queue, R.drawable.ic_main_tab_in_line_queue, R.drawable.ic_menu_header_robot_queue, R.drawable.ic_toolbar_robot_queue, 0, 3),
    /**
     * ROBOT_DESTINATION and ROBOT_HOT_ORDERS reuse every ROBOT_QUEUE value, so all the getters and
     * autogetValue return the same for these three; they differ only by constant and serialized
     * name.
     */
    @SerializedName("online_robot_destination")
    ROBOT_DESTINATION(R.string.str_main_tab_in_line_queue, R.drawable.ic_main_tab_in_line_queue, R.drawable.ic_menu_header_robot_queue, R.drawable.ic_toolbar_robot_queue, 0, 3),
    @SerializedName("online_robot_hot_orders")
    ROBOT_HOT_ORDERS(R.string.str_main_tab_in_line_queue, R.drawable.ic_main_tab_in_line_queue, R.drawable.ic_menu_header_robot_queue, R.drawable.ic_toolbar_robot_queue, 0, 3);


    private final int titleRes;
    private final int drawableRes;
    private final int menuDrawableRes;
    private final int toolbarIconRes;
    private final int toolbarTitleRes;
    /**
     * Public and read directly: 3 for ROBOT_REQUIRED, ROBOT_HOME, ROBOT_QUEUE, ROBOT_DESTINATION
     * and ROBOT_HOT_ORDERS, and 0 for the other three.
     */
    public final int autogetValue;

    RobotType(int titleRes, int drawableRes, int menuDrawableRes, int toolbarIconRes, int toolbarTitleRes, int autogetValue) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.menuDrawableRes = menuDrawableRes;
        this.toolbarIconRes = toolbarIconRes;
        this.toolbarTitleRes = toolbarTitleRes;
        this.autogetValue = autogetValue;
    }

    public static RobotType fromString(Gson gson, String value) {
        try {
            return gson.fromJson(value, new a_2<RobotType>(){}.getType());
        } catch (JsonSyntaxException e) {
            t11.a_2.a.s(e, "строка %s не является типом робота", value);
            return null;
        }
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getMenuDrawableResId() {
        return menuDrawableRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getToolbarIconRes() {
        return toolbarIconRes;
    }

    public int getToolbarTitleRes() {
        return toolbarTitleRes;
    }

    public boolean isOff() {
        return this == ROBOT_OFF;
    }

    public boolean isOffline() {
        return this == ROBOT_OFFLINE;
    }

    /**
     * isOn is false only for ROBOT_OFFLINE and ROBOT_OFF, while isOnline is false only for
     * ROBOT_OFFLINE, so ROBOT_OFF counts as online but not on.
     */
    public boolean isOn() {
        return !isOffline() && !isOff();
    }

    public boolean isOnline() {
        return !isOffline();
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
        public RobotType createFromParcel(Parcel in) {
            // An ordinal outside 0..7 throws ArrayIndexOutOfBoundsException.
            return RobotType.values()[in.readInt()];
        }

        @Override
        public RobotType[] newArray(int size) {
            return new RobotType[size];
        }
    };
}
