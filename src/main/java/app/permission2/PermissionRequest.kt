/*
 * Describes a permission request as one of three parcelable variants that share an id, the lists
 * to request and to check, and a mutable current rationale step. Each variant writes its fields by
 * hand in a fixed order, and its `CREATOR` reads them back in that same order. `StepRequest`
 * covers one permission with optional rationales. `ListRequest` carries explicit lists.
 * `DialogRequest` derives its location permission lists from the SDK version instead of storing
 * them.
 */
package app.permission2

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

sealed class PermissionRequest : Parcelable {

    abstract val permissionsToCheck: List<String>

    abstract val requestId: String

    abstract val permissionsToRequest: List<String>

    /**
     * Mutable so that the step can change on a live request; it is parcelled, so it survives
     * recreation.
     */
    abstract var currentStep: PermissionRationale

    /**
     * By default the request list is just `permission`, the check list equals the request list,
     * and a new random UUID makes each fresh instance distinct.
     */
    class StepRequest(
        @JvmField
        val permission: String,
        @JvmField
        val primaryRationale: RationaleData?,
        @JvmField
        val secondaryRationale: RationaleData?,
        override var currentStep: PermissionRationale = PermissionRationale.NoRationale,
        override val permissionsToRequest: List<String> = listOf(permission),
        override val requestId: String = UUID.randomUUID().toString(),
        override val permissionsToCheck: List<String> = permissionsToRequest,
        @JvmField
        val iconResId: Int? = null,
        @JvmField
        var showRationale: Boolean = false
    ) : PermissionRequest() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(permission)
            // Nullable fields are written as a 0/1 presence marker, followed by the value only
            // when it is 1; `createFromParcel` reads the marker at the same position.
            if (primaryRationale == null) out.writeInt(0) else {
                out.writeInt(1)
                primaryRationale.writeToParcel(out, flags)
            }
            if (secondaryRationale == null) out.writeInt(0) else {
                out.writeInt(1)
                secondaryRationale.writeToParcel(out, flags)
            }
            // Restored with `StepRequest`'s class loader, and `!!` makes restoration fail if no
            // step was read back.
            out.writeParcelable(currentStep, flags)
            out.writeStringList(permissionsToRequest)
            out.writeString(requestId)
            out.writeStringList(permissionsToCheck)
            if (iconResId == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(iconResId)
            }
            // The boolean is stored as an int and read back as `!= 0`.
            out.writeInt(if (showRationale) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<StepRequest> {

                override fun createFromParcel(parcel: Parcel) = StepRequest(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<RationaleData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<RationaleData>().createFromParcel(parcel),
                    parcel.readParcelable(StepRequest::class.java.classLoader)!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<StepRequest>(size)
            }
        }
    }

    class ListRequest(
        override val permissionsToRequest: List<String> = emptyList(),
        override val requestId: String = UUID.randomUUID().toString(),
        override var currentStep: PermissionRationale = PermissionRationale.Shown.DEFAULT,
        override val permissionsToCheck: List<String> =
            listOf("ru.zennomex.driver.common.permissions.domain.entity.PERMISSION_OVERLAY")
    ) : PermissionRequest() {

        override fun describeContents() = 0

        /**
         * Four fields in the same order that `createFromParcel` passes them to the constructor.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(permissionsToRequest)
            out.writeString(requestId)
            out.writeParcelable(currentStep, flags)
            out.writeStringList(permissionsToCheck)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ListRequest> {

                override fun createFromParcel(parcel: Parcel) = ListRequest(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(ListRequest::class.java.classLoader)!!,
                    parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<ListRequest>(size)
            }
        }
    }

    class DialogRequest(
        override val requestId: String = UUID.randomUUID().toString(),
        override var currentStep: PermissionRationale = PermissionRationale.Shown.DEFAULT,
        @JvmField
        val isRationaleEnabled: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R,
        @JvmField
        val isBackgroundAllowed: Boolean = false,
        @JvmField
        var rationaleDialogType: RationaleDialogType = RationaleDialogType.FULL
    ) : PermissionRequest() {

        /**
         * Each list is computed once per instance, on first access, from the function object
         * below.
         */
        private val locationPermissions by lazy(LocationPermissionList)

        private val backgroundPermissions by lazy(BackgroundLocationPermission)

        /**
         * On API 29 the request list is `[FINE, BACKGROUND]` and the check list is `[BACKGROUND]`;
         * on API 28 both are `[FINE]`; on API 30 and above the request list is `[FINE]` and the
         * check list is `[BACKGROUND]`.
         */
        override val permissionsToCheck: List<String>
            get() = backgroundPermissions

        override val permissionsToRequest: List<String>
            get() = locationPermissions

        override fun describeContents() = 0

        /**
         * The permission lists are not written because they are derived again; the dialog type is
         * stored by name and restored with `valueOf`, which throws for an unknown name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(requestId)
            out.writeParcelable(currentStep, flags)
            out.writeInt(if (isRationaleEnabled) 1 else 0)
            out.writeInt(if (isBackgroundAllowed) 1 else 0)
            out.writeString(rationaleDialogType.name)
        }

        /**
         * Constants are parcelled by name, so renaming one breaks restoring requests that were
         * parcelled under the old name.
         */
        enum class RationaleDialogType {

            FULL,
            WITHOUT_SETTINGS_DISCLOSURE,
            ONLY_SETTINGS_DISCLOSURE
        }

        private object LocationPermissionList : () -> List<String> {

            /**
             * Background location is added to the fine permission only on exactly API 29 (Q).
             */
            override operator fun invoke() = listOf("android.permission.ACCESS_FINE_LOCATION").let { fine ->
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) fine + "android.permission.ACCESS_BACKGROUND_LOCATION" else fine
            }
        }

        private object BackgroundLocationPermission : () -> List<String> {

            /**
             * API 29 and above check background location, and older versions check fine location.
             */
            override operator fun invoke() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listOf("android.permission.ACCESS_BACKGROUND_LOCATION")
            } else listOf("android.permission.ACCESS_FINE_LOCATION")
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<DialogRequest> {

                override fun createFromParcel(parcel: Parcel) = DialogRequest(
                    parcel.readString()!!,
                    parcel.readParcelable(DialogRequest::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    RationaleDialogType.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<DialogRequest>(size)
            }
        }
    }

}
