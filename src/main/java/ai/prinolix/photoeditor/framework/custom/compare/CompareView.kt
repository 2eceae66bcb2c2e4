/*
 * Shows two bitmaps in one view, split by a vertical divider. The first bitmap is drawn in full,
 * and the second is drawn over it with a left strip cleared, so the first shows through where the
 * strip was cleared. onSizeChanged fits the second bitmap into the view and lays out the labels
 * and the hint. onTouchEvent either drags the divider or pans and pinch-zooms both images through
 * the shared imageMatrix, which constrainImageMatrix keeps inside the fitted frame. onDraw
 * composes each frame off-screen and copies it to the canvas; until the first onSizeChanged, that
 * off-screen bitmap is 1x1 and the fit values are 1.
 */
package ai.prinolix.photoeditor.framework.custom.compare

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import ai.prinolix.photoeditor.framework.utils.dp
import com.mirator.facefix.R
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A custom image comparator view.
 *
 * @param context Context
 * @param beforeBitmap First image bitmap.
 * @param afterBitmap Second image bitmap.
 */
class CompareView(
    context: Context,
    private val beforeBitmap: Bitmap,
    internal val afterBitmap: Bitmap
) : View(context) {

    /**
     * Placeholder until onSizeChanged replaces it with a view-sized bitmap; onDraw clears it and
     * redraws every layer into it on each frame.
     */
    private var resultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    /**
     * Divider position as a fraction of view width; slider drags keep it within 0 to 1, and 0.5
     * starts it centred.
     */
    private var sliderFraction = 0.5f
    /**
     * The slider fraction clamped to the span of imageRect; onDraw multiplies it by the second
     * bitmap's pixel width to size the cleared strip.
     */
    private var clipFraction = 0.5f

    // Icons
    private var iconSize = 40.dp
    /**
     * The !! throws if the drawable cannot be loaded; the hint keeps the drawable's intrinsic
     * size.
     */
    private val hintBitmap = ContextCompat.getDrawable(context, R.drawable.ic_hint_new)!!.let {
        it.toBitmap(it.intrinsicWidth, it.intrinsicHeight)
    }
    /**
     * Square handle icon, iconSize on each side; setCompareIconSize rebuilds it at a new size.
     */
    private var compareIconBitmap = ContextCompat.getDrawable(context, R.drawable.ic_compare_new)!!
        .toBitmap(iconSize.roundToInt(), iconSize.roundToInt())
    private val beforeLabelBitmap = ContextCompat.getDrawable(context, R.drawable.bg_text_before)!!
        .toBitmap(76.dp.toInt(), 28.dp.toInt())
    private val afterLabelBitmap = ContextCompat.getDrawable(context, R.drawable.bg_text_after)!!
        .toBitmap(76.dp.toInt(), 28.dp.toInt())
    /**
     * Scratch copy of the second bitmap with the same size and config, falling back to ARGB_8888
     * when the config is null. It is redrawn every frame, so clearing its strip never touches
     * afterBitmap itself.
     */
    private val blendBitmap = Bitmap.createBitmap(afterBitmap.width, afterBitmap.height, afterBitmap.config ?: Bitmap.Config.ARGB_8888)

    /**
     * Current bitmap-to-view transform shared by both images. baseMatrix keeps the fitted state
     * from onSizeChanged, and each move rebuilds imageMatrix from touchStartMatrix so that deltas
     * do not compound.
     */
    private val imageMatrix = Matrix()
    private val baseMatrix = Matrix()
    private val touchStartMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * Ratio of the second bitmap's width to the first's; drawMatrix applies it so that both images
     * cover the same screen width.
     */
    private var scaleRatio = 1f

    /**
     * baseRect holds the fitted bitmap bounds in view coordinates; constrainImageMatrix recomputes
     * imageRect from it after every pan or zoom.
     */
    private val baseRect = RectF()
    private val imageRect = RectF()

    private val beforeLabelPosition = PointF()
    private val afterLabelPosition = PointF()
    private val hintPosition = PointF()

    /**
     * Both values are percentages of view height: the top of the handle icon, and the top of the
     * two labels.
     */
    private var handleHeightPercent = 66f
    private var textHeightPercent = 8f

    // Rectangle to clip second image.
    private val clipRect = RectF(0f, 0f, afterBitmap.width.toFloat(), afterBitmap.height.toFloat())

    /**
     * One of the MODE_ constants, set on touch down and pointer changes and read by ACTION_MOVE.
     */
    private var touchMode = MODE_NONE

    // Paint objects
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // CLEAR makes the pixels under the drawn shape fully transparent, which is how the strip
        // opens a window onto the first image.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val dividerPaint = Paint().apply {
        this.isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E5E5E5")
        strokeWidth = 2f.dp
        // SRC_IN keeps the line only where the result bitmap already has alpha, scaled by it, so
        // the divider does not show over transparent margins.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val labelTextPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFFFF")
        textSize = 16f.dp
    }

    private val hintTextPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#000000")
        textSize = 14f.dp
        typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
    }

    private val labelBackgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#000000")
        // Applied when drawing the label bitmaps, so the backgrounds are drawn at 178 of 255
        // alpha, about 70 percent.
        alpha = 178
    }

    /**
     * Fed every touch event in onTouchEvent; its listener only updates zoomScale.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val matrixValues = FloatArray(9)
    /**
     * fitScale and the offsets come from onSizeChanged: the scale that fits the second bitmap, and
     * the margins that centre it.
     */
    private var fitScale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var zoomScale = 1f

    private val touchDownPoint = PointF()
    private val secondTouchPoint = PointF()

    /**
     * Set only through setShowHint; it is cleared by the timer below or by the next touch down.
     */
    private var showHint = false

    init {
        // Hides the hint 2 seconds after construction. If setShowHint(true) is called after that,
        // the hint stays until the next touch down.
        this.postDelayed({ this.showHint = false; this.invalidate() }, 2000L)
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies the factors so zoomScale holds the total pinch since it was last reset to
            // 1.
            zoomScale *= detector.scaleFactor
            return true
        }
    }

    /**
     * Extra displayed size beyond the fitted size. For example, with fitScale 0.54 and a matrix
     * scale of 1.08, the relative zoom is 2, and a 2000 px wide bitmap gives (4000 - 2000) * 0.54
     * = 1080 px extra.
     */
    private val extraDimensions: Pair<Float, Float>
        get() {
            imageMatrix.getValues(matrixValues)
            val scaleX = matrixValues[MSCALE_X] / fitScale
            val origW: Float = afterBitmap.width.toFloat()
            val origH: Float = afterBitmap.height.toFloat()
            val extraW = (origW * scaleX - origW) * fitScale
            val extraH = (origH * scaleX - origH) * fitScale
            return Pair(extraW, extraH)
        }

    /**
     * Clamps imageMatrix so the zoomed image always covers its fitted frame, and restores the fit
     * when zoomed out past it. It then recomputes imageRect and clipFraction, which onDraw and
     * slider drags rely on.
     */
    private fun constrainImageMatrix() {
        val extraDimens = extraDimensions
        imageMatrix.getValues(matrixValues)
        val transX = matrixValues[MTRANS_X]
        val transY = matrixValues[MTRANS_Y]
        // Translation may range from offset minus the extra size up to offset, so no image edge
        // moves inside the fitted frame's edges.
        if (transX < offsetX - extraDimens.first) {
            matrixValues[MTRANS_X] = offsetX - extraDimens.first
        }
        if (transX > offsetX + 0f) {
            matrixValues[MTRANS_X] = offsetX + 0f
        }
        if (transY < offsetY - extraDimens.second) {
            matrixValues[MTRANS_Y] = offsetY - extraDimens.second
        }
        if (transY > offsetY + 0f) {
            matrixValues[MTRANS_Y] = offsetY + 0f
        }
        imageMatrix.setValues(matrixValues)
        imageRect.set(baseRect)
        val matrix = Matrix()
        val values = FloatArray(9)
        imageMatrix.getValues(matrixValues)
        // Zooming out below fitScale snaps scale and translation back to the fitted state.
        if (matrixValues[MSCALE_X] < fitScale) {
            matrixValues[MSCALE_X] = fitScale
            matrixValues[MSCALE_Y] = fitScale
            matrixValues[MTRANS_X] = offsetX
            matrixValues[MTRANS_Y] = offsetY
            imageMatrix.setValues(matrixValues)
        }
        imageMatrix.getValues(matrixValues)
        // inverseZoom is the inverse of the relative zoom, for example 0.5 at 2x. imageRect is derived from
        // baseRect with it, and its left and right edges, as fractions of the view width, feed
        // clipFraction.
        val inverseZoom = fitScale / matrixValues[MSCALE_X]
        // Example: with a relative zoom of 2, offsetX 0 and MTRANS_X -540, deltaX is 0.5 * -540 =
        // -270. A baseRect spanning 0 to 1080 then maps to 0.5x + 270, giving imageRect 270 to
        // 810.
        val deltaX = inverseZoom * (matrixValues[MTRANS_X] - offsetX)
        val deltaY = inverseZoom * (matrixValues[MTRANS_Y] - offsetY)
        matrix.postScale(inverseZoom, inverseZoom, (imageRect.width() / 2f), (imageRect.height() / 2f))
        matrix.getValues(values)
        // The translation is overwritten, so the pivot given to postScale has no effect on the
        // result.
        values[MTRANS_X] = -deltaX
        values[MTRANS_Y] = -deltaY
        matrix.setValues(values)
        matrix.mapRect(imageRect)
        // coerceIn keeps the clip inside the imageRect span, even when the divider lies outside
        // it.
        clipFraction = sliderFraction.coerceIn(imageRect.left / width, imageRect.right / width)
    }

    /**
     * Render the two bitmap according to slider fraction and zoom scale.
     */
    public override fun onDraw(canvas: Canvas) {
        // This edge is in the second bitmap's own pixels, because clipRect is cleared before
        // imageMatrix is applied.
        clipRect.right = clipFraction * afterBitmap.width
        imageMatrix.getValues(matrixValues)

        val imageX = matrixValues[2]
        val imageY = matrixValues[5]
        // Because imageMatrix scales and then translates, scaling about its translation point
        // multiplies the scale by scaleRatio and keeps the top-left corner. For example, a 1000 px
        // first bitmap against a 2000 px second one is drawn at twice the scale.
        drawMatrix.set(imageMatrix)
        drawMatrix.postScale(scaleRatio, scaleRatio, imageX, imageY)

        Canvas(resultBitmap).apply {
            // SRC mode writes transparent pixels over everything, erasing the previous frame.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)

            // First draw the first image.
            drawBitmap(beforeBitmap, drawMatrix, null)

            // Place second image based on slider.
            Canvas(blendBitmap).apply {
                // The second bitmap is copied in first and the strip is cleared afterwards, so the
                // strip is re-cut from the current clipRect on each frame.
                drawBitmap(afterBitmap, 0f, 0f, null)
                drawRect(clipRect, clearPaint)
            }

            // Draw before label if before image is visible
            if ((width * sliderFraction) > beforeLabelBitmap.width) {
                // Drawn only when the divider lies further right than the label bitmap is wide.
                drawBitmap(
                    beforeLabelBitmap,
                    beforeLabelPosition.x,
                    beforeLabelPosition.y,
                    labelBackgroundPaint
                )
                drawText(
                    "Before",
                    beforeLabelPosition.x + beforeTextX,
                    beforeLabelPosition.y + beforeTextY,
                    labelTextPaint
                )
            }

            // Drawn with imageMatrix alone, without scaleRatio, because clipRect and blendBitmap
            // are sized in the second bitmap's pixels.
            drawBitmap(blendBitmap, imageMatrix, null)

            // Image divider line.
            drawLine(
                width * sliderFraction, 0f, width * sliderFraction, height.toFloat(), dividerPaint
            )

            // The hint and its text are drawn under the handle icon, which is drawn after them.
            if (showHint) {
                drawBitmap(hintBitmap, hintPosition.x, hintPosition.y, null)
                drawText("Move Slider", hintPosition.x + hintTextX, hintPosition.y + hintTextY, hintTextPaint)
            }

            // Slider handle icon.
            drawBitmap(
                compareIconBitmap,
                width * sliderFraction - (compareIconBitmap.width / 2f),
                height * (handleHeightPercent / 100f),
                null
            )

            // Draw after label if after image is visible
            if (width * sliderFraction < afterLabelPosition.x) {
                // Drawn only while the divider lies left of the label's left edge.
                drawBitmap(
                    afterLabelBitmap,
                    afterLabelPosition.x,
                    afterLabelPosition.y,
                    labelBackgroundPaint
                )
                drawText(
                    "After",
                    afterLabelPosition.x + afterTextX,
                    afterLabelPosition.y + afterTextY,
                    labelTextPaint
                )
            }
        }

        // One bitmap copy to the canvas on each frame.
        canvas.drawBitmap(resultBitmap, 0f, 0f, null)
    }

    /**
     * Offsets of each text baseline inside its background bitmap, computed in onSizeChanged.
     */
    var beforeTextX = 0f
    var beforeTextY = 0f
    var afterTextX = 0f
    var afterTextY = 0f
    var hintTextX = 0f
    var hintTextY = 0f

    /**
     * Recomputes the fit, resets any zoom or pan, and lays out labels, hint and text offsets for
     * the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        scaleRatio = afterBitmap.width.toFloat() / beforeBitmap.width
        imageMatrix.reset()
        // Example: a 1080x1920 view and a 2000x1000 bitmap give min(0.54, 1.92) = 0.54, so offsetX
        // is 0 and offsetY is (1920 - 540) / 2 = 690.
        val scale = min(width / (1f * afterBitmap.width), height / (1f * afterBitmap.height))
        fitScale = scale
        zoomScale = fitScale
        imageMatrix.postScale(fitScale, fitScale)
        offsetX = (width - (afterBitmap.width * fitScale)) / 2f
        offsetY = (height - (afterBitmap.height * fitScale)) / 2f
        imageMatrix.postTranslate(offsetX, offsetY)
        baseMatrix.set(imageMatrix)
        touchStartMatrix.set(imageMatrix)
        // The indexed set fills left, top and right, and the assigned value becomes bottom, giving
        // the bitmap's bounds, which mapRect turns into view coordinates.
        imageRect[0f, 0f, afterBitmap.width.toFloat()] = afterBitmap.height.toFloat()
        imageMatrix.mapRect(imageRect)
        baseRect.set(imageRect)

        // Set label text position
        beforeLabelPosition[0f] = (height * (textHeightPercent / 100f))
        // The before label sits at the left edge and the after label flush right.
        // textHeightPercent is read only here, so its setter takes effect at the next size change.
        afterLabelPosition[width.toFloat() - afterLabelBitmap.width] =
            height * (textHeightPercent / 100f)
        // Hint drawable position
        val hintx: Float = (width * 0.5f) - (hintBitmap.width / 2f)
        // Places the hint below the handle icon, using the icon's height at the time of this call.
        val hinty: Float = (height * (handleHeightPercent / 100f)) + (compareIconBitmap.height)
        hintPosition[hintx] = hinty + (2.dp)
        // text locate center on the bitmap.
        val beforeBounds = Rect()
        val afterBounds = Rect()
        val hintBounds = Rect()
        // The count arguments equal each string's length, so the bounds cover the whole text.
        labelTextPaint.getTextBounds("Before", 0, 6, beforeBounds)
        labelTextPaint.getTextBounds("After", 0, 5, afterBounds)
        hintTextPaint.getTextBounds("Move Slider", 0, 11, hintBounds)

        beforeTextX = (beforeLabelBitmap.width - beforeBounds.width()) / 2f
        // Subtracting half of descent plus ascent centres the glyphs vertically around the
        // bitmap's midline.
        beforeTextY = (beforeLabelBitmap.height / 2f) - (labelTextPaint.descent() + labelTextPaint.ascent()) / 2f
        afterTextX = (afterLabelBitmap.width - afterBounds.width()) / 2f
        afterTextY = (afterLabelBitmap.height / 2f) - (labelTextPaint.descent() + labelTextPaint.ascent()) / 2f
        hintTextX = ((hintBitmap.width - hintBounds.width()) / 2f)
        // Puts the baseline at the bottom of the centred text bounds, plus 20 percent of their
        // height truncated to whole pixels.
        hintTextY =
            (((hintBitmap.height - hintBounds.height()) / 2f) + hintBounds.height() + (hintBounds.height() * 0.2).toInt())
    }

    /**
     * Returns true for down, pointer down and up, up and move; returns false for any other action,
     * such as cancel.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pointX = event.x
                val pointY = event.y
                // Picks slider mode when the touch lies within 10 percent of the view width from
                // the divider. For example, at width 1080 and fraction 0.5, x = 600 gives 0.056,
                // so slider mode is chosen.
                touchMode = if (abs(pointX / width - sliderFraction) < 0.1f) {
                    MODE_SLIDER
                } else {
                    MODE_TRANSFORM
                }
                // Records the matrix and the point at which this gesture starts.
                touchStartMatrix.set(imageMatrix)
                touchDownPoint[event.x] = event.y
                showHint = false
                invalidate()
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                touchMode = MODE_POINTER
                // Restarting zoomScale at 1 makes the pinch relative to the matrix saved at the
                // first touch down.
                zoomScale = 1f
                secondTouchPoint[event.x] = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // After a second finger lifts, moves of the remaining finger do nothing until a
                // new touch down.
                touchMode = MODE_NONE
                zoomScale = 1f
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                touchMode = MODE_NONE
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                when (touchMode) {
                    MODE_SLIDER -> {
                        // The fraction is clamped to 0 to 1, so dragging past either edge pins the
                        // divider there.
                        sliderFraction = min((event.x / this.width), 1f).coerceAtLeast(0f)
                        clipFraction = sliderFraction.coerceIn(
                            imageRect.left / width,
                            imageRect.right / width
                        )
                    }
                    MODE_TRANSFORM, MODE_POINTER -> {
                        // Rebuilds the matrix from the touch-start state and the total drag,
                        // rather than adding per-event deltas.
                        imageMatrix.set(touchStartMatrix)
                        if (touchMode == MODE_TRANSFORM) {
                            imageMatrix.postTranslate(
                                event.x - touchDownPoint.x,
                                event.y - touchDownPoint.y
                            )
                        } else {
                            imageMatrix.postTranslate(
                                event.x - touchDownPoint.x,
                                event.y - touchDownPoint.y
                            )
                            // The pinch scale is applied about the current touch point, after the
                            // drag translation.
                            imageMatrix.postScale(
                                zoomScale,
                                zoomScale,
                                event.x,
                                event.y
                            )
                        }
                        // Each transform is clamped at once, so imageRect and clipFraction stay
                        // consistent for the redraw.
                        constrainImageMatrix()
                    }
                }
                invalidate()
                return true
            }
            else -> return false
        }
    }

    /**
     * Attribute Setter functions
     */
    internal fun setCompareIconHeight(heightPercent: Float) {
        // The handle's top is read on every draw, but the hint position follows it only after the
        // next size change.
        this.handleHeightPercent = heightPercent
        invalidate()
    }

    internal fun setTextBeforeAndAfterHeightPercent(heightPercent: Float) {
        // The labels move only at the next onSizeChanged, because positions are computed there.
        this.textHeightPercent = heightPercent
        invalidate()
    }

    internal fun setTextColor(color: Int) {
        // Affects only the Before and After text; the hint text keeps its own colour.
        labelTextPaint.color = color
        invalidate()
    }

    internal fun setShowHint(show: Boolean) {
        // The hint is drawn until the next touch down or the construction-time timer, whichever
        // comes later.
        showHint = show
        invalidate()
    }

    internal fun setCompareIconSize(size: Float) {
        // The hint's vertical position uses the icon height and is recomputed only in
        // onSizeChanged.
        iconSize = size
        compareIconBitmap = ContextCompat.getDrawable(context, R.drawable.ic_compare_new)!!
            .toBitmap(size.roundToInt(), size.roundToInt())
        invalidate()
    }

    companion object {
        /**
         * Indices into the nine-value array from Matrix.getValues, matching Android's Matrix scale
         * and translate slots.
         */
        private const val MSCALE_X: Int = 0
        private const val MSCALE_Y: Int = 4
        private const val MTRANS_X: Int = 2
        private const val MTRANS_Y: Int = 5
        /**
         * These values are only compared for equality with touchMode.
         */
        private const val MODE_NONE = 1
        private const val MODE_TRANSFORM = 2
        private const val MODE_POINTER = 8
        private const val MODE_SLIDER = 4
    }
}
