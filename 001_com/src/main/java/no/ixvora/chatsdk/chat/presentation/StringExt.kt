/*
 * Parses color strings like "#FF0000" into Compose Colors; invalid input throws
 * IllegalArgumentException.
 */
package no.ixvora.chatsdk.chat.presentation

import androidx.compose.ui.graphics.Color

internal val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))

@JvmName("colorOf")
internal fun getColor(value: String): Color = value.color
