/*
 * Parcelable phone number tagged with the delivery item type it belongs to.
 */
package app.orderoffer2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zennomex.driver.feature.orderoffer.DeliveryItemType

@Parcelize
class PhoneContact(val number: String, val type: DeliveryItemType) : Parcelable
