/*
 * Builds one HealthRespiratoryRate record for the given date, filled with randomly generated
 * samples for use as mock data. The date fields and item_count are copied as given. The items come
 * from generateMockItems, so the list size always equals item_count.
 */
package com.vallelia.bluetooth.callbacks.mockHelpers

import com.vallelia.ble.data.manage.database.HealthRespiratoryRate
import com.vallelia.ble.data.manage.database.HealthRespiratoryRateItem
import kotlin.random.Random

object RespiratoryRateItemMockHelper {

    fun generateMockData(year: Int, month: Int, day: Int, itemCount: Int): HealthRespiratoryRate {
        val healthRespiratoryRate = HealthRespiratoryRate()
        healthRespiratoryRate.year = year
        healthRespiratoryRate.month = month
        healthRespiratoryRate.day = day
        healthRespiratoryRate.item_count = itemCount
        healthRespiratoryRate.items = generateMockItems(itemCount)

        return healthRespiratoryRate
    }

    private fun generateMockItems(itemCount: Int): List<HealthRespiratoryRateItem> {
        val items = mutableListOf<HealthRespiratoryRateItem>()
        val random = Random.Default
        // Each start time is the previous one plus 500 to 799, because the upper bound of nextInt
        // is exclusive. Times therefore strictly increase, and the first item lands between 9500
        // and 9799.
        var previousStartTime = 9000
        repeat(itemCount) {
            val item = HealthRespiratoryRateItem()
            item.start_time = previousStartTime + random.nextInt(500, 800)
            previousStartTime = item.start_time
            // The respiratory rate falls between 9 and 29 inclusive.
            item.respid = random.nextInt(9, 30)
            items.add(item)
        }
        return items
    }
}
