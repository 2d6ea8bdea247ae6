/*
 * A sealed Parcelable base for registration extras. Each subclass writes and reads its own fields
 * and provides its own CREATOR.
 */
package registration.extras

import android.os.Parcelable

sealed class RegistrationExtra : Parcelable
