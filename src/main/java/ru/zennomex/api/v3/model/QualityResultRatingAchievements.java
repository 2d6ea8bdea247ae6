/*
 * Holds one achievement from a rating result as a Gson data object, with each field bound to a
 * snake_case JSON key by its annotation. The nested TypeEnum brings its own adapter, so its
 * lower-case wire strings map to constants. Callers can fill an instance through chaining methods
 * that return this or through void setters, and both write the same fields. equals and hashCode
 * cover the same seven fields, so two instances built from identical JSON compare equal and hash
 * alike, while toString lays the fields out one per line through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

/**
 * Ачивка, полученная в результате оценки
 */
public class QualityResultRatingAchievements {

    /**
     * Цвет фона
     */
    @SerializedName("background_color")
    private String backgroundColor = null;
    /**
     * Идентификатор ачивки
     */
    @SerializedName("id")
    private String id = null;
    /**
     * Изображение ачивки
     */
    @SerializedName("image_url")
    private String imageUrl = null;
    /**
     * Прогресс ачивки
     */
    @SerializedName("progress")
    private Integer progress = null;
    /**
     * Сторис, относящиеся к ачивке
     */
    @SerializedName("stories_id")
    private String storiesId = null;
    /**
     * Название ачивки
     */
    @SerializedName("title")
    private String title = null;
    /**
     * Тип ачивки
     */
    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of throwing, so toString works on a partly
        // filled object.
        if (o == null) {
            return "null";
        }
        // Every line break gets four spaces after it, so a nested value such as "a {\n    x: 1\n}"
        // comes out as "a {\n        x: 1\n    }" and sits one level deeper than the parent's
        // fields.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setters return the same instance, so new
     * QualityResultRatingAchievements().id("7").progress(3) fills two fields in one expression;
     * they write the same fields as the void setters.
     */
    public QualityResultRatingAchievements backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance is never equal
        // to a plain one, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QualityResultRatingAchievements qualityResultRatingAchievements = (QualityResultRatingAchievements)o;
        // Objects.equals treats two nulls as equal, so two empty instances compare equal; the enum
        // field matches only on the same constant.
        return Objects.equals(this.backgroundColor, qualityResultRatingAchievements.backgroundColor) &&
               Objects.equals(this.id, qualityResultRatingAchievements.id) &&
               Objects.equals(this.imageUrl, qualityResultRatingAchievements.imageUrl) &&
               Objects.equals(this.progress, qualityResultRatingAchievements.progress) &&
               Objects.equals(this.storiesId, qualityResultRatingAchievements.storiesId) &&
               Objects.equals(this.title, qualityResultRatingAchievements.title) &&
               Objects.equals(this.type, qualityResultRatingAchievements.type);
    }

    /**
     * Цвет фона
     * @return backgroundColor
     */
    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Идентификатор ачивки
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Изображение ачивки
     * @return imageUrl
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Прогресс ачивки
     * @return progress
     */
    public Integer getProgress() {
        return this.progress;
    }

    /**
     * Сторис, относящиеся к ачивке
     * @return storiesId
     */
    public String getStoriesId() {
        return this.storiesId;
    }

    /**
     * Название ачивки
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Тип ачивки
     * @return type
     */
    public TypeEnum getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always give the same
        // hash.
        return Objects.hash(backgroundColor, id, imageUrl, progress, storiesId, title, type);
    }

    public QualityResultRatingAchievements id(String id) {
        this.id = id;
        return this;
    }

    public QualityResultRatingAchievements imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public QualityResultRatingAchievements progress(Integer progress) {
        this.progress = progress;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setStoriesId(String storiesId) {
        this.storiesId = storiesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public QualityResultRatingAchievements storiesId(String storiesId) {
        this.storiesId = storiesId;
        return this;
    }

    public QualityResultRatingAchievements title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Values are appended in field declaration order, and each one passes through
        // toIndentedString first.
        StringBuilder sb = f_2.a("class QualityResultRatingAchievements {\n", "    backgroundColor: ");
        FieldAppender.append(sb, toIndentedString(this.backgroundColor), "\n", "");
        FieldAppender.append(sb, toIndentedString(this.id), "\n", "    imageUrl: ");
        FieldAppender.append(sb, toIndentedString(this.imageUrl), "\n", "    progress: ");
        FieldAppender.append(sb, toIndentedString(this.progress), "\n", "    storiesId: ");
        FieldAppender.append(sb, toIndentedString(this.storiesId), "\n", "    title: ");
        FieldAppender.append(sb, toIndentedString(this.title), "\n", "    type: ");
        return Continuation2.finish(sb, toIndentedString(this.type), "", "");
    }

    public QualityResultRatingAchievements type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Тип ачивки
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        /**
         * Each constant carries the exact string used on the wire, and JSON is matched against
         * these strings, not against the constant names.
         */
        PRAISE("praise"),
        NEEDS_IMPROVEMENT("needs_improvement"),
        CAN_BE_BLOCKED("can_be_blocked");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose wire string equals
         * text exactly; the match is case-sensitive, so "needs_improvement" gives
         * NEEDS_IMPROVEMENT, while "Praise", an unknown string or null gives null instead of
         * throwing.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                // Writes the wire string, so PRAISE goes out as "praise".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                // Resolves the string through fromValue, so an unknown value deserialises to a
                // null type field instead of failing the parse.
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
