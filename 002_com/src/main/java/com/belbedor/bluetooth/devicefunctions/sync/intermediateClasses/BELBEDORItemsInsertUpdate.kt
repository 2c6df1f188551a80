package com.belbedor.bluetooth.devicefunctions.sync.intermediateClasses

/** Items mapped from the watch, split into the ones to insert and the ones to update. */
class BELBEDORItemsInsertUpdate<T>(val itemsToInsert: List<T>, val itemsToUpdate: List<T>)
