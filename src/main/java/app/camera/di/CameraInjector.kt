/*
 * Declares injection entry points for two camera preview fragments and CameraActivity as a
 * ComponentDependency, with a DEFAULT constant of 0.
 */
package app.camera.di

import app.camera4.CameraPreviewFragment
import app.camera4.CameraPreviewFragment2
import app.di26.ComponentDependency
import ru.zennomex.driver.feature.camera.ui.CameraActivity

interface CameraInjector : ComponentDependency {
    fun injectCameraPresenter(target: CameraPreviewFragment)

    fun injectCameraOverlay(target: CameraPreviewFragment2)

    fun injectCameraActivity(target: CameraActivity)

    companion object {
        const val DEFAULT = 0
    }
}
