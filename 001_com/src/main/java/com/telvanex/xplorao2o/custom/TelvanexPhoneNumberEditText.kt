/*
 * Builds a phone-number field from an inflated layout and holds direct references to its EditText,
 * TextInputLayout, country-code label, comment line and clear button. Property setters write each
 * value into those child views. The constructors wire the clear button and focus handling before
 * reading XML attributes through the same setters. Callers then attach watchers, a country-code
 * click handler and keyboard dismissal. The order in which isEnable and the click handler are set
 * decides whether the country code responds to taps.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity

/**
 * Compound phone input inflated from common_layout_telvanex_phone_number, with a clear button and a
 * comment line; configured from the same styleable as TelvanexPhoneEditText.
 */
class TelvanexPhoneNumberEditText : LinearLayout {

    lateinit var layoutBase: LinearLayout

    lateinit var etPhoneNumberLayout: TextInputLayout

    lateinit var etPhoneNumber: AppCompatEditText

    lateinit var tvCountryCode: TextView

    lateinit var tvComment: TextView

    lateinit var btnClear: ImageButton

    /**
     * Reads the live EditText text, so a user edit is returned even though typing never updates
     * the backing field.
     */
    var phoneNum: String = ""
        get() {
            return etPhoneNumber.text.toString()
        }
        set(value) {
            field = value
            etPhoneNumber.setText(value)
        }

    var phoneHint: String = ""
        set(value) {
            field = value
            etPhoneNumberLayout.hint = value
        }

    var country: String = ""
        set(value) {
            field = value
            tvCountryCode.text = value
        }

    /**
     * Writes plain text to tvComment rather than setting a TextInputLayout error. An empty string
     * leaves an empty line; the view's visibility is not changed here.
     */
    var helpComment: String = ""
        set(value) {
            field = value
            tvComment.text = value
        }

    var isEnable: Boolean = true
        set(value) {
            field = value
            etPhoneNumber.isEnabled = value
            // Disabling also makes the country code unclickable; in TelvanexPhoneEditText only its
            // colour changes.
            tvCountryCode.isClickable = value
            // The check reads the already-updated field, so false gives the disabled colour and
            // true gives black.
            tvCountryCode.setTextColor(context.resources.getColor(if(!isEnable) R.color.button_disabled_text_color else R.color.black))
        }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
        getAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // init must run first, because setTypeArray assigns through setters that use the views
        // looked up in init.
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TelvanexPhoneNumberEditText)
        setTypeArray(typedArray)
    }

    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TelvanexPhoneNumberEditText, defStyle, 0
        )
        setTypeArray(typedArray)
    }

    private fun init() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view =
            inflater.inflate(
                R.layout.common_layout_telvanex_phone_number,
                this, false
            )

        addView(view)
        layoutBase = view.findViewById(R.id.layoutBase)
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber)
        etPhoneNumberLayout = view.findViewById(R.id.etPhoneNumberLayout)
        tvCountryCode = view.findViewById(R.id.tvCountryCode)
        tvComment = view.findViewById(R.id.tvComment)
        btnClear = view.findViewById(R.id.btnClear)

        // Clears the text and then assigns phoneNum = "", which sets empty text again, so any
        // added TextWatcher is notified twice.
        btnClear.setOnClickListener {
            etPhoneNumber.text?.clear()
            phoneNum = ""
        }

        // Clear button is shown only while the input has focus
        etPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            btnClear.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // Set in code after inflation, so it overrides any box background colour given in the
        // layout XML.
        etPhoneNumberLayout.setBoxBackgroundColorResource(android.R.color.transparent)

        // Assigning the array replaces any input filters from the layout XML with the emoji filter
        // alone.
        etPhoneNumber.filters = arrayOf(EmojiExcludeFilter())
    }

    private fun setTypeArray(typeArray: TypedArray) {
        // Without that attribute the EditText keeps its inflated id.
        val idEditText = typeArray.getResourceId(R.styleable.TelvanexPhoneNumberEditText_phoneCustomId, etPhoneNumber.id)
        etPhoneNumber.id = idEditText

        // Falls back to the common mobile-number string when absent. Here the hint is set
        // on the TextInputLayout, not on the EditText.
        phoneHint = typeArray.getString(R.styleable.TelvanexPhoneNumberEditText_phoneHint)
            ?: context.getString(R.string.common_hint_mobile_phone_number)

        // phoneText seeds the initial text, and phoneEnabled defaults to enabled.
        phoneNum = typeArray.getString(R.styleable.TelvanexPhoneNumberEditText_phoneText) ?: ""
        isEnable = typeArray.getBoolean(R.styleable.TelvanexPhoneNumberEditText_phoneEnabled, true)

        typeArray.recycle()
    }

    fun addTextWatcher(textWatcher: TextWatcher){
        etPhoneNumber.addTextChangedListener(textWatcher)
    }

    /**
     * The activity must be a MainActivity; passing any other Activity makes the cast throw
     * ClassCastException.
     */
    fun clearPhoneNumberFocus(activity: Activity) {
        (activity as MainActivity).hideKeyboard(this.etPhoneNumber)
        this.etPhoneNumberLayout.clearFocus()
        this.etPhoneNumber.clearFocus()
    }

    /**
     * Android's setOnClickListener makes a view clickable again. If this runs after isEnable =
     * false, the country code responds to taps once more; isEnable = false blocks the click only
     * when it is set after this call.
     */
    fun setCountryCodeClickListener(listener: () -> Unit) {
        tvCountryCode.setOnClickListener {
            listener()
        }
    }
}
