/*
 * Shows a row of lane images for the lane sign that the model currently points at, and dims the
 * row while location is unavailable. attachToModel subscribes to two model channels and stores
 * both subscriptions in closeables. Each lane sign index from the first channel goes to updateUi,
 * which rebuilds the row from Model.getImages. getImages looks the sign up in the route's landeVel
 * list, asks NavigationGlobal for image kinds, can drop edge separators, and maps each kind to a
 * drawable resource through toDrawable. The alpha set by the second channel is kept in
 * locationAlpha, so rows rebuilt later keep the same dimming, and visibilityChannel tells
 * observers whether any images are shown.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.StatefulChannel

/**
 * The layout passed as layoutRes must contain a LinearLayout with id dgisNavigatorLaneControl,
 * because init looks it up by that id. ignoreActiveManeuver and ignoreEdgeSeparators are fixed at
 * construction and are passed unchanged to getImages on every rebuild.
 */
open class LanesControl
/**
 * JvmOverloads generates the shorter Java constructors, including the (Context, AttributeSet) form
 * that XML inflation calls, with the defaults shown filled in.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    layoutRes: Int = R.layout.dgis_navigator_lanes_control,
    private val ignoreActiveManeuver: Boolean = false,
    private val ignoreEdgeSeparators: Boolean = false
) : NavigationControl(context, attrs, defStyle) {

    /** Максимальное количество полос для отображения. По умолчанию значение равно 6. */
    var maxLanes: Int = 6
        set(value) {
            // Assigning the same value skips the rebuild, so repeated assignments do not recreate
            // the image views.
            if (field == value) return
            field = value
            // When a model is present, the row is rebuilt at once from the model's current
            // laneSignIndex, so a new limit shows without waiting for the next index. With no
            // model, only the value is stored.
            model?.let { updateUi(it, it.laneSignIndex) }
        }

    // The initial true is replaced by false in init. Observers therefore see false until the first
    // rebuild that produces a non-empty image list.
    private val _visibilityChannel = MutableStatefulChannel<Boolean>(true)
    val visibilityChannel: StatefulChannel<Boolean> = _visibilityChannel

    // Container that holds one ImageView per lane image. updateUi clears it and refills it on each
    // rebuild.
    private val control: LinearLayout

    // Last alpha chosen by the location subscription. New ImageViews created in updateUi take this
    // value, so a rebuild while location is unavailable stays dimmed. It is 1.0 until the first
    // location update.
    private var locationAlpha = 1.0f

    init {
        // The layout must be inflated into this view before findViewById, because the container
        // only exists after inflation.
        inflate(context, layoutRes, this)
        control = findViewById(R.id.dgisNavigatorLaneControl)
        // INVISIBLE hides the row but keeps its layout space. The row stays hidden until a rebuild
        // yields at least one image.
        control.visibility = View.INVISIBLE
        setVisibilityInternal(false)

        // The dgis_maxLanes theme attribute overrides the default of 6. When the attribute is
        // absent, the current value is passed back as the default, so maxLanes stays 6. The
        // TypedArray is recycled right after the single read.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DGisLanesControl, 0, 0)
        maxLanes = attributes.getInt(R.styleable.DGisLanesControl_dgis_maxLanes, maxLanes)
        attributes.recycle()
    }

    private fun setVisibilityInternal(value: Boolean) {
        _visibilityChannel.value = value
    }

    // Every call discards all child views and builds new ones, so the row always matches the
    // latest index. The Long index is narrowed to Int for getImages. A null index gives an empty
    // list, which hides the row and reports false.
    private fun updateUi(model: Model, laneIndex: Long?) = control.run {
        removeAllViews()
        val images = model.getImages(laneIndex?.toInt(), maxLanes, ignoreActiveManeuver, ignoreEdgeSeparators)
        images.forEach {
            // Each image view is created with the current locationAlpha rather than full opacity.
            // Without this, a rebuild during lost location would show undimmed lanes.
            addView(ImageView(this@LanesControl.context).apply { setImageResource(it); alpha = locationAlpha })
        }
        // Container visibility and the channel value both come from the same emptiness check, so
        // they always agree after a rebuild.
        visibility = if (images.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        setVisibilityInternal(images.isNotEmpty())
    }

    override fun attachToModel(model: Model) {
        // Each emitted index triggers a full rebuild with this model. The subscription handle is
        // kept in closeables alongside the location one.
        closeables += model.laneSignIndexChannel.connect { updateUi(model, it) }
        // Location available gives alpha 1.0, and unavailable gives 0.6. The value is stored
        // before it is applied to the existing children, so both current and future image views
        // use it.
        closeables += model.locationAvailableChannel.connect { available ->
            val alpha = if (available) 1.0f else 0.6f
            locationAlpha = alpha
            for (i in 0 until control.childCount) {
                control.getChildAt(i).alpha = alpha
            }
        }
    }
}

/**
 * Получение списка идентификаторов ресурсов картинок для отображения на контроле полосы
 *
 * @param laneIndex индекс нужной полосы, при null возвращается пустой список
 * @param maxLanes максимальная отображаемая полоса
 * @param ignoreActiveManeuver признак показывать контрол полос, даже если активный маневр неактивен
 * @param ignoreEdgeSeparators признак игнорировать разделитель, если он заканчивает или
 * начинает контрол полосы
 *
 * @return список идентификаторов ресурсов картинок
 */
internal fun Model.getImages(
    laneIndex: Int?,
    maxLanes: Int,
    ignoreActiveManeuver: Boolean,
    ignoreEdgeSeparators: Boolean,
): List<Int> {
    // A null index means there is no lane sign to show.
    if (laneIndex == null) {
        return emptyList()
    }

    // The index is checked against landeVel.indices, so a negative value or one past the end
    // returns an empty list instead of throwing. For example, index 3 with a three-element list is
    // out of range.
    val landeVel = route.landeVel
    if (laneIndex !in landeVel.indices) {
        return emptyList()
    }

    // NavigationGlobal turns the selected lane sign into image kinds, limited by maxLanes and
    // affected by ignoreActiveManeuver. The result is copied into a mutable list so the separator
    // trimming below can remove items.
    val images = NavigationGlobal.getLanesControlImages(
        landeVel[laneIndex].laneSign, maxLanes, ignoreActiveManeuver
    ).toMutableList()

    // An empty list is left as it is. At most one separator is removed from each end,
    // and inner separators stay. Example: [SEPARATOR, LEFT_0, SEPARATOR, RIGHT_1, SEPARATOR]
    // becomes [LEFT_0, SEPARATOR, RIGHT_1].
    if (ignoreEdgeSeparators) {
        // firstOrNull returns null for an empty list, so an empty result never matches SEPARATOR
        // and removeAt is never called on it.
        if (images.firstOrNull() == LanesControlImage.SEPARATOR) {
            images.removeAt(0)
        }
        // This check runs on the already trimmed list. For example, [SEPARATOR] loses its only
        // item in the first check, and lastOrNull then finds nothing. [SEPARATOR, SEPARATOR] loses
        // one item in each check and ends up empty.
        if (images.lastOrNull() == LanesControlImage.SEPARATOR) {
            images.removeAt(images.lastIndex)
        }
    }

    // The order of the image kinds is kept, so the views added in updateUi appear left to right in
    // list order.
    return images.map { it.toDrawable() }
}

/**
 * The warnings are suppressed because the mapping is one long when with one branch per image kind.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
private fun LanesControlImage.toDrawable(): Int {
    // This when is used as an expression over the enum with no else branch, so it must cover every
    // LanesControlImage constant. Adding a constant fails compilation until a drawable is mapped
    // for it here.
    return when (this) {
        LanesControlImage.DOTS_LEFT -> R.drawable.dgis_lane_dots_left
        LanesControlImage.DOTS_RIGHT -> R.drawable.dgis_lane_dots_right
        LanesControlImage.NON_INFORMATION -> R.drawable.dgis_lane_non_information
        LanesControlImage.SEPARATOR -> R.drawable.dgis_lane_separator
        LanesControlImage.PROHIBITED_0 -> R.drawable.dgis_lane_prohibited_0
        LanesControlImage.PROHIBITED_1 -> R.drawable.dgis_lane_prohibited_1
        LanesControlImage.PUBLIC_TRANSPORT_0 -> R.drawable.dgis_lane_public_transport_0
        LanesControlImage.PUBLIC_TRANSPORT_1 -> R.drawable.dgis_lane_public_transport_1
        LanesControlImage.LEFT_0 -> R.drawable.dgis_lane_left_0
        LanesControlImage.LEFT_1 -> R.drawable.dgis_lane_left_1
        LanesControlImage.LEFT_RIGHT_0_0 -> R.drawable.dgis_lane_left_right_0_0
        LanesControlImage.LEFT_RIGHT_0_1 -> R.drawable.dgis_lane_left_right_0_1
        LanesControlImage.LEFT_RIGHT_1_0 -> R.drawable.dgis_lane_left_right_1_0
        LanesControlImage.LEFT_RIGHT_1_1 -> R.drawable.dgis_lane_left_right_1_1
        LanesControlImage.LEFT_SLIGHTLY_LEFT_0_0 -> R.drawable.dgis_lane_left_slightly_left_0_0
        LanesControlImage.LEFT_SLIGHTLY_LEFT_0_1 -> R.drawable.dgis_lane_left_slightly_left_0_1
        LanesControlImage.LEFT_SLIGHTLY_LEFT_1_0 -> R.drawable.dgis_lane_left_slightly_left_1_0
        LanesControlImage.LEFT_SLIGHTLY_LEFT_1_1 -> R.drawable.dgis_lane_left_slightly_left_1_1
        LanesControlImage.LEFT_SLIGHTLY_RIGHT_0_0 -> R.drawable.dgis_lane_left_slightly_right_0_0
        LanesControlImage.LEFT_SLIGHTLY_RIGHT_0_1 -> R.drawable.dgis_lane_left_slightly_right_0_1
        LanesControlImage.LEFT_SLIGHTLY_RIGHT_1_0 -> R.drawable.dgis_lane_left_slightly_right_1_0
        LanesControlImage.LEFT_SLIGHTLY_RIGHT_1_1 -> R.drawable.dgis_lane_left_slightly_right_1_1
        LanesControlImage.LEFT_FORWARD_0_0 -> R.drawable.dgis_lane_left_forward_0_0
        LanesControlImage.LEFT_FORWARD_0_1 -> R.drawable.dgis_lane_left_forward_0_1
        LanesControlImage.LEFT_FORWARD_1_0 -> R.drawable.dgis_lane_left_forward_1_0
        LanesControlImage.LEFT_FORWARD_1_1 -> R.drawable.dgis_lane_left_forward_1_1
        LanesControlImage.LEFT_FORWARD_RIGHT_0_0_0 -> R.drawable.dgis_lane_left_forward_right_0_0_0
        LanesControlImage.LEFT_FORWARD_RIGHT_0_0_1 -> R.drawable.dgis_lane_left_forward_right_0_0_1
        LanesControlImage.LEFT_FORWARD_RIGHT_0_1_0 -> R.drawable.dgis_lane_left_forward_right_0_1_0
        LanesControlImage.LEFT_FORWARD_RIGHT_1_0_0 -> R.drawable.dgis_lane_left_forward_right_1_0_0
        LanesControlImage.LEFT_FORWARD_RIGHT_1_1_1 -> R.drawable.dgis_lane_left_forward_right_1_1_1
        LanesControlImage.RIGHT_WITH_LEFT_TURN_0 -> R.drawable.dgis_lane_right_with_left_turn_0
        LanesControlImage.RIGHT_WITH_LEFT_TURN_1 -> R.drawable.dgis_lane_right_with_left_turn_1
        LanesControlImage.RIGHT_0 -> R.drawable.dgis_lane_right_0
        LanesControlImage.RIGHT_1 -> R.drawable.dgis_lane_right_1
        LanesControlImage.RIGHT_SHARPLY_RIGHT_0_0 -> R.drawable.dgis_lane_right_sharply_right_0_0
        LanesControlImage.RIGHT_SHARPLY_RIGHT_0_1 -> R.drawable.dgis_lane_right_sharply_right_0_1
        LanesControlImage.RIGHT_SHARPLY_RIGHT_1_0 -> R.drawable.dgis_lane_right_sharply_right_1_0
        LanesControlImage.RIGHT_SHARPLY_RIGHT_1_1 -> R.drawable.dgis_lane_right_sharply_right_1_1
        LanesControlImage.SHARPLY_LEFT_0 -> R.drawable.dgis_lane_sharply_left_0
        LanesControlImage.SHARPLY_LEFT_1 -> R.drawable.dgis_lane_sharply_left_1
        LanesControlImage.SHARPLY_LEFT_LEFT_0_0 -> R.drawable.dgis_lane_sharply_left_left_0_0
        LanesControlImage.SHARPLY_LEFT_LEFT_0_1 -> R.drawable.dgis_lane_sharply_left_left_0_1
        LanesControlImage.SHARPLY_LEFT_LEFT_1_0 -> R.drawable.dgis_lane_sharply_left_left_1_0
        LanesControlImage.SHARPLY_LEFT_LEFT_1_1 -> R.drawable.dgis_lane_sharply_left_left_1_1
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_0_0 -> R.drawable.dgis_lane_sharply_left_slightly_left_0_0
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_0_1 -> R.drawable.dgis_lane_sharply_left_slightly_left_0_1
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_1_0 -> R.drawable.dgis_lane_sharply_left_slightly_left_1_0
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_1_1 -> R.drawable.dgis_lane_sharply_left_slightly_left_1_1
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_0 -> R.drawable.dgis_lane_sharply_left_slightly_right_0_0
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_1 -> R.drawable.dgis_lane_sharply_left_slightly_right_0_1
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_0 -> R.drawable.dgis_lane_sharply_left_slightly_right_1_0
        LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_1 -> R.drawable.dgis_lane_sharply_left_slightly_right_1_1
        LanesControlImage.SHARPLY_LEFT_FORWARD_0_0 -> R.drawable.dgis_lane_sharply_left_forward_0_0
        LanesControlImage.SHARPLY_LEFT_FORWARD_0_1 -> R.drawable.dgis_lane_sharply_left_forward_0_1
        LanesControlImage.SHARPLY_LEFT_FORWARD_1_0 -> R.drawable.dgis_lane_sharply_left_forward_1_0
        LanesControlImage.SHARPLY_LEFT_FORWARD_1_1 -> R.drawable.dgis_lane_sharply_left_forward_1_1
        LanesControlImage.SHARPLY_RIGHT_0 -> R.drawable.dgis_lane_sharply_right_0
        LanesControlImage.SHARPLY_RIGHT_1 -> R.drawable.dgis_lane_sharply_right_1
        LanesControlImage.SLIGHTLY_LEFT_0 -> R.drawable.dgis_lane_slightly_left_0
        LanesControlImage.SLIGHTLY_LEFT_1 -> R.drawable.dgis_lane_slightly_left_1
        LanesControlImage.SLIGHTLY_LEFT_RIGHT_0_0 -> R.drawable.dgis_lane_slightly_left_right_0_0
        LanesControlImage.SLIGHTLY_LEFT_RIGHT_0_1 -> R.drawable.dgis_lane_slightly_left_right_0_1
        LanesControlImage.SLIGHTLY_LEFT_RIGHT_1_0 -> R.drawable.dgis_lane_slightly_left_right_1_0
        LanesControlImage.SLIGHTLY_LEFT_RIGHT_1_1 -> R.drawable.dgis_lane_slightly_left_right_1_1
        // These branches are only wrapped because of their long names. They follow the same
        // one-constant-to-one-drawable pattern as the rest of the when.
        LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_0 ->
            R.drawable.dgis_lane_slightly_left_sharply_right_0_0
        LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_1 ->
            R.drawable.dgis_lane_slightly_left_sharply_right_0_1
        LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_0 ->
            R.drawable.dgis_lane_slightly_left_sharply_right_1_0
        LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_1 ->
            R.drawable.dgis_lane_slightly_left_sharply_right_1_1
        LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_0 ->
            R.drawable.dgis_lane_slightly_left_slightly_right_0_0
        LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_1 ->
            R.drawable.dgis_lane_slightly_left_slightly_right_0_1
        LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_0 ->
            R.drawable.dgis_lane_slightly_left_slightly_right_1_0
        LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_1 ->
            R.drawable.dgis_lane_slightly_left_slightly_right_1_1
        LanesControlImage.SLIGHTLY_LEFT_FORWARD_0_0 -> R.drawable.dgis_lane_slightly_left_forward_0_0
        LanesControlImage.SLIGHTLY_LEFT_FORWARD_0_1 -> R.drawable.dgis_lane_slightly_left_forward_0_1
        LanesControlImage.SLIGHTLY_LEFT_FORWARD_1_0 -> R.drawable.dgis_lane_slightly_left_forward_1_0
        LanesControlImage.SLIGHTLY_LEFT_FORWARD_1_1 -> R.drawable.dgis_lane_slightly_left_forward_1_1
        LanesControlImage.SLIGHTLY_RIGHT_0 -> R.drawable.dgis_lane_slightly_right_0
        LanesControlImage.SLIGHTLY_RIGHT_1 -> R.drawable.dgis_lane_slightly_right_1
        LanesControlImage.SLIGHTLY_RIGHT_RIGHT_0_0 -> R.drawable.dgis_lane_slightly_right_right_0_0
        LanesControlImage.SLIGHTLY_RIGHT_RIGHT_0_1 -> R.drawable.dgis_lane_slightly_right_right_0_1
        LanesControlImage.SLIGHTLY_RIGHT_RIGHT_1_0 -> R.drawable.dgis_lane_slightly_right_right_1_0
        LanesControlImage.SLIGHTLY_RIGHT_RIGHT_1_1 -> R.drawable.dgis_lane_slightly_right_right_1_1
        LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_0 ->
            R.drawable.dgis_lane_slightly_right_sharply_right_0_0
        LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_1 ->
            R.drawable.dgis_lane_slightly_right_sharply_right_0_1
        LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_0 ->
            R.drawable.dgis_lane_slightly_right_sharply_right_1_0
        LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_1 ->
            R.drawable.dgis_lane_slightly_right_sharply_right_1_1
        LanesControlImage.FORWARD_0 -> R.drawable.dgis_lane_forward_0
        LanesControlImage.FORWARD_1 -> R.drawable.dgis_lane_forward_1
        LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_0_0 ->
            R.drawable.dgis_lane_forward_right_with_left_turn_0_0
        LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_0_1 ->
            R.drawable.dgis_lane_forward_right_with_left_turn_0_1
        LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_1_0 ->
            R.drawable.dgis_lane_forward_right_with_left_turn_1_0
        LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_1_1 ->
            R.drawable.dgis_lane_forward_right_with_left_turn_1_1
        LanesControlImage.FORWARD_RIGHT_0_0 -> R.drawable.dgis_lane_forward_right_0_0
        LanesControlImage.FORWARD_RIGHT_0_1 -> R.drawable.dgis_lane_forward_right_0_1
        LanesControlImage.FORWARD_RIGHT_1_0 -> R.drawable.dgis_lane_forward_right_1_0
        LanesControlImage.FORWARD_RIGHT_1_1 -> R.drawable.dgis_lane_forward_right_1_1
        LanesControlImage.FORWARD_SHARPLY_RIGHT_0_0 -> R.drawable.dgis_lane_forward_sharply_right_0_0
        LanesControlImage.FORWARD_SHARPLY_RIGHT_0_1 -> R.drawable.dgis_lane_forward_sharply_right_0_1
        LanesControlImage.FORWARD_SHARPLY_RIGHT_1_0 -> R.drawable.dgis_lane_forward_sharply_right_1_0
        LanesControlImage.FORWARD_SHARPLY_RIGHT_1_1 -> R.drawable.dgis_lane_forward_sharply_right_1_1
        LanesControlImage.FORWARD_SLIGHTLY_RIGHT_0_0 -> R.drawable.dgis_lane_forward_slightly_right_0_0
        LanesControlImage.FORWARD_SLIGHTLY_RIGHT_0_1 -> R.drawable.dgis_lane_forward_slightly_right_0_1
        LanesControlImage.FORWARD_SLIGHTLY_RIGHT_1_0 -> R.drawable.dgis_lane_forward_slightly_right_1_0
        LanesControlImage.FORWARD_SLIGHTLY_RIGHT_1_1 -> R.drawable.dgis_lane_forward_slightly_right_1_1
        // The last branches close the exhaustive mapping. Each constant maps to the drawable whose
        // name matches the constant in lower case with the dgis_lane_ prefix.
        LanesControlImage.TURNOVER_0 -> R.drawable.dgis_lane_turnover_0
        LanesControlImage.TURNOVER_1 -> R.drawable.dgis_lane_turnover_1
    }
}
