/*
 * Loads typefaces from the app's assets through TypefaceUtils and applies them either to a whole
 * TextView or, through CustomTypefaceSpan, to ranges of styled text. Every public method goes
 * through the private loadTypeface, so each font path is read relative to the assets folder.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.widget.TextView

import io.github.inflationx.calligraphy3.TypefaceUtils

object FontManager {

    @JvmStatic
    fun loadDefaultTypeface(context: Context): Typeface { // Note that we are loading the default typeface from the assets folder.
        return loadTypeface(context, "fonts/ArtifaktElementBook.ttf")
    }

    @JvmStatic
    fun createTypefaceSpan(context: Context, fontPath: String): CustomTypefaceSpan {
        val typeface = loadTypeface(context, fontPath)
        return CustomTypefaceSpan(typeface)
    }

    @JvmStatic
    fun applyTypeface(textView: TextView, fontPath: String) {
        val typeface = loadTypeface(textView.context, fontPath)
        textView.typeface = typeface
    }

    private fun loadTypeface(context: Context, fontPath: String): Typeface =
        TypefaceUtils.load(context.assets, fontPath)


    /**
     * The empty family name given to TypefaceSpan is not used; both overrides set the stored
     * Typeface, so drawing and measuring the text use the same font.
     */
    class CustomTypefaceSpan(newType: Typeface) : TypefaceSpan("") {

        private val typeface: Typeface = newType

        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }

    }

}
