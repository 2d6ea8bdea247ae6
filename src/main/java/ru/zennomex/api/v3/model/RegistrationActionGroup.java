/*
 * Groups a set of registration actions under one group type, with an optional city and rent type,
 * bound to JSON keys by Gson. Each of its two nested enums has a Gson adapter that writes and
 * reads constants by their string value and turns unknown strings into null. The actions list
 * starts empty so addActionsItem works right away, while the other fields start null. equals,
 * hashCode and toString all use the same four fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import formatting.ToStringHelper;

import tostring.Continuation2;

public class RegistrationActionGroup {

    @SerializedName("action_group_type")
    private ActionGroupTypeEnum actionGroupType = null;

    @SerializedName("actions")
    private List<RegistrationAction> actions = new ArrayList<>();

    @SerializedName("city")
    private City city = null;

    @SerializedName("rent_type")
    private RentTypeEnum rentType = null;
    
    /**
     * Indents every line after the first by four spaces so nested action output lines up under its
     * label; null prints "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RegistrationActionGroup actionGroupType(ActionGroupTypeEnum actionGroupType) {
        this.actionGroupType = actionGroupType;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to it show up here, and addActionsItem
     * appends into that same list.
     */
    public RegistrationActionGroup actions(List<RegistrationAction> actions) {
        this.actions = actions;
        return this;
    }

    /**
     * Appends with no null check. It throws NullPointerException if actions was set to null, and
     * an unmodifiable list would reject the add.
     */
    public RegistrationActionGroup addActionsItem(RegistrationAction actionsItem) {
        this.actions.add(actionsItem);
        return this;
    }

    public RegistrationActionGroup city(City city) {
        this.city = city;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegistrationActionGroup registrationActionGroup = (RegistrationActionGroup) o;
        // The actions lists compare element by element in order, each through
        // RegistrationAction.equals.
        return Objects.equals(this.actionGroupType, registrationActionGroup.actionGroupType) &&
                Objects.equals(this.actions, registrationActionGroup.actions) &&
                Objects.equals(this.city, registrationActionGroup.city) &&
                Objects.equals(this.rentType, registrationActionGroup.rentType);
    }

    /**
     * Get actionGroupType
     * @return actionGroupType
    */
    
    public ActionGroupTypeEnum getActionGroupType() {
        return actionGroupType;
    }

    /**
     * Get actions
     * @return actions
    */
    
    public List<RegistrationAction> getActions() {
        // Returns the live list, so edits made through it change this object's equality and hash.
        return actions;
    }

    /**
     * Get city
     * @return city
    */
    
    public City getCity() {
        return city;
    }

    /**
     * Get rentType
     * @return rentType
    */
    
    public RentTypeEnum getRentType() {
        return rentType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal groups hash alike.
        return Objects.hash(actionGroupType, actions, city, rentType);
    }

    public RegistrationActionGroup rentType(RentTypeEnum rentType) {
        this.rentType = rentType;
        return this;
    }

    public void setActionGroupType(ActionGroupTypeEnum actionGroupType) {
        this.actionGroupType = actionGroupType;
    }

    public void setActions(List<RegistrationAction> actions) {
        this.actions = actions;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setRentType(RentTypeEnum rentType) {
        this.rentType = rentType;
    }

    @Override
    public String toString() {
        // The enum fields print their wire value through their toString, not the constant name.
        StringBuilder sb = f_2.a("class RegistrationActionGroup {\n", "    actionGroupType: ");
        ToStringHelper.appendAll(sb, toIndentedString(actionGroupType), "\n", "    actions: ");
        ToStringHelper.appendAll(sb, toIndentedString(actions), "\n", "    city: ");
        ToStringHelper.appendAll(sb, toIndentedString(city), "\n", "    rentType: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(rentType), "", "");
    }


    /**
     * Gson reads and writes this enum only through the Adapter below, matching on the value
     * string.
     */
    @JsonAdapter(ActionGroupTypeEnum.Adapter.class)
    public enum ActionGroupTypeEnum {
        CONFIRM_CITY("CONFIRM_CITY"),
        EDIT_CONFIRM_CITY("EDIT_CONFIRM_CITY"),
        CHOOSE_CITY("CHOOSE_CITY"),
        EDIT_CHOOSE_CITY("EDIT_CHOOSE_CITY"),
        CHOOSE_CAR_TYPE("CHOOSE_CAR_TYPE"),
        CHOOSE_COUNTRY("CHOOSE_COUNTRY"),
        EDIT_CHOOSE_CAR_TYPE("EDIT_CHOOSE_CAR_TYPE"),
        TAKE_PHOTO("TAKE_PHOTO"),
        CONFIRM_ALL_DOCUMENTS("CONFIRM_ALL_DOCUMENTS"),
        ACCEPT_OFFER("ACCEPT_OFFER"),
        CONFIRM_RECOGNITION_RESULT("CONFIRM_RECOGNITION_RESULT"),
        RENT_CAR(""),
        BLOCKED("BLOCKED"),
        UNDEFINED("UNDEFINED"),
        FINISH("FINISH"),
        CHOOSE_WORK_TYPE("CHOOSE_WORK_TYPE"),
        OFFER_DELIVERY("OFFER_DELIVERY"),
        WORK_IN_DELIVERY("WORK_IN_DELIVERY"),
        PARTNER_SELECT("PARTNER_SELECT"),
        OFFER_INPUT_REFERRAL_CODE("OFFER_INPUT_REFERRAL_CODE"),
        CHOOSE_SELF_EMPLOYED_MODE("CHOOSE_SELF_EMPLOYED_MODE"),
        ACCEPT_OFFER_SELF_EMPLOYED("ACCEPT_OFFER_SELF_EMPLOYED"),
        OFFER_GO_TAX_APP("OFFER_GO_TAX_APP"),
        GO_TAX_APP_WITH_INSTRUCTION("GO_TAX_APP_WITH_INSTRUCTION"),
        REQUEST_REGISTRATION_TAX_APP("REQUEST_REGISTRATION_TAX_APP"),
        CHECK_REGISTRATION_TAX_APP("CHECK_REGISTRATION_TAX_APP"),
        INPUT_ADDRESS_REGISTRATION("INPUT_ADDRESS_REGISTRATION"),
        CONFIRM_BIND("CONFIRM_BIND"),
        REPEAT_BIND("REPEAT_BIND"),
        INPUT_BANK_DETAILS("INPUT_BANK_DETAILS");

        private String value;

        ActionGroupTypeEnum(String value) {
            this.value = value;
        }
        /**
         * A linear scan in declaration order. It returns the first constant whose value equals
         * text exactly, or null when none does.
         */
        public static ActionGroupTypeEnum fromValue(String text) {
            for (ActionGroupTypeEnum b : ActionGroupTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Writes getValue as a plain JSON string and reads one back through fromValue.
         */
        public static class Adapter extends TypeAdapter<ActionGroupTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ActionGroupTypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ActionGroupTypeEnum read(final JsonReader jsonReader) throws IOException {
                // An unknown string leaves actionGroupType null instead of raising a parse error.
                String value = jsonReader.nextString();
                return ActionGroupTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Bound to its Adapter the same way, so RENT is written as "RENT" and read back from it.
     */
    @JsonAdapter(RentTypeEnum.Adapter.class)
    public enum RentTypeEnum {
        RENT("RENT"),
        OWN("");

        private String value;

        RentTypeEnum(String value) {
            this.value = value;
        }
        /**
         * Same lookup as the other enums: exact match in declaration order, or null.
         */
        public static RentTypeEnum fromValue(String text) {
            for (RentTypeEnum b : RentTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static class Adapter extends TypeAdapter<RentTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RentTypeEnum enumeration) throws IOException {
                // Writes the value string, not the constant name.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RentTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return RentTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
