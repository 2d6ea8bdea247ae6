/*
 * Holds a city choice as three strings read by Gson from "check_sum", "city_public_id" and
 * "message_public_id". Each stays null when its key is absent. An instance can be filled by Gson,
 * by the chained methods that return this, or by the plain setters, and it compares, hashes and
 * prints by all three values.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class SelectedCity {

    @SerializedName("check_sum")
    private String checkSum = null;

    @SerializedName("city_public_id")
    private String cityPublicId = null;

    @SerializedName("message_public_id")
    private String messagePublicId = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public SelectedCity checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    public SelectedCity cityPublicId(String cityPublicId) {
        this.cityPublicId = cityPublicId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        SelectedCity other = (SelectedCity) o;
        // Strings compare by content, so two instances built separately from the same three values
        // are equal, and two nulls in the same position also match.
        return Objects.equals(this.checkSum, other.checkSum)
         && Objects.equals(this.cityPublicId, other.cityPublicId)
         && Objects.equals(this.messagePublicId, other.messagePublicId);
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getCityPublicId() {
        return this.cityPublicId;
    }

    public String getMessagePublicId() {
        return this.messagePublicId;
    }

    @Override
    public int hashCode() {
        // The hash follows the order checkSum, cityPublicId, messagePublicId, the same order that
        // equals uses.
        return Objects.hash(new Object[]{this.checkSum, this.cityPublicId, this.messagePublicId});
    }

    public SelectedCity messagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
        return this;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCityPublicId(String cityPublicId) {
        this.cityPublicId = cityPublicId;
    }

    public void setMessagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class SelectedCity {\n", "    checkSum: ");
        // Each value passes through toIndentedString, so a null id prints as "null" and a value
        // containing a newline is indented.
        FieldAppender.append(sb, this.toIndentedString(this.checkSum), "\n", "    cityPublicId: ");
        FieldAppender.append(sb, this.toIndentedString(this.cityPublicId), "\n", "    messagePublicId: ");
        return Continuation2.finish(sb, this.toIndentedString(this.messagePublicId), "", "");
    }
}
