/*
 * Encodes bytes to standard Base64 as ASCII bytes, padding with equals signs. The class fills its
 * static tables once when it loads. encode turns each 3-byte group into four 6-bit table indexes,
 * then handles one or two trailing bytes with two or one padding characters.
 */
package com.fenvilix.common.encoding;

public final class Base64
{
    final static byte[] NEWLINE = "\r\n".getBytes();
    private static byte[] DECODE_TABLE;
    private static byte[] ENCODE_TABLE;

    static
    {
        // Every entry starts at -1, so a byte that is not a Base64 character has no valid index;
        // letters, digits, plus and slash then get 0 to 63.
        DECODE_TABLE = new byte[255];
        ENCODE_TABLE = new byte[64];
        for (int b = 0; b < 255; ++b)
        {
            DECODE_TABLE[b] = -1;
        }
        for (int capitalA = 'Z'; capitalA >= 'A'; --capitalA)
        {
            DECODE_TABLE[capitalA] = (byte) (capitalA - 'A');
        }
        for (int lowA = 'z'; lowA >= 'a'; --lowA)
        {
            DECODE_TABLE[lowA] = (byte) (lowA - 'a' + 26);
        }
        for (int nine = '9'; nine >= '0'; --nine)
        {
            DECODE_TABLE[nine] = (byte) (nine - '0' + 26 + 26);
        }
        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;

        // Index order is A-Z for 0-25, a-z for 26-51, 0-9 for 52-61, then plus for 62 and slash
        // for 63, mirroring DECODE_TABLE.
        for (int c = 0; c <= 25; ++c)
        {
            ENCODE_TABLE[c] = (byte) ('A' + c);
        }
        for (int lalpha = 26, alpha = 0; lalpha <= 51; ++lalpha, ++alpha)
        {
            ENCODE_TABLE[lalpha] = (byte) ('a' + alpha);
        }
        for (int num = 52, i = 0; num <= 61; ++num, ++i)
        {
            ENCODE_TABLE[num] = (byte) ('0' + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }

    /**
     * Output has four characters per started 3-byte group: 4 input bytes give 32 bits, one full
     * group and remainder 8, so 8 characters. Empty input yields an empty array, and null input
     * throws NullPointerException.
     */
    public static byte[] encode(byte[] input)
    {
        final int numberOfbits = input.length * 8;

        final int remainderBits = numberOfbits % 24;
        final int fullGroups = numberOfbits / 24;

        int requiredChars;
        if (remainderBits != 0)
        {
            requiredChars = (fullGroups + 1) * 4;  // trailing 4 for non equal byte sections.
        }
        else
        {
            requiredChars = fullGroups * 4;
        }

        final byte[] output = new byte[requiredChars];

        int i = 0;
        int inputIndex = 0;
        int outputIndex = 0;
        byte n1;
        byte n2;
        byte n3;
        byte n4;
        byte p1;
        byte p2;
        byte p3;
        byte temp2;
        byte temp3;
        for (i = 0; i < fullGroups; ++i, inputIndex += 3, outputIndex += 4)
        {
            n1 = input[inputIndex + 0];
            n2 = input[inputIndex + 1];
            n3 = input[inputIndex + 2];
            p1 = (byte) (n2 & 0xF);  // 1111 for the prior
            p2 = (byte) (n1 & 3);  // 11 takes part in next
            // Java bytes are signed and >> copies the sign bit, so for a negative byte the XOR
            // clears the copied high bits: 0xF0 is -16, -16 >> 2 is -4, and XOR 0xC0 leaves 0x3C,
            // that is 60, the top six bits 111100.
            if ((n1 & 128) == 0)
            {
                p3 = (byte) (n1 >> 2);
            }
            else
            {
                p3 = (byte) ((n1 >> 2) ^ 0xC0); // 11000000
            }
            if ((n2 & 128) == 0)
            {
                temp2 = (byte) (n2 >> 4);
            }
            else
            {
                temp2 = (byte) ((n2 >> 4) ^ 0xF0); //11110000
            }
            if ((n3 & 128) == 0)
            {
                temp3 = (byte) (n3 >> 6);
            }
            else
            {
                temp3 = (byte) ((n3 >> 6) ^ 0xFC);  // 11111100
            }

            // Bytes 77, 97, 110 give indexes 19, then 1 << 4 | 6 = 22, then 1 << 2 | 1 = 5, then
            // 110 & 63 = 46.
            n1 = (byte) (p3);
            n2 = (byte) (p2 << 4 | temp2);
            n3 = (byte) (p1 << 2 | temp3);
            n4 = (byte) (input[inputIndex + 2] & 0x3F);

            output[outputIndex + 0] = ENCODE_TABLE[n1];
            output[outputIndex + 1] = ENCODE_TABLE[n2];
            output[outputIndex + 2] = ENCODE_TABLE[n3];
            output[outputIndex + 3] = ENCODE_TABLE[n4];
        }
        // First byte not covered by a full group; outputIndex already points at the last four
        // output slots.
        inputIndex = (3 * i);

        // One leftover byte gives its top six bits, then its low two bits moved up with zero fill,
        // then two padding characters.
        if (remainderBits == 8)
        {
            n1 = input[inputIndex + 0];
            p2 = (byte) (n1 & 3);
            if ((n1 & 128) == 0)
            {
                p3 = (byte) (n1 >> 2);
            }
            else
            {
                p3 = (byte) ((n1 >> 2) ^ 0xC0); // 11000000
            }

            n1 = (byte) (p3);
            n2 = (byte) ((p2 << 4));

            output[outputIndex + 0] = ENCODE_TABLE[n1];
            output[outputIndex + 1] = ENCODE_TABLE[n2];
            output[outputIndex + 2] = (byte) ('=');
            output[outputIndex + 3] = (byte) ('=');

        }
        else if (remainderBits == 16)
        {
            // Two leftover bytes give three indexes; the third is the second byte's low four bits
            // shifted left by two, followed by one padding character.
            n1 = input[inputIndex + 0];
            n2 = input[inputIndex + 1];
            p1 = (byte) (n2 & 0xF);  // 1111 for the prior
            p2 = (byte) (n1 & 3);  // 11 takes part in next
            if ((n1 & 128) == 0)
            {
                p3 = (byte) (n1 >> 2);
            }
            else
            {
                p3 = (byte) ((n1 >> 2) ^ 0xC0); // 11000000
            }
            if ((n2 & 128) == 0)
            {
                temp2 = (byte) (n2 >> 4);
            }
            else
            {
                temp2 = (byte) ((n2 >> 4) ^ 0xF0); //11110000
            }

            n1 = (byte) (p3);

            n2 = (byte) (p2 << 4);
            n3 = (byte) (p1 << 2);

            output[outputIndex + 0] = ENCODE_TABLE[n1];
            // temp2 holds the second byte's high four bits, so OR with the first byte's low two
            // bits moved up forms the second index.
            output[outputIndex + 1] = ENCODE_TABLE[temp2 | n2];
            output[outputIndex + 2] = ENCODE_TABLE[n3];
            output[outputIndex + 3] = '=';

        }

        return output;

    }

}
