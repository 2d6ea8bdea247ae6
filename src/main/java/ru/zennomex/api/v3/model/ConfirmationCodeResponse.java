package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** The answer to a request for a confirmation code: when the next code may be asked for, and the code's state. */
public class ConfirmationCodeResponse {

    /** Whether a code went out, or the attempts are used up. */
    public enum StatusEnum {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("max_attempts_reached")
        MAX_ATTEMPTS_REACHED
    }

    @SerializedName("allow_next_code_after")
    private Integer allowNextCodeAfter = null;

    @SerializedName("documents_hash")
    private String documentsHash = null;

    @SerializedName("status")
    private StatusEnum status = null;

    /** Seconds until another code may be requested. */
    public Integer getAllowNextCodeAfter() {
        return allowNextCodeAfter;
    }

    public String getDocumentsHash() {
        return documentsHash;
    }

    public StatusEnum getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfirmationCodeResponse other = (ConfirmationCodeResponse) o;
        return Objects.equals(allowNextCodeAfter, other.allowNextCodeAfter)
                && Objects.equals(documentsHash, other.documentsHash) && status == other.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(allowNextCodeAfter, documentsHash, status);
    }

    @Override
    public String toString() {
        return "class ConfirmationCodeResponse {\n    allowNextCodeAfter: " + allowNextCodeAfter
                + "\n    documentsHash: " + documentsHash + "\n    status: " + status + "\n}";
    }
}
