/*
 * Title and subtitle text for a zone; title stays reassignable after parsing, unlike subtitle.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

class NetworkMapZoneMeta(
    @b_2("title")
    var title: String?,
    @b_2("subtitle")
    val subtitle: String?
)
