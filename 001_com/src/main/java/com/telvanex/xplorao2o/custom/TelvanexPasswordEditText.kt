/*
 * Wraps an inflated password input in this LinearLayout, masks what is typed and blocks emoji, and
 * exposes the value, hint, error, enabled state and color as properties that write into the bound
 * views. Constructors inflate and configure the field first, then apply attributes from the
 * TelvanexPasswordEditText styleable, because those writes go through the binding.
 * clearPasswordFocus hides the keyboard through MainActivity before dropping focus.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CommonLayoutTelvanexPasswordBinding

/**
 * Password field wrapper with masked input. It uses its own TelvanexPasswordEditText styleable,
 * separate from the text fields.
 */
class TelvanexPasswordEditText : LinearLayout {

    lateinit var binding: CommonLayoutTelvanexPasswordBinding

    /**
     * With no AttributeSet, passwordHint stays empty instead of taking the default password
     * string.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TelvanexPasswordEditText)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // init must run before getAttrs, because setTypeArray writes through the lateinit binding,
        // and reading it before it is assigned throws.
        init()
        getAttrs(attrs)
    }

    private fun getAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TelvanexPasswordEditText, defStyleAttr, 0)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init()
        getAttrs(attrs, defStyle)
    }


    private fun init() {
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CommonLayoutTelvanexPasswordBinding.inflate(inflater, this, false)
        addView(binding.root)
        // Masking only changes how the text is displayed; the password getter still returns the
        // plain text.
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
        // Assigning filters replaces the whole array, so any filter the layout declares on this
        // field is dropped.
        binding.etPassword.filters = arrayOf<InputFilter>(EmojiExcludeFilter())
    }

    /**
     * Applies the XML attributes to the inner password field.
     */
    private fun setTypeArray(typedArray: TypedArray) {
        // Falls back to the field's current id, so without passCustomId the id does not change.
        val id =
            typedArray.getResourceId(R.styleable.TelvanexPasswordEditText_passCustomId, binding.etPassword.id)
        binding.etPassword.id = id

        val hint =
            typedArray.getString(R.styleable.TelvanexPasswordEditText_passwordHint)
        // A missing attribute falls back to the common_password string, so a field built from XML
        // always has a hint.
        passwordHint = hint?: context.getString(R.string.common_password)

        val passwordText = typedArray.getString(R.styleable.TelvanexPasswordEditText_passwordText)
        password =
            passwordText ?: ""

        // Read as a resource id, so a value that is not a resource reference falls back to
        // R.color.black before it is resolved.
        val textColor =
            typedArray.getResourceId(R.styleable.TelvanexPasswordEditText_passwordTextColor, R.color.black)
        binding.etPassword.setTextColor(resources.getColor(textColor))

        typedArray.recycle()
    }

    /**
     * The getter reads the live field text, so the backing field only records the last value set
     * in code.
     */
    var password: String = ""
        set(password) {
            field = password
            binding.etPassword.setText(password)
        }
        get() = binding.etPassword.text.toString()

    var passwordHint: String = ""
        set(hint) {
            field = hint
            binding.etPassword.setHint(hint)
        }

    var helpComment: String = ""
        set(helpComement) {
            field = helpComement
            // An empty comment is mapped to null so the layout clears its error; any other text is
            // shown as the error.
            binding.etPasswordLayout.error =
                if (helpComement.isEmpty()) null else helpComement
        }

    var isEnable: Boolean = true
        set(enable) {
            field = enable
            binding.etPassword.isEnabled = enable
        }

    /**
     * Resolved once at construction, and setTypeArray sets the color directly, so this property
     * can differ from the shown color.
     */
    var passwordTextColor: Int = context.resources.getColor(R.color.black)
        set(color) {
            field = color
            binding.etPassword.setTextColor(color)
        }

    val etPassword: TextInputEditText
        get() = binding.etPassword

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    /**
     * The activity must be a MainActivity or the cast throws; the keyboard is hidden before both
     * views give up focus.
     */
    fun clearPasswordFocus(activity: Activity){
        (activity as MainActivity).hideKeyboard(binding.etPassword)
        binding.etPasswordLayout.clearFocus()
        binding.etPassword.clearFocus()
    }


}
