package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

const val TRANSFORMATION_ALGORITHM_AES = "AES/CBC/PKCS5Padding"
const val ALGORITHM: String = "AES"
const val CHARSET_NAME: String = "UTF-8"

fun apiEncrypt(plainValue: String, key: String, iv: String): String {
    // 1 - get UTF-8 byte array from value
    var cipheredValue = ""
    if (plainValue.isNotEmpty()) {
        val valueBytes = plainValue.toByteArray(Charset.forName(CHARSET_NAME))
        // 2 - get key spec
        val keyBytes = key.toByteArray(charset(CHARSET_NAME))
        // 3 - get cipher
        val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
        val keySpec = SecretKeySpec(keyBytes, ALGORITHM)
        val ivBytes = iv.toByteArray(charset(CHARSET_NAME))
        val ivSpec = IvParameterSpec(ivBytes)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        // 5 - encrypt the value
        val encryptedValue = cipher.doFinal(valueBytes)
        // 6 - get a base64 encoded encrypted value
        cipheredValue = Base64.encodeToString(encryptedValue, Base64.NO_WRAP)
    }
    return cipheredValue
}

fun apiEncrypt(valueBytes: ByteArray, key: String, iv: String): String {
    return try {
        var cipheredValue = ""
        if (valueBytes.isNotEmpty()) {
            // 2 - get key spec
            val keyBytes = key.toByteArray(charset(CHARSET_NAME))
            // 3 - get cipher
            val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
            val keySpec = SecretKeySpec(keyBytes, ALGORITHM)
            val ivBytes = iv.toByteArray(charset(CHARSET_NAME))
            val ivSpec = IvParameterSpec(ivBytes)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            // 5 - encrypt the value
            val encryptedValue = cipher.doFinal(valueBytes)
            // 6 - get a base64 encoded encrypted value
            cipheredValue = Base64.encodeToString(encryptedValue, Base64.NO_WRAP)
        }
        cipheredValue
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun apiDecrypt(cypheredValue: String, key: String, iv: String): String {
    // 1 - get UTF-8 byte array from the base 64 encoded value
    var decipheredValue = ""
    if (cypheredValue.isNotEmpty()) {
        val encryptedBase64Value = Base64.decode(cypheredValue, Base64.NO_WRAP)
        // 2 - get key and cipher
        val keyBytes = key.toByteArray(charset(CHARSET_NAME))
        val keySpec = SecretKeySpec(keyBytes, ALGORITHM)
        val ivBytes = iv.toByteArray(charset(CHARSET_NAME))
        val ivSpec = IvParameterSpec(ivBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // 4 - decrypt the value
        val decryptedValue = cipher.doFinal(encryptedBase64Value)
        // 5 - create a string
        decipheredValue = String(decryptedValue, Charset.forName(CHARSET_NAME))
    }
    return decipheredValue
}

fun apiDecryptChat(cypheredValue: String, key: String, iv: String): String {
    // 1 - get UTF-8 byte array from the base 64 encoded value
    var decipheredValue = ""
    if (cypheredValue.isNotEmpty()) {
        val encryptedBase64Value = Base64.decode(cypheredValue, Base64.NO_WRAP)
        // 2 - get key and cipher
        val keyBytes = key.toByteArray(charset(CHARSET_NAME))
        val keySpec = SecretKeySpec(keyBytes, ALGORITHM)
        val ivBytes = iv.toByteArray(charset(CHARSET_NAME))
        val ivSpec = IvParameterSpec(ivBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // 4 - decrypt the value
        val decryptedValue = cipher.doFinal(encryptedBase64Value)
        // 5 - base64 encode the decrypted bytes
        decipheredValue = Base64.encodeToString(decryptedValue, Base64.NO_WRAP)
    }
    return decipheredValue
}
