package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Результат оценки качества (GET quality): the rating, the achievements and the faq that quality.QualityMapper reads.
 */
public class QualityResult {

    @SerializedName("achievements")
    private List<QualityResultRatingAchievements> achievements = null;
    @SerializedName("faq")
    private List<QualityResultRatingFaq> faq = null;
    @SerializedName("rating")
    private QualityResultRating rating = null;

    public List<QualityResultRatingAchievements> getAchievements() {
        return this.achievements;
    }

    public List<QualityResultRatingFaq> getFaq() {
        return this.faq;
    }

    public QualityResultRating getRating() {
        return this.rating;
    }
}
