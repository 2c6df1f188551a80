/*
 * Names where an activity result came from, each with its stored label.
 */
package com.reactlibrary.dataStorage.constants.activity

/**
 * Enum to manage the origin of activity results
 */
enum class ActivityOrigin(val origin: String) {
    WATCH("Watch"), PHONE("Phone")
}
