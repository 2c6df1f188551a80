/*
 * Wraps an inflated text-input layout in a LinearLayout. Its text, hint, error message, enabled
 * flag and text color are exposed as properties that write straight through to the inner views.
 * Construction inflates the layout first and reads XML attributes afterwards, because those
 * setters touch the binding. A clear button appears only while the field has focus and empties the
 * text on click. Input always passes an emoji-excluding filter, optionally followed by a length
 * limit.
 */
package com.telvanex.xplorao2o.custom

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CommonLayoutTelvanexEditInputBinding

class TelvanexEditText : LinearLayout {

    /**
     * Assigned in init(). Any property setter used before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : CommonLayoutTelvanexEditInputBinding

    val etText: TextView
        get() = binding.etText

    /**
     * Has no backing field, so reads return whatever is in the inner view, including text the user
     * typed.
     */
    var text: String
        get() = binding.etText.text.toString()
        set(value) {
            binding.etText.setText(value)
        }
    var hint: String = ""
        set(value) {
            binding.etText.hint = value
            field = value
        }
    /**
     * Set as the error text of etTextLayout instead of in a separate view.
     */
    var helpComment: String = ""
        set(value) {
            binding.etTextLayout.error = value
            field = value
        }
    var isEnable: Boolean = true
        set(value) {
            binding.etText.isEnabled = value
            field = value
        }
    /**
     * The initializer fills the backing field without running the setter, so binding is not
     * touched before init(). Colors applied in setTypeArray go to etText directly and do not
     * change this field.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.black)
        set(value) {
            binding.etText.setTextColor(value)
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
        // Attributes are read after init() because setTypeArray assigns hint and text, whose
        // setters need binding.
        getAttrs(attrs)
    }
    private fun getAttrs(attrs: AttributeSet?, defStyle: Int) {
        val typeArray : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TelvanexEditText, defStyle, 0)
        setTypeArray(typeArray)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        getAttrs(attrs, defStyleAttr)
    }

    private fun init() {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added by hand, so it becomes the single child
        // of this layout.
        binding = CommonLayoutTelvanexEditInputBinding.inflate(li, this, false)
        addView(binding.root)

        binding.btnClear.setOnClickListener { text = "" }
        binding.btnClear.visibility = View.GONE
        // The clear button shows when the field gains focus and hides again when it loses focus.
        binding.etText.setOnFocusChangeListener { _, hasFocus ->
            binding.btnClear.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        // This replaces any existing filters. setMaxLength later keeps this one and adds a length limit.
        binding.etText.filters = arrayOf(EmojiExcludeFilter())
    }

    /**
     * Reads the R.styleable.TelvanexEditText attributes. Missing attributes fall back to the
     * current id, an empty string, or black.
     */
    private fun setTypeArray(typeArray: TypedArray) {
        val etTextId = binding.etText.id
        // Passing the current id as the default keeps the inflated id when etCustomId is absent.
        // Otherwise, callers can look up the inner field by an id chosen in XML.
        binding.etText.id = typeArray.getResourceId(R.styleable.TelvanexEditText_etCustomId, etTextId)
        hint = typeArray.getString(R.styleable.TelvanexEditText_emailHint) ?: ""
        text = typeArray.getString(R.styleable.TelvanexEditText_emailText) ?: ""
        (typeArray.getResourceId(R.styleable.TelvanexEditText_emailTextColor, R.color.black)).apply {
            binding.etText.setTextColor(ContextCompat.getColor(context, this))
        }

        typeArray.getBoolean(R.styleable.TelvanexEditText_customSingleLine, true)

        typeArray.recycle()
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etText.addTextChangedListener(textWatcher)
    }
    /**
     * activity must be a MainActivity, or the cast throws ClassCastException. hideKeyboard
     * receives the inner field before its focus is cleared.
     */
    fun clearTextFocus(activity: Activity) {
        (activity as MainActivity).hideKeyboard(binding.etText)
        binding.etText.clearFocus()
    }

    // Replaces all input filters with the emoji filter and a single length limit
    fun setMaxLength(count: Int) {
        // count goes to LengthFilter unchanged, so 10 stops input past 10 characters. Calling this
        // again replaces the earlier limit rather than adding a second one.
        binding.etText.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(count))
    }
}
