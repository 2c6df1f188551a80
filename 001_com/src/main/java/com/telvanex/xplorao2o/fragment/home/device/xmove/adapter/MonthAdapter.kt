package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

import java.util.ArrayList

/**
 * An implementation of WheelAdapter for picking a month.
 *
 * @param: months
 *   A List of Integer that repersents natural number months. If empty it
 *   defaults to 1..12
 */
class MonthAdapter(
        var months: MutableList<Int> = ArrayList()
): WheelAdapter() {
    /**
     * An empty list is filled in place, so a list passed in by the caller becomes 1 through 12 as
     * well.
     */
    init {
        if (months.isEmpty()) {
            months.addAll((1..12).toList())
        }
    }

    /**
     * Number of months in the wheel
     */
    override fun getSize(): Int = months.size

    /**
     * The max length we want to allow the return value of getValue to be.
     * Months are always shown with two digits.
     */
    override fun getTextWithMaximumLength(): String = "00"

    /**
     * If position is greater than or equal to minIndex & less than or equal
     * to max index we simply return the value at index position in the
     * months list. This is standard behaviro for our wheel.
     *
     * If position is less than minIndex we return the value in months at
     * getSize + current position, so the wheel wraps around when scrolling
     * up past the top. The branch returning 0 is only a fallback.
     *
     * If position is greater than max index we return the value at index
     * position minus getSize, so the wheel wraps around at the bottom.
     *
     * Values below 10 get a leading zero so the positions always have two
     * digits.
     */
    override fun getValue(position: Int): String =
        when {
            // With the default 12 months, position 0 shows "01" and position 11 shows "12".
            position in minIndex..maxIndex  -> months[position]
            position <= maxIndex            -> months[getSize() + position]
            position < minIndex             -> 0
            else                            -> months[position - getSize()].toInt()
        }.let { if (it < 10) "0$it" else it.toString() }



    /**
     * Given a value get the position of that month in the list. Clamp the
     * result so that even if the value is not found the adapter still
     * returns a valid position.
     */
    override fun getPosition(vale: String): Int = months.indexOf(vale.toInt()).clamp(minIndex, maxIndex)

    /**
     * max index available
     */
    val maxIndex: Int
        get() = getSize() - 1

    /**
     * min index available
     */
    val minIndex: Int
        get() = 0

    /**
     * Clamp takes a value and if its less than min it returns min, if its
     * greater than max it returns max otherwise it just returns value.
     */
    fun Int.clamp(min: Int, max: Int): Int =
        if (this < min) min else if (this > max) max else this
}
