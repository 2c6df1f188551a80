/*
 * A message record between a sender and a receiver that extends DomainModel; message, emoji,
 * voiceKey and imageId may be null.
 */
package com.telvanex.xplorao2o.service

data class Message(
    val id: Long,
    val type: String,
    val message: String?,
    val receiver: String,
    val sender: String,
    val time: Long,
    val senderName: String,
	val photo: String,
	val emoji: String?,
	val voiceKey: String?,
    val imageId: String?,
    var content: String? = null,
    val duration: String,
	val deviceType: String,
	val mode: String): DomainModel()
