/*
 * Carries one country record: code, flag, name, a numeric phone code and a position. Each field is
 * optional and mapped by Gson from its annotated JSON key. The two numbers are boxed Integers, so
 * an absent value stays null rather than becoming 0. equals and hashCode use all five fields in
 * the same order, and toString prints them one per labelled line.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class Country {
    @SerializedName("code")
    private String code = null;

    @SerializedName("flag")
    private String flag = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Boxed, so a missing phone code is null, which equals treats as different from 0.
     */
    @SerializedName("phone_code")
    private Integer phoneCode = null;

    @SerializedName("position")
    private Integer position = null;

    /**
     * Returns "null" for a null field and pushes continued lines four spaces right so they stay
     * under their label.
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public Country code(String code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Only the last comparison, position, decides through this flag; any earlier mismatch
        // falls through to return false.
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        Country country = (Country) o;
        // Checks run in the order code, flag, name, phoneCode, position, and stop at the first
        // mismatch.
        boolean same = Objects.equals(this.code, country.code);
        if (same) {
            same = Objects.equals(this.flag, country.flag);
            if (same) {
                same = Objects.equals(this.name, country.name);
                if (same) {
                    // Objects.equals calls Integer.equals, so boxed numbers compare by value; two
                    // separately boxed 7s are equal, while 7 and null are not.
                    same = Objects.equals(this.phoneCode, country.phoneCode);
                    if (same) {
                        boolean samePosition = Objects.equals(this.position, country.position);
                        if (!samePosition)
                            result = false;
                        return result;
                    }
                }
            }
        }
        return false;
    }

    public Country flag(String flag) {
        this.flag = flag;
        return this;
    }

    public String getCode() {
        return this.code;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPhoneCode() {
        return this.phoneCode;
    }

    public Integer getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal countries always hash alike.
        return Objects.hash(this.code, this.flag, this.name, this.phoneCode, this.position);
    }

    public Country name(String name) {
        this.name = name;
        return this;
    }

    public Country phoneCode(Integer phoneCode) {
        this.phoneCode = phoneCode;
        return this;
    }

    public Country position(Integer position) {
        this.position = position;
        return this;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(Integer phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, with each value passed through toIndentedString
        // first.
        StringBuilder stringBuilder = f_2.a("class Country {\n", "    code: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.code), "\n", "    flag: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.flag), "\n", "    name: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.name), "\n", "    phoneCode: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.phoneCode), "\n", "    position: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.position), "", "");
    }
}
