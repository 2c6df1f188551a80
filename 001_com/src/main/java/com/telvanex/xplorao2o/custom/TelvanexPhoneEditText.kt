/*
 * Wraps an inflated phone-number layout in a LinearLayout and exposes its EditText,
 * TextInputLayout and country label through properties whose setters write each value straight
 * into those child views. Every constructor inflates the children first and reads XML attributes
 * only afterwards, because the attribute step assigns through those setters. Callers then attach
 * text watchers, a country-picker click and keyboard dismissal to the same EditText.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CommonLayoutPhoneNumberBinding

/**
 * Compound phone input built from CommonLayoutPhoneNumberBinding; attributes are read from the
 * TelvanexPhoneNumberEditText styleable, shared with the sibling view.
 */
class TelvanexPhoneEditText : LinearLayout {

    lateinit var binding: CommonLayoutPhoneNumberBinding

    lateinit var etPhoneNumberLayout: TextInputLayout

    lateinit var etPhoneNumber: AppCompatEditText

    /**
     * The getter reads the EditText rather than the backing field, so text the user typed is
     * returned too. Assigning a value also notifies any watcher added through addTextWatcher.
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
            etPhoneNumber.hint = value
        }

    var country: String = ""
        set(value) {
            field = value
            binding.tvCountry.text = value
        }

    /**
     * An empty string passes null, which removes the error. Any other text is shown as the
     * TextInputLayout error, so helpComment = "" hides a message set earlier.
     */
    var helpComment: String = ""
        set(value) {
            field = value
            binding.tiPhoneNumber.error = if (value.isNotEmpty()) value else null
        }

    /**
     * The colour check reads isEnable after the field has been updated, so it sees the new value:
     * false gives the disabled text colour and true gives black.
     */
    var isEnable: Boolean = true
        set(value) {
            field = value
            etPhoneNumber.isEnabled = value
            binding.tvCountry.setTextColor(
                context.getColor(
                    if (!isEnable) R.color.button_disabled_text_color else R.color.black
                )
            )
        }

    /**
     * Without an AttributeSet no attributes are read, so the hint, text and enabled state stay as
     * the layout and the property defaults leave them.
     */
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
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TelvanexPhoneNumberEditText)
        setTypeArray(typedArray)
    }

    /**
     * Passes defStyleAttr and a default style resource of 0, so theme-supplied style values can
     * fill attributes the XML omits.
     */
    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TelvanexPhoneNumberEditText, defStyle, 0
        )
        setTypeArray(typedArray)
    }

    private fun init() {
        binding = CommonLayoutPhoneNumberBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            false
        )
        addView(binding.root)
        etPhoneNumber = binding.xpPhoneNumber
        etPhoneNumberLayout = binding.tiPhoneNumber
        // Assigning the array replaces any input filters set in the layout XML with the emoji
        // filter alone.
        binding.xpPhoneNumber.filters = arrayOf(EmojiExcludeFilter())
    }

    private fun setTypeArray(typeArray: TypedArray) {
        // Without that attribute the inflated EditText keeps its own id.
        val idEditText = typeArray.getResourceId(R.styleable.TelvanexPhoneNumberEditText_phoneCustomId, etPhoneNumber.id)
        etPhoneNumber.id = idEditText

        // An absent hint falls back to the common mobile-number string, so the hint is
        // never left empty after XML inflation.
        phoneHint = typeArray.getString(R.styleable.TelvanexPhoneNumberEditText_phoneHint)
            ?: context.getString(R.string.common_hint_mobile_phone_number)

        // phoneText seeds the initial number; absent means empty text. This goes through the setter,
        // so it runs after init() has bound etPhoneNumber.
        phoneNum = typeArray.getString(R.styleable.TelvanexPhoneNumberEditText_phoneText) ?: ""
        isEnable = typeArray.getBoolean(R.styleable.TelvanexPhoneNumberEditText_phoneEnabled, true)

        typeArray.recycle()
    }

    fun addTextWatcher(textWatcher: TextWatcher){
        etPhoneNumber.addTextChangedListener(textWatcher)
    }

    /**
     * The activity must be a MainActivity; any other Activity makes the cast throw
     * ClassCastException.
     */
    fun clearPhoneNumberFocus(activity: Activity) {
        (activity as MainActivity).hideKeyboard(this.etPhoneNumber)
        this.etPhoneNumberLayout.clearFocus()
        this.etPhoneNumber.clearFocus()
    }

    /**
     * Clicks are taken on the lvCountry container, not on tvCountry, and each call replaces the
     * previous listener.
     */
    fun setCountryCodeClickListener(listener: () -> Unit) {
        binding.lvCountry.setOnClickListener {
            listener()
        }
    }


}
