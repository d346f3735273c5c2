/*
 * Computes MD5 digests as 32 hex characters, lowercase unless uppercase is requested. Strings are
 * encoded as UTF-8 first. Any failure, including a null input, yields an empty string instead of
 * an exception.
 */
package com.fentador.cylaro.tool;

import java.security.MessageDigest;

public class Md5Utils {
    public static final String prefix = "P";

    public static final String algorithm = "MD5";
    public static final String charsetName = "UTF-8";

    public static String md5(final String content){
        return md5Hex(content, false);
    }

    public static String md5Hex(final String content, final boolean upperCase){
        String md5 = "";
        try {
            // A null content throws here, and the catch leaves md5 as "".
            byte[] bytes = content.getBytes(charsetName);
            md5 = md5Bytes(bytes, upperCase);
        }catch (Throwable tr){
        }
        return md5;
    }

    public static String md5Bytes(final byte[] bytes, final boolean upperCase){
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            md5 = toHex(digest);
        }catch (Throwable tr){
        }
        if (upperCase) {
            md5 = md5.toUpperCase();
        }
        return md5;
    }

    public static String toHex(byte[] hash) {
        StringBuilder buffer = new StringBuilder();
        for (byte b : hash) {
            // Masking keeps bytes above 0x7F positive, so 0x9C becomes "9c" rather than a
            // sign-extended value.
            int intVal = b & 0xff;
            String hex = Integer.toHexString(intVal);
            if (hex.length() == 1) {
                buffer.append("0").append(hex);
            } else {
                buffer.append(hex);
            }
        }
        return buffer.toString();
    }

}
