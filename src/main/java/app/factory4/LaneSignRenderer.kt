/*
 * Turns a list of navigation lane images into one lane-sign drawable and shows it as a single map
 * marker. buildLaneSign maps each LanesControlImage to a TurnType and then to a tinted icon. It
 * lines the icons up on a rounded background, picks LEFT, RIGHT or CENTER from the free screen
 * width around the given point, and adds a tail drawable that fits that side. createMarker
 * rasterizes the result, anchors it by the chosen side, and stores it in currentLandeVel, which
 * removeMarker later reads to hand the old marker to onMarkerRemoved. This class only builds
 * Marker objects; putting them on the map and taking them off is left to the two callbacks.
 */
package app.factory4

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import dimens.Dimens
import extensions.setDrawableTint
import ru.alneria.sdk.coordinates.GeoPoint as GeoPoint2
import app.landevel.LandeVelData
import app.landevel.MapLandeVel
import ru.zennomex.driver.R
import ru.alneria.sdk.Context
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Anchor
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import ru.alneria.sdk.map.imageFromBitmap
import ru.alneria.sdk.navigation.LanesControlImage
import app.ui.drawable.CornerDrawable
import timber.log.Timber
import velrovan.VelroVan
import velrovan.VelroVan.VelroVanItem
import velrovan.VelroVan.TurnSide
import velrovan.TurnType

/**
 * Holds the callbacks and the last created marker state. It needs no particular call order, except
 * that removeMarker only reports something after createMarker has stored a marker.
 */
class LaneSignRenderer(
    context: android.content.Context,
    @JvmField val containerView: View,
    private val dGisContext: Context,
    val screenPointMapper: (GeoPoint2) -> Point,
    private val onMarkerRemoved: (Marker) -> Unit,
    private val onMarkerCreated: (Marker) -> Unit,
) {

    /**
     * This instance is built from the constructor context. buildLaneSign does not read it; it
     * reads drawables and colors through the VelroVan passed in as a parameter.
     */
    @JvmField val laneSignFactory = VelroVan(context)
    /**
     * Holds the marker, the sign item and the map data from the latest createMarker call, and is
     * null before the first one. Only createMarker writes it, and removeMarker reads it.
     */
    @JvmField var currentLandeVel: LandeVelData? = null

    /**
     * Shared by every renderer. The anchor chosen for a marker follows the TurnSide that
     * buildLaneSign picked for its icon.
     */
    companion object {
        /**
         * (1, 1) is the bottom-right corner, which is where the LEFT layout draws its tail.
         */
        val leftAnchor = Anchor(1f, 1f)
        /**
         * (0, 1) is the bottom-left corner, where the RIGHT layout draws its tail.
         */
        val rightAnchor = Anchor(0f, 1f)
        /**
         * (0.5, 1) is the middle of the bottom edge, where the CENTER layout draws its tail under
         * the body.
         */
        val centerAnchor = Anchor(0.5f, 1f)

        /**
         * Taken off both sides of the view width, and off the point's x, before the fit checks.
         * This keeps the sign 16dp away from the screen edges.
         */
        private val horizontalPadding = Dimens.dpToPx(16)
    }

    /**
     * Builds the full lane sign from one lane list. Icons come from the given VelroVan's context,
     * and the fit on screen is judged against the width of view and the x of point. The result
     * pairs the chosen TurnSide with a LayerDrawable ordered as background, tail, then one layer
     * per visible lane icon from left to right.
     */
    fun buildLaneSign(
        velroVan: VelroVan,
        view: View,
        point: Point,
        lanes: List<LanesControlImage>,
    ): VelroVanItem? {
        // One-to-one conversion from the SDK enum to the app enum. The when has no else branch, so
        // every LanesControlImage must be listed here, or the code will not compile.
        val landeVel = lanes.map { lane ->
            when (lane) {
                LanesControlImage.DOTS_LEFT -> TurnType.DOTS_LEFT
                LanesControlImage.DOTS_RIGHT -> TurnType.DOTS_RIGHT
                LanesControlImage.NON_INFORMATION -> TurnType.NON_INFORMATION
                LanesControlImage.SEPARATOR -> TurnType.SEPARATOR
                LanesControlImage.PROHIBITED_0 -> TurnType.PROHIBITED_0
                LanesControlImage.PROHIBITED_1 -> TurnType.PROHIBITED_1
                LanesControlImage.PUBLIC_TRANSPORT_0 -> TurnType.PUBLIC_TRANSPORT_0
                LanesControlImage.PUBLIC_TRANSPORT_1 -> TurnType.PUBLIC_TRANSPORT_1
                LanesControlImage.LEFT_0 -> TurnType.LEFT_0
                LanesControlImage.LEFT_1 -> TurnType.LEFT_1
                LanesControlImage.LEFT_RIGHT_0_0 -> TurnType.LEFT_RIGHT_0_0
                LanesControlImage.LEFT_RIGHT_0_1 -> TurnType.LEFT_RIGHT_0_1
                LanesControlImage.LEFT_RIGHT_1_0 -> TurnType.LEFT_RIGHT_1_0
                LanesControlImage.LEFT_RIGHT_1_1 -> TurnType.LEFT_RIGHT_1_1
                LanesControlImage.LEFT_SLIGHTLY_LEFT_0_0 -> TurnType.LEFT_SLIGHTLY_LEFT_0_0
                LanesControlImage.LEFT_SLIGHTLY_LEFT_0_1 -> TurnType.LEFT_SLIGHTLY_LEFT_0_1
                LanesControlImage.LEFT_SLIGHTLY_LEFT_1_0 -> TurnType.LEFT_SLIGHTLY_LEFT_1_0
                LanesControlImage.LEFT_SLIGHTLY_LEFT_1_1 -> TurnType.LEFT_SLIGHTLY_LEFT_1_1
                LanesControlImage.LEFT_SLIGHTLY_RIGHT_0_0 -> TurnType.LEFT_SLIGHTLY_RIGHT_0_0
                LanesControlImage.LEFT_SLIGHTLY_RIGHT_0_1 -> TurnType.LEFT_SLIGHTLY_RIGHT_0_1
                LanesControlImage.LEFT_SLIGHTLY_RIGHT_1_0 -> TurnType.LEFT_SLIGHTLY_RIGHT_1_0
                LanesControlImage.LEFT_SLIGHTLY_RIGHT_1_1 -> TurnType.LEFT_SLIGHTLY_RIGHT_1_1
                LanesControlImage.LEFT_FORWARD_0_0 -> TurnType.LEFT_FORWARD_0_0
                LanesControlImage.LEFT_FORWARD_0_1 -> TurnType.LEFT_FORWARD_0_1
                LanesControlImage.LEFT_FORWARD_1_0 -> TurnType.LEFT_FORWARD_1_0
                LanesControlImage.LEFT_FORWARD_1_1 -> TurnType.LEFT_FORWARD_1_1
                LanesControlImage.LEFT_FORWARD_RIGHT_0_0_0 -> TurnType.LEFT_FORWARD_RIGHT_0_0_0
                LanesControlImage.LEFT_FORWARD_RIGHT_0_0_1 -> TurnType.LEFT_FORWARD_RIGHT_0_0_1
                LanesControlImage.LEFT_FORWARD_RIGHT_0_1_0 -> TurnType.LEFT_FORWARD_RIGHT_0_1_0
                LanesControlImage.LEFT_FORWARD_RIGHT_1_0_0 -> TurnType.LEFT_FORWARD_RIGHT_1_0_0
                LanesControlImage.LEFT_FORWARD_RIGHT_1_1_1 -> TurnType.LEFT_FORWARD_RIGHT_1_1_1
                LanesControlImage.RIGHT_WITH_LEFT_TURN_0 -> TurnType.RIGHT_WITH_LEFT_TURN_0
                LanesControlImage.RIGHT_WITH_LEFT_TURN_1 -> TurnType.RIGHT_WITH_LEFT_TURN_1
                LanesControlImage.RIGHT_0 -> TurnType.RIGHT_0
                LanesControlImage.RIGHT_1 -> TurnType.RIGHT_1
                LanesControlImage.RIGHT_SHARPLY_RIGHT_0_0 -> TurnType.RIGHT_SHARPLY_RIGHT_0_0
                LanesControlImage.RIGHT_SHARPLY_RIGHT_0_1 -> TurnType.RIGHT_SHARPLY_RIGHT_0_1
                LanesControlImage.RIGHT_SHARPLY_RIGHT_1_0 -> TurnType.RIGHT_SHARPLY_RIGHT_1_0
                LanesControlImage.RIGHT_SHARPLY_RIGHT_1_1 -> TurnType.RIGHT_SHARPLY_RIGHT_1_1
                LanesControlImage.SHARPLY_LEFT_0 -> TurnType.SHARPLY_LEFT_0
                LanesControlImage.SHARPLY_LEFT_1 -> TurnType.SHARPLY_LEFT_1
                LanesControlImage.SHARPLY_LEFT_LEFT_0_0 -> TurnType.SHARPLY_LEFT_LEFT_0_0
                LanesControlImage.SHARPLY_LEFT_LEFT_0_1 -> TurnType.SHARPLY_LEFT_LEFT_0_1
                LanesControlImage.SHARPLY_LEFT_LEFT_1_0 -> TurnType.SHARPLY_LEFT_LEFT_1_0
                LanesControlImage.SHARPLY_LEFT_LEFT_1_1 -> TurnType.SHARPLY_LEFT_LEFT_1_1
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_0_0 -> TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_0_0
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_0_1 -> TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_0_1
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_1_0 -> TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_1_0
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_LEFT_1_1 -> TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_1_1
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_0 -> TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_0
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_1 -> TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_1
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_0 -> TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_0
                LanesControlImage.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_1 -> TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_1
                LanesControlImage.SHARPLY_LEFT_FORWARD_0_0 -> TurnType.SHARPLY_LEFT_FORWARD_0_0
                LanesControlImage.SHARPLY_LEFT_FORWARD_0_1 -> TurnType.SHARPLY_LEFT_FORWARD_0_1
                LanesControlImage.SHARPLY_LEFT_FORWARD_1_0 -> TurnType.SHARPLY_LEFT_FORWARD_1_0
                LanesControlImage.SHARPLY_LEFT_FORWARD_1_1 -> TurnType.SHARPLY_LEFT_FORWARD_1_1
                LanesControlImage.SHARPLY_RIGHT_0 -> TurnType.SHARPLY_RIGHT_0
                LanesControlImage.SHARPLY_RIGHT_1 -> TurnType.SHARPLY_RIGHT_1
                LanesControlImage.SLIGHTLY_LEFT_0 -> TurnType.SLIGHTLY_LEFT_0
                LanesControlImage.SLIGHTLY_LEFT_1 -> TurnType.SLIGHTLY_LEFT_1
                LanesControlImage.SLIGHTLY_LEFT_RIGHT_0_0 -> TurnType.SLIGHTLY_LEFT_RIGHT_0_0
                LanesControlImage.SLIGHTLY_LEFT_RIGHT_0_1 -> TurnType.SLIGHTLY_LEFT_RIGHT_0_1
                LanesControlImage.SLIGHTLY_LEFT_RIGHT_1_0 -> TurnType.SLIGHTLY_LEFT_RIGHT_1_0
                LanesControlImage.SLIGHTLY_LEFT_RIGHT_1_1 -> TurnType.SLIGHTLY_LEFT_RIGHT_1_1
                LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_0 -> TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_0
                LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_1 -> TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_1
                LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_0 -> TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_0
                LanesControlImage.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_1 -> TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_1
                LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_0 -> TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_0
                LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_1 -> TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_1
                LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_0 -> TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_0
                LanesControlImage.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_1 -> TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_1
                LanesControlImage.SLIGHTLY_LEFT_FORWARD_0_0 -> TurnType.SLIGHTLY_LEFT_FORWARD_0_0
                LanesControlImage.SLIGHTLY_LEFT_FORWARD_0_1 -> TurnType.SLIGHTLY_LEFT_FORWARD_0_1
                LanesControlImage.SLIGHTLY_LEFT_FORWARD_1_0 -> TurnType.SLIGHTLY_LEFT_FORWARD_1_0
                LanesControlImage.SLIGHTLY_LEFT_FORWARD_1_1 -> TurnType.SLIGHTLY_LEFT_FORWARD_1_1
                LanesControlImage.SLIGHTLY_RIGHT_0 -> TurnType.SLIGHTLY_RIGHT_0
                LanesControlImage.SLIGHTLY_RIGHT_1 -> TurnType.SLIGHTLY_RIGHT_1
                LanesControlImage.SLIGHTLY_RIGHT_RIGHT_0_0 -> TurnType.SLIGHTLY_RIGHT_RIGHT_0_0
                LanesControlImage.SLIGHTLY_RIGHT_RIGHT_0_1 -> TurnType.SLIGHTLY_RIGHT_RIGHT_0_1
                LanesControlImage.SLIGHTLY_RIGHT_RIGHT_1_0 -> TurnType.SLIGHTLY_RIGHT_RIGHT_1_0
                LanesControlImage.SLIGHTLY_RIGHT_RIGHT_1_1 -> TurnType.SLIGHTLY_RIGHT_RIGHT_1_1
                LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_0 -> TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_0
                LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_1 -> TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_1
                LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_0 -> TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_0
                LanesControlImage.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_1 -> TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_1
                LanesControlImage.FORWARD_0 -> TurnType.FORWARD_0
                LanesControlImage.FORWARD_1 -> TurnType.FORWARD_1
                LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_0_0 -> TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_0_0
                LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_0_1 -> TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_0_1
                LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_1_0 -> TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_1_0
                LanesControlImage.FORWARD_RIGHT_WITH_LEFT_TURN_1_1 -> TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_1_1
                LanesControlImage.FORWARD_RIGHT_0_0 -> TurnType.FORWARD_RIGHT_0_0
                LanesControlImage.FORWARD_RIGHT_0_1 -> TurnType.FORWARD_RIGHT_0_1
                LanesControlImage.FORWARD_RIGHT_1_0 -> TurnType.FORWARD_RIGHT_1_0
                LanesControlImage.FORWARD_RIGHT_1_1 -> TurnType.FORWARD_RIGHT_1_1
                LanesControlImage.FORWARD_SHARPLY_RIGHT_0_0 -> TurnType.FORWARD_SHARPLY_RIGHT_0_0
                LanesControlImage.FORWARD_SHARPLY_RIGHT_0_1 -> TurnType.FORWARD_SHARPLY_RIGHT_0_1
                LanesControlImage.FORWARD_SHARPLY_RIGHT_1_0 -> TurnType.FORWARD_SHARPLY_RIGHT_1_0
                LanesControlImage.FORWARD_SHARPLY_RIGHT_1_1 -> TurnType.FORWARD_SHARPLY_RIGHT_1_1
                LanesControlImage.FORWARD_SLIGHTLY_RIGHT_0_0 -> TurnType.FORWARD_SLIGHTLY_RIGHT_0_0
                LanesControlImage.FORWARD_SLIGHTLY_RIGHT_0_1 -> TurnType.FORWARD_SLIGHTLY_RIGHT_0_1
                LanesControlImage.FORWARD_SLIGHTLY_RIGHT_1_0 -> TurnType.FORWARD_SLIGHTLY_RIGHT_1_0
                LanesControlImage.FORWARD_SLIGHTLY_RIGHT_1_1 -> TurnType.FORWARD_SLIGHTLY_RIGHT_1_1
                LanesControlImage.TURNOVER_0 -> TurnType.TURNOVER_0
                LanesControlImage.TURNOVER_1 -> TurnType.TURNOVER_1
            }
        }
        // Example: if the view is 1080 px wide and horizontalPadding is 42 px, the usable width is
        // 1080 - 84 = 996.
        val realWidth = view.width - horizontalPadding * 2

        // Moves the point into the same padded space as realWidth. With point.x = 100 and 42 px of
        // padding, realX is 58.
        val realX = point.x - horizontalPadding
        val maxX = realWidth

        val signInflater = velroVan
        val spacingPadding = VelroVan.padding
        // Rect(Rect) makes a copy. The += below then grows this copy and leaves VelroVan.padding
        // unchanged between calls.
        val layerBodyPadding = Rect(spacingPadding)

        // The list gets one extra slot of capacity because the background is inserted at index 0
        // later. Lanes that map to null, and resources that getDrawable cannot resolve, are
        // dropped. So the icon count can be smaller than the lane count, and it can be zero.
        val laneIcons = landeVel.mapNotNullTo(ArrayList<Drawable>(landeVel.size + 1)) { laneSign ->
            when (laneSign) {
                // SEPARATOR is the only type with no icon. It adds no width and no layer.
                TurnType.DOTS_LEFT -> R.drawable.wilhelm_lane_dots_left
                TurnType.DOTS_RIGHT -> R.drawable.wilhelm_lane_dots_right
                TurnType.NON_INFORMATION -> R.drawable.wilhelm_lane_non_information
                TurnType.SEPARATOR -> null
                TurnType.PROHIBITED_0 -> R.drawable.wilhelm_lane_prohibited_0
                TurnType.PROHIBITED_1 -> R.drawable.wilhelm_lane_prohibited_1
                TurnType.PUBLIC_TRANSPORT_0 -> R.drawable.wilhelm_lane_public_transport_0
                TurnType.PUBLIC_TRANSPORT_1 -> R.drawable.wilhelm_lane_public_transport_1
                TurnType.LEFT_0 -> R.drawable.wilhelm_lane_left_0
                TurnType.LEFT_1 -> R.drawable.wilhelm_lane_left_1
                TurnType.LEFT_RIGHT_0_0 -> R.drawable.wilhelm_lane_left_right_0_0
                TurnType.LEFT_RIGHT_0_1 -> R.drawable.wilhelm_lane_left_right_0_1
                TurnType.LEFT_RIGHT_1_0 -> R.drawable.wilhelm_lane_left_right_1_0
                TurnType.LEFT_RIGHT_1_1 -> R.drawable.wilhelm_lane_left_right_1_1
                TurnType.LEFT_SLIGHTLY_LEFT_0_0 -> R.drawable.wilhelm_lane_left_slightly_left_0_0
                TurnType.LEFT_SLIGHTLY_LEFT_0_1 -> R.drawable.wilhelm_lane_left_slightly_left_0_1
                TurnType.LEFT_SLIGHTLY_LEFT_1_0 -> R.drawable.wilhelm_lane_left_slightly_left_1_0
                TurnType.LEFT_SLIGHTLY_LEFT_1_1 -> R.drawable.wilhelm_lane_left_slightly_left_1_1
                TurnType.LEFT_SLIGHTLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_left_slightly_right_0_0
                TurnType.LEFT_SLIGHTLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_left_slightly_right_0_1
                TurnType.LEFT_SLIGHTLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_left_slightly_right_1_0
                TurnType.LEFT_SLIGHTLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_left_slightly_right_1_1
                TurnType.LEFT_FORWARD_0_0 -> R.drawable.wilhelm_lane_left_forward_0_0
                TurnType.LEFT_FORWARD_0_1 -> R.drawable.wilhelm_lane_left_forward_0_1
                TurnType.LEFT_FORWARD_1_0 -> R.drawable.wilhelm_lane_left_forward_1_0
                TurnType.LEFT_FORWARD_1_1 -> R.drawable.wilhelm_lane_left_forward_1_1
                TurnType.LEFT_FORWARD_RIGHT_0_0_0 -> R.drawable.wilhelm_lane_left_forward_right_0_0_0
                TurnType.LEFT_FORWARD_RIGHT_0_0_1 -> R.drawable.wilhelm_lane_left_forward_right_0_0_1
                TurnType.LEFT_FORWARD_RIGHT_0_1_0 -> R.drawable.wilhelm_lane_left_forward_right_0_1_0
                TurnType.LEFT_FORWARD_RIGHT_1_0_0 -> R.drawable.wilhelm_lane_left_forward_right_1_0_0
                TurnType.LEFT_FORWARD_RIGHT_1_1_1 -> R.drawable.wilhelm_lane_left_forward_right_1_1_1
                TurnType.RIGHT_WITH_LEFT_TURN_0 -> R.drawable.wilhelm_lane_right_with_left_turn_0
                TurnType.RIGHT_WITH_LEFT_TURN_1 -> R.drawable.wilhelm_lane_right_with_left_turn_1
                TurnType.RIGHT_0 -> R.drawable.wilhelm_lane_right_0
                TurnType.RIGHT_1 -> R.drawable.wilhelm_lane_right_1
                TurnType.RIGHT_SHARPLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_right_sharply_right_0_0
                TurnType.RIGHT_SHARPLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_right_sharply_right_0_1
                TurnType.RIGHT_SHARPLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_right_sharply_right_1_0
                TurnType.RIGHT_SHARPLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_right_sharply_right_1_1
                TurnType.SHARPLY_LEFT_0 -> R.drawable.wilhelm_lane_sharply_left_0
                TurnType.SHARPLY_LEFT_1 -> R.drawable.wilhelm_lane_sharply_left_1
                TurnType.SHARPLY_LEFT_LEFT_0_0 -> R.drawable.wilhelm_lane_sharply_left_left_0_0
                TurnType.SHARPLY_LEFT_LEFT_0_1 -> R.drawable.wilhelm_lane_sharply_left_left_0_1
                TurnType.SHARPLY_LEFT_LEFT_1_0 -> R.drawable.wilhelm_lane_sharply_left_left_1_0
                TurnType.SHARPLY_LEFT_LEFT_1_1 -> R.drawable.wilhelm_lane_sharply_left_left_1_1
                TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_0_0 -> R.drawable.wilhelm_lane_sharply_left_slightly_left_0_0
                TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_0_1 -> R.drawable.wilhelm_lane_sharply_left_slightly_left_0_1
                TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_1_0 -> R.drawable.wilhelm_lane_sharply_left_slightly_left_1_0
                TurnType.SHARPLY_LEFT_SLIGHTLY_LEFT_1_1 -> R.drawable.wilhelm_lane_sharply_left_slightly_left_1_1
                TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_sharply_left_slightly_right_0_0
                TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_sharply_left_slightly_right_0_1
                TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_sharply_left_slightly_right_1_0
                TurnType.SHARPLY_LEFT_SLIGHTLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_sharply_left_slightly_right_1_1
                TurnType.SHARPLY_LEFT_FORWARD_0_0 -> R.drawable.wilhelm_lane_sharply_left_forward_0_0
                TurnType.SHARPLY_LEFT_FORWARD_0_1 -> R.drawable.wilhelm_lane_sharply_left_forward_0_1
                TurnType.SHARPLY_LEFT_FORWARD_1_0 -> R.drawable.wilhelm_lane_sharply_left_forward_1_0
                TurnType.SHARPLY_LEFT_FORWARD_1_1 -> R.drawable.wilhelm_lane_sharply_left_forward_1_1
                TurnType.SHARPLY_RIGHT_0 -> R.drawable.wilhelm_lane_sharply_right_0
                TurnType.SHARPLY_RIGHT_1 -> R.drawable.wilhelm_lane_sharply_right_1
                TurnType.SLIGHTLY_LEFT_0 -> R.drawable.wilhelm_lane_slightly_left_0
                TurnType.SLIGHTLY_LEFT_1 -> R.drawable.wilhelm_lane_slightly_left_1
                TurnType.SLIGHTLY_LEFT_RIGHT_0_0 -> R.drawable.wilhelm_lane_slightly_left_right_0_0
                TurnType.SLIGHTLY_LEFT_RIGHT_0_1 -> R.drawable.wilhelm_lane_slightly_left_right_0_1
                TurnType.SLIGHTLY_LEFT_RIGHT_1_0 -> R.drawable.wilhelm_lane_slightly_left_right_1_0
                TurnType.SLIGHTLY_LEFT_RIGHT_1_1 -> R.drawable.wilhelm_lane_slightly_left_right_1_1
                TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_slightly_left_sharply_right_0_0
                TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_slightly_left_sharply_right_0_1
                TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_slightly_left_sharply_right_1_0
                TurnType.SLIGHTLY_LEFT_SHARPLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_slightly_left_sharply_right_1_1
                TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_slightly_left_slightly_right_0_0
                TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_slightly_left_slightly_right_0_1
                TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_slightly_left_slightly_right_1_0
                TurnType.SLIGHTLY_LEFT_SLIGHTLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_slightly_left_slightly_right_1_1
                TurnType.SLIGHTLY_LEFT_FORWARD_0_0 -> R.drawable.wilhelm_lane_slightly_left_forward_0_0
                TurnType.SLIGHTLY_LEFT_FORWARD_0_1 -> R.drawable.wilhelm_lane_slightly_left_forward_0_1
                TurnType.SLIGHTLY_LEFT_FORWARD_1_0 -> R.drawable.wilhelm_lane_slightly_left_forward_1_0
                TurnType.SLIGHTLY_LEFT_FORWARD_1_1 -> R.drawable.wilhelm_lane_slightly_left_forward_1_1
                TurnType.SLIGHTLY_RIGHT_0 -> R.drawable.wilhelm_lane_slightly_right_0
                TurnType.SLIGHTLY_RIGHT_1 -> R.drawable.wilhelm_lane_slightly_right_1
                TurnType.SLIGHTLY_RIGHT_RIGHT_0_0 -> R.drawable.wilhelm_lane_slightly_right_right_0_0
                TurnType.SLIGHTLY_RIGHT_RIGHT_0_1 -> R.drawable.wilhelm_lane_slightly_right_right_0_1
                TurnType.SLIGHTLY_RIGHT_RIGHT_1_0 -> R.drawable.wilhelm_lane_slightly_right_right_1_0
                TurnType.SLIGHTLY_RIGHT_RIGHT_1_1 -> R.drawable.wilhelm_lane_slightly_right_right_1_1
                TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_slightly_right_sharply_right_0_0
                TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_slightly_right_sharply_right_0_1
                TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_slightly_right_sharply_right_1_0
                TurnType.SLIGHTLY_RIGHT_SHARPLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_slightly_right_sharply_right_1_1
                TurnType.FORWARD_0 -> R.drawable.wilhelm_lane_forward_0
                TurnType.FORWARD_1 -> R.drawable.wilhelm_lane_forward_1
                TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_0_0 -> R.drawable.wilhelm_lane_forward_right_with_left_turn_0_0
                TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_0_1 -> R.drawable.wilhelm_lane_forward_right_with_left_turn_0_1
                TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_1_0 -> R.drawable.wilhelm_lane_forward_right_with_left_turn_1_0
                TurnType.FORWARD_RIGHT_WITH_LEFT_TURN_1_1 -> R.drawable.wilhelm_lane_forward_right_with_left_turn_1_1
                TurnType.FORWARD_RIGHT_0_0 -> R.drawable.wilhelm_lane_forward_right_0_0
                TurnType.FORWARD_RIGHT_0_1 -> R.drawable.wilhelm_lane_forward_right_0_1
                TurnType.FORWARD_RIGHT_1_0 -> R.drawable.wilhelm_lane_forward_right_1_0
                TurnType.FORWARD_RIGHT_1_1 -> R.drawable.wilhelm_lane_forward_right_1_1
                TurnType.FORWARD_SHARPLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_forward_sharply_right_0_0
                TurnType.FORWARD_SHARPLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_forward_sharply_right_0_1
                TurnType.FORWARD_SHARPLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_forward_sharply_right_1_0
                TurnType.FORWARD_SHARPLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_forward_sharply_right_1_1
                TurnType.FORWARD_SLIGHTLY_RIGHT_0_0 -> R.drawable.wilhelm_lane_forward_slightly_right_0_0
                TurnType.FORWARD_SLIGHTLY_RIGHT_0_1 -> R.drawable.wilhelm_lane_forward_slightly_right_0_1
                TurnType.FORWARD_SLIGHTLY_RIGHT_1_0 -> R.drawable.wilhelm_lane_forward_slightly_right_1_0
                TurnType.FORWARD_SLIGHTLY_RIGHT_1_1 -> R.drawable.wilhelm_lane_forward_slightly_right_1_1
                TurnType.TURNOVER_0 -> R.drawable.wilhelm_lane_turnover_0
                TurnType.TURNOVER_1 -> R.drawable.wilhelm_lane_turnover_1
            }.let { laneSignIconId ->
                laneSignIconId?.let {
                    // Every icon is tinted with the same sign icon color, whatever its resource.
                    ContextCompat.getDrawable(signInflater.context, it)
                        ?.apply {
                            setDrawableTint(
                                ContextCompat.getColor(
                                    signInflater.context,
                                    R.color.wilhelm_lane_sign_icon
                                )
                            )
                        }
                }
            }
        }

        // SIZE DETERMINATION AND ADDING BACKGROUND
        val layerLaneWidth =
            (layerBodyPadding.left + layerBodyPadding.right) + laneIcons.sumOf { it.intrinsicWidth }

        // The rounded bubble drawn behind the icons. The tail is tinted with the same color, so
        // the two look like one shape.
        val laneBackground = CornerDrawable()
            .apply {
                setCornerRadius(Dimens.dpToPx(12))
                setFillColor(
                    ContextCompat.getColor(
                        signInflater.context,
                        R.color.wilhelm_lane_sign_bg
                    )
                )
            }
        // Index 0 makes the background the bottom layer, because LayerDrawable draws layers in
        // array order. The inset loop below depends on this index.
        laneIcons.add(0, laneBackground)

        // LANE SIGN OPTIONAL PLACING DETERMINATION
        val tailPadding = Rect()
        // Insets of the bubble background, leaving room for the tail
        val backgroundPadding = Rect()
        // The tallest lane icon sets the body height used for the tail offsets. The background
        // has no intrinsic height, so it never raises the maximum.
        val maxLayerHeight =
            layerBodyPadding.top + layerBodyPadding.bottom + laneIcons.maxOf { it.intrinsicHeight }
        // Checks whether the body plus an 8 px gap fits to the left of the point. With realX 58
        // and width 88, the test gives 58 - 96 = -38, so it does not fit.
        val leftXTest = realX - layerLaneWidth - 8
        // The same check on the right, against the padded width. With the numbers above it gives
        // 58 + 96 = 154, which is within 996, so the sign goes on the RIGHT.
        val rightXTest = realX + layerLaneWidth + 8
        val withLeftMargin = leftXTest >= 0
        val withRightMargin = rightXTest <= maxX
        val withoutMargin = !withLeftMargin && !withRightMargin

        // Left is tried first, so a point with room on both sides always gets LEFT. CENTER is used
        // only when neither side fits.
        val position =
            when {
                withLeftMargin -> TurnSide.LEFT
                withRightMargin -> TurnSide.RIGHT
                withoutMargin -> TurnSide.CENTER
                else -> null
            }
        Timber.i("Bubble position: $position")

        // The tail resource follows the chosen side, so that its tip points at the anchor corner
        // chosen in createMarker.
        val tailRes = when (position!!) {
            TurnSide.LEFT -> R.drawable.wilhelm_lane_bubble_tail_left
            TurnSide.RIGHT -> R.drawable.wilhelm_lane_bubble_tail_right
            TurnSide.CENTER -> R.drawable.wilhelm_lane_bubble_tail_center
        }

        // Tinted with the background color, not the icon color, so that it joins the bubble.
        val laneTail = ContextCompat.getDrawable(signInflater.context, tailRes)
            ?.apply {
                setTint(
                    ContextCompat.getColor(
                        signInflater.context,
                        R.color.wilhelm_lane_sign_bg
                    )
                )
            }
            ?.apply {
                // backgroundPadding is filled in only here. If the tail resource cannot be loaded,
                // it stays all zero and the background covers the whole drawable.
                when (position) {
                    // LEFT: the bubble is shrunk by 8dp on the bottom and right, and the tail
                    // fills that corner. Its left inset puts its right edge at layerLaneWidth +
                    // 8dp, the full drawable width, and its top inset puts its bottom edge at the
                    // full height.
                    TurnSide.LEFT -> {
                        backgroundPadding.bottom = Dimens.dpToPx(8)
                        backgroundPadding.right = Dimens.dpToPx(8)

                        tailPadding.apply {
                            left = layerLaneWidth - intrinsicWidth + Dimens.dpToPx(8)
                            top = maxLayerHeight + Dimens.dpToPx(8) - intrinsicHeight
                        }
                    }

                    // RIGHT mirrors LEFT. The 8dp strip sits on the left, and the right inset
                    // pushes the tail against the left edge so its bottom-left corner meets
                    // rightAnchor.
                    TurnSide.RIGHT -> {
                        backgroundPadding.bottom = Dimens.dpToPx(8)
                        backgroundPadding.left = Dimens.dpToPx(8)
                        tailPadding.apply {
                            top = maxLayerHeight + Dimens.dpToPx(8) - intrinsicHeight
                            right = layerLaneWidth - intrinsicWidth + Dimens.dpToPx(8)
                        }
                    }

                    // CENTER: the whole tail height is reserved under the bubble, and the tail is
                    // centered horizontally. Example: with a body width of 88 and a tail width of
                    // 20, the tail gets 34 on each side and covers 34 to 54. Its top inset starts
                    // it right below the body.
                    TurnSide.CENTER -> {
                        backgroundPadding.bottom = intrinsicHeight
                        tailPadding.left = (layerLaneWidth / 2) - (intrinsicWidth / 2)
                        tailPadding.right = tailPadding.left
                        tailPadding.top = maxLayerHeight
                    }
                }
            }

        // Index 1 puts the tail above the background and below every icon. Growing the body
        // padding by the background insets keeps the icons inside the shrunken bubble. For RIGHT,
        // for example, the icons move right by 8dp, past the tail strip.
        laneTail?.let {
            laneIcons.add(1, it)
            layerBodyPadding.top += backgroundPadding.top
            layerBodyPadding.right += backgroundPadding.right
            layerBodyPadding.left += backgroundPadding.left
            layerBodyPadding.bottom += backgroundPadding.bottom
        }
        // Built only after the tail is inserted, so the array order here fixes the layer indexes
        // used by setLayerInset.
        val layerDrawable = LayerDrawable(laneIcons.toTypedArray())
        // Layer 0 is the background. Its insets leave the tail area uncovered.
        layerDrawable.setLayerInset(
            0,
            backgroundPadding.left,
            backgroundPadding.top,
            backgroundPadding.right,
            backgroundPadding.bottom
        )
        // Full width of the sign. For CENTER the side insets are 0, so this is just
        // layerLaneWidth.
        val layerDrawableWidth =
            backgroundPadding.left + backgroundPadding.right + layerLaneWidth

        // Running x for the next icon. It starts after the left body padding, which already
        // includes any tail strip.
        var currentStartX = layerBodyPadding.left
        // Each icon gets left and right insets that add up to the full width minus its own width,
        // so it is drawn at its intrinsic width. Example with a width of 88, a left padding of 8
        // and three 24 px icons: the insets are (8, 56), then (32, 32), then (56, 8).
        laneIcons.forEachIndexed { index, drawable ->
            if (index == 0) return@forEachIndexed
            // This is a reference comparison, because Drawable does not override equals. Only the
            // tail object itself matches, never an icon.
            if (drawable == laneTail) {
                layerDrawable.setLayerInset(
                    index,
                    tailPadding.left,
                    tailPadding.top,
                    tailPadding.right,
                    tailPadding.bottom
                )
            } else {
                layerDrawable.setLayerInset(
                    index,
                    currentStartX,
                    layerBodyPadding.top,
                    layerDrawableWidth - currentStartX - drawable.intrinsicWidth,
                    layerBodyPadding.bottom
                )
                currentStartX += drawable.intrinsicWidth
            }
        }
        // The icon is the LayerDrawable itself. createMarker rasterizes it at its intrinsic size,
        // which these insets determine.
        return VelroVanItem(
            direction = position,
            icon = layerDrawable,
        )
    }

    /**
     * Does not clear currentLandeVel, so repeated calls report the same marker to onMarkerRemoved
     * again.
     */
    fun removeMarker() {
        // Only the callback acts on the marker. A null currentLandeVel or a null marker makes this
        // call do nothing.
        currentLandeVel?.currentLandeVelMarker?.let { onMarkerRemoved(it) }
    }

    /**
     * Replaces the shown sign with a new marker built from item at the position in landeVel. The
     * old marker is reported to onMarkerRemoved before the new one is reported to onMarkerCreated.
     */
    fun createMarker(item: VelroVanItem, landeVel: MapLandeVel) {
        Timber.i("create new marker")
        // Runs before the new state is stored, so it reports the previous marker, not the one made
        // below.
        removeMarker()
        // The bitmap takes the LayerDrawable's intrinsic width and height, so its size matches the
        // layout that buildLaneSign computed.
        val bitmap = item.icon.toBitmap()
        // Only latitude and longitude are taken from the lane data.
        val geoPoint =
            GeoPointWithElevation(landeVel.geoPoint.latitude, landeVel.geoPoint.longitude)
        // Needs the SDK context passed into the constructor.
        val icon =
            imageFromBitmap(dGisContext, bitmap)

        // The anchor comes from the side that buildLaneSign chose, so the tail corner of the image
        // lands on the map position.
        val options = MarkerOptions(
            position = geoPoint,
            icon = icon,
            anchor = when (item.direction) {
                TurnSide.LEFT -> leftAnchor
                TurnSide.RIGHT -> rightAnchor
                TurnSide.CENTER -> centerAnchor
            }
        )

        val marker = Marker(options)
        // currentLandeVel is updated only after this callback returns. A removeMarker call made
        // from inside it still sees the previous marker.
        onMarkerCreated(marker)
        // Keeps the marker, the item and the source data together, so that the next removeMarker
        // or createMarker call can find the marker.
        currentLandeVel = LandeVelData(
            currentLandeVelMarker = marker,
            currentLandeVelImage = item,
            currentMapLineSigns = landeVel,
        )
        Timber.i("currentLandeVelData updated $currentLandeVel")
    }
}
