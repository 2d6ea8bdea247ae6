/*
 * Draws a row of four delivery stage icons with chevrons and a counter badge, driven by
 * setOrderStatus. The delivery status becomes one of four ordered stages, and applyStatus runs
 * animateStatusIcon for each icon against that stage. The current stage plays a looping, tinted
 * Lottie animation; earlier stages show a finished drawable tinted positive, and later ones their
 * own drawable tinted informative. statusIcons remembers the drawable last chosen per stage, so a
 * changed drawable is swapped through a scale-down and scale-up while an unchanged one is set
 * directly.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import java.util.EnumMap
import app.model2.DeliveryStatus
import ru.zennomex.driver.R

class OrderStatusView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    // isAfter and isBefore compare these numbers: AT_TARGET(30).isAfter(AT_SOURCE(10)) is true,
    // and a stage is neither before nor after itself.
    enum class OrderStatus2(private val order: Int) {
        ORDER_ACCEPTED(0),
        AT_SOURCE(10),
        ON_WAY_TO_TARGET(20),
        AT_TARGET(30);

        fun isAfter(status: OrderStatus2): Boolean {
            return this.order > status.order
        }

        fun isBefore(status: OrderStatus2): Boolean {
            return this.order < status.order
        }
    }

    // Drawable last chosen for each stage's icon. A missing entry sends animateStatusIcon down its
    // first-time path without any transition.
    private val statusIcons = EnumMap<OrderStatus2, Int>(OrderStatus2::class.java)

    private val acceptedIcon: LottieAnimationView
    private val atSourceIcon: LottieAnimationView
    private val onWayIcon: LottieAnimationView
    private val atTargetIcon: LottieAnimationView
    private val targetCounter: CounterBadgeView
    private val chevronViews: List<View>

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        inflate(context, R.layout.wilhelm_view_order_status, this)

        acceptedIcon = findViewById(R.id.statusOrderAcceptedImageView)
        atSourceIcon = findViewById(R.id.statusOrderAtSourceImageView)
        onWayIcon = findViewById(R.id.statusOrderOnWayToTargetImageView)
        atTargetIcon = findViewById(R.id.statusOrderAtTargetImageView)
        targetCounter = findViewById(R.id.statusOrderAtTargetCounterTextView)
        targetCounter.updateBackground(true)

        // applyStatus shows or hides these four views together; the on-way and target icons are
        // not part of this list.
        chevronViews = listOf(
            acceptedIcon,
            findViewById(R.id.afterOrderAcceptedChevronImageView),
            atSourceIcon,
            findViewById(R.id.afterOrderAtSourceChevronImageView)
        )

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.OrderStatusView).recycle()
        }
    }

    private fun animateStatusIcon(
        animationView: LottieAnimationView,
        iconStatus: OrderStatus2,
        currentStatus: OrderStatus2,
        @DrawableRes iconRes: Int,
        @RawRes animationRes: Int
    ) {
        // Past stages switch to the finished drawable; the current and later stages keep iconRes.
        val resolvedIconRes = when {
            currentStatus.isAfter(iconStatus) -> R.drawable.wilhelm_custom_ic_status_finished
            else -> iconRes
        }

        val cachedIconRes = statusIcons[iconStatus]

        // For current stage ON_WAY_TO_TARGET: the AT_SOURCE icon is tinted positive, the on-way
        // icon primary, and AT_TARGET informative.
        val colorRes = when {
            currentStatus == iconStatus -> R.color.wilhelm_icons_primary_1
            currentStatus.isBefore(iconStatus) -> R.color.wilhelm_icons_informative
            currentStatus.isAfter(iconStatus) -> R.color.wilhelm_icons_positive
            else -> null
        }

        val tintColor = colorRes?.let {
            ContextCompat.getColor(context, it)
        }

        val tintList = tintColor?.let { ColorStateList.valueOf(it) }

        // First call for this stage: the icon or animation is applied immediately, with no scale
        // transition.
        if (cachedIconRes == null) {
            // Первое применение, пока иконка не была изменена
            if (currentStatus == iconStatus) {
                setupAnimation(animationView, animationRes, tintColor)
            } else {
                animationView.setImageResource(resolvedIconRes)
                animationView.imageTintList = tintList
            }
        } else {

            // A different drawable than last time is swapped mid-animation. It scales down, the
            // drawable and tint are replaced at the end of that, then it scales up. The end
            // listener then starts the Lottie animation if this icon is the current stage.
            if (cachedIconRes != resolvedIconRes) {
                val scaleDownAnim =
                    AnimationUtils.loadAnimation(animationView.context, R.anim.wilhelm_scale_down)

                val scaleUpAnim =
                    AnimationUtils.loadAnimation(animationView.context, R.anim.wilhelm_scale_up)

                scaleDownAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit

                    override fun onAnimationRepeat(animation: Animation) = Unit
                    override fun onAnimationEnd(animation: Animation) {
                        animationView.setImageResource(resolvedIconRes)
                        animationView.imageTintList = tintList

                        animationView.startAnimation(scaleUpAnim)
                    }
                })

                scaleUpAnim.setAnimationListener(
                    OrderStatusAnimationEndListener(
                        currentStatus, iconStatus, this@OrderStatusView,
                        animationView, animationRes, tintColor
                    )
                )

                animationView.startAnimation(scaleDownAnim)
            } else {
                // Same drawable as last time: it is applied directly, and for the current stage
                // the animation is set up again.
                if (currentStatus == iconStatus) {
                    setupAnimation(animationView, animationRes, tintColor)
                } else {
                    animationView.setImageResource(resolvedIconRes)
                    animationView.imageTintList = tintList
                }
            }
        }

        // Recorded right away, before any scale animation ends, so a quick second call compares
        // against this new drawable.
        statusIcons[iconStatus] = resolvedIconRes
    }

    // Loads the raw Lottie resource and, when a color is given, applies it as a color filter to
    // every layer through the "**" key path. It then plays with infinite repeats.
    // OrderStatusAnimationEndListener also calls this after a scale-up.
    fun setupAnimation(
        animationView: LottieAnimationView,
        animationRes: Int,
        tintColor: Int?
    ) {
        animationView.setAnimation(animationRes)
        if (tintColor != null) {
            animationView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(tintColor))
            )
        }
        animationView.playAnimation()
        animationView.repeatCount = LottieDrawable.INFINITE
    }

    // The four delivery statuses map to the four stages; null and unlisted statuses leave the
    // icons untouched.
    fun setOrderStatus(deliveryStatus: DeliveryStatus?, oneToManyPackagesLeftToDeliver: Int) {
        when (deliveryStatus) {
            DeliveryStatus.ASSIGNED -> {
                setStatusOrderAccepted(oneToManyPackagesLeftToDeliver)
            }

            DeliveryStatus.READY_TO_COLLECT -> {
                setStatusAtSource(oneToManyPackagesLeftToDeliver)
            }

            DeliveryStatus.ON_WAY -> {
                setStatusOnWayToTarget(oneToManyPackagesLeftToDeliver)
            }

            DeliveryStatus.READY_TO_COMPLETE -> {
                setStatusAtTarget(oneToManyPackagesLeftToDeliver)
            }

            DeliveryStatus.MAKE_REFUND -> t11.a_2.a.a("Make refund delivery")
            DeliveryStatus.MAKE_REFUND_COMPLETE -> t11.a_2.a.a("Delivery make refund complete")
            else -> { }
        }
    }

    private fun setStatusOrderAccepted(oneToManyPackagesLeftToDeliver: Int) {
        applyStatus(OrderStatus2.ORDER_ACCEPTED, oneToManyPackagesLeftToDeliver)
    }

    private fun setStatusAtSource(oneToManyPackagesLeftToDeliver: Int) {
        applyStatus(OrderStatus2.AT_SOURCE, oneToManyPackagesLeftToDeliver)
    }

    private fun setStatusOnWayToTarget(oneToManyPackagesLeftToDeliver: Int) {
        applyStatus(OrderStatus2.ON_WAY_TO_TARGET, oneToManyPackagesLeftToDeliver)
    }

    private fun setStatusAtTarget(oneToManyPackagesLeftToDeliver: Int) {
        applyStatus(OrderStatus2.AT_TARGET, oneToManyPackagesLeftToDeliver)
    }

    // When the count is 0, or the stage is before ON_WAY_TO_TARGET, the accepted and at-source
    // icons are updated and the chevron row is shown. Otherwise that row is hidden and those two
    // icons keep their last state. For example, count 3 at AT_TARGET hides them, while count 0 at
    // AT_TARGET shows them.
    private fun applyStatus(status: OrderStatus2, oneToManyPackagesLeftToDeliver: Int) {
        if (oneToManyPackagesLeftToDeliver == DEFAULT_INDEX || status.isBefore(OrderStatus2.ON_WAY_TO_TARGET)) {
            animateStatusIcon(
                acceptedIcon,
                OrderStatus2.ORDER_ACCEPTED,
                status,
                R.drawable.wilhelm_pin_mini,
                R.raw.wilhelm_pin
            )
            animateStatusIcon(
                atSourceIcon,
                OrderStatus2.AT_SOURCE,
                status,
                R.drawable.wilhelm_box_mini,
                R.raw.wilhelm_box
            )

            chevronViews.forEach { it.visibility = View.VISIBLE }
        } else {
            chevronViews.forEach { it.visibility = View.GONE }
        }
        animateStatusIcon(onWayIcon, OrderStatus2.ON_WAY_TO_TARGET, status, R.drawable.wilhelm_car, R.raw.wilhelm_car)

        // With more than one package left, the target icon uses the pin drawable and animation
        // instead of the flag: 2 gives the pin, while 1 or 0 gives the flag.
        animateStatusIcon(
            atTargetIcon,
            OrderStatus2.AT_TARGET,
            status,
            iconRes = if (oneToManyPackagesLeftToDeliver > 1) R.drawable.wilhelm_pin_mini else R.drawable.wilhelm_flag,
            if (oneToManyPackagesLeftToDeliver > 1) R.raw.wilhelm_pin else R.raw.wilhelm_flag
        )

        // The text is always updated, but the badge shows only for a positive count before
        // ON_WAY_TO_TARGET. For example, 2 at AT_SOURCE shows "2", while 2 at ON_WAY_TO_TARGET
        // hides it.
        targetCounter.setText(oneToManyPackagesLeftToDeliver.toString())
        val shouldShowCounter =
            oneToManyPackagesLeftToDeliver > DEFAULT_INDEX && status.isBefore(OrderStatus2.ON_WAY_TO_TARGET)
        targetCounter.visibility = if (shouldShowCounter) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * Zero count: applyStatus then updates the first two icons at every stage and hides the
         * counter.
         */
        const val DEFAULT_INDEX = 0
    }
}
