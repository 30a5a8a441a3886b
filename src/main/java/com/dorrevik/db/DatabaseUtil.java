/*
 * encryptBody and decryptBody are inverses over one layout, the 16-byte IV followed by the
 * ciphertext. A fresh random IV per call makes the same body encrypt differently each time. Both
 * get a new Cipher from cipher(), so calls share no cipher state. Any failure leaves as a
 * RuntimeException carrying the cause.
 */
package com.dorrevik.db;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request and response bodies: AES/CBC/PKCS5Padding under one key, a random IV before the
 * ciphertext, the whole as Base64 text.
 */
public class DatabaseUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "d0rr3v1kSh3llK3y".getBytes(StandardCharsets.UTF_8);
    private static final int IV_LENGTH = 16;

    public static String encryptBody(String body) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            // PKCS5 padding always adds 1 to 16 bytes. A 20-byte body gives 32 bytes of
            // ciphertext, and a 16-byte body also gives 32.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(body.getBytes(StandardCharsets.UTF_8));
            // copyOf makes the full-length array with the IV already in front, and arraycopy fills
            // in the rest. A 20-byte body gives 16 + 32 = 48 bytes, which Base64 turns into 64
            // characters.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("cannot encrypt body", e);
        }
    }

    public static String decryptBody(String body) {
        try {
            byte[] in = Base64.decode(body, Base64.NO_WRAP);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, IV_LENGTH))
                    .doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException("not an encrypted body", e);
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
