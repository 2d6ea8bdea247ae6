package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Рейтинг водителя с комментариями к оценке
 */
public class QualityResultRating {

    @SerializedName("evaluation_comment")
    private String evaluationComment = null;
    @SerializedName("recommendation_comment")
    private QualityResultRatingRecommendationComment recommendationComment = null;
    @SerializedName("value")
    private BigDecimal value = null;

    public String getEvaluationComment() {
        return this.evaluationComment;
    }

    public QualityResultRatingRecommendationComment getRecommendationComment() {
        return this.recommendationComment;
    }

    public BigDecimal getValue() {
        return this.value;
    }
}
