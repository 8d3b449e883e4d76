/*
 * Keeps sensitive configuration values encrypted: isLocalConfigUnsafe wraps plaintext ones as
 * "#ciphertext#" in place, and getValue strips the marks and decrypts on read, both through
 * CryptoUtils with the same encryptedKey.
 */
package com.gartetra.configurations

import com.gartetra.configurations.utils.CryptoUtils

object CryptConfiguration {

    @JvmStatic
    fun isLocalConfigUnsafe(currentConfiguration: Configuration?, encryptedKey: String): Boolean {
        var shouldSave = false
        currentConfiguration?.config?.keys?.forEach {
            if (isUnsecuredKey(it)) {
                val unsafeValue = currentConfiguration.config?.get(it)
                // Only unwrapped String values change; other types under such names stay as they
                // are, and a plaintext string already starting and ending with "#" is taken as
                // encrypted.
                if (unsafeValue is String && !isValueEncrypted(unsafeValue)) {
                    currentConfiguration.config?.put(
                        it,
                        "#${CryptoUtils.crypt(unsafeValue, encryptedKey)}#"
                    )
                    shouldSave = true
                }
            }
        }
        return shouldSave
    }

    private fun isValueEncrypted(value: String): Boolean {
        return value.startsWith("#") && value.endsWith("#")
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(currentConfiguration: Configuration?, key: String, encryptedKey: String): T? {
        val value = currentConfiguration?.getValue<T>(key)
        return if (isUnsecuredKey(key) && value is String) {
            // For "#abc#" the text "abc" is decrypted; an unwrapped value is returned unchanged.
            if (isValueEncrypted(value)) CryptoUtils.decrypt(value.removePrefix("#").removeSuffix("#"), encryptedKey) as T? else value
        } else value
    }

    /**
     * Keys whose name contains "key" or "secret" hold sensitive values, which are kept encrypted.
     */
    private fun isUnsecuredKey(key: String): Boolean {
        // Matching is by substring in any case, so "ApiKey", "client_secret" and "MONKEY" all
        // qualify.
        return key.contains("key", ignoreCase = true) ||
                key.contains("secret", ignoreCase = true)
    }
}
