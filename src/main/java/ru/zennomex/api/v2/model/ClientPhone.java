package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The rider's phone number for an order (app.api2.ClientPhoneApi). */
public class ClientPhone {
  @SerializedName("number")
  private String number;

  public String getNumber() {
    return number;
  }
}
