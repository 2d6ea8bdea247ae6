/*
 * Carries a check sum with a message public id as a two-key JSON object through Gson. Fluent and
 * plain setters fill the fields, and equals, hashCode and toString use both of them.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import formatting.ToStringHelper;

import tostring.Continuation2;

public class RegistrationConfirm {

    @SerializedName("check_sum")
    private String checkSum = null;

    @SerializedName("message_public_id")
    private String messagePublicId = null;
    
    /**
     * Indents continuation lines by four spaces; null gives "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RegistrationConfirm checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass is never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegistrationConfirm registrationConfirm = (RegistrationConfirm) o;
        // Both fields must match, and a null counts as equal only to another null.
        return Objects.equals(this.checkSum, registrationConfirm.checkSum) &&
                Objects.equals(this.messagePublicId, registrationConfirm.messagePublicId);
    }

    /**
     * Get checkSum
     * @return checkSum
    */
    
    public String getCheckSum() {
        return checkSum;
    }

    /**
     * Get messagePublicId
     * @return messagePublicId
    */
    
    public String getMessagePublicId() {
        return messagePublicId;
    }

    @Override
    public int hashCode() {
        // Hashes both fields that equals compares.
        return Objects.hash(checkSum, messagePublicId);
    }

    public RegistrationConfirm messagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
        return this;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setMessagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
    }

    @Override
    public String toString() {
        // Prints the two fields on labelled lines, each value passed through toIndentedString.
        StringBuilder sb = f_2.a("class RegistrationConfirm {\n", "    checkSum: ");
        ToStringHelper.appendAll(sb, toIndentedString(checkSum), "\n", "    messagePublicId: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(messagePublicId), "", "");
    }

}
