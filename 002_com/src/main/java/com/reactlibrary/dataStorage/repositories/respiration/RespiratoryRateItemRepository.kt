/*
 * A stateless facade over the respiratory rate DAO, which is fetched from the DataStorage
 * singleton on every call. Each method passes its arguments straight through, adding only the
 * current time when a consumption date is recorded.
 */
package com.reactlibrary.dataStorage.repositories.respiration

import com.reactlibrary.dataStorage.DAOs.respiration.RespiratoryRateItemDao
import com.reactlibrary.dataStorage.DataStorage
import com.reactlibrary.dataStorage.models.entities.respiration.RespiratoryRateItem
import com.reactlibrary.helpers.DateHelpers
import java.util.Date

object RespiratoryRateItemRepository {

    /**
     * Insert respiratory rate items elements
     * @param respiratoryRateItems
     */
    fun insert(vararg respiratoryRateItems: RespiratoryRateItem) {
        getRespiratoryRateItemDao().insert(*respiratoryRateItems)
    }

    /**
     * Return respiratory rate items by date
     * @param startDate
     * @param endDate
     * @return RespiratoryRateItems
     */
    fun getItemsByDate(
        startDate: String,
        endDate: String
    ): List<RespiratoryRateItem> {
        // Dates are passed as strings, so their format must match what the DAO query compares
        // against.
        return getRespiratoryRateItemDao().getItemsByDate(startDate, endDate)
    }

    /**
     * Deletes old history based on the given minimum dates.
     * @param minConsumptionDate
     * @param minSleepDate
     */
    fun deleteOldHistory(minConsumptionDate: String, minSleepDate: String) {
        getRespiratoryRateItemDao().deleteOldHistory(minConsumptionDate, minSleepDate)
    }

    /**
     * Stores the current date as consumption date for the given datetimePks in DB
     * @param datetimePks
     */
    fun addConsumptionDate(datetimePks: List<String>) {
        // All the given keys get the same timestamp, taken once before the update.
        val currentDateISO = DateHelpers.formatDateISO(Date())
        getRespiratoryRateItemDao().addConsumptionDate(currentDateISO, datetimePks)
    }

    /**
     * @return RespiratoryRateItemDao
     */
    private fun getRespiratoryRateItemDao(): RespiratoryRateItemDao {
        // Unlike the device location repository, there is no null check on the database here, so
        // storage must already be initialised.
        return DataStorage.getInstance().database.RespiratoryRateItemDao()
    }
}
