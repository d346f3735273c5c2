/*
 * Encrypts and decrypts bytes with the JCE "DES" cipher, taking the key from a string's bytes in
 * the platform default charset and exchanging ciphertext as uppercase hex. DESKeySpec uses the
 * first 8 key bytes and throws if fewer are given.
 */
package com.fentador.cylaro.tool;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
    public final static String algorithm = "DES";

    public static String toHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns a byte such as -1 into 255 ("ff") instead of a negative
            // value; single digits get a leading zero, so 0x0A becomes "0a" and finally "0A".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                result =result+ "0" + hex;
            } else {
                result =result+ hex;
            }
        }
        return result.toUpperCase();
    }

    public static String decryptFromHex(String srcHex, String cryptKey){
        try {
            // Any failure, whether bad hex, a short key or a padding error, is swallowed, and the
            // input string is returned unchanged.
            return new String(decrypt(hexToBytes(srcHex.getBytes()), cryptKey.getBytes()));
        }catch (Exception e){}
        return srcHex;
    }

    public static byte[] decrypt(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }

    public final static String encryptToHex(String src, String cryptKey) throws Exception {
        byte[] cryptData = encrypt(src.getBytes(), cryptKey.getBytes());
        return toHexString(cryptData);
    }

    public static byte[] encrypt(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }

    public static byte[] hexToBytes(byte src[]) {
        if ((src.length % 2) != 0) {
            // Odd-length input cannot be split into two-character pairs.
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte sub[] = new byte[src.length / 2];
        for (int i = 0; i < src.length; i += 2) {
            String srcVal = new String(src, i, 2);
            // Each pair is parsed in base 16, so "FF" gives 255, which the cast stores as -1.
            sub[i / 2] = (byte) Integer.parseInt(srcVal, 16);
        }
        return sub;
    }

}
