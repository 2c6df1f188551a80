/*
 * Picks the activity-type numbering by device model name. Only MORMAII_LIFE_ULTRA_REDONDO is
 * converted, using a new BELBEDORMormaiiLifeUltraRedondoTypes on each call. Any other model, or a
 * null model in backToTechnosType, returns the input unchanged.
 */
package com.belbedor.bluetooth.activityTypes

import com.reactlibrary.AvailableDevices
import com.belbedor.bluetooth.activityTypes.devices.BELBEDORMormaiiLifeUltraRedondoTypes

object BELBEDORActivityTypeManager {

    fun getActivityTypeByModel(deviceModel: String, technosType: Int): Int{
        return if (deviceModel == AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.name){
            BELBEDORMormaiiLifeUltraRedondoTypes().convertTechnosTypeToUltraRedondoType(technosType)
        } else technosType
    }

    fun backToTechnosType(deviceModel: String?, deviceType: Int): Int{
        return if (deviceModel == AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.name){
            BELBEDORMormaiiLifeUltraRedondoTypes().convertMormaiiLifeUltraRedondoTypeToTechnosType(deviceType)
        } else deviceType
    }

}
