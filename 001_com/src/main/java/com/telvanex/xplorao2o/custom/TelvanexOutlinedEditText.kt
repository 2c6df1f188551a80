/*
 * Wraps an inflated outlined text input in this LinearLayout and exposes its text, hint, error,
 * enabled state and color as properties that write straight into the bound views. Constructors
 * inflate first and then apply attributes from the TelvanexEditText styleable, so every setter can
 * rely on the binding. Unlike the email field, it installs no input filter and offers no
 * validation.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CommonLayoutOutlineEditInputBinding

/**
 * Same pattern as the email field, but for general text. It reuses the TelvanexEditText styleable,
 * so its hint and text come from the email-named attributes.
 */
class TelvanexOutlinedEditText : LinearLayout {

    lateinit var binding: CommonLayoutOutlineEditInputBinding

    /**
     * With no AttributeSet no attributes are read, so hint stays empty and the field keeps the
     * layout's single-line setting and color.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // init must come first, because setTypeArray writes through the lateinit binding, which is
        // unassigned until init runs.
        init()
        getAttrs(attrs)
    }

    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText, defStyle, 0)
        setTypeArray(typedArray)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun init() {
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = CommonLayoutOutlineEditInputBinding.inflate(inflater, this, false)
        // No filters are assigned here, so the field accepts any characters the layout allows.
        addView(binding.root)
    }

    /**
     * Applies the XML attributes to the inner text field.
     */
    private fun setTypeArray(typedArray: TypedArray) {
        val id =
            typedArray.getResourceId(R.styleable.TelvanexEditText_etCustomId, binding.etText.id)
        binding.etText.id = id

        val hint = typedArray.getString(R.styleable.TelvanexEditText_emailHint)
        // The this prefix is needed because the local hint shadows the property, and a missing
        // attribute gives an empty hint rather than a default string.
        this.hint = hint ?: ""

        val emailText = typedArray.getString(R.styleable.TelvanexEditText_emailText)

        // Goes through the text setter, so the attribute value appears in etText right away.
        text = emailText ?: ""

        // Read as a resource id, so a value that is not a resource reference falls back to
        // R.color.black.
        val textColor = typedArray.getResourceId(
            R.styleable.TelvanexEditText_emailTextColor,
            R.color.black
        )
        binding.etText.setTextColor(ContextCompat.getColor(context, textColor))

        val singleLine =
            typedArray.getBoolean(R.styleable.TelvanexEditText_customSingleLine, true)
        binding.etText.setSingleLine(singleLine)

        typedArray.recycle()
    }

    /**
     * The getter reads the live field text, so edits typed by the user are returned even though
     * the backing field only holds the last value set in code.
     */
    var text: String = ""
        set(text) {
            field = text
            binding.etText.setText(text)
        }
        get() = binding.etText.text.toString()

    var hint: String = ""
        set(hint) {
            field = hint
            binding.etText.setHint(hint)
        }

    var helpComment: String = ""
        set(helpComement) {
            field = helpComement
            binding.lvEditText.setError(helpComement)
        }

    var isEnable: Boolean = true
        set(enable) {
            field = enable
            binding.etText.isEnabled = enable
        }

    /**
     * Resolved once at construction, and the XML color is applied to etText directly, so this
     * property may not match the shown color.
     */
    var emailTextColor: Int = ContextCompat.getColor(context, R.color.black)
        set(color) {
            field = color
            binding.etText.setTextColor(color)
        }

    val etText: TextInputEditText
        get() = binding.etText

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etText.addTextChangedListener(textWatcher)
    }

    /**
     * The activity must be a MainActivity or the cast throws; the keyboard is hidden before both
     * views give up focus.
     */
    fun clearPasswordFocus(activity: Activity){
        (activity as MainActivity).hideKeyboard(binding.etText)
        binding.lvEditText.clearFocus()
        binding.etText.clearFocus()
    }
}
