/*
 * Keeps an AES key in the Android Keystore and builds AES/CBC/PKCS7 ciphers that use it.
 * getSecretKey creates the key on first use, requires user authentication to use it, and
 * invalidates it when biometric enrollment changes. In encrypt mode, initCipher lets the cipher
 * pick a fresh IV and saves it to the private IV_FILE. Decrypt mode reads that file back, so
 * decryption needs an earlier encrypt call and uses the IV from the latest one.
 */
package com.cyrorio.corporate.core

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.cyrorio.corporate.utils.Base64
import java.io.File
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object Cryptography {
    val KEY_NAME = "gigm"

    @Throws(Exception::class)
    fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        var secretKey = keyStore.getKey(KEY_NAME, null)

        // On first use the alias is absent, so the key is generated and the method calls itself
        // once more, which now finds it.
        if (secretKey == null) {
            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            val builder = KeyGenParameterSpec.Builder(KEY_NAME, purpose)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)

            generateSecretKey(builder.build())

            secretKey = getSecretKey()
        }

        return secretKey as SecretKey
    }

    @Throws(Exception::class)
    fun initCipher(opMode: Int, context: Context): Cipher {
        // 1- Cipher creation
        val transformationPadding = KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
        val cipher = Cipher.getInstance(transformationPadding)

        // 2- Cipher Initialization for Encryption
        if (opMode == Cipher.ENCRYPT_MODE) {
            cipher.init(opMode, getSecretKey())

            // The provider picks the IV during init, so it is read back from the cipher's
            // parameters instead of being passed in.
            val params = cipher.parameters
            val ivBytes = params.getParameterSpec(IvParameterSpec::class.java).iv

            // Create the IV_FILE file
            context.openFileOutput("IV_FILE", Context.MODE_PRIVATE).use {
                it.write(ivBytes)
            }
        }
        // 3- Cipher Initialization for Decryption
        else {
            KeyStore.getInstance("AndroidKeyStore")
                .run {
                    load(null)

                    val secretKey = getSecretKey()
                    // The buffer is sized by the file's length, so it matches the IV length that
                    // encryption wrote.
                    val size = File("${context.filesDir}/IV_FILE").length().toInt()
                    val ivBytes = ByteArray(size)

                    context.openFileInput("IV_FILE").use {
                        it.read(ivBytes, 0, ivBytes.size)
                    }

                    val ivParams = IvParameterSpec(ivBytes)

                    cipher.init(opMode, secretKey, ivParams)
                }
        }

        return cipher
    }

    fun process(text: String, cipher: Cipher) =
        try {
            // Input is Base64-decoded before doFinal and the output Base64-encoded; any exception
            // is printed and turned into a null result.
            val bytes = cipher.doFinal(Base64.decode(text))
            Base64.encodeBytes(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    @Throws(
        NoSuchProviderException::class,
        NoSuchAlgorithmException::class,
        InvalidAlgorithmParameterException::class
    )
    private fun generateSecretKey(keyGenParameterSpec: KeyGenParameterSpec) {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
        )
        keyGenerator.init(keyGenParameterSpec)
        // The key stays in the keystore under the spec's alias, so the returned handle is dropped
        // and getSecretKey looks it up again.
        keyGenerator.generateKey()
    }

    /**
     * Each call overwrites IV_FILE with a new IV, replacing the one stored for earlier ciphertext.
     */
    @Throws(Exception::class)
    fun encrypt(text: String, context: Context) =
        process(text, initCipher(Cipher.ENCRYPT_MODE, context))
}
