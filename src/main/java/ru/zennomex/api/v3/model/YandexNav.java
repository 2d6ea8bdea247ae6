/*
 * Plain data holder that Gson maps to and from JSON, using the snake_case keys given in
 * @SerializedName. It has four nullable fields. Each field has a chaining setter that returns
 * this, a getter and a void setter, and both kinds of setter assign the same field. equals,
 * hashCode and toString all use all four fields.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class YandexNav {
  @SerializedName("deep_link_usage_limit")
  private Integer deepLinkUsageLimit = null;

  @SerializedName("is_client_info_used")
  private Boolean isClientInfoUsed = null;

  @SerializedName("custom_client_id")
  private String customClientId = null;

  @SerializedName("custom_client_private_key")
  private String customClientPrivateKey = null;

  /**
   * Returns this so calls can be chained, e.g. new
   * YandexNav().customClientId(a).deepLinkUsageLimit(3) sets two fields in one expression.
   */
  public YandexNav customClientId(String customClientId) {
    this.customClientId = customClientId;
    return this;
  }

  /**
   * Get customClientId
   * @return customClientId
   **/
  
  public String getCustomClientId() {
    return customClientId;
  }

  public YandexNav customClientPrivateKey(String customClientPrivateKey) {
    this.customClientPrivateKey = customClientPrivateKey;
    return this;
  }

  /**
   * Get customClientPrivateKey
   * @return customClientPrivateKey
   **/
  
  public String getCustomClientPrivateKey() {
    return customClientPrivateKey;
  }

  public YandexNav deepLinkUsageLimit(Integer deepLinkUsageLimit) {
    this.deepLinkUsageLimit = deepLinkUsageLimit;
    return this;
  }

  /**
   * Get deepLinkUsageLimit
   * @return deepLinkUsageLimit
   **/
  
  public Integer getDeepLinkUsageLimit() {
    // May return null, so unboxing the result straight into an int throws NullPointerException.
    return deepLinkUsageLimit;
  }

  public YandexNav isClientInfoUsed(Boolean isClientInfoUsed) {
    this.isClientInfoUsed = isClientInfoUsed;
    return this;
  }

  /**
   * Get isClientInfoUsed
   * @return isClientInfoUsed
   **/
  
  public Boolean isIsClientInfoUsed() {
    // The getter name puts "is" in front of the field name, giving isIsClientInfoUsed; the result
    // may be null, so unboxing it into a boolean can throw.
    return isClientInfoUsed;
  }

  public void setCustomClientId(String customClientId) {
    this.customClientId = customClientId;
  }

  public void setCustomClientPrivateKey(String customClientPrivateKey) {
    this.customClientPrivateKey = customClientPrivateKey;
  }

  public void setDeepLinkUsageLimit(Integer deepLinkUsageLimit) {
    this.deepLinkUsageLimit = deepLinkUsageLimit;
  }

  public void setIsClientInfoUsed(Boolean isClientInfoUsed) {
    this.isClientInfoUsed = isClientInfoUsed;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain YandexNav, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    YandexNav yandexNav = (YandexNav) o;
    // Objects.equals counts two nulls as equal, so two new instances with no fields set compare
    // equal.
    return Objects.equals(this.deepLinkUsageLimit, yandexNav.deepLinkUsageLimit) &&
        Objects.equals(this.isClientInfoUsed, yandexNav.isClientInfoUsed) &&
        Objects.equals(this.customClientId, yandexNav.customClientId) &&
        Objects.equals(this.customClientPrivateKey, yandexNav.customClientPrivateKey);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hashes; null
    // fields hash as 0.
    return Objects.hash(deepLinkUsageLimit, isClientInfoUsed, customClientId, customClientPrivateKey);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class YandexNav {\n");
    
    sb.append("    deepLinkUsageLimit: ").append(toIndentedString(deepLinkUsageLimit)).append("\n");
    sb.append("    isClientInfoUsed: ").append(toIndentedString(isClientInfoUsed)).append("\n");
    sb.append("    customClientId: ").append(toIndentedString(customClientId)).append("\n");
    sb.append("    customClientPrivateKey: ").append(toIndentedString(customClientPrivateKey));
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value, e.g. "a\nb" becomes "a\n    b", so the
    // lines of a nested object's output line up under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
