/*
 * Shows a dialog with day, month and year wheel pickers that starts at a given date and passes the
 * chosen date to a callback on confirm. Changing the month or year calls clampDaysByMonth, which
 * rebuilds the day and month lists so that each month shows only its real days and no date after
 * today can be picked. The wheels give their selections as text, which is turned into numbers
 * where needed. The constructor does all setup and calls show() itself, so creating the object
 * displays it.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.DialogDatePickerBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.DayAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.MonthAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * onConfirmClick receives the parsed date, and tapping the backdrop (parentLayout) closes the
 * dialog without calling it.
 */
class DatePickerDialog(context: Context, currentDate: Date, private val onConfirmClick: (Date) -> Unit) : Dialog(context, R.style.TelvanexBottomPopupTheme) {
    private val monthAdapter = MonthAdapter()
    private var dayAdapter = DayAdapter()
    private val binding = DialogDatePickerBinding.inflate(layoutInflater)

    init {
        binding.parentLayout.setOnClickListener { cancel() }
        binding.btnConfirm.setOnClickListener {
            val year = binding.yearPicker.currentItem
            val month = binding.monthPicker.currentItem
            val day = binding.datePicker.currentItem
            // Joins the picker texts as day:month:year so the dd:MM:yyyy format below can parse
            // them, and the month wheel holds the numbers 1 to 12.
            val dateStr = "$day:$month:$year"
            val dateFormat = SimpleDateFormat("dd:MM:yyyy", Locale.getDefault())
            val date = dateFormat.parse(dateStr)
            onConfirmClick.invoke(date)
            cancel()
        }

        val calendar = Calendar.getInstance().also { it.time = currentDate }
        binding.datePicker.setAdapter(dayAdapter)
        binding.monthPicker.setAdapter(monthAdapter)
        binding.yearPicker.setTypeface(Typeface.DEFAULT_BOLD)
        binding.datePicker.setTypeface(Typeface.DEFAULT_BOLD)
        binding.monthPicker.setTypeface(Typeface.DEFAULT_BOLD)

        binding.monthPicker.onValueChange { _, _, _ -> clampDaysByMonth() }
        binding.yearPicker.onValueChange { _, _, _ -> clampDaysByMonth() }

        // Caps the year wheel at the current year, so no later year can be chosen.
        binding.yearPicker.setMaxValue(Calendar.getInstance()[Calendar.YEAR])

        // The day wheel is matched by its two-digit text, so the 5th is looked up as "05".
        binding.datePicker.scrollToValue("%02d".format(calendar[Calendar.DAY_OF_MONTH]))
        binding.monthPicker.scrollTo(calendar[Calendar.MONTH])
        binding.yearPicker.scrollToValue(calendar[Calendar.YEAR].toString())

        // Runs once before showing so the lists fit the starting year and month.
        clampDaysByMonth()
        setContentView(binding.root)
        setCancelable(true)
        show()
    }

    private fun clampDaysByMonth() {
        val oldDayIndex = binding.datePicker.currentItem
        val oldMonthIndex = binding.monthPicker.currentItem
        // The month text runs from 1 while GregorianCalendar counts months from 0, hence the -1,
        // so month 2 of a leap year gives 29 days.
        val maxDay = GregorianCalendar(binding.yearPicker.currentItem.toInt(), binding.monthPicker.currentItem.toInt() - 1, 1).getActualMaximum(
            Calendar.DAY_OF_MONTH)

        //currentDate
        val now = Calendar.getInstance()
        now.time = Date()

        dayAdapter.days.clear()
        monthAdapter.months.clear()
        // In the current year, months stop at this month, and if this month is selected, days stop
        // at today.
        if (binding.yearPicker.currentItem.toInt() == now[Calendar.YEAR]) {
            if (oldMonthIndex.toInt() == now[Calendar.MONTH] + 1) 	// month equal current
            {
                dayAdapter.days.addAll((1..now[Calendar.DAY_OF_MONTH]).toList())
            } else {
                dayAdapter.days.addAll((1..maxDay).toList())
            }
            monthAdapter.months.addAll((1..now[Calendar.MONTH] + 1).toList())
        } else {
            dayAdapter.days.addAll((1..maxDay).toList())
            monthAdapter.months.addAll((1..12).toList())
        }

        // refresh
        dayAdapter.notifyDataSetChanged()
        monthAdapter.notifyDataSetChanged()

        // The new max values follow the rebuilt lists, and then the earlier selections are set
        // back.
        binding.datePicker.setMaxValue(dayAdapter.maxIndex)
        binding.datePicker.setValue(oldDayIndex)
        binding.monthPicker.setMaxValue(monthAdapter.maxIndex)
        binding.monthPicker.setValue(oldMonthIndex)
    }

    open class SimpleOnValueChangeListener : OnValueChangeListener {
        override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {}
    }

    /**
     * Wraps a lambda in a listener so that a wheel's change callback can be set in one call, with
     * the open class above supplying the empty default.
     */
    fun WheelPicker.onValueChange(block: (picker: WheelPicker, oldVal: String, newVal: String) -> Unit) {
        setOnValueChangedListener(object : SimpleOnValueChangeListener() {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                block(picker, oldVal, newVal)
            }
        })
    }
}
