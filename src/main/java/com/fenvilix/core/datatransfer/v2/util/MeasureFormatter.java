/*
 * Turns raw numbers into short display strings for durations, transfer rates and sizes, each using
 * the largest 1024-based unit the value strictly exceeds. String.format uses the default locale,
 * so the decimal separator can vary.
 */
package com.fenvilix.core.datatransfer.v2.util;

/**
 *
 * Static methods for formatting various measures
 *
 */
public final class MeasureFormatter
{
    /** @return A formatted string in time format, e.g. 0h 0m 0s */
    public static String formatDuration(float seconds) {
        // Fractions are truncated: 3725.9 seconds gives 1 hour, 2 minutes and 5 seconds, shown as
        // "1h 02m 05s", and 59.9 seconds gives "59s".
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);

        if (hours > 0) {
            return String.format("%dh %02dm %02ds", hours, minutes, secs);
        } else if (minutes > 0) {
            return String.format("%dm %02ds", minutes, secs);
        } else {
            return String.format("%02ds", secs);
        }
    }

    /** @return A formatted bitrate string, e.g. 4.20 Kb/s */
    public static String formatBitrate(float rate) {
        // The input is bytes per second: 600 becomes 4800 bits, and 4800 / 1024 = 4.6875 prints as
        // "4.69 Kb/s".
        float bitsPerSecond = rate * 8.0f;

        float gigaBits = 1024.0f * 1024.0f * 1024.0f;
        float megaBits = 1024.0f * 1024.0f;
        float kiloBits = 1024.0f;

        String formatterPattern = "%.2f %s";
        String bits = "bits/s";

        // The comparisons are strict, so exactly 1024 bits per second stays "1024.00 bits/s".
        if (bitsPerSecond > gigaBits) {
            float valueGB = bitsPerSecond / gigaBits;
            return String.format(formatterPattern, valueGB, "Gb/s");
        } else if (bitsPerSecond > megaBits) {
            float valueMB = bitsPerSecond / megaBits;
            return String.format(formatterPattern, valueMB, "Mb/s");
        } else if (bitsPerSecond > kiloBits) {
            float valueKB = bitsPerSecond / kiloBits;
            return String.format(formatterPattern, valueKB, "Kb/s");
        } else {
            return String.format(formatterPattern, bitsPerSecond, bits);
        }
    }

    /** @return A formatted string with size in bytes, e.g. 64 Bytes */
    public static String formatFileSize(float size) {
        float gigaBytes = 1024.0f * 1024.0f * 1024.0f;
        float megaBytes = 1024.0f * 1024.0f;
        float kiloBytes = 1024.0f;

        String patternTwoDecimals = "%.2f %s";
        String patternNoDecimals = "%.0f %s";

        // 1536 bytes gives "1.50 KB", while exactly 1024 bytes falls through to "1024 Bytes";
        // below that there are no decimals, so 0.6 prints as "1 Bytes".
        if (size > gigaBytes) {
            float valueGB = size / gigaBytes;
            return String.format(patternTwoDecimals, valueGB, "GB");
        } else if (size > megaBytes) {
            float valueMB = size / megaBytes;
            return String.format(patternTwoDecimals, valueMB, "MB");
        } else if (size > kiloBytes) {
            float valueKB = size / kiloBytes;
            return String.format(patternTwoDecimals, valueKB, "KB");
        }

        return String.format(patternNoDecimals, size, "Bytes");
    }
}
