/*
 * On click, logs the MP3 selection and shows the file-size notice through displayMessage. It
 * passes a listener that calls sendMenuClick("select-mp3-file"). The file popup is hidden right
 * away, even when the activity is null and no notice appears.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.DialogInterface
import android.view.View

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity

class SetupFileSelectDialogListener(private val fragment: ChatFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.log.v(fragment.TAG, "MP3 FILE SELECTED")
        val dialogInterface= DialogInterface.OnClickListener { _, _ ->
            fragment.sendMenuClick("select-mp3-file")
        }
        if(fragment.activity!=null) {
            (fragment.activity as MainActivity).displayMessage("",fragment.getString(R.string.chat_label_mp3_file_size_over_text),dialogInterface)
        }
        fragment.showFilePopup(false)
    }
}
