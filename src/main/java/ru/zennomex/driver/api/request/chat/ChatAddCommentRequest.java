/*
 * Gson request body for adding a comment to a chat, holding an id hash, the comment text and a
 * file value, all fixed when the object is built.
 */
package ru.zennomex.driver.api.request.chat;

import com.google.gson.annotations.SerializedName;

public class ChatAddCommentRequest {

    @SerializedName("file")
    private final String file;

    @SerializedName("idhash")
    private final String idHash;

    /**
     * The comment text is sent under the JSON key "message", not "comment".
     */
    @SerializedName("message")
    private final String comment;

    public ChatAddCommentRequest(String idHash, String comment, String file) {
        this.idHash = idHash;
        this.comment = comment;
        this.file = file;
    }

    public String toString() {
        return "{\"ChatAddCommentRequest\":" + super.toString() + ", \"comment\":\"" + this.comment + "\", \"file\":\"" + this.file + "\", \"idHash\":\"" + this.idHash + "";
    }
}
