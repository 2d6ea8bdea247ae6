/*
 * Describes one action offered during registration: its type, texts, image id, optional camera,
 * driver and payment data, and a list of stub messages, all bound to JSON keys by Gson. The nested
 * ActionTypeEnum has its own Gson adapter, which writes and reads each constant by a wire string
 * that can differ from the constant's name. Every field except stubMessages starts null.
 * stubMessages starts as an empty list, so addStubMessagesItem can append right away. equals,
 * hashCode and toString all cover the same nine fields.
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

public class RegistrationAction {

    @SerializedName("action_id")
    private String actionId = null;

    /**
     * Goes through ActionTypeEnum.Adapter, so the JSON holds the wire string, for example
     * "OPEN_CAMERA" for TAKE_PHOTO.
     */
    @SerializedName("action_type")
    private ActionTypeEnum actionType = null;

    @SerializedName("camera_data")
    private ActionCameraData cameraData = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("driver_info")
    private DriverInfo driverInfo = null;

    @SerializedName("image_public_id")
    private String imagePublicId = null;

    @SerializedName("payment_requisites")
    private PaymentRequisitesData paymentRequisites = null;

    @SerializedName("stub_messages")
    private List<RegistrationMessage> stubMessages = new ArrayList<>();

    @SerializedName("title")
    private String title = null;
    
    /**
     * Indents every line after the first by four spaces so nested output stays under its field
     * label; null gives "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RegistrationAction actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public RegistrationAction actionType(ActionTypeEnum actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * Appends to whatever list the field holds, with no null check. After setStubMessages(null)
     * this throws NullPointerException, and an unmodifiable list passed in would reject the add.
     */
    public RegistrationAction addStubMessagesItem(RegistrationMessage stubMessagesItem) {
        this.stubMessages.add(stubMessagesItem);
        return this;
    }

    public RegistrationAction cameraData(ActionCameraData cameraData) {
        this.cameraData = cameraData;
        return this;
    }

    public RegistrationAction description(String description) {
        this.description = description;
        return this;
    }

    public RegistrationAction driverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a
        // RegistrationAction.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegistrationAction registrationAction = (RegistrationAction) o;
        // Compares all nine fields with Objects.equals, which accepts nulls. actionType compares
        // by enum identity and stubMessages element by element in order.
        return Objects.equals(this.actionId, registrationAction.actionId) &&
                Objects.equals(this.actionType, registrationAction.actionType) &&
                Objects.equals(this.cameraData, registrationAction.cameraData) &&
                Objects.equals(this.description, registrationAction.description) &&
                Objects.equals(this.driverInfo, registrationAction.driverInfo) &&
                Objects.equals(this.imagePublicId, registrationAction.imagePublicId) &&
                Objects.equals(this.paymentRequisites, registrationAction.paymentRequisites) &&
                Objects.equals(this.stubMessages, registrationAction.stubMessages) &&
                Objects.equals(this.title, registrationAction.title);
    }


    /**
     * Get actionId
     *
     * @return actionId
     */

    public String getActionId() {
        return actionId;
    }

    /**
     * Get actionType
     *
     * @return actionType
     */

    public ActionTypeEnum getActionType() {
        return actionType;
    }

    /**
     * Get cameraData
     *
     * @return cameraData
     */

    public ActionCameraData getCameraData() {
        return cameraData;
    }

    /**
     * Get description
     *
     * @return description
     */

    public String getDescription() {
        return description;
    }

    /**
     * Get driverInfo
     *
     * @return driverInfo
     */

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    /**
     * Get imagePublicId
     *
     * @return imagePublicId
     */

    public String getImagePublicId() {
        return imagePublicId;
    }

    /**
     * Get paymentRequisites
     *
     * @return paymentRequisites
     */

    public PaymentRequisitesData getPaymentRequisites() {
        return paymentRequisites;
    }

    /**
     * Get stubMessages
     *
     * @return stubMessages
     */

    public List<RegistrationMessage> getStubMessages() {
        // Returns the live list, so changes made through it also change this object's equals and
        // hashCode results.
        return stubMessages;
    }

    /**
     * Get title
     *
     * @return title
     */

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps hashes consistent with
        // equality.
        return Objects.hash(actionId, actionType, cameraData, description, driverInfo, imagePublicId, paymentRequisites, stubMessages, title);
    }

    public RegistrationAction imagePublicId(String imagePublicId) {
        this.imagePublicId = imagePublicId;
        return this;
    }

    public RegistrationAction paymentRequisites(PaymentRequisitesData paymentRequisites) {
        this.paymentRequisites = paymentRequisites;
        return this;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(ActionTypeEnum actionType) {
        this.actionType = actionType;
    }

    public void setCameraData(ActionCameraData cameraData) {
        this.cameraData = cameraData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setImagePublicId(String imagePublicId) {
        this.imagePublicId = imagePublicId;
    }

    public void setPaymentRequisites(PaymentRequisitesData paymentRequisites) {
        this.paymentRequisites = paymentRequisites;
    }

    public void setStubMessages(List<RegistrationMessage> stubMessages) {
        this.stubMessages = stubMessages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public RegistrationAction stubMessages(List<RegistrationMessage> stubMessages) {
        this.stubMessages = stubMessages;
        return this;
    }

    public RegistrationAction title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Each value goes through toIndentedString. For actionType this prints the wire string
        // from ActionTypeEnum.toString, not the constant name.
        StringBuilder sb = f_2.a("class RegistrationAction {\n", "    actionId: ");
        ToStringHelper.appendAll(sb, toIndentedString(actionId), "\n", "    actionType: ");
        ToStringHelper.appendAll(sb, toIndentedString(actionType), "\n", "    cameraData: ");
        ToStringHelper.appendAll(sb, toIndentedString(cameraData), "\n", "    description: ");
        ToStringHelper.appendAll(sb, toIndentedString(description), "\n", "    driverInfo: ");
        ToStringHelper.appendAll(sb, toIndentedString(driverInfo), "\n", "    imagePublicId: ");
        ToStringHelper.appendAll(sb, toIndentedString(imagePublicId), "\n", "    paymentRequisites: ");
        ToStringHelper.appendAll(sb, toIndentedString(paymentRequisites), "\n", "    stubMessages: ");
        ToStringHelper.appendAll(sb, toIndentedString(stubMessages), "\n", "    title: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(title), "", "");
    }

    /**
     * Gson uses the Adapter named here wherever this enum appears, instead of matching constant
     * names.
     */
    @JsonAdapter(ActionTypeEnum.Adapter.class)
    public enum ActionTypeEnum {
        CHOOSE_ANOTHER_CITY("CHOOSE_ANOTHER_CITY"),
        CONFIRM_CITY_YES("CONFIRM_CITY_YES"),
        HAVE_CAR(""),
        NEED_CAR(""),
        /**
         * The wire string differs from the constant name. JSON "OPEN_CAMERA" reads as TAKE_PHOTO,
         * while JSON "TAKE_PHOTO" matches no value and reads as null.
         */
        TAKE_PHOTO("OPEN_CAMERA"),
        CONFIRM_ALL_DOCUMENTS("HAVE_ALL_DOCUMENTS"),
        CHOOSE_COUNTRY("CHOOSE_COUNTRY"),
        /**
         * ACCEPT_OFFER also travels under a different word, "CONFIRM_OFFER", so the JSON and the
         * code use different names for this action.
         */
        ACCEPT_OFFER("CONFIRM_OFFER"),
        RECOGNITION_SUCCESS("RECOGNITION_CAR_SUCCESS"),
        RECOGNITION_FAIL("RECOGNITION_CAR_FAIL"),
        PERSONAL_RECOGNITION_SUCCESS("RECOGNITION_PERSONAL_SUCCESS"),
        PERSONAL_RECOGNITION_FAIL("RECOGNITION_PERSONAL_FAIL"),
        LOG_OUT("LOG_OUT"),
        UNDEFINED("UNDEFINED"),
        FINISH_COMPLETE_REGISTRATION("FINISH"),
        NEED_COURIER("DELIVERY"),
        HAVE_DRIVING_LICENSE("REQUEST_LICENCE"),
        WANT_TAXI("TAXI"),
        PARTNER_HAVE_CAR("PARTNER"),
        INPUT_REFERRAL_CODE("INPUT_REFERRAL_CODE"),
        NOT_HAVE_REFERRAL_CODE("NOT_HAVE_REFERRAL_CODE"),
        WITH_PARTNER_MODE("WITH_PARTNER_MODE"),
        SELF_EMPLOYED_MODE("SELF_EMPLOYED_MODE"),
        CONFIRM_OFFER_SELF_EMPLOYED("CONFIRM_OFFER_SELF_EMPLOYED"),
        OPEN_TAX_APP("OPEN_TAX_APP"),
        RE_CHECK_STATUS_REGISTRATION("RE_CHECK_STATUS_REGISTRATION"),
        CHECK_REGISTRATION_TAX_APP("CHECK_REGISTRATION_TAX_APP"),
        CONFIRM_REGISTRATION_ADDRESS("CONFIRM_REGISTRATION_ADDRESS"),
        FILL_LATER("FILL_LATER"),
        FILL_NOW("FILL_NOW"),
        CONFIRM_BIND_INSTRUCTION("CONFIRM_BIND_INSTRUCTION"),
        CONFIRM_BIND_YES("CONFIRM_BIND_YES"),
        REPEAT_BIND("REPEAT_BIND");

        /**
         * The string that is written to and read from JSON. The constructor sets it once for each
         * constant.
         */
        private String value;

        ActionTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose value equals
         * text exactly, case included. Unmatched or null text gives null rather than an exception.
         */
        public static ActionTypeEnum fromValue(String text) {
            for (ActionTypeEnum b : ActionTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the wire value rather than the constant name, so string concatenation and
         * toString output show, for example, "REQUEST_LICENCE" for HAVE_DRIVING_LICENSE.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Converts the enum to and from a bare JSON string by way of getValue and fromValue.
         */
        public static class Adapter extends TypeAdapter<ActionTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ActionTypeEnum enumeration) throws IOException {
                // Writes getValue(), so TAKE_PHOTO goes out as "OPEN_CAMERA".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ActionTypeEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the token as a string. A value that fromValue does not know leaves the
                // field null instead of failing the parse.
                String value = jsonReader.nextString();
                return ActionTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
