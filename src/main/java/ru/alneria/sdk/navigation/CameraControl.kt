/*
 * Shows the next speed-control or no-stopping camera on the route, with an icon for its direction,
 * the remaining distance, and progress through its zone. Model channels supply the route's camera
 * list, the current camera index, the progress fraction and a speeding flag. Index, progress and
 * speeding updates re-run checkAndShowControl, which either fills and shows the control or resets
 * it to hidden. Every show or hide is also published on visibilityChannel for outside layouts.
 * Location availability only changes the alpha of the views.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.routing.RouteCamera
import ru.alneria.sdk.routing.RouteCameraPurpose
import ru.alneria.sdk.routing.RouteDistance
import ru.alneria.sdk.routing.compareTo
import ru.alneria.sdk.routing.plus

/**
 * Контрол камер.
 */
open class CameraControl
/**
 * Generates the constructors needed for XML inflation; layoutRes lets subclasses supply another
 * layout that uses the same view ids.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    layoutRes: Int = R.layout.dgis_navigator_camera_control
) : NavigationControl(
    context,
    attrs,
    defStyle
) {

    /** Процент нахождения навигируемой точки по отрезку камер */
    private var cameraProgress: Float? = null

    /** Превышена ли максимальная скорость */
    private var isExceedingSpeedLimit = false

    /** Список камер на плане */
    private var cameras: List<CameraInfo> = emptyList()

    /** Индекс навигируемой камеры в списке камер на плане */
    private var cameraIndex = -1

    // The initial true is overwritten with false by reset() in init, so the control starts out
    // hidden.
    private val _visibilityChannel: MutableStatefulChannel<Boolean> = MutableStatefulChannel(true)

    /** Видимость контрола. */
    val visibilityChannel: StatefulChannel<Boolean> = _visibilityChannel

    /** Контрол. */
    private val control: View

    /** Изображение камеры. */
    private val imageView: ImageView

    /** Фон камеры. */
    private val backgroundView: View?

    /** Дистанция до камеры. */
    private val distanceView: TextView

    /** Единицы измерения дистанции до камеры. */
    private val distanceUnitView: TextView

    /** Прогресс бар камеры. */
    private val progressView: ProgressBar

    /**
     * Первоначальная инициализация.
     */
    init {
        FrameLayout.inflate(context, layoutRes, this)
        control = findViewById(R.id.dgisNavigatorCameraControl)
        imageView = findViewById(R.id.dgisNavigatorCameraControlImage)
        backgroundView = findViewById(R.id.dgisNavigatorCameraControlBackground)
        distanceView = findViewById(R.id.dgisNavigatorCameraControlDistance)
        distanceUnitView = findViewById(R.id.dgisNavigatorCameraControlDistanceUnit)
        progressView = findViewById(R.id.dgisNavigatorCameraControlProgress)
        reset()
    }

    /**
     * Проверить и показать контрол.
     */
    private fun checkAndShowControl() {
        // getOrNull turns an index of -1 or one past the list end into null, which hides the
        // control.
        val info = cameras.getOrNull(cameraIndex)
        val progress = cameraProgress

        if (info == null || progress == null) {
            reset()
            return
        }

        val camera = info.camera
        // Average-speed cameras count as speed cameras; a camera whose purposes include neither
        // speed nor no-stopping control is never shown.
        val toSpeedControl = RouteCameraPurpose.SPEED_CONTROL in camera.purposes
            || RouteCameraPurpose.AVERAGE_SPEED_CONTROL in camera.purposes
        val toNoStoppingControl = RouteCameraPurpose.NO_STOPPING_CONTROL in camera.purposes
        if (!toSpeedControl && !toNoStoppingControl) {
            reset()
            return
        }

        // Converts the zone length from millimetres to metres. For example, 200 m against plus 100
        // m along is 300000 mm, which gives 300.0.
        val cameraRange = (camera.rangeAgainst + camera.rangeAlong).millimeters / 1000.0f
        // Progress is the fraction of the zone already covered: with 300 m and progress 0.75, (1 −
        // 0.75) × 300 = 75 m remain.
        val cameraDistance = ((1 - progress) * cameraRange).toInt()
        // Hides the control at or past the zone's end, and also when truncation leaves less than
        // one metre.
        if (cameraDistance <= 0) {
            reset()
            return
        }

        setCameraImage(camera)
        setProgress(progress)
        setDistance(cameraDistance)
        control.visibility = View.VISIBLE
        // Only speed cameras can be activated; no-stopping cameras never are, even while speeding.
        control.isActivated = isExceedingSpeedLimit && toSpeedControl
        setVisibilityInternal(true)
    }

    /**
     * Сбросить состояние.
     */
    private fun reset() {
        control.visibility = View.INVISIBLE
        control.isActivated = false
        setVisibilityInternal(false)
    }

    /**
     * Установить изображение камеры.
     * @param camera - камера.
     */
    private fun setCameraImage(camera: RouteCamera) {
        // Uses the both-ways icon when both ranges are positive and the along icon when only
        // rangeAlong is positive; every other case, including both ranges being zero, uses the
        // against icon.
        val drawableResId = if (camera.rangeAlong > RouteDistance(0L)) {
            if (camera.rangeAgainst > RouteDistance(0L)) {
                R.drawable.dgis_ic_camera_both
            } else {
                R.drawable.dgis_ic_camera_along
            }
        } else {
            R.drawable.dgis_ic_camera_against
        }
        imageView.setImageResource(drawableResId)
    }

    /**
     * Установить дистанцию до камеры.
     * @param distance - дистанция до камеры.
     */
    private fun setDistance(distance: Int) {
        // formatMeters supplies the number and the unit separately, so each goes into its own
        // view.
        val measure = formatMeters(distance, context)
        distanceView.text = measure.value
        distanceUnitView.text = measure.unit
    }

    /**
     * Установить прогресс проезда камеры.
     * @param progress - прогресс.
     */
    private fun setProgress(progress: Float) {
        // Scales the fraction to hundredths, so 0.75 becomes 75.
        progressView.progress = (progress * 100).toInt()
    }

    /**
     * Установить видимость контрола.
     * @param value - видимость контрола.
     */
    private fun setVisibilityInternal(value: Boolean) {
        _visibilityChannel.value = value
    }

    /**
     * Прицепиться к модели.
     * @param model - модель с данными и операциями.
     */
    override fun attachToModel(model: Model) {
        closeables.add(model.routeChannel.connect {
            // A new route hides the control and forgets the old index and progress until fresh
            // updates call checkAndShowControl.
            reset()
            cameras = it.cameras
            cameraIndex = -1
            cameraProgress = null
        })
        closeables.add(model.locationAvailableChannel.connect {
            // Dims the content to 60% while location is unavailable, without hiding the control.
            val alpha = if (it) 1.0f else 0.6f
            imageView.alpha = alpha
            distanceView.alpha = alpha
            distanceUnitView.alpha = alpha
            progressView.alpha = alpha
        })
        closeables.add(model.cameraIndexChannel.connect {
            // A null index becomes -1, which getOrNull later maps to "no camera".
            cameraIndex = it?.toInt() ?: -1
            checkAndShowControl()
        })
        closeables.add(model.cameraProgressChannel.connect {
            cameraProgress = it
            checkAndShowControl()
        })
        closeables.add(model.exceedingMaxSpeedLimitChannel.connect {
            isExceedingSpeedLimit = it
            checkAndShowControl()
        })
    }
}
