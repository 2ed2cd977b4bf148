/*
 * Computes a file's MD5 digest as lower-case hex, reading the file in 8 KB chunks so the whole
 * file is never held in memory.
 */
package com.soldafen.nweyepiece.eyepieceutils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Checksum {
    /** Lower-case hex MD5 of the file, or "" when it cannot be read. */
    public static String getMD5Checksum(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two hex digits, e.g. byte 0x0A gives "0a", so a
            // successful result is 32 characters long.
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
