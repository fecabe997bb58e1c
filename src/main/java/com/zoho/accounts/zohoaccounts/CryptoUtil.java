/*
 * Encrypts bytes with AES-GCM and decrypts RSA-encrypted text with a device key pair kept in
 * preferences. encrypt takes its key string from the native getkey and passes it to
 * encryptWithKey, which returns Base64 of a random IV followed by the ciphertext and tag.
 * ensureKeyPair must have stored a key pair before decryptWithPrivateKey can load the private key,
 * and it creates one only when either half is missing.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil{
    private static native String getkey();
    public static String encrypt(byte[] strToEncrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key = getkey();
        return encryptWithKey(strToEncrypt, key);
    }

    public static String encryptWithKey(byte[] strToEncrypt, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key string's bytes in the default charset are the AES key, so they must be 16, 24 or
        // 32 bytes long or init throws InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(
                key.getBytes(), "AES");

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecureRandom sr = new SecureRandom();
        // A fresh 12-byte IV is drawn on every call, and doFinal appends a 128-bit tag.
        byte[] iv = new byte[12];
        sr.nextBytes(iv);
        GCMParameterSpec ivSpec = new GCMParameterSpec(128, iv);

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        byte[] cipherText = cipher.doFinal(strToEncrypt);

        // Layout is IV then ciphertext then tag: a 5-byte input gives 12 + 5 + 16 = 33 bytes, or
        // 44 Base64 characters with NO_WRAP. A reader must take the first 12 bytes as the IV.
        byte[] result = ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array();
        final byte[] encodedBytes = Base64.encode(result, Base64.NO_WRAP);
        return new String(encodedBytes);

    }

    public static String decryptWithPrivateKey(Context context,String strToDecrypt,boolean isXlargeScreen) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Needs the URL-safe Base64 PKCS#8 private key that ensureKeyPair stores under privatekey.
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(IamPreferences.getPreference(context,"privatekey"),Base64.URL_SAFE | Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] decryptedBytes = null;
        // The flag only picks the Base64 alphabet, URL-safe or standard, so the input must have
        // been encoded the matching way.
        if(isXlargeScreen){
            decryptedBytes = cipher.doFinal(Base64.decode(strToDecrypt,Base64.URL_SAFE | Base64.NO_WRAP));
        }else {
            decryptedBytes = cipher.doFinal(Base64.decode(strToDecrypt,Base64.NO_WRAP));
        }
        return new String(decryptedBytes);
    }

    public static void ensureKeyPair(Context context) {
        try {
            // If either half is missing, both are regenerated, which replaces the remaining half
            // too.
            if (IamPreferences.getPreference(context, "publickey") == null || IamPreferences.getPreference(context, "privatekey") == null) {
                KeyPairGenerator keyPairGenerator = null;

                    keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(2048);
                KeyPair keyPair = keyPairGenerator.generateKeyPair();

                PublicKey pubKey = keyPair.getPublic();
                PrivateKey privKey = keyPair.getPrivate();


                byte[] pub = pubKey.getEncoded();
                byte[] priv = privKey.getEncoded();
                 String publicKey = Base64.encodeToString(pub, Base64.URL_SAFE | Base64.NO_WRAP);
                  String privateKey = Base64.encodeToString(priv,Base64.URL_SAFE | Base64.NO_WRAP);
                // Each half is written through PreferenceStore with apply and falls back to
                // IamPreferences if that throws. The outer catch swallows any other failure,
                // leaving the keys unset.
                try {
                    new PreferenceStore(context).getPreferences().edit().putString("publickey", publicKey).apply();
                } catch (Exception e) {
                    IamPreferences.putPreference(context, "publickey", publicKey);

                }
                try {
                    new PreferenceStore(context).getPreferences().edit().putString("privatekey", privateKey).apply();
                } catch (Exception e) {
                    IamPreferences.putPreference(context, "privatekey", privateKey);

                }

            }

        } catch (Exception e) {

        }
    }
}
