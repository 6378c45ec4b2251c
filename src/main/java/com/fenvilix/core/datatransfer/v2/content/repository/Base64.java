package com.fenvilix.core.datatransfer.v2.content.repository;

import java.io.IOException;

/**
 * Standard Base64 alphabet (A-Z, a-z, 0-9, +, /) with '=' padding.
 */
public final class Base64 {

    /* Array containing digits used */
    private static char [] alphabet = new char[64];
    static {
        int pos = 0;
        for (char c='A'; c<='Z'; c++)
            alphabet[pos++] = c;
        for (char c='a'; c<='z'; c++)
            alphabet[pos++] = c;
        for (char c='0'; c<='9'; c++)
            alphabet[pos++] = c;
        alphabet[pos++] = '+';
        alphabet[pos++] = '/';
    }

    /*
     * Obtain base 64 representation of data byte array and append it to
     * buffer.
     *
     * The output is broken every 76 characters using lineSeparator.
     *
     */
    public static void encode(Appendable buffer, byte[] data, String lineSeparator)
    throws IOException {
        int buff = 0;   //Bit buffer
        int buffLen = 0;
        int lineLen = 0;
        for (byte d : data) {
            // Bytes collect in the low 24 bits. Three bytes give four 6-bit digits, taken from bit
            // 18 down.
            buff <<= 8;
            buff |= d & 255;    //Add character to bit buffer
            buffLen += 8;

            if (buffLen == 24) { //Buffer is filled up
                for (int i=0; i<4; i++) {   //take four 6-bit groups
                    int c = (buff >>> 18) &63;      // extract 6 bits
                    buff <<= 6;                     // remove it from buffer
                    buffer.append(alphabet[c]);
                    lineLen++;

                    // A separator follows every 76th output character, including the very last one
                    // when the total length is a multiple of 76.
                    if ((lineLen%76)==0)
                        buffer.append(lineSeparator);
                }
                buffLen = 0;
                buff = 0;
            }
        }
        //If some eight-bit groups remain, then append rest of buffer with = padding
        int padding = (3-buffLen/8)%3;

        // The remaining bits move to the top of the 24-bit window first. Subtracting 6 from a
        // non-multiple of 6 goes negative (16, 10, 4, -2), which emits the final, partly
        // zero-filled digit.
        buff <<= 24 - buffLen;
        while (buffLen>0) {
            int c = (buff >>> 18) & 63;
            buff <<= 6;
            buffer.append(alphabet[c]);
            buffLen -= 6;
            lineLen++;

            if ((lineLen%76)==0)
                buffer.append(lineSeparator);
        }
        while (padding-- > 0)
            buffer.append('=');
    }

    /**
     * Same as encode but lineLength is already being used.
     * @param buffer The appendable buffer (StringBuilder OK, StringBuffer OK)
     * @param data The data to encode
     * @param lineLength The amount of content already on the line (0 .. 75)
     * @param lineSeparator The string to separate lines ("\n")
     * @throws IOException If appending to buffer fails
     */
    public static void encodeWithLineLength(Appendable buffer, byte[] data, int lineLength, String lineSeparator)
    throws IOException {
        boolean firstLine = true;

        int buff = 0;   //Bit buffer
        int buffLen = 0;
        int lineLen = 0;
        for (byte d : data) {
            buff <<= 8;
            buff |= d & 255;    //Add character to bit buffer
            buffLen += 8;

            if (buffLen == 24) { //Buffer is filled up
                for (int i=0; i<4; i++) {   //take four 6-bit groups
                    int c = (buff >>> 18) &63;      // extract 6 bits
                    buff <<= 6;                     // remove it from buffer
                    buffer.append(alphabet[c]);
                    lineLen++;

                    if (firstLine) {
                        // The first break comes after 76 - lineLength characters; for example,
                        // with lineLength 10 it comes after 66. The count then restarts, and later
                        // lines hold 76. Only full groups can end the first line.
                        if ((lineLen%(76-lineLength))==0) {
                            buffer.append(lineSeparator);
                            firstLine = false;
                            lineLen = 0;
                        }
                    } else {
                        if ((lineLen%76)==0)
                            buffer.append(lineSeparator);
                    }
                }
                buffLen = 0;
                buff = 0;
            }
        }
        //If some eight-bit groups remain, then append rest of buffer with = padding
        int padding = (3-buffLen/8)%3;

        // The remaining bits move to the top of the 24-bit window first.
        buff <<= 24 - buffLen;
        while (buffLen>0) {
            int c = (buff >>> 18) & 63;
            buff <<= 6;
            buffer.append(alphabet[c]);
            buffLen -= 6;
            lineLen++;

            // Leftover digits are checked against 76 even if the first line has not yet ended.
            if ((lineLen%76)==0)
                buffer.append(lineSeparator);
        }
        while (padding-- > 0)
            buffer.append('=');
    }

    /* Table used for decoding */
    private static byte [] decodeTable = new byte[128];
    static {
        for (int i=0; i<decodeTable.length; i++)
            decodeTable[i] = -1;

        for (int i=0; i<64; i++)
            decodeTable[alphabet[i]] = (byte) i;
    }

    /*
     * Decodes base64 encoded StringBuffer buffer.
     * Decoding is done in place (by modifying strBuff)
     * Upon successful completion, returns length of decoded string.
     */
    public static int decodeInPlace(StringBuffer strBuff) {
        int len =0;

        int buff = 0;
        int buffLen = 0;
        int padding = 0;
        // Writing in place is possible because every 4 characters read yield at most 3 characters
        // written, so len never passes i.
        for (int i=0; i<strBuff.length(); i++) {
            char c = strBuff.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                    break;
                case '=':
                    // '=' falls through and is decoded as 'A' (value 0); the padding count later
                    // drops its bits.
                    padding++;
                    c='A';
                default:
                    // Breaks out of the switch, so characters above 127 are skipped without
                    // indexing the table.
                    if (c > 127)    //invalid character
                        break;
                byte d = decodeTable[c];
                if (d >= 0) {   //If character is recognized
                    buff <<= 6;
                    buff |= d;
                    buffLen += 6;

                    if (buffLen == 24) {
                        //empty whole buffer
                        buffLen -= padding*8;
                        while (buffLen >0) {
                            int bt = (buff >>>16)&255;
                            // Each decoded byte becomes one char from 0 to 255.
                            strBuff.setCharAt(len++, (char) bt);
                            buffLen -= 8;
                            buff <<= 8;
                        }
                        padding=0;
                        buff = 0;
                    }
                }
                break;
            }
        }
        // An incomplete final group of fewer than 4 digits is dropped.
        strBuff.setLength(len);
        return len;
    }
}
