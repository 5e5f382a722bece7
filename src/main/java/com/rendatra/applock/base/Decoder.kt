/*
 * Reverses the AES/CBC/PKCS5Padding encryption that Encoder applies, either for a Base64 string or
 * for a whole stream. Both methods build the cipher the same way. They take one byte array from
 * GoogleBillingManager and use it as both key and IV, so only data encrypted with that same array
 * decrypts to the original bytes.
 */
package com.rendatra.applock.base

import android.util.Base64
import com.rendatra.applock.billing.GoogleBillingManager
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Decoder {
    companion object {

        /**
         * Null input gives null. Any failure, such as bad Base64, wrong padding or a bad key
         * length, is logged and gives an empty string instead of an exception.
         */
        fun getDecryptedText(encryptedText: String?): String? {
            try {
                if (encryptedText == null){
                    return null
                }

                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keyEntry = GoogleBillingManager.getKeyByteArray()
                val key = SecretKeySpec(keyEntry, "AES")
                // The same array is also the IV, so it must be 16 bytes, the AES block size, or
                // init throws.
                val ivParams = IvParameterSpec(keyEntry)
                cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
                val data = Base64.decode(encryptedText, Base64.DEFAULT)
                val decodedValue: ByteArray = cipher.doFinal(data)
                return String(decodedValue, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                LogUtil.d("exceptionnn", "decrypt text " + e.message)
                return ""
            }
        }


        /**
         * Decrypts the input in 1024-byte chunks through a CipherOutputStream. Closing that stream
         * in finally processes the last block and strips the padding, so the output is complete
         * only after the close. Both streams are closed even when decryption fails, and close
         * errors are only logged.
         */
        fun decrypt(inputStream: InputStream, outputStream: OutputStream) {
            var cipherOutputStream: CipherOutputStream? = null

            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keyEntry = GoogleBillingManager.getKeyByteArray()

                val key: SecretKey = SecretKeySpec(keyEntry, "AES")
                val ivParams = IvParameterSpec(keyEntry)

                cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
                cipherOutputStream = CipherOutputStream(outputStream, cipher)

                val snapshotBuffer = ByteArray(1024)
                var count: Int

                // read returns -1 at end of input, which ends the loop; any non-negative count is
                // passed on to the cipher.
                while ((inputStream.read(snapshotBuffer)).also { count = it } >= 0) {
                    cipherOutputStream!!.write(snapshotBuffer, 0, count)
                }
            } catch (e: Exception) {
                LogUtil.d("exceptionnn", e.message)
                // The caller learns of the failure, so it can drop the partial output.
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
    }
}
