/*
 * A no-argument callback whose invoke does nothing when called.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

private object WebScreenEmpty : () -> Unit {
    override fun invoke() {

    }
}
