package ru.zennomex.driver.api.request.chat;

import mg.b_2;

public class ChatAddCommentRequest {

    @b_2("file")
    private final String file;

    @b_2("idhash")
    private final String idHash;

    @b_2("message")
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
