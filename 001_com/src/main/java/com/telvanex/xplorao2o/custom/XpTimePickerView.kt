/*
 * Compound time picker that inflates hour, minute and am/pm wheels and keeps the chosen time in
 * mStartTimeHour (24-hour form) and mStartTimeMin. The layout follows the device's 12/24-hour
 * setting read at creation; 24-hour mode hides the am/pm wheel. init inflates the binding, and
 * setupLayout then sets fonts, ranges, adapters, an initial time and, last, the change listeners.
 * Each wheel change converts the shown values back into the fields and notifies eventListener.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.Typeface
import java.text.ParseException
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.super_rabbit.wheel_picker.LockableNestedScrollView
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.TimeWheelPickerBinding
import com.telvanex.xplorao2o.ext.EventListener
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.AmPmPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPMinutesPickerAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class XpTimePickerView : LinearLayout {
    /**
     * Read once when the view is constructed; later changes to the system setting do not re-lay
     * out this view.
     */
    private val is24HourFormat = DateFormat.is24HourFormat(context)

    /**
     * Called with an empty string after any wheel change, once the fields have been updated.
     */
    var eventListener: EventListener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        init()
    }

    lateinit var binding: TimeWheelPickerBinding

    /**
     * The hour stays in 0–23 form in both display modes; setValueStartTimeHour converts from the
     * 12-hour wheels.
     */
    var mStartTimeHour: Int = 0
    var mStartTimeMin: Int = 0

    /**
     * Builds HH:mm from the fields. In 12-hour mode it parses that string with a US-locale parser
     * and reformats it with the locale's am/pm marker; for example, hour 14 and minute 5 give
     * 02:05 PM in an English locale.
     */
    val localFormatTime: String
        get() {
            val time = String.format("%02d:%02d", mStartTimeHour, mStartTimeMin)
            if (is24HourFormat) return time

            val spf = SimpleDateFormat("HH:mm", Locale.US)
            val date: Date? = spf.parse(time)
            return if (date != null) {
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
            } else {
                ""
            }
        }

    /**
     * Takes minutes after midnight: 605 gives hour 10 and minute 5. The wheels are then filled
     * from a Calendar, so the 12-hour value and the marker come from SimpleDateFormat.
     */
    fun setTime(occurMin: Int) {
        mStartTimeHour = occurMin / 60
        mStartTimeMin = occurMin % 60

        val newDate = Calendar.getInstance()
        newDate.set(Calendar.HOUR_OF_DAY, mStartTimeHour)
        newDate.set(Calendar.MINUTE, mStartTimeMin)

        if (is24HourFormat) {
            binding.hourPicker.value = SimpleDateFormat("HH", Locale.getDefault()).format(newDate.time)
        } else {
            binding.hourPicker.value = SimpleDateFormat("hh", Locale.getDefault()).format(newDate.time)
            binding.formatPickerStart.value = SimpleDateFormat("a", Locale.getDefault()).format(newDate.time).lowercase(Locale.ROOT)
        }
        binding.minutePicker.value = SimpleDateFormat("mm", Locale.getDefault()).format(newDate.time)
    }

    /**
     * Only the hour is taken from date; the minute is forced to 00 on both the wheel and
     * mStartTimeMin.
     */
    fun setTime(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        if (is24HourFormat) {
            binding.hourPicker.value = SimpleDateFormat("HH", Locale.getDefault()).format(date)
        } else {
            binding.hourPicker.value = SimpleDateFormat("hh", Locale.getDefault()).format(date)
            binding.formatPickerStart.value = SimpleDateFormat("a", Locale.getDefault()).format(date).lowercase(Locale.ROOT)
        }
        binding.minutePicker.value = "00"

        mStartTimeHour = calendar[Calendar.HOUR_OF_DAY]
        mStartTimeMin = 0

    }

    private fun init() {
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes a child of this LinearLayout.
        binding = TimeWheelPickerBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            false
        )
        addView(binding.root)

        setupLayout()
    }

    private fun setUpCalendars() {
        val today = Calendar.getInstance()
        today.add(Calendar.DATE, -1)

        binding.hourPicker.setOnValueChangedListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // A change on the hour wheel also resyncs the minute from the other wheel, so both
                // fields match what is shown.
                setValueStartTimeHour(newVal.toInt())
                mStartTimeMin = binding.minutePicker.currentItem.toInt()

                eventListener?.onEvent("")
            }
        })

        binding.minutePicker.setOnValueChangedListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                setValueStartTimeHour(binding.hourPicker.currentItem.toInt())
                mStartTimeMin = newVal.toInt()

                eventListener?.onEvent("")
            }
        })

        binding.formatPickerStart.setOnValueChangedListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // Switching am/pm changes only the hour; for example, a wheel showing 7 with pm
                // gives 19.
                setValueStartTimeHour(binding.hourPicker.currentItem.toInt())

                eventListener?.onEvent("")
            }
        })
    }

    private fun setupLayout() {
        val helvetica = ResourcesCompat.getFont(context, R.font.helvetica_neue_bold) ?: return
        binding.hourPicker.setTypeface(helvetica)
        binding.minutePicker.setTypeface(helvetica)
        binding.formatPickerStart.setTypeface(helvetica)
        binding.column.setTypeface(Typeface.DEFAULT_BOLD)

        // 24-hour mode uses the range 0–23 with no am/pm wheel; 12-hour mode uses 1–12 and shows
        // the am/pm wheel.
        if (is24HourFormat) {
            binding.hourPicker.maxValue = 23
            binding.hourPicker.minValue = 0
            binding.formatPickerStart.visibility = GONE
        } else {
            binding.hourPicker.maxValue = 12
            binding.hourPicker.minValue = 1
            binding.formatPickerStart.visibility = VISIBLE
        }

        binding.hourPicker.setAdapter(WPMinutesPickerAdapter())
        binding.minutePicker.setAdapter(WPMinutesPickerAdapter())
        binding.formatPickerStart.setAdapter(AmPmPickerAdapter())

        // The default shown time is one hour from now with minutes at 00, because setTime(Date)
        // zeroes them.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 1)
        setTime(calendar.time)
        // Listeners are attached after the initial setTime, so the default time does not fire
        // eventListener.
        setUpCalendars()
    }

    /**
     * Gives the same LockableNestedScrollView to all three wheels as their scroll listener.
     */
    fun setScrollView(mScrollView: LockableNestedScrollView){
        binding.hourPicker.setOnScrollListener(mScrollView)
        binding.minutePicker.setOnScrollListener(mScrollView)
        binding.formatPickerStart.setOnScrollListener(mScrollView)
    }

    /**
     * In 12-hour mode, joins the hour with the am/pm wheel item, parses the result as "h a" in the
     * US locale and reformats it as HH; for example, 12 with the am marker becomes 0. On a
     * ParseException, the stack trace is printed and the previous hour is kept.
     */
    fun setValueStartTimeHour(hour: Int) {
        if (is24HourFormat) {
            mStartTimeHour = hour
        } else {
            val dateString = hour.toString() + " " + binding.formatPickerStart.currentItem
            val sdf = SimpleDateFormat("h a", Locale.US)
            val destFormat = SimpleDateFormat("HH", Locale.US)
            try {
                sdf.parse(dateString)?.let { date ->
                    mStartTimeHour = destFormat.format(date).toInt()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}
