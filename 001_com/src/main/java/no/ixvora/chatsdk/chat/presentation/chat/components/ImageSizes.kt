/*
 * Names three sizes, each carrying an integer value, from largest to smallest.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

enum class ImageSizes(val size: Int) {
    BIG(1000),
    MEDIUM(800),
    SMALL(600)
}
