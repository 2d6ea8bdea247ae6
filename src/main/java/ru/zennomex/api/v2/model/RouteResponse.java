package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/** An order's route as the server gives it: the encoded polyline with its length and time, and its day and night colours. */
public class RouteResponse {

    @SerializedName("route")
    private Route route = null;

    @SerializedName("color_day")
    private String colorDay = null;

    @SerializedName("color_night")
    private String colorNight = null;

    public Route getRoute() {
        return route;
    }

    public String getColorDay() {
        return colorDay;
    }

    public String getColorNight() {
        return colorNight;
    }

    /** The route itself: points as an encoded polyline, distance in metres, duration in seconds. */
    public static class Route {

        @SerializedName("points")
        private String points = null;

        @SerializedName("distance")
        private BigDecimal distance = null;

        @SerializedName("duration")
        private BigDecimal duration = null;

        public String getPoints() {
            return points;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public BigDecimal getDuration() {
            return duration;
        }
    }
}
