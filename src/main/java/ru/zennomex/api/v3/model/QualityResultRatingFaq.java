/*
 * Describes a story offered for a rating result as a Gson data object holding a list of
 * categories, a story id and a title, each bound to its JSON key by annotation. The categories
 * list starts empty, so addCategoriesItem can append on a fresh instance, while categories and
 * setCategories replace the list reference outright. CategoriesEnum and its adapter turn the
 * lower-case wire strings into constants and back. equals, hashCode and toString all walk the same
 * three fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

/**
 * возможные истории для данного результата
 */
public class QualityResultRatingFaq {

    /**
     * категории истории для данного результата
     */
    @SerializedName("categories")
    private List<CategoriesEnum> categories = new ArrayList<>();
    /**
     * идентификатор истории для данного результата
     */
    @SerializedName("stories_id")
    private String storiesId = null;
    /**
     * название истории для данного результата
     */
    @SerializedName("title")
    private String title = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public QualityResultRatingFaq addCategoriesItem(CategoriesEnum categoriesItem) {
        // Appends to whatever list the field currently holds; after categories(null) or
        // setCategories(null), this call throws NullPointerException.
        this.categories.add(categoriesItem);
        return this;
    }

    public QualityResultRatingFaq categories(List<CategoriesEnum> categories) {
        // Stores the caller's list itself with no copy, so later changes the caller makes to that
        // list show up here, and getCategories hands out the same live list.
        this.categories = categories;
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
        QualityResultRatingFaq qualityResultRatingFaq = (QualityResultRatingFaq)o;
        // List equality goes element by element in order, so [GENERIC, POSITIVE_ACHIEVEMENT] and
        // the same two constants reversed are not equal.
        return Objects.equals(this.categories, qualityResultRatingFaq.categories) &&
               Objects.equals(this.storiesId, qualityResultRatingFaq.storiesId) &&
               Objects.equals(this.title, qualityResultRatingFaq.title);
    }

    /**
     * категории истории для данного результата
     * @return categories
     */
    public List<CategoriesEnum> getCategories() {
        return this.categories;
    }

    /**
     * идентификатор истории для данного результата
     * @return storiesId
     */
    public String getStoriesId() {
        return this.storiesId;
    }

    /**
     * название истории для данного результата
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; the list's hash also depends on element order.
        return Objects.hash(categories, storiesId, title);
    }

    public void setCategories(List<CategoriesEnum> categories) {
        this.categories = categories;
    }

    public void setStoriesId(String storiesId) {
        this.storiesId = storiesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QualityResultRatingFaq storiesId(String storiesId) {
        this.storiesId = storiesId;
        return this;
    }

    public QualityResultRatingFaq title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, for example [generic, negative_achievement],
        // because each constant prints its wire string.
        StringBuilder sb = f_2.a("class QualityResultRatingFaq {\n", "    categories: ");
        FieldAppender.append(sb, toIndentedString(this.categories), "\n", "    storiesId: ");
        FieldAppender.append(sb, toIndentedString(this.storiesId), "\n", "    title: ");
        return Continuation2.finish(sb, toIndentedString(this.title), "", "");
    }

    @JsonAdapter(CategoriesEnum.Adapter.class)
    public enum CategoriesEnum {
        GENERIC("generic"),
        POSITIVE_ACHIEVEMENT("positive_achievement"),
        NEGATIVE_ACHIEVEMENT("negative_achievement");

        private String value;

        CategoriesEnum(String value) {
            this.value = value;
        }

        /**
         * Linear, case-sensitive match on the wire string: "generic" yields GENERIC, and anything
         * unmatched, including null, yields null.
         */
        public static CategoriesEnum fromValue(String text) {
            for (CategoriesEnum b : CategoriesEnum.values()) {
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

        public static class Adapter extends TypeAdapter<CategoriesEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final CategoriesEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public CategoriesEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unrecognised string becomes null and is stored as a null element inside the
                // categories list.
                return CategoriesEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
