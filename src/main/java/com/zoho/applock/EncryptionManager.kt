/*
 * Encrypts and decrypts strings with AES, using one of two key sources. On API 22 and below, or
 * when decrypt is asked to skip the keystore, the key is derived from passedKey by password-based
 * derivation and new text is encrypted in CBC mode. Otherwise an AES key stored under KEY_ALIAS in
 * the Android Keystore is used with GCM. initializeKeyStoreProperties runs before any keystore use
 * and creates both the key and the stored PUBLIC_IV when they are absent. Failures come back as
 * DefaultKeyIsNullException for a null passedKey, or as KeyStoreKeyCorruptedException or
 * KeyMismatchOrTextNotEncrypted wrapping the cause.
 */
package com.zoho.applock

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object EncryptionManager {
    const val ENCRYPTION_ALGORITHM = "AES"
    /**
     * Key derivation asks for the "BC" provider by name, so SecretKeyFactory.getInstance throws
     * NoSuchProviderException where no provider of that name is installed.
     */
    const val PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC"
    const val SHARED_PREFERENCE_NAME = "encryption_preference"
    const val PROVIDER = "BC"
    const val AndroidKeyStore = "AndroidKeyStore"
    const val PUBLIC_IV = "PUBLIC_IV"
    const val AES_MODE_M = "AES/GCM/NoPadding"
    const val AES_MODE_CBC = "AES/CBC/PKCS5Padding"
    // Each new entry is "<Base64 of its own IV (keystore), or its own salt and IV (no keystore)>:<Base64
    // cipher text>"; entries without the separator were written before and use the stored PUBLIC_IV, or
    // the zero salt with ITERATION_COUNT in ECB.
    const val IV_SEPARATOR = ":"
    /**
     * Salt length in bytes. The prefix of a non-keystore entry decodes to these 16 salt bytes
     * followed by the 16-byte CBC IV, which is 32 bytes or 44 Base64 characters.
     */
    const val SALT_SIZE = 16
    const val SALTED_ITERATION_COUNT = 10000
    /**
     * Used only for entries without a separator, through the defaults of
     * getSecretKeyWithoutKeystore; new entries use SALTED_ITERATION_COUNT with a random salt.
     */
    const val ITERATION_COUNT = 1000
    const val KEY_LENGTH = 256
    @JvmField
    val salt = byteArrayOf(0x0, 0x0, 0x0)
    /**
     * One alias is shared by key generation, lookup, the existence check and deletion.
     */
    const val KEY_ALIAS = "authToken_key"

    @JvmStatic
    @Throws(DefaultKeyIsNullException::class, KeyStoreKeyCorruptedException::class)
    fun encrypt(
        context: Context,
        passedKey: String?,
        input: String,
    ): String {
        try {
            // Android Keystore AES keys need API 23, so API 22 and below always take the
            // password-derived path.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // A null passedKey raises DefaultKeyIsNullException, which the first catch
                // rethrows with the same message instead of letting the general catch wrap it.
                passedKey?.let {
                    return encryptWithoutKeyStore(passedKey, input)
                } ?: throw DefaultKeyIsNullException(" passed key is null")
            } else {
                // Creates the key and PUBLIC_IV only if absent, so repeated calls reuse them.
                initializeKeyStoreProperties(context.applicationContext)
                val cipher = Cipher.getInstance(AES_MODE_M)
                // A new 12-byte IV per call, paired with a 128-bit tag, makes the same input
                // encrypt differently each time; the IV travels in the output rather than coming
                // from PUBLIC_IV.
                val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }

                val spec = GCMParameterSpec(128, iv)
                val key = getAesKeyFromKS()
                cipher.init(Cipher.ENCRYPT_MODE, key, spec)
                val plainTextBytes = input.toByteArray(Charset.forName("UTF-8"))
                val encryptedBytes = cipher.doFinal(plainTextBytes)
                // The 12-byte IV encodes to exactly 16 characters with no newline. "abc" gives 3
                // cipher bytes plus a 16-byte tag, 19 bytes or 28 characters, and DEFAULT appends
                // a line break that decode accepts.
                return Base64.encodeToString(iv, Base64.NO_WRAP) + IV_SEPARATOR + Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            }
        } catch (defaultKeyIsNullException: DefaultKeyIsNullException) {
            throw DefaultKeyIsNullException(defaultKeyIsNullException.message)
        } catch (ex: Exception) {
            throw KeyStoreKeyCorruptedException(" user has changed device lock , need to logout the user", ex)
        }
    }

    @JvmStatic
    @Throws(KeyMismatchOrTextNotEncrypted::class, KeyStoreKeyCorruptedException::class, DefaultKeyIsNullException::class)
    fun decrypt(
        context: Context,
            passedKey: String?,
        encryptedText: String,
        decryptWithoutKeystore: Boolean
    ): String {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                passedKey?.let {
                    return decryptWithoutKeyStore(passedKey, encryptedText)
                } ?: throw DefaultKeyIsNullException(" passed key is null ")
            } else if (decryptWithoutKeystore) {
                passedKey?.let {
                    return decryptWithoutKeyStore(passedKey, encryptedText)
                } ?: throw DefaultKeyIsNullException(" passed key is null ")
            } else {
                initializeKeyStoreProperties(context.applicationContext)
                val iv = context.applicationContext
                    .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                    .getString(PUBLIC_IV, null)
                val cipher = Cipher.getInstance(
                    AES_MODE_M
                )
                // With a separator, the IV is the part before it; without one, substringBefore
                // returns the stored PUBLIC_IV instead.
                val spec = GCMParameterSpec(128, Base64.decode(encryptedText.substringBefore(IV_SEPARATOR, iv.orEmpty()), Base64.DEFAULT))
                val key = getAesKeyFromKS()
                cipher.init(Cipher.DECRYPT_MODE, key, spec)
                // substringAfter returns the whole text when the separator is missing, so entries
                // without one are decoded as a single Base64 block.
                val plainTextBytes = encryptedText.substringAfter(IV_SEPARATOR).toByteArray(Charset.forName("UTF-8"))
                val encryptedBytes = cipher.doFinal(Base64.decode(plainTextBytes, Base64.DEFAULT))
                // Decoded with the platform default charset, which is UTF-8 on Android and matches
                // the UTF-8 bytes that encrypt wrote.
                return String(encryptedBytes)
            }
        } catch (defaultKeyIsNullException: DefaultKeyIsNullException) {
            throw defaultKeyIsNullException
        } catch (ex: IllegalStateException) {
            throw KeyStoreKeyCorruptedException(" user has changed device lock , need to logout the user", ex)
        } catch (ex: Exception) {
            throw KeyMismatchOrTextNotEncrypted(" not an encrypted text, or key not same as encryption", ex)
        }
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun checkKeyStoreForKey(): Boolean {
        // Below API 23 it reports false without opening the keystore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getKeyStoreInstance().containsAlias(KEY_ALIAS)
        }
        return false
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    fun generateRandomIV(context: Context) {
        val sharedPreferences = context.applicationContext.getSharedPreferences(
            SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
        // Written once and then kept, since later calls leave an existing value alone, so every
        // keystore entry without a separator shares this IV; encrypt never reads it.
        if (sharedPreferences.getString(PUBLIC_IV, null) == null) {
            val secureRandom = SecureRandom()
            // The 12 seed bytes are Base64-encoded with DEFAULT, which appends a newline that
            // decode ignores.
            val iv = Base64.encodeToString(secureRandom.generateSeed(12), Base64.DEFAULT)
            val editor = sharedPreferences.edit()
            editor.putString(PUBLIC_IV, iv)
            editor.apply()
        }
    }

    /* clearEncryptionKeysFromKeyStore deletes the keys from the [KeyStore] that has [KEY_ALIAS] as its
    * alias */
    @JvmStatic
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun clearEncryptionKeysFromKeyStore() {
        // Below API 23 nothing is deleted. PUBLIC_IV stays in preferences either way, and after
        // deletion the next encrypt creates a new key, under which earlier keystore entries no
        // longer decrypt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val ks = getKeyStoreInstance()

            // Delete entry from KeyStore
            if (checkKeyStoreForKey()) {
                ks.deleteEntry(
                    KEY_ALIAS
                )
            }

        }
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        CertificateException::class
    )
    fun generateEncryptKey() {
        // Runs only when the alias is missing, so an existing key is never replaced here.
        if (!checkKeyStoreForKey()) {
            val keyGenerator = KeyGenerator.getInstance(
                ENCRYPTION_ALGORITHM,
                AndroidKeyStore
            )
            // The key allows GCM without padding for both encrypt and decrypt. Randomized
            // encryption is not required, which lets encrypt pass its own IV to Cipher.init.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
            keyGenerator.generateKey()
        }
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        CertificateException::class
    )
    fun initializeKeyStoreProperties(context: Context) {
        // The key is created first, then the IV; both steps skip work already done, so calling
        // this before each operation leaves existing values untouched.
        generateEncryptKey()
        generateRandomIV(context.applicationContext)
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun getKeyStoreInstance(): KeyStore {
        val keyStore = KeyStore.getInstance(AndroidKeyStore)
        // load(null) is required before an AndroidKeyStore instance can be queried.
        keyStore.load(null)
        return keyStore
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    fun getAesKeyFromKS(): Key {
        // AndroidKeyStore entries are read without a password, hence null; the cast assumes the
        // alias holds a secret key.
        return getKeyStoreInstance().getKey(KEY_ALIAS, null) as SecretKey
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidKeySpecException::class)
    fun getSecretKeyWithoutKeystore(
        password: String,
        salt: ByteArray = EncryptionManager.salt,
        iterationCount: Int = ITERATION_COUNT
    ): SecretKey {
        val passBytes = password.toCharArray()

        // Asks for a 256-bit key from the password, salt and iteration count; the same three
        // inputs always yield the same key.
        val pbKeySpec = PBEKeySpec(passBytes, salt, iterationCount, KEY_LENGTH)
        val secretKeyFactory = SecretKeyFactory.getInstance(PBE_ALGORITHM, PROVIDER)
        val keyBytes = secretKeyFactory.generateSecret(pbKeySpec).encoded
        return SecretKeySpec(keyBytes, PBE_ALGORITHM)
    }

    @JvmStatic
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithoutKeyStore(
        key: String,
        text: String
    ): String {
        // No IV is passed to init, so the cipher picks a random one, which is read back through
        // encrypt.iv.
        val encrypt = Cipher.getInstance(AES_MODE_CBC)
        val newSalt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        val pbeKey = getSecretKeyWithoutKeystore(key, newSalt, SALTED_ITERATION_COUNT)
        encrypt.init(Cipher.ENCRYPT_MODE, pbeKey)
        val plainTextBytes = text.toByteArray(Charset.forName("UTF-8"))
        val encryptedBytes = encrypt.doFinal(plainTextBytes)
        return Base64.encodeToString(newSalt + encrypt.iv, Base64.NO_WRAP) + IV_SEPARATOR + Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    @JvmStatic
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptWithoutKeyStore(
            key: String,
        text: String
    ): String {
        if (text.contains(IV_SEPARATOR)) {
            val saltAndIv = base64Decryption(text.substringBefore(IV_SEPARATOR).toByteArray(Charset.forName("UTF-8")))
            val decrypt = Cipher.getInstance(AES_MODE_CBC)
            // The first SALT_SIZE bytes are the salt and the rest are the IV, in the same order
            // that encryptWithoutKeyStore wrote them.
            val pbeKey = getSecretKeyWithoutKeystore(key, saltAndIv.copyOf(SALT_SIZE), SALTED_ITERATION_COUNT)
            decrypt.init(Cipher.DECRYPT_MODE, pbeKey, IvParameterSpec(saltAndIv, SALT_SIZE, saltAndIv.size - SALT_SIZE))
            val plainTextBytes = text.substringAfter(IV_SEPARATOR).toByteArray(Charset.forName("UTF-8"))
            return String(decrypt.doFinal(base64Decryption(plainTextBytes)))
        }
        // For text without a separator, this uses the plain "AES" transformation with the default
        // salt and ITERATION_COUNT, treating the whole text as cipher text.
        val decrypt = Cipher.getInstance(
            ENCRYPTION_ALGORITHM
        )
        val pbeKey = getSecretKeyWithoutKeystore(key)
        decrypt.init(Cipher.DECRYPT_MODE, pbeKey)
        val plainTextBytes = text.toByteArray(Charset.forName("UTF-8"))
        val encryptedBytes = decrypt.doFinal(base64Decryption(plainTextBytes))
        return String(encryptedBytes)
    }

    @JvmStatic
    fun base64Decryption(cipherText: ByteArray): ByteArray {
        return Base64.decode(cipherText, Base64.DEFAULT)
    }
}
