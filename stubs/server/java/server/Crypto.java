// School server stand-in: the app's header encoding (AES/CBC/PKCS5Padding, key = IV, Base64).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    /** The key string of the app's CommonUtils.encryptString; only its first 16 bytes are used. */
    static final String KEY = "AES_KEY_PLACEHOLDER";

    private Crypto() {
    }

    /** As the app's toFixedKeyBytes: the first 16 UTF-8 bytes, zero-padded. */
    static byte[] keyBytes() {
        byte[] key = new byte[16];
        byte[] raw = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, key.length));
        return key;
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = keyBytes();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c;
    }

    /** Base64 text as the app sends it (line breaks already removed) back to plain text. */
    public static String decrypt(String value) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(value);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("value is not encrypted as the app does");
        }
    }

    /** The app's encryptString with the line breaks removed (for test clients). */
    public static String encrypt(String text) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (Exception e) {
            return "0";
        }
    }
}
