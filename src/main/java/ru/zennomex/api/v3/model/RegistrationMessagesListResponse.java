package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The answer of registration/messages: the chat's messages and the checksum they were built for. */
public class RegistrationMessagesListResponse {
    @SerializedName("check_sum")
    private String checkSum;

    @SerializedName("list")
    private List<RegistrationMessage> list = new ArrayList<>();

    public String getCheckSum() {
        return checkSum;
    }

    public List<RegistrationMessage> getList() {
        return list;
    }
}
