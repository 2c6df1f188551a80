/*
 * Wraps an inflated email input in this LinearLayout and lets callers read and write its text,
 * hint, error, enabled state and color through properties that write straight into the bound
 * views. Each constructor inflates the layout and installs the emoji filter first, then applies
 * XML attributes when it is given some. emailValidationCheck checks the current text with
 * RegexUtil and reports a failure on the layout's error line.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CommonLayoutEmailBinding
import com.telvanex.xplorao2o.ext.RegexUtil

/**
 * Wraps the inflated email layout and exposes its field through typed properties. XML attributes
 * come from the TelvanexEditText styleable.
 */
class TelvanexEmailEditText : LinearLayout {
    lateinit var binding: CommonLayoutEmailBinding

    /**
     * With no AttributeSet no attributes are applied, so emailHint keeps its empty default and the
     * layout's own hint and color stay in place.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // init must run before getAttrs, because setTypeArray writes through the lateinit binding,
        // and reading it before init assigns it throws.
        init()
        getAttrs(attrs)
    }

    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText, defStyle, 0)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun init() {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = CommonLayoutEmailBinding.inflate(inflater, this, false)
        addView(binding.root)
        // Assigning filters replaces the whole array, so any filter the layout declares on this
        // field is dropped.
        binding.etEmail.filters = arrayOf<InputFilter>(EmojiExcludeFilter())
    }

    /**
     * Applies the XML attributes to the inner email field.
     */
    private fun setTypeArray(typedArray: TypedArray) {
        // Falls back to the field's current id, so without etCustomId the id does not change.
        val id = typedArray.getResourceId(R.styleable.TelvanexEditText_etCustomId, binding.etEmail.id)
        binding.etEmail.id = id

        val hint = typedArray.getString(R.styleable.TelvanexEditText_emailHint)
        emailHint = hint ?: context.getString(R.string.common_email_address)

        val emailText = typedArray.getString(R.styleable.TelvanexEditText_emailText)

        email = emailText ?: ""

        // The attribute is read as a resource id, so a value that is not a resource reference
        // falls back to R.color.black.
        val textColor = typedArray.getResourceId(R.styleable.TelvanexEditText_emailTextColor, R.color.black)
        binding.etEmail.setTextColor(ContextCompat.getColor(context, textColor))

        typedArray.recycle()
    }

    /**
     * The getter reads the live text, so the backing field only keeps the last value set in code
     * and is never read back.
     */
    var email: String = ""
        set(email) {
            field = email
            binding.etEmail.setText(email)
        }
        get() = binding.etEmail.text.toString()

    var emailHint: String = ""
        set(hint) {
            field = hint
            binding.etEmail.setHint(hint)
        }

    var helpComment: String = ""
        set(helpComement) {
            field = helpComement
            binding.etEmailLayout.setError(helpComement)
        }

    var isEnable: Boolean = true
        set(enable) {
            field = enable
            binding.etEmail.isEnabled = enable
        }

    /**
     * Resolved once at construction, and setTypeArray sets the view's color directly, so this
     * property can differ from the color the field shows.
     */
    var emailTextColor: Int = ContextCompat.getColor(context, R.color.black)
        set(color) {
            field = color
            binding.etEmail.setTextColor(color)
        }

    val etEmail: TextInputEditText
        get() = binding.etEmail

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etEmail.addTextChangedListener( textWatcher)
    }

    /**
     * The activity must be a MainActivity or the cast throws; the keyboard is hidden before both
     * views give up focus.
     */
    fun clearPasswordFocus(activity: Activity){
        (activity as MainActivity).hideKeyboard(binding.etEmail)
        binding.etEmailLayout.clearFocus()
        binding.etEmail.clearFocus()
    }

    fun emailValidationCheck(): Boolean {
        val result = RegexUtil.isValidEmail(email)
        // Writing through helpComment shows the format alert on failure and passes an empty string
        // on success.
        helpComment = if(!result) context.getString(R.string.alert_email_format) else  ""
        return result
    }
}
