/*
 * Serializable name and phone pair whose identity is the phone number alone, so sets of these
 * collapse entries that share a number.
 */
package com.reactlibrary.contactmanager

import java.io.Serializable

data class PhoneDto(
    var name: String?,
    var telephone: String?
) : Serializable {
    // Two entries are the same contact phone when their numbers match, regardless of name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneDto) return false

        return telephone == other.telephone
    }

    /**
     * Kept consistent with equals; a null telephone hashes to 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int = telephone.hashCode()
}
