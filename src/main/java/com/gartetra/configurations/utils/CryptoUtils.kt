/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Each call builds a fresh Cipher from the same key derivation and the
 * same IV, so decrypt reads back what crypt produced when given the same key string.
 */
package com.gartetra.configurations.utils

import android.util.Base64
import android.util.Log

import java.nio.charset.Charset
import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val TAG = "CryptoUtils"

    /**
     * A new array is built on each call, but its contents are always the same, and both directions
     * depend on that to match.
     */
    private fun getSpec(): IvParameterSpec {
        return IvParameterSpec(ByteArray(16).apply { fill(0x0) })
    }

    /**
     * The key bytes come straight from the string in the platform charset. AES accepts only 16, 24
     * or 32 bytes, so any other length makes init throw, and the caller then returns its input.
     */
    private fun getKey(key: String): Key {
        return SecretKeySpec(key.toByteArray(), ALGORITHM)
    }

    @JvmStatic
    fun crypt(plainText: String?, encryptedKey: String): String? {
        try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                getKey(encryptedKey),
                getSpec()
            )
            val encrypted = cipher.doFinal(plainText?.toByteArray(charset("UTF8")))
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, and
            // Base64.decode in decrypt accepts that form.
            return Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (exception: Exception) {
            // On failure the input is returned unchanged
            Log.d(TAG, "crypt error " + exception.message)
        }
        return plainText
    }

    @JvmStatic
    fun decrypt(encryptedText: String?, encryptedKey: String): String? {
        try {
            val encryptedStream = Base64.decode(encryptedText, Base64.DEFAULT)
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(
                Cipher.DECRYPT_MODE,
                getKey(encryptedKey),
                getSpec()
            )
            val decrypted: ByteArray = cipher.doFinal(encryptedStream)
            return String(decrypted)
        } catch (exception: Exception) {
            // On failure the input is returned unchanged
            Log.d(TAG, "decrypt error " + exception.message)
        }
        return encryptedText
    }
}
