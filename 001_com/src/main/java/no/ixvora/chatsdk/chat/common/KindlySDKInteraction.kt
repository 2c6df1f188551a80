/*
 * Callback receiving the pressed chat button together with a list of chat messages.
 */
package no.ixvora.chatsdk.chat.common

import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.domain.entites.ButtonChat

interface  KindlySDKInteraction {
  fun didPressButton(chatButton: ButtonChat, chatLog: List<MessageChat>)
}
