/*
 * Every call to invoke builds a new CameraComponent2 from the held CameraComponent.
 */
package app.camera.di

class CameraFeatureFactory(private val component: CameraComponent) : () -> Any {
    override fun invoke(): Any = CameraComponent2(component)
}
