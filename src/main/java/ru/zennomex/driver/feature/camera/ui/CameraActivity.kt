/*
 * Hosts the camera flow by switching between a capture fragment and a preview fragment as the view
 * model's pending screen changes, then returning the upload result to the caller. onCreate injects
 * through a shared dependency holder, draws edge to edge, subscribes to three view model streams
 * and only then posts the creation screen. onDestroy releases the injector and resets two shared
 * sensor fields to -1.
 */
package ru.zennomex.driver.feature.camera.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.di.CameraComponent
import app.camera.di.CameraFeatureFactory
import app.camera.di.CameraInjector
import app.callbacks4.PhotoUploadViewModel
import app.camera3.PhotoScreen
import app.camera4.CameraPreviewFragment
import app.camera4.CameraPreviewFragment2
import app.camera5.SensorDefaults
import app.livedata.observeData as subscribe
import base.ActionAdapter
import camera.PhotoScreenParams
import java.io.File
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

class CameraActivity : ActionAdapter(R.layout.camera_activity_camera) {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The view model is lazy so it is built only after onCreate has injected the factory; reading it
   * earlier fails on the unset lateinit field.
   */
  val viewModel: PhotoUploadViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(PhotoUploadViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The injector is created or reused from the holder and stays there until onDestroy releases
    // it.
    val dependencies =
      (applicationContext as HasComponentDependencies<*>).applicationDependency as CameraComponent
    (applicationContext as HasComponentDependencies<*>).dependenciesHolder
      .getOrCreate(CameraInjector::class.java, CameraFeatureFactory(dependencies))
      .injectCameraActivity(this)

    window.setFlags(
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
      View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // A screen change is ignored when the launching intent lacks the settings extra; the preview
    // fragment receives the settings under a different argument key than the capture fragment.
    viewModel.pendingPhoto.subscribe(this) { screen ->
      val args = intent.getParcelableExtra<PhotoScreenParams>("ARG_SETTINGS") ?: return@subscribe
      val fragment: Fragment
      val fragmentTag: String
      if (screen is PhotoScreen.PreviewScreen) {
        fragment = CameraPreviewFragment2()
        fragment.arguments = Bundle().apply { putParcelable("ARG_CAMERA_SETTINGS", args) }
        fragmentTag = "ImagePreviewFragment"
      } else {
        fragment = CameraPreviewFragment()
        fragment.arguments = Bundle().apply { putParcelable("ARG_SETTINGS", args) }
        fragmentTag = "CameraPreviewFragment"
      }
      supportFragmentManager.beginTransaction().apply {
        replace(R.id.container, fragment, fragmentTag)
        commit()
      }
    }
    // Any upload result ends the activity with RESULT_OK and carries that result back.
    viewModel.uploadState.subscribe(this) { result ->
      setResult(Activity.RESULT_OK, Intent().putExtra("ARG_RESULT", result))
      finish()
    }
    // Each reported path is deleted from disk, and null paths are skipped.
    viewModel.photoUrlInput.subscribe(this) { filePath ->
      filePath?.let { File(it).delete() }
    }
    // This is set after the observers are registered, so the first emission places the capture
    // fragment.
    viewModel.pendingPhoto.value = PhotoScreen.CreationScreen
  }

  override fun onDestroy() {
    super.onDestroy()
    (applicationContext as HasComponentDependencies<*>).dependenciesHolder
      .release(CameraInjector::class.java)

    SensorDefaults.pendingSlot = initialValue
    SensorDefaults.pendingCount = initialValue
  }

  /**
   * Volume down takes a shot only while the capture fragment is found by its tag, and back reports
   * the path before leaving; every key returns true, so other keys are consumed as well.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
      val fragment = supportFragmentManager.findFragmentByTag("CameraPreviewFragment")
      if (fragment is CameraPreviewFragment) fragment.takePhoto("volume_button_click")
    }
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      viewModel.sendPhotoUrl("back_button")
      onBackPressed()
    }
    return true
  }

  companion object {
    private const val initialValue: Int = -1
  }
}
