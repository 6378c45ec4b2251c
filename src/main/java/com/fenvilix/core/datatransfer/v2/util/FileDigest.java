package com.fenvilix.core.datatransfer.v2.util;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public final class FileDigest
{
    /**
     * Generates an MD5 hex digest of up to the last 3584 bytes of a given file URI.
     *
     * @param fileUri  the URI of the file to read from.
     * @return  the computed digest, or an empty string if nothing could be read.
     * @throws java.io.IOException
     */
    public final String digestFileTail(Uri fileUri) throws IOException {
        RandomAccessFile randomAccessFile = null;
        String digest = "";

        try {
            randomAccessFile = new RandomAccessFile(fileUri.getPath(), "r");

            // Reads at most 3584 bytes from the end. A 1000-byte file is read whole from offset 0,
            // and a 10000-byte file is read from offset 6416.
            int read = (int) Math.min(3584, randomAccessFile.length());
            int totalRead = 0;
            randomAccessFile.seek(randomAccessFile.length() - read);
            read = randomAccessFile.read(tailBuffer, 0, 3584);
            if (read > 0) {
                totalRead = read;
            }

            // A full read digests the raw buffer. A shorter read digests only the bytes actually
            // read, so leftover bytes from an earlier call are left out.
            if (totalRead == 3584) {
                digest = new String(Hex.encodeHex(DigestUtils.md5(tailBuffer)));
            } else if (totalRead > 0) {
                digest = new String(Hex.encodeHex(DigestUtils.md5(Arrays.copyOf(tailBuffer, totalRead))));
            }

        } catch (IOException e) {
            // A failed open or read is only logged, so the caller gets the empty string.
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }

        return digest;
    }

    /**
     * This buffer is shared by every call on this instance, so one instance should not digest two
     * files at once.
     */
    private final byte[] tailBuffer = new byte[3584];

    /**
     * Converts a string to a hex encoded MD5 digest.
     *
     * @param input  the string to generate the digest from.
     * @return  the computed digest.
     */
    public static String md5Hex(final String input) {
        return new String(Hex.encodeHex(DigestUtils.md5(input)));
    }
}
