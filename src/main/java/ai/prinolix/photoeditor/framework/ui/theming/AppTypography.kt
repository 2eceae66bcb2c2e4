/*
 * Builds the Material typography for the app from one font family made of three font files, each
 * tied to a weight, so each text style picks its file by weight. The ten private styles each fix a
 * size and a weight, and all of them go into a single Typography that ThemeWrapper hands to
 * MaterialTheme.
 */
package ai.prinolix.photoeditor.framework.ui.theming

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R

object AppTypography {

    private val semibold = FontWeight.W600
    private val bold = FontWeight.W700

    /**
     * A Font with no weight defaults to FontWeight.Normal, so the regular file serves normal text
     * while the W600 and W700 styles select the other two files.
     */
    val fontFamily = FontFamily(
        Font(R.font.gilroy_regular),
        Font(R.font.gilroy_semibold, weight = semibold),
        Font(R.font.gilroy_bold, weight = bold)
    )

    private val h1 = TextStyle(fontFamily = fontFamily, fontSize = 38.sp, fontWeight = bold)
    private val h2 = TextStyle(fontFamily = fontFamily, fontSize = 30.sp, fontWeight = bold)
    private val h3 = TextStyle(fontFamily = fontFamily, fontSize = 20.sp, fontWeight = bold)
    private val h4 = TextStyle(fontFamily = fontFamily, fontSize = 18.sp, fontWeight = bold)
    private val h5 = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = bold)
    private val h6 = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, fontWeight = bold)
    private val subtitle1 = TextStyle(fontFamily = fontFamily, fontSize = 18.sp, fontWeight = semibold)
    private val subtitle2 = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, fontWeight = semibold)
    private val body1 = TextStyle(fontFamily = fontFamily, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    private val body2 = TextStyle(fontFamily = fontFamily, fontSize = 10.sp, fontWeight = FontWeight.Medium)

    /**
     * Styles not passed here, such as caption and button, keep the library defaults, with
     * defaultFontFamily applied to them.
     */
    val typography = Typography(
        defaultFontFamily = fontFamily,
        h1 = h1,
        h2 = h2,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6,
        subtitle1 = subtitle1,
        subtitle2 = subtitle2,
        body1 = body1,
        body2 = body2
    )

}
