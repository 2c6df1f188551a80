package com.galtavex.bluetooth.mappers.intermediateClasses

/** Items mapped from the watch, split into the ones to insert and the ones to update. */
class ItemsInsertUpdate<T>(@JvmField val itemsToInsert: List<T>, @JvmField val itemsToUpdate: List<T>)
