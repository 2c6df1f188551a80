/*
 * Recursively walks a folder tree and collects every .mp3 file as a map holding its absolute path
 * and name.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import java.io.File
import java.util.ArrayList
import java.util.HashMap

object ChatUtil {

    fun getPlayList(rootPath: String?): ArrayList<HashMap<String, String>>? {
        val fileList = ArrayList<HashMap<String, String>>()
        try {
            val rootFolder = File(rootPath)
            // listFiles returns null for a path that is not a folder; the loop then throws, and
            // the catch returns null.
            val files = rootFolder.listFiles()
            for (file in files) {
                if (file.isDirectory) {
                    // Each subfolder is scanned twice, and a null result stops the loop for this
                    // folder.
                    if (getPlayList(file.absolutePath) != null) {
                        fileList.addAll(getPlayList(file.absolutePath)!!)
                    } else {
                        break
                    }
                } else if (file.name.endsWith(".mp3")) {
                    val song = HashMap<String, String>()
                    song["file_path"] = file.absolutePath
                    song["file_name"] = file.name
                    fileList.add(song)
                }
            }
            return fileList
        } catch (e: Exception) {
            return null
        }
    }
}
