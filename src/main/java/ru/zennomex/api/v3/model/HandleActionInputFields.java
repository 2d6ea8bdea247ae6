/*
 * Holds two nested objects, an address and bank details, as the "fields" part of
 * HandleActionInput. Either may be null, and neither is checked. Only these two have chainable
 * setters. equals and hashCode use the nested objects' own methods, and toString indents their
 * output under the labels.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

import v1.BuilderAppender;

public class HandleActionInputFields {
  @SerializedName("address")
  private AddressRegistrationDriver address = null;

  @SerializedName("bank")
  private BankDetailsDriver bank = null;

  /**
   * Adds four spaces after each newline in a nested object's text. Without it, the address and
   * bank lines would start at column zero inside this block.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public HandleActionInputFields address(AddressRegistrationDriver address) {
    this.address = address;
    return this;
  }

  public HandleActionInputFields bank(BankDetailsDriver bank) {
    this.bank = bank;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A subclass instance never equals this class, because the runtime classes must match exactly.
    if (o == null || getClass() != o.getClass()) return false;
    HandleActionInputFields handleActionInputFields = (HandleActionInputFields) o;
    return Objects.equals(this.address, handleActionInputFields.address)
        && Objects.equals(this.bank, handleActionInputFields.bank);
  }

  public AddressRegistrationDriver getAddress() {
    return address;
  }

  public BankDetailsDriver getBank() {
    return bank;
  }

  @Override
  public int hashCode() {
    // Hashes both nested objects, matching the fields that equals compares.
    return Objects.hash(address, bank);
  }

  public void setAddress(AddressRegistrationDriver address) {
    this.address = address;
  }

  public void setBank(BankDetailsDriver bank) {
    this.bank = bank;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class HandleActionInputFields {\n", "    address: ");
    BuilderAppender.append(sb, toIndentedString(address), "\n", "    bank: ");
    // bank is the last field, so no label follows its value.
    return Continuation2.finish(sb, toIndentedString(bank), "", "");
  }
}
