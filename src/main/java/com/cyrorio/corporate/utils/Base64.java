package com.cyrorio.corporate.utils;

/**
 * Base64 text to bytes and back (the standard alphabet with padding). Line breaks and other
 * characters outside the alphabet are skipped when decoding.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }

    public static String encodeBytes(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
