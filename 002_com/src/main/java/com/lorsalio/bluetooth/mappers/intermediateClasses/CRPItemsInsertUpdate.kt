package com.lorsalio.bluetooth.mappers.intermediateClasses

/** Items mapped from the watch, split into the ones to insert and the ones to update. */
class CRPItemsInsertUpdate<T>(toInsert: List<T>, toUpdate: List<T>) {
    @JvmField val itemsToInsert: List<T> = toInsert
    @JvmField val itemsToUpdate: List<T> = toUpdate
}
