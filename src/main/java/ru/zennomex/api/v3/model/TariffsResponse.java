/*
 * Wraps two lists that Gson fills from the JSON keys "service" and "tariffs". The tariffs list
 * holds Tariffs entries. Both lists start null. They can be set whole, through setters or the
 * fluent methods, or grown one item at a time with the add methods, which create the list on first
 * use. The getters return the stored lists themselves, so callers that change them change this
 * object.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class TariffsResponse {
  @SerializedName("service")
  private List<Services> service = null;

  @SerializedName("tariffs")
  private List<Tariffs> tariffs = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on first call, so a response with no list yet can be filled item by item.
   * If an unmodifiable list was set earlier, add throws UnsupportedOperationException.
   */
  public TariffsResponse addServiceItem(Services serviceItem) {
    if (this.service == null) {
      this.service = new ArrayList<>();
    }

    this.service.add(serviceItem);
    return this;
  }

  public TariffsResponse addTariffsItem(Tariffs tariffsItem) {
    if (this.tariffs == null) {
      this.tariffs = new ArrayList<>();
    }

    this.tariffs.add(tariffsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TariffsResponse tariffsResponse = (TariffsResponse) o;
    // List.equals compares element by element in order. A null list and an empty list are not
    // equal, so a response that never had items differs from one whose list was emptied.
    return Objects.equals(this.service, tariffsResponse.service) &&
        Objects.equals(this.tariffs, tariffsResponse.tariffs);
  }

  public List<Services> getService() {
    return service;
  }

  public List<Tariffs> getTariffs() {
    return tariffs;
  }

  @Override
  public int hashCode() {
    return Objects.hash(service, tariffs);
  }

  /**
   * Keeps the caller's list reference as is; later addServiceItem calls append to that same list.
   */
  public TariffsResponse service(List<Services> service) {
    this.service = service;
    return this;
  }

  public void setService(List<Services> service) {
    this.service = service;
  }

  public void setTariffs(List<Tariffs> tariffs) {
    this.tariffs = tariffs;
  }

  public TariffsResponse tariffs(List<Tariffs> tariffs) {
    this.tariffs = tariffs;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class TariffsResponse {\n", "    service: ");
    ToStringAppender.append(sb, toIndentedString(service), "\n", "    tariffs: ");
    return Continuation2.finish(sb, toIndentedString(tariffs), "", "");
  }
}
