package com.telvanex.xplorao2o.fragment.home.device.chat

import android.graphics.Bitmap
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil

private class ChatViewModelSendChatImage(

    private val image: Bitmap,
    private val viewModel: ChatViewModel,
    private val mainActivity: MainActivity,
    private val format: String

) {

    suspend fun run() {

        val cropImage = TelvanexImageUtil.imageCropToSquare(image)

        // The temporary chat is added before the network call, so its status can later be set to
        // ERROR, FAILED or replaced by the server copy.
        val chat = viewModel.addTempImageChat(cropImage, mainActivity)

        viewModel._isLoading.value = true

        val base64EncodedImage = ChatUtills.bitmapToBase64(cropImage, format)

        viewModel.Log.v(viewModel.TAG, "sendChatImage format :: $format")
        viewModel.Log.v(viewModel.TAG, "sendChatImage base64 :: $base64EncodedImage")


        try {

            val result = viewModel.chatRepository.sendChatImage(
                uid = viewModel.uid,
                base64 = base64EncodedImage,
                format = format
            )

            if (result.hasErrors()) {

                // School mode and token-expiry errors return before the temporary chat is marked
                // ERROR. The finally block still clears loading.
                if (ErrorUtil.hasError(result.errors, "E100000")) {
                    mainActivity.displayMessage(
                        "",
                        mainActivity.getString(R.string.chat_label_school_mode_noti)
                    )
                    return
                }

                if (ErrorUtil.hasError(result.errors, "E000004")) {
                    mainActivity.tokenExpired("ChatFragment:sendChatText")
                    return
                }

                ErrorUtil.displayErrorMessage(
                    mainActivity,
                    result.errors
                )

                // ERROR marks an error returned by the server. FAILED, set below, marks a thrown
                // exception.
                chat.updateStatus = "ERROR"

                viewModel.updateTempChat(chat)

                return
            }

            mainActivity.isMessageSend = true

            // If data is null, the temporary chat keeps its current status.
            result.data?.sendChatMsg?.let { chatDB ->
                chat.updateStatus = "SUCCESS"

                viewModel.replaceTempChat(chat, chatDB)
            }

        } catch (e: Exception) {
            chat.updateStatus = "FAILED"

            viewModel.updateTempChat(chat)

            viewModel.Log.e(viewModel.TAG, "sendChatText:failure:" + e.message)

            if (e is ApolloException) {
                mainActivity.displayApolloException(e)
            }

            e.printStackTrace()
        } finally {
            // This runs on every early return as well, so the loading flag never stays set.
            viewModel._isLoading.value = false
        }
    }
}
