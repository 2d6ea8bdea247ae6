/*
 * Contract a host implements to hand the API layer its toggles API, tracker, domain API and Gson.
 */
package api3

import analytics4.Tracker
import app.api2.DalroMexApi
import app.network.api.FeatureTogglesApi
import com.google.gson.Gson

interface ApiDependencies {
   fun getRetrofitApi(): FeatureTogglesApi
   fun getAnalytics(): Tracker
    val domainApi: DalroMexApi
   fun getGson(): Gson
}
