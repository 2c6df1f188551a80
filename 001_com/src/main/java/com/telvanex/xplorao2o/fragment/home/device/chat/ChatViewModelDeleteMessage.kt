/*
 * Deletes a chat message on the server through chatRepository, then removes it from the local
 * database and from the in-memory dbChatList. On success it shows a toast and runs onComplete on
 * the UI thread. _isLoading stays true for the whole call and is reset in finally, so it is
 * cleared on an early return or an exception too.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil

/**
 * Shows the toast first and then runs the callback; it is called only through runOnUiThread at the
 * end of deleteMessage.
 */
private fun showDeleteToastAndComplete(activity: MainActivity, function: () -> Unit) {
    ChatUtills.customToast(activity.resources.getString(R.string.delete_message_chat), activity)
    function()
}

suspend fun ChatViewModel.deleteMessage(msgId: String, mainActivity: MainActivity, onComplete: () -> Unit) {

    try {
        _isLoading.value = true
        Log.v(TAG, "deleteMessage --> msgId $msgId")
        val response = chatRepository.deleteMsg(uid, msgId)

        if (response.hasErrors()) {
            ErrorUtil.displayErrorMessage(mainActivity, response.errors)
            // Returning here leaves the local copies untouched and skips onComplete; finally still
            // clears the loading flag.
            return
        }
        val data = response.data
        val status = data?.deleteMsg
        // A null deleteMsg result changes no local data and never calls onComplete.
        if (status != null) {
            status.toInt()
            dbHelper.deleteSingleChat(msgId)
            dbChatList.removeAll { it.msgId == msgId }
            // Posting through runOnUiThread makes the toast and onComplete run on the main thread,
            // whatever thread this coroutine resumes on.
            mainActivity.runOnUiThread(Runnable { showDeleteToastAndComplete(mainActivity, onComplete) })
        }
    } catch (e: Exception) {
        // Apollo failures are shown to the user, while other exceptions are only logged;
        // onComplete is not called in either case.
        if (e is ApolloException)
            mainActivity.displayApolloException(e)

        e.printStackTrace()
    } finally {
        _isLoading.value = false
    }

}
