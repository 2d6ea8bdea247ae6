/*
 * Retrofit calls to the geo service: address history around a point, and reverse geocoding of a
 * point.
 */
package ru.zennomex.driver.data.geo.api

import lj.w_2
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoServiceApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike reverseGeocode
     * below; driverId is sent as auth_token.
     */
    @GET("/v2/getuserhistory")
    fun getAddressHistory(
            @Query("auth_token") driverId: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double
    ): w_2<AddressHistoryResponse>

    @GET("v2/reversegeocode")
    fun reverseGeocode(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("show_pl_address") showPlAddress: Boolean,
            @Query("is_first") isFirst: Boolean
    ): w_2<ReverseGeocodeResponse>
}
