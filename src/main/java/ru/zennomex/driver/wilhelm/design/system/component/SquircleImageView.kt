/*
 * Draws its drawable clipped to a superellipse: buildCroppedBitmap paints clipPath opaquely into
 * an offscreen bitmap, then draws the scaled, centered drawable over it with SRC_IN so only pixels
 * inside the shape remain. onDraw reuses that bitmap while the drawable's hashCode matches the one
 * it was built from, and onSizeChanged rebuilds the path and drops the cache. onDraw does not call
 * the ImageView implementation, so what appears comes from this bitmap alone.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.orderdetails.BitmapDimens
import ru.zennomex.driver.R
import app.sheet2.SheetDimens
import app.sheet2.SuperellipseShape

public class SquircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val pathPaint: Paint = createDestinationPaint()
    /**
     * SRC_IN keeps source pixels only where the destination, the painted path, already has alpha.
     */
    private val bitmapPaint: Paint = createDestinationPaint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private var croppedBitmap: Bitmap? = null
    /**
     * Hash of the drawable the cached bitmap came from; lastDrawableHash instead filters repeated
     * setImageDrawable calls.
     */
    private var drawableHash = 0

    private var cornerRadius: Int = 56
    private var squircleSmoothness: Double = 2.275
    /**
     * Read only when the bitmap is built, so a change shows after the next rebuild.
     */
    var srcPaddingDp: Int = 0
    private var lastDrawableHash: Int = 0

    init {
        val background = ContextCompat.getDrawable(context, R.drawable.wilhelm_white_bg_oval)
        this.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        this.background = background
        if (attrs != null) {
            with(
                context.obtainStyledAttributes(attrs, R.styleable.SquircleImageView)
            ) {
                // Indices follow the attribute order in the SquircleImageView styleable.
                cornerRadius = getInt(1, 56)
                squircleSmoothness = getFloat(0, 2.275f).toDouble()

                // Width and height are still zero here; onSizeChanged rebuilds the path once
                // layout gives real bounds.
                updateClipPath()
                invalidate()
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        // Bitmap.createBitmap rejects zero dimensions, so drawing waits until the view has a size.
        if (width == 0 || height == 0) return
        canvas.drawBitmap(
            croppedBitmap?.takeIf { drawableHash == drawable.hashCode() } ?: buildCroppedBitmap(),
            0f,
            0f,
            null
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
        croppedBitmap = null
    }

    override fun setImageDrawable(drawable: Drawable?) {
        val hashCode = drawable?.hashCode() ?: 0
        // Null maps to hash 0, so passing null while the last hash is 0, as at start, is skipped.
        if (lastDrawableHash == hashCode) return
        lastDrawableHash = hashCode
        super.setImageDrawable(drawable)
    }

    private fun buildCroppedBitmap(): Bitmap {
        drawableHash = drawable.hashCode()
        val scaledBitmapDimension = getScaledBitmapDimensions()
        val bitmap = drawable.toBitmap(
            scaledBitmapDimension.width,
            scaledBitmapDimension.height
        )

        val output = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        Canvas(output).apply {
            drawARGB(0, 0, 0, 0)
            drawPath(clipPath, pathPaint)
            drawBitmap(
                bitmap,
                (this@SquircleImageView.width - scaledBitmapDimension.width) / 2f,
                (this@SquircleImageView.height - scaledBitmapDimension.height) / 2f,
                bitmapPaint
            )
        }
        return output.also { croppedBitmap = output }
    }

    private fun createDestinationPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            color = ContextCompat.getColor(context, android.R.color.white)
        }
    }

    private fun drawableHeight(): Int {
        val height = drawable.intrinsicHeight
        // Drawables without an intrinsic size report -1 and are fitted to the view size instead.
        return if (height == -1) this.height else height
    }

    private fun drawableWidth(): Int {
        val width = drawable.intrinsicWidth
        return if (width == -1) this.width else width
    }

    // Fits the drawable into the padded view bounds, keeping its aspect ratio.
    private fun getScaledBitmapDimensions(): BitmapDimens {
        val drawableRatio = drawableWidth().toFloat() / drawableHeight().toFloat()
        val srcPadding: Float = SheetDimens.dpToPx(srcPaddingDp).toFloat()
        val maxX = width.toFloat() - srcPadding * 2
        val maxY = height.toFloat() - srcPadding * 2

        val x: Float
        val y: Float
        // Bounds wider than the drawable fit by height, otherwise by width. Example: 100x100
        // bounds and a 200x100 drawable give ratio 2; 1 is not above 2, so the result is 100x50,
        // drawn at (0, 25) by buildCroppedBitmap.
        if (maxX / maxY > drawableRatio) {
            x = maxY * drawableRatio
            y = maxY
        } else {
            x = maxX
            y = maxX / drawableRatio
        }
        return BitmapDimens(
            width = x.toInt(),
            height = y.toInt()
        )
    }

    /**
     * The cached bitmap keeps the old shape until a size change or a new drawable hash forces a
     * rebuild.
     */
    fun updateClipPath() {
        clipPath.set(
            SuperellipseShape.superellipse(
                width,
                height,
                cornerRadius,
                squircleSmoothness
            )
        )
    }
}
