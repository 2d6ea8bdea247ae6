/*
 * Closes the bottom sheet tagged TAG_CAMERA_FRAGMENT through the fragment's router when invoked,
 * whatever the Unit argument.
 */
package registration.chat

class CameraOpenedLambda(private val fragment: TorsaNoFragment2) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.toActionScreenRouter.closeBottomSheet2("TAG_CAMERA_FRAGMENT")
    }
}
