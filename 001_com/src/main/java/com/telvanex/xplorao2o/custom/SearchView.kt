package com.telvanex.xplorao2o.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A search bar: a back button and a text field whose every change is handed to the query
 * listener.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    fun interface QueryListener {
        fun onQueryChange(text: CharSequence)
    }

    fun interface BackButtonListener {
        fun onBackButtonPress()
    }

    private var queryListener: QueryListener? = null
    private var backButtonListener: BackButtonListener? = null
    val backButton = Button(context).apply { text = "<" }
    val queryText = EditText(context).apply { isSingleLine = true }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(queryText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        backButton.setOnClickListener { backButtonListener?.onBackButtonPress() }
        queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                queryListener?.onQueryChange(s ?: "")
            }
        })
    }

    fun setQueryListener(listener: QueryListener) {
        queryListener = listener
    }

    fun setBackButtonListener(listener: BackButtonListener) {
        backButtonListener = listener
    }
}
