/*
 * Carries the fifteen values Gson reads from a cancellation JSON object: eight Integer, four
 * Boolean, two String and one nested DeliveryWaitingData. All of them are boxed or reference
 * types, so a missing key leaves null instead of 0 or false. Each field has a chaining method that
 * returns this and a void setter that makes the same assignment, so either style can fill it.
 * equals, hashCode and toString each list all fifteen fields in declaration order, and a new field
 * has to be added to all three to keep them in step.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class OrderCanceledData  {
  /**
   * Integer, not int: an absent key stays null, and auto-unboxing null into an int throws
   * NullPointerException, so callers check before doing arithmetic with any of the eight Integer
   * fields.
   */
  @SerializedName("min_paid_waiting_time")
  private Integer minPaidWaitingTime = null;

  @SerializedName("free_waiting_time")
  private Integer freeWaitingTime = null;

  /**
   * The four Boolean fields have three states: true, false, or null when the key was absent; their
   * is-prefixed getters return the boxed value unchanged.
   */
  @SerializedName("need_to_contact_client")
  private Boolean needToContactClient = null;

  @SerializedName("waiting_tariff")
  private Integer waitingTariff = null;

  @SerializedName("gain_points")
  private Integer gainPoints = null;

  @SerializedName("lost_points")
  private Integer lostPoints = null;

  @SerializedName("lower_level_points")
  private Integer lowerLevelPoints = null;

  /**
   * Kept exactly as received; null and an empty string are different values, so equals treats them
   * as unequal.
   */
  @SerializedName("sanction_description")
  private String sanctionDescription = null;

  @SerializedName("cancellation_description")
  private String cancellationDescription = null;

  @SerializedName("new_motivation_value")
  private Integer newMotivationValue = null;

  @SerializedName("is_paid_reject")
  private Boolean isPaidReject = null;

  @SerializedName("client_absent_reason_id")
  private Integer clientAbsentReasonId = null;

  /**
   * Nested object read from its own JSON object; equals and hashCode here defer to
   * DeliveryWaitingData's own equals and hashCode through Objects.equals and Objects.hash.
   */
  @SerializedName("delivery_waiting_data")
  private DeliveryWaitingData deliveryWaitingData = null;

  @SerializedName("planned_wait_payment")
  private Boolean plannedWaitPayment = null;

  @SerializedName("increased_waiting_time")
  private Boolean increasedWaitingTime = null;

  /**
   * Like every chaining method here it only assigns and returns this; new
   * OrderCanceledData().gainPoints(5).lostPoints(0) leaves the other thirteen fields null.
   */
  public OrderCanceledData cancellationDescription(String cancellationDescription) {
    this.cancellationDescription = cancellationDescription;
    return this;
  }

  /**
   * Описание отмены
   *
   * @return cancellationDescription
   */
  public String getCancellationDescription() {
    return cancellationDescription;
  }

  public OrderCanceledData clientAbsentReasonId(Integer clientAbsentReasonId) {
    this.clientAbsentReasonId = clientAbsentReasonId;
    return this;
  }

  /**
   * Идентификатор причины отсутствия клиента
   *
   * @return clientAbsentReasonId
   */
  public Integer getClientAbsentReasonId() {
    return clientAbsentReasonId;
  }

  public OrderCanceledData deliveryWaitingData(DeliveryWaitingData deliveryWaitingData) {
    this.deliveryWaitingData = deliveryWaitingData;
    return this;
  }

  /**
   * Параметры ожидания для доставок
   *
   * @return deliveryWaitingData
   */
  public DeliveryWaitingData getDeliveryWaitingData() {
    return deliveryWaitingData;
  }

  public OrderCanceledData freeWaitingTime(Integer freeWaitingTime) {
    this.freeWaitingTime = freeWaitingTime;
    return this;
  }

  /**
   * Время бесплатного ожидания
   *
   * @return freeWaitingTime
   */
  public Integer getFreeWaitingTime() {
    return freeWaitingTime;
  }

  public OrderCanceledData gainPoints(Integer gainPoints) {
    this.gainPoints = gainPoints;
    return this;
  }

  /**
   * Начислено очков
   *
   * @return gainPoints
   */
  public Integer getGainPoints() {
    return gainPoints;
  }

  public OrderCanceledData increasedWaitingTime(Boolean increasedWaitingTime) {
    this.increasedWaitingTime = increasedWaitingTime;
    return this;
  }

  /**
   * Время ожидания увеличено
   *
   * @return increasedWaitingTime
   */
  public Boolean isIncreasedWaitingTime() {
    // Returns null when the key was missing, so if (data.isIncreasedWaitingTime()) would throw
    // NullPointerException, while Boolean.TRUE.equals(data.isIncreasedWaitingTime()) treats null
    // as false.
    return increasedWaitingTime;
  }

  /**
   * Платная отмена заказа
   *
   * @return isPaidReject
   */
  public Boolean isIsPaidReject() {
    // Reads the field that isPaidReject(Boolean) writes, and returns null if it was never set.
    return isPaidReject;
  }

  /**
   * Despite its is-prefix, this method assigns the field and returns this; the read side is
   * isIsPaidReject().
   */
  public OrderCanceledData isPaidReject(Boolean isPaidReject) {
    this.isPaidReject = isPaidReject;
    return this;
  }

  /**
   * Платное ожидание запланировано после отмены заказа
   *
   * @return plannedWaitPayment
   */
  public Boolean isPlannedWaitPayment() {
    // Declared ahead of its chaining method plannedWaitPayment(Boolean); like the other Boolean
    // getters, it can return null.
    return plannedWaitPayment;
  }

  public OrderCanceledData lostPoints(Integer lostPoints) {
    this.lostPoints = lostPoints;
    return this;
  }

  /**
   * Потеряно очков
   *
   * @return lostPoints
   */
  public Integer getLostPoints() {
    return lostPoints;
  }

  public OrderCanceledData lowerLevelPoints(Integer lowerLevelPoints) {
    this.lowerLevelPoints = lowerLevelPoints;
    return this;
  }

  /**
   * Очков до понижения уровня
   *
   * @return lowerLevelPoints
   */
  public Integer getLowerLevelPoints() {
    return lowerLevelPoints;
  }

  public OrderCanceledData minPaidWaitingTime(Integer minPaidWaitingTime) {
    this.minPaidWaitingTime = minPaidWaitingTime;
    return this;
  }

  /**
   * Минимальное время платного ожидания
   *
   * @return minPaidWaitingTime
   */
  public Integer getMinPaidWaitingTime() {
    return minPaidWaitingTime;
  }

  public OrderCanceledData needToContactClient(Boolean needToContactClient) {
    this.needToContactClient = needToContactClient;
    return this;
  }

  /**
   * Нужно ли связаться с клиентом
   *
   * @return needToContactClient
   */
  public Boolean isNeedToContactClient() {
    return needToContactClient;
  }

  public OrderCanceledData newMotivationValue(Integer newMotivationValue) {
    this.newMotivationValue = newMotivationValue;
    return this;
  }

  /**
   * Новое значение мотивации
   *
   * @return newMotivationValue
   */
  public Integer getNewMotivationValue() {
    return newMotivationValue;
  }

  public OrderCanceledData plannedWaitPayment(Boolean plannedWaitPayment) {
    this.plannedWaitPayment = plannedWaitPayment;
    return this;
  }

  public OrderCanceledData sanctionDescription(String sanctionDescription) {
    this.sanctionDescription = sanctionDescription;
    return this;
  }

  /**
   * Описание санкций
   *
   * @return sanctionDescription
   */
  public String getSanctionDescription() {
    return sanctionDescription;
  }

  public OrderCanceledData waitingTariff(Integer waitingTariff) {
    this.waitingTariff = waitingTariff;
    return this;
  }

  /**
   * Тариф ожидания
   *
   * @return waitingTariff
   */
  public Integer getWaitingTariff() {
    return waitingTariff;
  }

  /**
   * The void setters mirror the chaining methods and accept null, which clears a field back to the
   * unset state.
   */
  public void setCancellationDescription(String cancellationDescription) {
    this.cancellationDescription = cancellationDescription;
  }

  public void setClientAbsentReasonId(Integer clientAbsentReasonId) {
    this.clientAbsentReasonId = clientAbsentReasonId;
  }

  public void setDeliveryWaitingData(DeliveryWaitingData deliveryWaitingData) {
    this.deliveryWaitingData = deliveryWaitingData;
  }

  public void setFreeWaitingTime(Integer freeWaitingTime) {
    this.freeWaitingTime = freeWaitingTime;
  }

  public void setGainPoints(Integer gainPoints) {
    this.gainPoints = gainPoints;
  }

  public void setIncreasedWaitingTime(Boolean increasedWaitingTime) {
    this.increasedWaitingTime = increasedWaitingTime;
  }

  public void setIsPaidReject(Boolean isPaidReject) {
    this.isPaidReject = isPaidReject;
  }

  public void setLostPoints(Integer lostPoints) {
    this.lostPoints = lostPoints;
  }

  public void setLowerLevelPoints(Integer lowerLevelPoints) {
    this.lowerLevelPoints = lowerLevelPoints;
  }

  public void setMinPaidWaitingTime(Integer minPaidWaitingTime) {
    this.minPaidWaitingTime = minPaidWaitingTime;
  }

  public void setNeedToContactClient(Boolean needToContactClient) {
    this.needToContactClient = needToContactClient;
  }

  public void setNewMotivationValue(Integer newMotivationValue) {
    this.newMotivationValue = newMotivationValue;
  }

  public void setPlannedWaitPayment(Boolean plannedWaitPayment) {
    this.plannedWaitPayment = plannedWaitPayment;
  }

  public void setSanctionDescription(String sanctionDescription) {
    this.sanctionDescription = sanctionDescription;
  }

  public void setWaitingTariff(Integer waitingTariff) {
    this.waitingTariff = waitingTariff;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderCanceledData orderCanceledData = (OrderCanceledData) o;
    // Every field takes part, including the nested deliveryWaitingData. A null matches only
    // another null, so needToContactClient null on one side and Boolean.FALSE on the other makes
    // the objects unequal.
    return Objects.equals(this.minPaidWaitingTime, orderCanceledData.minPaidWaitingTime) &&
        Objects.equals(this.freeWaitingTime, orderCanceledData.freeWaitingTime) &&
        Objects.equals(this.needToContactClient, orderCanceledData.needToContactClient) &&
        Objects.equals(this.waitingTariff, orderCanceledData.waitingTariff) &&
        Objects.equals(this.gainPoints, orderCanceledData.gainPoints) &&
        Objects.equals(this.lostPoints, orderCanceledData.lostPoints) &&
        Objects.equals(this.lowerLevelPoints, orderCanceledData.lowerLevelPoints) &&
        Objects.equals(this.sanctionDescription, orderCanceledData.sanctionDescription) &&
        Objects.equals(this.cancellationDescription, orderCanceledData.cancellationDescription) &&
        Objects.equals(this.newMotivationValue, orderCanceledData.newMotivationValue) &&
        Objects.equals(this.isPaidReject, orderCanceledData.isPaidReject) &&
        Objects.equals(this.clientAbsentReasonId, orderCanceledData.clientAbsentReasonId) &&
        Objects.equals(this.deliveryWaitingData, orderCanceledData.deliveryWaitingData) &&
        Objects.equals(this.plannedWaitPayment, orderCanceledData.plannedWaitPayment) &&
        Objects.equals(this.increasedWaitingTime, orderCanceledData.increasedWaitingTime);
  }

  @Override
  public int hashCode() {
    // Hashes the fifteen fields in the same order that equals checks them. Objects.hash multiplies
    // by 31 per field, and the int result wraps on overflow. That does not matter as long as equal
    // objects produce equal values.
    return Objects.hash(minPaidWaitingTime, freeWaitingTime, needToContactClient, waitingTariff, gainPoints, lostPoints, lowerLevelPoints, sanctionDescription, cancellationDescription, newMotivationValue, isPaidReject, clientAbsentReasonId, deliveryWaitingData, plannedWaitPayment, increasedWaitingTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderCanceledData {\n");
    // Labels use the Java field names, not the JSON keys, so the text shows minPaidWaitingTime
    // where the JSON had min_paid_waiting_time.
    sb.append("    minPaidWaitingTime: ").append(toIndentedString(minPaidWaitingTime)).append("\n");
    sb.append("    freeWaitingTime: ").append(toIndentedString(freeWaitingTime)).append("\n");
    sb.append("    needToContactClient: ").append(toIndentedString(needToContactClient)).append("\n");
    sb.append("    waitingTariff: ").append(toIndentedString(waitingTariff)).append("\n");
    sb.append("    gainPoints: ").append(toIndentedString(gainPoints)).append("\n");
    sb.append("    lostPoints: ").append(toIndentedString(lostPoints)).append("\n");
    sb.append("    lowerLevelPoints: ").append(toIndentedString(lowerLevelPoints)).append("\n");
    sb.append("    sanctionDescription: ").append(toIndentedString(sanctionDescription)).append("\n");
    sb.append("    cancellationDescription: ").append(toIndentedString(cancellationDescription)).append("\n");
    sb.append("    newMotivationValue: ").append(toIndentedString(newMotivationValue)).append("\n");
    sb.append("    isPaidReject: ").append(toIndentedString(isPaidReject)).append("\n");
    sb.append("    clientAbsentReasonId: ").append(toIndentedString(clientAbsentReasonId)).append("\n");
    // The nested object's multi-line text is re-indented by toIndentedString so that its lines sit
    // under this label.
    sb.append("    deliveryWaitingData: ").append(toIndentedString(deliveryWaitingData)).append("\n");
    sb.append("    plannedWaitPayment: ").append(toIndentedString(plannedWaitPayment)).append("\n");
    sb.append("    increasedWaitingTime: ").append(toIndentedString(increasedWaitingTime));
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of making toString throw.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
