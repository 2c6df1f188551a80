/*
 * Exposes a text view to React Native as TechnosNativeChronometer, whose elapsed-time text is set
 * from native code through updateChronometerText. The companion keeps one shared reference to the
 * last created view. Prop setters style the view they are passed; only hideHours resets the text of
 * that shared reference, and it also writes the shared Chronometer.hideHours flag.
 */
package com.reactlibrary.nativeviews.chronometer

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.reactlibrary.R
import com.reactlibrary.helpers.StyleHelpers

class ChronometerViewManager(mCallerContext: ReactApplicationContext) :
    SimpleViewManager<TextView>() {

    private val mCallerContext: ReactApplicationContext = mCallerContext

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): TextView {
        val newTextView: TextView = TextView(reactContext);
        newTextView.text = "00:00:00";
        newTextView.setTextColor(mCallerContext.getColor(R.color.white));
        // Overwrites the shared reference, so earlier instances stop receiving text and style
        // updates.
        textView = newTextView;

        return newTextView;
    }

    @ReactProp(name = "chronometerStyle")
    fun setChronometerStyle(view: TextView?, chronometerStyle: String?) {
        if (chronometerStyle == null) return

        // "technos" and "condor" share the bundled bold font, while other names leave the typeface
        // as it is.
        when (chronometerStyle) {
            "technos", "condor" -> view?.setTypeface(
                ResourcesCompat.getFont(mCallerContext, R.font.gotham_bold)
            )
            "mormaii" -> view?.setTypeface(Typeface.create("Roboto", Typeface.BOLD))
        }
    }

    @ReactProp(name = "textCenter")
    fun setTextCenter(view: TextView?, textCenter: Boolean?) {
        // A null or false value left-aligns the text, so clearing the prop undoes centering.
        if (textCenter == true) {
            view?.gravity = Gravity.CENTER;
        }
        else view?.gravity = Gravity.LEFT;
    }

    @ReactProp(name = "color")
    fun setColor(view: TextView?, hex: String?) {
        if (hex == null || hex.isEmpty()) {
            return;
        }

        try {
            var parsedHex: String = hex;

            // Only strings that match the StyleHelpers pattern are reformatted. A failing parse is
            // logged and the old color stays.
            if (StyleHelpers.checkIsValidRegex(hex)) {
                parsedHex = StyleHelpers.formatColorHex(hex);
            }

            view?.setTextColor(Color.parseColor(parsedHex));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactProp(name = "hideHours")
    fun hideHours(view: TextView?, enabled: Boolean) {
        // The flag is shared by every chronometer. Turning it on also resets the display to the
        // shorter "00:00" form, while turning it off leaves the current text until the next
        // update.
        Chronometer.hideHours = enabled;

        if (enabled) {
            textView?.text = "00:00";
        }
    }

    @ReactProp(name = "fontSize")
    fun setFontSize(view: TextView, size: String?) {
        if (size == null) return;

        // Each pair is a text size in sp and a line height in pixels; for example, "extraSmall"
        // gives 12sp over 18px. Unknown names fall back to 24/28.
        when (size) {
            "extraBig" -> setTypography(view, 32, 38);
            "big" -> setTypography(view, 24, 28);
            "normal" -> setTypography(view, 18, 27);
            "small" -> setTypography(view, 14, 21);
            "extraLarge" -> setTypography(view, 48, 57);
            "extraSmall" -> setTypography(view, 12, 18);
            else -> setTypography(view, 24, 28);
        };
    }

    @ReactProp(name = "fontWeight")
    fun setFontWeight(view: TextView?, weight: String?) {
        if (weight == null) {
            return;
        }

        // Weights other than "bold" or "normal" are ignored.
        if (weight == "bold") {
            val typeface = Typeface.create("Roboto", Typeface.BOLD);
            view?.setTypeface(typeface)
        } else if (weight == "normal") {
            val typeface = Typeface.create("Roboto", Typeface.NORMAL);
            view?.setTypeface(typeface)
        }
    }

    private fun setTypography(view: TextView, textSize: Int, lineHeight: Int) {
        view.textSize = textSize.toFloat();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setLineHeight(lineHeight);
        }
    }

    companion object {
        private const val REACT_CLASS = "TechnosNativeChronometer";
        private var textView: TextView? = null

        @JvmStatic
        fun updateChronometerText(newText: String?) {
            if (textView == null) {
                return;
            }

            textView?.text = newText;
        }
    }
}
