package no.ixvora.chatsdk.chat.presentation.chat

import kotlin.random.Random

sealed class Action {
    data class OpenFile(val path: String) : Action() {
        // Never equal to anything, so every instance is treated as distinct
        override fun equals(other: Any?): Boolean = false
        /**
         * The hash changes on every call, so an instance never reliably matches itself in
         * hash-based collections.
         */
        override fun hashCode(): Int = Random.nextInt()
    }
}
