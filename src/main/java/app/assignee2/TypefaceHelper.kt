/*
 * Loads font assets through Calligraphy's TypefaceUtils and applies them to a TextView or wraps
 * them in a span. FontTypefaceSpan ignores the family name passed to TypefaceSpan. It sets the
 * loaded typeface on both the draw and measure paints, so measured text width matches what is
 * drawn.
 */
package app.assignee2

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.widget.TextView
import io.github.inflationx.calligraphy3.TypefaceUtils

object TypefaceHelper {

  @JvmStatic
  fun getDefaultTypeface(context: Context?): Typeface {
    return loadTypeface(context, "fonts/ArtifaktElementBook.ttf")
  }

  @JvmStatic
  fun createTypefaceSpan(context: Context, fontPath: String): FontTypefaceSpan {
    return FontTypefaceSpan(loadTypeface(context, fontPath))
  }

  private fun loadTypeface(context: Context?, fontPath: String): Typeface {
    return TypefaceUtils.load(context?.assets, fontPath)
  }

  @JvmStatic
  fun applyFont(textView: TextView, fontPath: String) {
    textView.typeface = loadTypeface(textView.context, fontPath)
  }

  class FontTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
      ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
      paint.typeface = typeface
    }
  }
}
