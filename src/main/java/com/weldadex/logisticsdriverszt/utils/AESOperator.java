package com.weldadex.logisticsdriverszt.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding for the personal fields exchanged with the server (names, ID numbers, plate
 * numbers, phone numbers): UTF-8 text in, Base64 text out, and back. The server holds the same key.
 * <p>
 * Both directions give null or empty input back as it is; text that does not decrypt (a value the
 * server sent in plain text) is also given back as it is.
 */
public class AESOperator {

    /**
     * The 16-byte AES-128 key shared with the server.
     */
    public static final String AES_KEY = "YsLogisDriverSzt";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encryptECB(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    public static String decryptECB(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return content;
        }
    }
}
