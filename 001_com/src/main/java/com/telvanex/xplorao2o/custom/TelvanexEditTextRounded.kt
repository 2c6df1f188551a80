/*
 * Builds a rounded text field with a clear button and a comment line. It exposes text, hint,
 * comment, enabled flag and text color as properties backed by the looked-up child views. Each
 * constructor inflates first and only then applies XML attributes, since the property setters use
 * the lateinit views. The clear button shows only while the field has focus. A boolean attribute
 * decides whether the comment line is visible, and the field starts with an emoji-excluding input
 * filter.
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

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity

/**
 * Builds its children with findViewById instead of view binding. It reads the same styleable as
 * TelvanexEditText.
 */
class TelvanexEditTextRounded : LinearLayout {
    /**
     * All five are set in init(). Touching them earlier, directly or through a property setter,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutBase: LinearLayout
    lateinit var etText: TextInputEditText
    lateinit var etTextLayout: TextInputLayout
    lateinit var tvComment: TextView
    lateinit var btnClear: ImageButton

    var text: String
        get() = etText.text.toString()
        set(value) {
            etText.setText(value)
        }
    /**
     * Goes to the TextInputLayout hint rather than to the edit text, so the layout decides how the
     * hint is drawn.
     */
    var hint: String = ""
        set(value) {
            etTextLayout.hint = value
            field = value
        }
    /**
     * Shown in tvComment, a separate TextView, rather than as the layout's error text as in
     * TelvanexEditText.
     */
    var helpComment: String = ""
        set(value) {
            tvComment.text = value
            field = value
        }
    var isEnable: Boolean = true
        set(value) {
            etText.isEnabled = value
            field = value
        }
    /**
     * The initializer skips the setter, so the views are not needed yet. Colors set from XML in
     * setTypeArray are applied to etText directly and do not update this field.
     */
    var textColor: Int = context.resources.getColor(R.color.black)
        set(value) {
            etText.setTextColor(value)
            field = value
        }

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText)
        setTypeArray(typeArray)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
        getAttrs(attrs)
    }
    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typeArray : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText, defStyle, 0)
        setTypeArray(typeArray)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        // Runs after init() because the hint and text setters need etTextLayout and etText.
        getAttrs(attrs, defStyleAttr)
    }

    private fun init() {
        val layoutId = R.layout.common_layout_telvanex_edit_input_rounded
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching and then added by hand as the only child. The findViewById
        // lookups below search this view.
        val v: View = li.inflate(layoutId, this, false)
        addView(v)

        layoutBase = v.findViewById(R.id.layoutBase)
        etText = v.findViewById(R.id.etText)
        etTextLayout = v.findViewById(R.id.etTextLayout)
        tvComment = v.findViewById(R.id.tvComment)
        btnClear = v.findViewById(R.id.btnClear)

        btnClear.setOnClickListener {
            etText.text?.clear()
            text = ""
        }
        // Because visibility follows focus, the clear button stays hidden until the user enters
        // the field.
        etText.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            btnClear.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // Assigning this array replaces any filters the layout XML set, so a maxLength given there
        // no longer applies.
        etText.filters = arrayOf(EmojiExcludeFilter())
    }

    /**
     * Reads the R.styleable.TelvanexEditText attributes. Missing attributes fall back to the
     * current id, an empty string, or black.
     */
    private fun setTypeArray(typeArray: TypedArray) {
        val etTextId = etText.id
        // Without etCustomId, the inflated id is passed back as the default, so the id stays the
        // same.
        etText.id = typeArray.getResourceId(R.styleable.TelvanexEditText_etCustomId, etTextId)
        hint = typeArray.getString(R.styleable.TelvanexEditText_emailHint) ?: ""
        text = typeArray.getString(R.styleable.TelvanexEditText_emailText) ?: ""
        (typeArray.getResourceId(R.styleable.TelvanexEditText_emailTextColor, R.color.black)).apply {
            etText.setTextColor(resources.getColor(this))
        }

        // Here the customSingleLine attribute only decides tvComment's visibility. True or absent
        // shows it, and false removes it from the layout.
        val showBaseBox = typeArray.getBoolean(R.styleable.TelvanexEditText_customSingleLine, true)
        showBaseBox.apply {
            tvComment.visibility = if(this) View.VISIBLE else View.GONE
        }

        // Recycled only after every read, because the TypedArray must not be used after this call.
        typeArray.recycle()
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        etText.addTextChangedListener(textWatcher)
    }
    fun clearTextFocus(activity: Activity) {
        (activity as MainActivity).hideKeyboard(etText)
        etText.clearFocus()
    }
}
