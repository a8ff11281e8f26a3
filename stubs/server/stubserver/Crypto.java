// Part of the backend's stand-in: the two encryptions the app uses, from the server's side.
// AES/ECB with the app's shared key (AESOperator.AES_KEY) for fields; RSA for passwords, with a
// key pair made at start whose public half account/getPublicKey gives out.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    static final String AES_KEY = "YsLogisDriverSzt";
    private static final KeyPair RSA = rsaPair();

    private Crypto() {
    }

    private static KeyPair rsaPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String publicKey() {
        return Base64.getEncoder().encodeToString(RSA.getPublic().getEncoded());
    }

    /** The password the app encrypted with the public key; null when it doesn't decrypt. */
    public static String rsaDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, RSA.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String aesEncrypt(String plain) {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field the app encrypted; given back as it is when it isn't encrypted. */
    public static String aesDecrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return base64;
        }
        try {
            return new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return base64;
        }
    }

    private static Cipher aes(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
