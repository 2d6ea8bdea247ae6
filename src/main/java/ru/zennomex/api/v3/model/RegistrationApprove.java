/*
 * Carries an approve-or-decline answer together with a check sum and a message public id, bound to
 * JSON keys by Gson. Fluent setters, plain setters and field-wise equals, hashCode and toString
 * all cover these three fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import formatting.ToStringHelper;

import tostring.Continuation2;

public class RegistrationApprove {

    @SerializedName("approve")
    private Boolean approve = null;

    @SerializedName("check_sum")
    private String checkSum = null;

    @SerializedName("message_public_id")
    private String messagePublicId = null;
    
    /**
     * Indents continuation lines by four spaces for nested output; null gives "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RegistrationApprove approve(Boolean approve) {
        this.approve = approve;
        return this;
    }

    public RegistrationApprove checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegistrationApprove registrationApprove = (RegistrationApprove) o;
        // Objects.equals treats two nulls as equal, so two empty instances are equal.
        return Objects.equals(this.approve, registrationApprove.approve) &&
                Objects.equals(this.checkSum, registrationApprove.checkSum) &&
                Objects.equals(this.messagePublicId, registrationApprove.messagePublicId);
    }

    /**
     * Get approve
     * @return approve
    */
    
    public Boolean isApprove() {
        // Can return null. Unboxing the result directly in a condition would then throw
        // NullPointerException.
        return approve;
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
        // Uses the same three fields as equals, keeping hashes consistent with equality.
        return Objects.hash(approve, checkSum, messagePublicId);
    }

    public RegistrationApprove messagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
        return this;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setMessagePublicId(String messagePublicId) {
        this.messagePublicId = messagePublicId;
    }

    @Override
    public String toString() {
        // Prints each field on its own labelled line; a null approve shows as "null".
        StringBuilder sb = f_2.a("class RegistrationApprove {\n", "    approve: ");
        ToStringHelper.appendAll(sb, toIndentedString(approve), "\n", "    checkSum: ");
        ToStringHelper.appendAll(sb, toIndentedString(checkSum), "\n", "    messagePublicId: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(messagePublicId), "", "");
    }

}
