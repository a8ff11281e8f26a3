/*
 * Keeps the remembered login phone number and password encrypted in the "user" SharedPreferences,
 * and checks new passwords against composition rules. A Triple-DES key is generated on the first
 * save and serialized to a file under the app's files directory. Later saves and reads deserialize
 * that key, encrypt or decrypt with DESede/ECB/PKCS5Padding, and store the ciphertext as Base64.
 * Reads return the stored text unchanged while no key can be read.
 */
package com.weldadex.logisticsdriverszt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.winspread.base.app.App;
import com.winspread.base.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class PasswordHelper {

    /**
     * Generates a 168-bit DESede key, then rebuilds it from its encoded bytes through
     * DESedeKeySpec and SecretKeyFactory; returns null if any step throws.
     */
    public static SecretKey get3DESKey() {
        try {
            // 获取秘钥
            // 获取Des3算法的秘钥
            KeyGenerator keyGenerator = KeyGenerator.getInstance("DESede");
            // 设置秘钥长度
            keyGenerator.init(168);
            // 生成秘钥
            SecretKey secretKey = keyGenerator.generateKey();
            byte[] keyBytes = secretKey.getEncoded();
            DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(keyBytes);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey keyGen = secretKeyFactory.generateSecret(desEdeKeySpec);
            return keyGen;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("测试", e.toString());
            return null;
        }
    }

    /**
     * Returns the cipher bytes of the UTF-8 text, or null on any failure; PKCS5 padding makes the
     * output a multiple of 8 bytes, so even "" yields one 8-byte block.
     */
    private static byte[] encrypt3DES(String str, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            //加密时使用KEY
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] out = cipher.doFinal(str.getBytes("utf-8"));
            return out;
        } catch (Exception e) {
            Logger.d("加密出错：" + e.getMessage());
            return null;
        }
    }

    /**
     * Reverses encrypt3DES with the same key and mode; a wrong key or damaged data gives null
     * instead of an exception.
     */
    private static String decoder3DES(byte[] str, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] out = cipher.doFinal(str);
            return new String(out, "utf-8");
        } catch (Exception e) {
            Logger.d("解密出错:" + e.getMessage());
            return null;
        }
    }

    public static void savePassword(Context context, String phone, String password, boolean isRemember) {
        // On first use getPath creates an empty key file, which fails to deserialize, so readKey
        // returns null and a new key is generated and written there; later calls must reuse that
        // key for saved values to decrypt.
        SecretKey key = readKey(getPath("a.a"));

        if (key == null) {
            key = get3DESKey();
            saveKey(key, getPath("a.a"));
        }
        byte[] encodeNumber = encrypt3DES(phone, key);
        byte[] encodePassword = encrypt3DES(password, key);

        String number = Base64.encodeToString(encodeNumber, Base64.DEFAULT);
        String passwordValue = Base64.encodeToString(encodePassword, Base64.DEFAULT);

        // Stores Base64 of the ciphertext; the line breaks that Base64.DEFAULT may add are
        // accepted by the decode in decryptStoredValue.
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("number", number);
        editor.putString("password", passwordValue);
        editor.putBoolean("isRemember", isRemember);
        editor.apply();
    }

    /**
     * Updates only the phone number and the remember flag, leaving any stored password as it is.
     */
    public static void saveUserName(Context context, String phone, boolean isRemember) {
        SecretKey key = readKey(getPath("a.a"));

        if (key == null) {
            key = get3DESKey();
            saveKey(key, getPath("a.a"));
        }
        byte[] encodeNumber = encrypt3DES(phone, key);
        String number = Base64.encodeToString(encodeNumber, Base64.DEFAULT);

        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("number", number);
        editor.putBoolean("isRemember", isRemember);
        editor.apply();
    }

    /**
     * Re-saves the decrypted number with an empty password; because "" still encrypts to one
     * block, the stored value decrypts to "", so a second call finds vals[1] empty and writes
     * nothing.
     */
    public static void clearPassword(Context context) {
        String[] vals = readPassword(context);
        if (vals != null && vals.length > 1 && !TextUtils.isEmpty(vals[1])) {
            savePassword(context, vals[0], "", true);
        }
    }

    /**
     * Returns {number, password, "true" or "false"}; missing entries read as "", and an entry that
     * fails to decrypt comes back as null.
     */
    public static String[] readPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String[] vals = new String[]{
                preferences.getString("number", ""),
                preferences.getString("password", ""),
                String.valueOf(preferences.getBoolean("isRemember", false))};
        vals[0] = decryptStoredValue(vals[0]);
        vals[1] = decryptStoredValue(vals[1]);
        return vals;
    }

    /**
     * Creates the yhcm directory and an empty file with this name when they are missing, and
     * returns the file's path; returns null for an empty name or when the file cannot be created.
     */
    public static String getPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) return null;

        File file = new File(App.instance.getFilesDir() + "/yhcm");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        file = new File(file, fileName);
        if (!file.exists() || !file.isFile()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger.d("测试:文件创建失败：", e.toString());
                return null;
            }
        }

        return file.getPath();
    }

    /**
     * Writes the key with Java serialization over the file's contents; returns true only if every
     * step succeeds.
     */
    public static boolean saveKey(SecretKey key, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(key);
            oos.flush();
            oos.close();
            return true;
        } catch (Exception e) {
            Logger.d("测试", e.toString());
            return false;
        }
    }

    /**
     * Any failure, including an empty or missing file or a null path, is logged and yields null,
     * which callers treat as "no key yet".
     */
    public static SecretKey readKey(String path) {
        SecretKey key = null;
        try (FileInputStream fis = new FileInputStream(path);
             ObjectInputStream ois = new ObjectInputStream(fis)) {

            key = (SecretKey) ois.readObject();

        } catch (Exception e) {
            Logger.d("测试:读取key:", e.toString());
        }
        return key;
    }

    /**
     * Empty values are returned untouched; without a readable key the Base64 text is returned as
     * it was stored.
     */
    private static String decryptStoredValue(String val) {
        if (!TextUtils.isEmpty(val)) {
            SecretKey key = readKey(getPath("a.a"));
            if (key != null) {
                val = decoder3DES(Base64.decode(val.getBytes(), Base64.DEFAULT), key);
            }
        }
        return val;
    }

    // 正序
    public static boolean isPositiveContinuous(String a, String b) {
        // For one-character strings hashCode equals the char value, so this is true when b's
        // character directly follows a's, e.g. "a" (97) then "b" (98).
        return b.hashCode() - a.hashCode() == 1;
    }

    // 逆序
    public static boolean isReverseContinuous(String a, String b) {
        // Same hashCode comparison, true when b's character directly precedes a's, e.g. "c" (99)
        // then "b" (98).
        return b.hashCode() - a.hashCode() == -1;
    }

    /**
     * 判断密码是否连续 三个正序连续为false
     */
    public static boolean isPasswordContinuous(String str) {
        // count is the number of ascending pairs in a row ending at the current position and
        // resets on any break, so "abc" reaches 2 and returns false, while "abd" drops back to 0
        // and returns true.
        int count = 0;

        String[] arr = str.split("");

        for (int i = 0; i < arr.length - 1; i++) {
            if(isPositiveContinuous(arr[i], arr[i + 1])) {
                count++;
            } else {
                count = 0;
            }
            if (count >= 2)
                break;
        }
        return count < 2;
    }

    /**
     * 判断密码
     * （6至20位非空白字符，不能全为数字、全为字母或全为特殊符号，不能含中文，且不能有3个及以上正序连续的字符）
     */
    public static boolean isPassword(String str) {
        // Each (?!...) lookahead rejects the whole input if it matches a forbidden shape, such as
        // all digits in "123456"; \S{6,20} fixes the length, and the run check then rejects inputs
        // like "ab1234", where 1, 2, 3 ascend.
        return str.matches("(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,20}$") && isPasswordContinuous(str);
    }
}
