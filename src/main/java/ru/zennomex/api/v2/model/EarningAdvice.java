/*
 * Describes one earning advice item read from JSON: display strings for the name, description,
 * image, background colour and a details link, plus a type chosen from a fixed set. The nested
 * TypeEnum stores the exact wire string for each constant. Its Adapter, attached through
 * @JsonAdapter, makes Gson read and write that string instead of the constant name. Both the
 * adapter and other callers look up constants through fromValue, which returns null for any string
 * outside the set. equals, hashCode and toString cover all six fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import format.StringFieldAppender;

import strings.Continuation2;

public class EarningAdvice {

    @SerializedName("name")
    private String name = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("image_url")
    private String imageUrl = null;
    @SerializedName("background_color")
    private String backgroundColor = null;
    @SerializedName("detailed_information_url")
    private String detailedInformationUrl = null;
    /**
     * Filled through TypeEnum.Adapter, so JSON "url" arrives as URL. An unknown string leaves null
     * here rather than failing the parse.
     */
    @SerializedName("type")
    private TypeEnum type = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    public EarningAdvice backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public EarningAdvice description(String description) {
        this.description = description;
        return this;
    }

    public EarningAdvice detailedInformationUrl(String detailedInformationUrl) {
        this.detailedInformationUrl = detailedInformationUrl;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            EarningAdvice earningAdvice = (EarningAdvice) o;
            // The type is compared by enum identity through Objects.equals; the strings are
            // compared by content.
            return Objects.equals(this.name, earningAdvice.name) && Objects.equals(this.description, earningAdvice.description) && Objects.equals(this.imageUrl, earningAdvice.imageUrl) && Objects.equals(this.backgroundColor, earningAdvice.backgroundColor) && Objects.equals(this.detailedInformationUrl, earningAdvice.detailedInformationUrl) && Objects.equals(this.type, earningAdvice.type);
        } else {
            return false;
        }
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDetailedInformationUrl() {
        return this.detailedInformationUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public TypeEnum getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.description, this.imageUrl, this.backgroundColor, this.detailedInformationUrl, this.type);
    }

    public EarningAdvice imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public EarningAdvice name(String name) {
        this.name = name;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailedInformationUrl(String detailedInformationUrl) {
        this.detailedInformationUrl = detailedInformationUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class EarningAdvice {\n", "    name: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.name), "\n", "    description: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.description), "\n", "    imageUrl: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.imageUrl), "\n", "    backgroundColor: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.backgroundColor), "\n", "    detailedInformationUrl: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.detailedInformationUrl), "\n", "    type: ");
        // The type is printed through TypeEnum.toString, so the text shows the wire value, such as
        // to_spin_the_city, rather than the constant name.
        return Continuation2.build(sb, this.toIndentedString(this.type), "", "");
    }

    public EarningAdvice type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * The annotation applies wherever Gson handles TypeEnum, not only in this class's field.
     */
    @JsonAdapter(EarningAdvice.TypeEnum.Adapter.class)
    public static enum TypeEnum {
        URL("url"),
        TO_PRIORITY_LEADERBOARD("to_priority_leaderboard"),
        TO_SPIN_THE_CITY("to_spin_the_city");

        /**
         * The exact JSON spelling for the constant; both lookups and output depend on it.
         */
        private String value;

        private TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans every constant and compares wire values case-sensitively.
         * "to_priority_leaderboard" gives TO_PRIORITY_LEADERBOARD, while "URL" or a null text
         * gives null, because "url".equals matches neither. With three constants the scan makes at
         * most three comparisons.
         */
        public static EarningAdvice.TypeEnum fromValue(String text) {
            EarningAdvice.TypeEnum[] values = EarningAdvice.TypeEnum.values();
            int length = values.length;

            for (int i = 0; i < length; ++i) {
                EarningAdvice.TypeEnum candidate = values[i];
                if (String.valueOf(candidate.value).equals(text)) {
                    return candidate;
                }
            }

            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // Returns the wire value, so string concatenation and logs show url, not URL.
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<EarningAdvice.TypeEnum> {
            public Adapter() {
            }

            @Override
            public EarningAdvice.TypeEnum read(JsonReader jsonReader) throws IOException {
                // Expects a JSON string token and maps it through fromValue, so an unrecognised
                // string becomes null instead of raising an error.
                String value = jsonReader.nextString();
                return EarningAdvice.TypeEnum.fromValue(String.valueOf(value));
            }

            @Override
            public void write(JsonWriter jsonWriter, EarningAdvice.TypeEnum enumeration) throws IOException {
                // Writes the wire value, so reading back what was written gives the same constant.
                jsonWriter.value(enumeration.getValue());
            }
        }
    }
}
