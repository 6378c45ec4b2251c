/*
 * Converts bytes into lowercase hexadecimal text, two characters per byte.
 */
package com.fenvilix.common.InhanceHttpV2.signing;

public final class HexEncoder {
    private final String algorithm;

    public HexEncoder() {
        this.algorithm = "HmacSHA1";
    }

    static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // Masking maps the signed byte into 0-255: -81 becomes 175, which gives 'a'
            // (175/16=10) and then 'f' (175%16=15).
            int b = bytes[i] & 255;
            sb.append("0123456789abcdef".charAt(b / 16));
            sb.append("0123456789abcdef".charAt(b % 16));
        }

        return sb.toString();
    }
}
