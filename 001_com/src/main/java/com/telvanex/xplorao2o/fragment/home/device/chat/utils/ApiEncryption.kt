/*
 * Derives AES key and IV strings by MD5-hashing slices of a timestamp, a seed and caller-supplied
 * values, stores them in shared top-level variables, then feeds them to apiEncrypt and apiDecrypt.
 * initPreApiVariables or initPostApiVariables must run before encryptParamaters or decryptData,
 * because reading an unset lateinit variable throws. Each init call overwrites all four variables,
 * so decryptData always uses the most recent key and IV. Sorting the hash lists before joining
 * them makes the result depend only on which hashes are present, not on the order they were added.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import com.google.gson.Gson

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date

lateinit var  key : String
lateinit var  iv : String
lateinit var  timestamp : String
lateinit var  seed : String

/**
 * BigInteger(1, ...) treats the digest as positive, and toString(16) drops leading zeros, so
 * padStart restores the full 32 hex characters.
 */
fun String.md5(): String {
    var digest = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}

fun ByteArray.md5(): String {
    var digest = MessageDigest.getInstance("MD5").digest(this)
    return BigInteger(1, digest).toString(16).padStart(32, '0')
}

/**
 * Milliseconds since the epoch, as a decimal string.
 */
fun generateTimestamp():String{
    return "${Date().time}"
}

fun generateSeed(): String {
return timestamp.md5()
}

fun getPreKey(machineId: String): String {

    val keyArray = mutableListOf<String>()
    keyArray.add(0, seed.substring(5, 21).md5()) //seed start from position 5 len = 16
    // machineId needs at least 24 characters, or substring throws StringIndexOutOfBoundsException;
    // seed is always 32 hex characters, so its slices fit.
    keyArray.add(1, machineId.substring(8, 24).md5()) //machineId start from position 8 len = 16
    keyArray.add(2, timestamp.md5())
    keyArray.sort()
    // The 32 hex characters become 32 UTF-8 bytes in apiEncrypt, giving an AES-256 key.
    return keyArray.joinToString("").md5()
}

fun getPreIV(machineId: String): String {

    val ivArray = mutableListOf<String>()
    ivArray.add(0, seed.substring(3, 19).md5()) //seed start from position 3 len = 16
    ivArray.add(1, machineId.substring(6, 22).md5()) //machineId start from position 6 len = 16
    ivArray.add(2, timestamp.md5().substring(9, 25).md5()) // md5 sub start from position 9 len = 16
    ivArray.sort()
    // 16 characters give a 16-byte IV, the AES block size.
    return ivArray.joinToString("").md5().substring(9, 25)

}


fun getPostKey(token: String, secret: String, qid: String): String {

    val keyArray = mutableListOf<String>()
    // If a substring throws, for example on a secret shorter than 16 characters, the entries added
    // before it stay and the rest are skipped.
    try {
        keyArray.add(0, seed.substring(0, 16).md5()) //seed start from position 0 len = 16
        keyArray.add(1, token) //token is added as is
        keyArray.add(2, secret.substring(0, 16).md5())
        keyArray.add(3, qid.md5())
        keyArray.add(4, timestamp.md5())
    } catch (e: Exception) {

    }
    keyArray.sort()

    return keyArray.joinToString("").md5()
}

fun getPostIV(token: String, secret: String, qid: String): String {

    val ivArray = mutableListOf<String>()
    ivArray.add(0, seed.substring(16, 32).md5()) //seed start from position 16 len = 16
    ivArray.add(1, token.substring(3, 19).md5()) //token start from position 3 len = 16
    ivArray.add(2, secret.substring(16, 32).md5())
    ivArray.add(3, qid.md5().substring(6, 22).md5())
    ivArray.add(4, timestamp.md5().substring(9, 25).md5())
    ivArray.sort()
    return ivArray.joinToString("").md5().substring(9, 25)

}

/**
 * Returns the values in the order timestamp, key, iv.
 */
fun initPostApiVariables(token: String, secret: String, qid: String): Array<String> {
    val postVariables = mutableListOf<String>()

    timestamp = generateTimestamp()
    seed = generateSeed()
    key = getPostKey(token, secret, qid)
    iv = getPostIV(token, secret, qid)

    postVariables.add(timestamp)
    postVariables.add(key)
    postVariables.add(iv)

    return postVariables.toTypedArray()
}

fun initPreApiVariables(machineId: String) {

    timestamp = generateTimestamp()
    seed = generateSeed()
    key = getPreKey(machineId)
    iv = getPreIV(machineId)
}

/**
 * This modifies the caller's map and replaces any existing "timestamp" or "seed" entries.
 */
fun encryptParamaters(params: MutableMap<String, String>): String {
    params.put("timestamp", timestamp)
    params.put("seed", seed)
    val jsonObject = Gson().toJson(params)
    // The MD5 hex of the JSON is appended as a 32-character suffix.
    val payloadString = jsonObject + jsonObject.md5()
    return apiEncrypt(payloadString, key, iv)
}

fun decryptData(data:String):String{
    return apiDecrypt(data, key, iv)
}
