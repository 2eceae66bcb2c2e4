/*
 * Paints the text of a text view with a two-color linear gradient read from the GradientTextView
 * styleable, set once as the paint shader during construction.
 */
package ai.prinolix.photoeditor.framework.custom

import ai.prinolix.photoeditor.framework.R
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {

    /**
     * The color of the start gradient.
     */
    var startColor: Int = 0

    /**
     * The color of the end gradient.
     */
    var endColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        val arr = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)
        startColor = arr.getColor(1, 0)
        endColor = arr.getColor(0, 0)
        arr.recycle()

        // A color of 0 (fully transparent) on either side clears the shader instead, so the plain
        // text color is used.
        val shader = if (startColor != 0 && endColor != 0) {
            // Measured only here, so later text changes keep the gradient sized to the initial
            // text.
            val textWidth = paint.measureText(text.toString())
            // The gradient runs diagonally, for example from (0,0) to (200,40) for 200px-wide,
            // 40px text, and CLAMP extends the end colors past that span.
            LinearGradient(0f, 0f, textWidth, textSize,
                intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        } else
            null
        paint.shader = shader
    }

}
