/*
 * Encrypts data with AES in CBC mode with PKCS5 padding, the inverse of Decoder. Text becomes
 * single-line Base64, and streams are transformed chunk by chunk. A ready string can also be
 * written out as a file. The key and IV both come from the same GoogleBillingManager byte array,
 * so Decoder needs that array to reverse the result.
 */
package com.rendatra.applock.base

import android.util.Base64
import com.rendatra.applock.billing.GoogleBillingManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts text and streams with AES and writes encrypted files.
 */
class Encoder {
    companion object {

        const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val KEY_ALGORITHM = "AES"
        const val KEY_EXTRA = "HIDE"
        /**
         * This is the chunk size for stream copying only. The ciphertext depends on the bytes and
         * their order, not on how they are chunked.
         */
        const val DEFAULT_READ_WRITE_BLOCK_BUFFER_SIZE = 1024

        /**
         * Null gives null, and any failure is logged and gives an empty string. Example: a 5-byte
         * UTF-8 text pads to one 16-byte block, which Base64 encodes to 24 characters. NO_WRAP
         * keeps those characters on one line for writing to a file.
         */
        fun getEncryptedText(originText: String?): String? {
            LogUtil.d("exceptionnn", "encrypt text")
            try {
                if (originText == null) {
                    return null
                }
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
                val keyEntry = GoogleBillingManager.getKeyByteArray()
                val key = SecretKeySpec(keyEntry, KEY_ALGORITHM)
                val iv = IvParameterSpec(keyEntry)
                cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                val cipherInput: ByteArray = originText.toByteArray(StandardCharsets.UTF_8)
                val encryptedData = cipher.doFinal(cipherInput)
                return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
            } catch (e: Exception) {
                LogUtil.d("exceptionnn", "encrypt text " + e.message)
                return ""
            }
        }

        /**
         * Copies the input through the cipher in 1024-byte chunks. Closing the CipherOutputStream
         * in finally writes the last padded block. Example: a 1000-byte stream gives 1008 bytes,
         * and a 1024-byte stream gives 1040, because a full extra padding block is added. All
         * streams are closed even on failure, and close errors are only logged.
         */
        fun encrypt(inputStream: InputStream, outputStream: OutputStream) {
            var cipherOutputStream: CipherOutputStream? = null

            try {
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
                val keyEntry = GoogleBillingManager.getKeyByteArray()

                val key: SecretKey = SecretKeySpec(keyEntry, KEY_ALGORITHM)
                val iv = IvParameterSpec(keyEntry)

                cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                cipherOutputStream = CipherOutputStream(outputStream, cipher)

                val buffer = ByteArray(DEFAULT_READ_WRITE_BLOCK_BUFFER_SIZE)
                var count: Int

                while ((inputStream.read(buffer)).also { count = it } >= 0) {
                    cipherOutputStream.write(buffer, 0, count)
                }
            } catch (e: Exception) {
                LogUtil.d("exceptionnn", e.message)
                // The caller learns of the failure, so the original is not deleted as hidden.
                throw e
            } finally {
                try {
                    try {
                        if (cipherOutputStream != null)
                            cipherOutputStream.close()
                        outputStream.close()
                    } finally {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                    LogUtil.d("exceptionnn", e.message)
                }
            }
        }

        /**
         * Replaces any existing file with the text's bytes. The text is Base64 from
         * getEncryptedText, so the default charset writes it unchanged. A null file makes
         * FileOutputStream throw an exception that is not an IOException, and it passes through.
         */
        fun writeEncryptedFile(outputFile: File?, text: String) {
            try {
                LogUtil.d("resultttt", "write file")
                FileOutputStream(outputFile).use { fos ->
                    fos.write(text.toByteArray())
                }
            } catch (e: IOException) {
                LogUtil.d("exceptionnn", e.message)
                // The caller learns of the failure, so it does not record a file that was not written.
                throw e
            }
        }
    }
}
