/*
 * A stateless static helper. The digest is always 32 bytes, so the returned text is always 64 hex
 * characters whatever the input length. A null value throws NullPointerException at getBytes.
 */
package com.fast.vpn.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing for the Authorization header.
 */
public class X509Utils {

    /**
     * SHA-256 of the UTF-8 bytes of value, as lowercase hex.
     */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints a negative byte as its unsigned
                // value, for example 10 becomes 0a and -1 becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this checked exception is rethrown as
            // an unchecked one instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
