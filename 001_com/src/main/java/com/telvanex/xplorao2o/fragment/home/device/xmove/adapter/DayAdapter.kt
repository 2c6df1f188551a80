package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import com.super_rabbit.wheel_picker.WheelAdapter

import java.util.ArrayList

/**
 * An implementation of a WheelAdapter for picking a day.
 *
 * @param: days
 *   A List of Integer that repersents valid numbers for the day wheel. If
 *   empty it defaults to 1 through 31
 */
class DayAdapter(
        var days: MutableList<Int> = ArrayList()
): WheelAdapter() {

    /**
     * An empty list is filled in place, so a list passed in by the caller grows to 1 through 31 as
     * well.
     */
    init {
        if (days.isEmpty()) {
            days.addAll((1..31).toList())
        }
    }

    /**
     * Number of days in the wheel
     */
    override fun getSize(): Int = days.size

    /**
     * The max length we want to allow the return value of getValue to be.
     */
    override fun getTextWithMaximumLength(): String = "00"

    /**
     * If position is greater than or equal to minIndex & less than or equal
     * to max index we simply return the value at index position in the days
     * list. This is standard behaviro for our wheel.
     *
     * If position is less than minIndex we return the value in days at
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
            // A days list that is not empty is used as given, so its order and gaps decide what
            // the wheel shows.
            position in minIndex..maxIndex  -> days[position]
            position <= maxIndex            -> days[getSize() + position]
            position < minIndex             -> 0
            else                            -> days[position - getSize()].toInt()
        }.let { if (it < 10) "0$it" else it.toString() }


    /**
     * Given a value get the position of that day in the list. Clamp the
     * result so that even if the value is not found the adapter still
     * returns a valid position.
     */
    override fun getPosition(vale: String): Int = days.indexOf(vale.toInt()).clamp(minIndex, maxIndex)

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
