/*
 * Carries two optional recommendation comments, one for dynamics and one for rating, bound to
 * for_dynamic and for_rating by Gson annotations. Either field can be set by a chaining method
 * that returns this or by a void setter, and both reach the same field. equals and hashCode use
 * both fields null-safely. toString prints the fields one per line, with toIndentedString
 * indenting any line breaks inside the comment text.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

/**
 * Комментарии к рекомендациям
 */
public class QualityResultRatingRecommendationComment {

    /**
     * Комментарий для динамики
     */
    @SerializedName("for_dynamic")
    private String forDynamic = null;
    /**
     * Комментарий для рейтинга
     */
    @SerializedName("for_rating")
    private String forRating = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A missing comment prints as null, so a partly filled object still renders.
        if (o == null) {
            return "null";
        }
        // A multi-line comment such as "a\nb" prints as "a\n    b", which keeps its second line
        // indented under the field label.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QualityResultRatingRecommendationComment qualityResultRatingRecommendationComment = (QualityResultRatingRecommendationComment)o;
        // Equal only when both comments match, with two nulls counting as a match; the getClass
        // check above rules out subclasses.
        return Objects.equals(this.forDynamic, qualityResultRatingRecommendationComment.forDynamic) &&
               Objects.equals(this.forRating, qualityResultRatingRecommendationComment.forRating);
    }

    public QualityResultRatingRecommendationComment forDynamic(String forDynamic) {
        this.forDynamic = forDynamic;
        return this;
    }

    public QualityResultRatingRecommendationComment forRating(String forRating) {
        this.forRating = forRating;
        return this;
    }

    /**
     * Комментарий для динамики
     * @return forDynamic
     */
    public String getForDynamic() {
        return this.forDynamic;
    }

    /**
     * Комментарий для рейтинга
     * @return forRating
     */
    public String getForRating() {
        return this.forRating;
    }

    @Override
    public int hashCode() {
        return Objects.hash(forDynamic, forRating);
    }

    public void setForDynamic(String forDynamic) {
        this.forDynamic = forDynamic;
    }

    public void setForRating(String forRating) {
        this.forRating = forRating;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class QualityResultRatingRecommendationComment {\n", "    forDynamic: ");
        FieldAppender.append(sb, toIndentedString(this.forDynamic), "\n", "    forRating: ");
        return Continuation2.finish(sb, toIndentedString(this.forRating), "", "");
    }
}
