/*
 * Computes message digests of streams, byte arrays and text through java.security.MessageDigest.
 * Hex output splits each digest byte into two 4-bit indexes into a digit table. The stream path
 * reads through a fixed buffer, and the text paths encode with the platform default charset.
 */
package cn.daltefen.ipshanghai.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestUtil {
    /**
     * 输入流读写缓冲区大小
     */
    private static final int BUFFER_SIZE = 1024;
    private static final char[] EMPTY_DIGITS = new char[] {};
    private static final char[] HEX_DIGITS = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    private static String toHexBlank(byte[] block) {
        char[] buffer = new char[block.length * 2];
        for (int i = 0; i < block.length; i++) {
            buffer[2 * i] = EMPTY_DIGITS[(block[i] >>> 4) & 0x0f];
            buffer[2 * i + 1] = EMPTY_DIGITS[block[i] & 0x0f];
        }
        return new String(buffer);
    }

    private static String toHexUpper(byte[] block) {
        char[] buffer = new char[block.length * 2];
        for (int i = 0; i < block.length; i++) {
            // The sign-extended byte needs the mask after the shift: byte 0xAB is int 0xFFFFFFAB,
            // >>> 4 gives 0x0FFFFFFA, and & 0x0f gives 10, so the pair becomes "AB".
            buffer[2 * i] = HEX_DIGITS[(block[i] >>> 4) & 0x0f];
            buffer[2 * i + 1] = HEX_DIGITS[block[i] & 0x0f];
        }
        return new String(buffer);
    }

    public static byte[] digestStream(InputStream inputStream)throws NoSuchAlgorithmException,
            IOException {
        MessageDigest messageDigest = getDigest("");
        updateFromStream(messageDigest, inputStream);
        return messageDigest.digest();
    }

    public static byte[] digestText(String text) {
        // text.getBytes() is called directly, so null text is not accepted here, unlike
        // digestTextHex.
        return digestBytes(text.getBytes());
    }

    public static byte[] digestBytes(byte[] data) {
        try {
            MessageDigest digest = getDigest("");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String digestBytesHex(byte[] data) {
        try {
            return toHexBlank(digestBytes(data));
        } catch (Exception e) {
            return null;
        }
    }

    public static String digestTextHex(String text) {
        // Null and empty text return "" without digesting, while failures return null, so callers
        // see two different non-hash results.
        if (null == text || text.isEmpty()) {
            return "";
        }
        try {
            byte[] data = text.getBytes();
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(data);
            return toHexUpper(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    private static MessageDigest updateFromStream(MessageDigest digest, InputStream inputStream)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        // read returns -1 only at end of stream, so zero-length reads keep looping; the stream is
        // not closed here and remains the caller's.
        while ((len = inputStream.read(buffer, 0, BUFFER_SIZE)) > -1) {
            digest.update(buffer, 0, len);
        }
        return digest;
    }

}
