/*
 * Defines a closed set of promise failure kinds, each a singleton exception with a fixed message.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

internal sealed class PromiseException(message: String) : Exception(message) {
    data object NoResult : PromiseException("No Result")
    data object ValidationFailure : PromiseException("Validation Failure")
    data object PromiseFailed : PromiseException("Promise Failed")
    data object TimedOut : PromiseException("Timed Out")
}
