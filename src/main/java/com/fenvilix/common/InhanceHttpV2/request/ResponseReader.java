package com.fenvilix.common.InhanceHttpV2.request;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Wrapper for Response data.
 */
public final class ResponseReader
{

    HttpURLConnection connection;

    boolean success;

    public ResponseReader(HttpURLConnection connection)
    {
        this.connection = connection;
    }

    public final String readBody() {
        String result;
        try {
            // Only status 200 counts as success; any other code, including other 2xx codes, reads
            // the error stream.
            if(connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                success = true;
                result = readStream(inputStream);
            } else {
                success = false;
                result = readStream(connection.getErrorStream());
            }
        } catch (Exception e) {
            // A null error stream on a non-200 status also ends here, via the exception from
            // readStream; the result may then be null.
            try {
                success = false;
                if(connection.getErrorStream() != null) {
                    result = readStream(connection.getErrorStream());
                } else {
                    result = e.getMessage();
                }
            } catch (IOException ioException) {
                success = false;
                result = ioException.getMessage();
            }
        }
        return result;
    }

    /**
     * Line breaks are dropped, so "a\nb" becomes "ab"; bytes are decoded with the platform default
     * charset.
     */
    private static String readStream(InputStream in)
            throws IOException
    {
        BufferedReader input = new BufferedReader(new InputStreamReader(in));
        StringBuffer sb = new StringBuffer();
        String line = "";

        while ((line = input.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * Fire the request.
     */
    public final boolean send(String post,String contentType,String accept)
    {
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("Accept",accept);
        // writeBytes writes one byte per char and drops the high byte, so this count matches the
        // bytes sent. Characters above 0xFF are not sent as given.
        connection.setRequestProperty("Content-Length", "" + post.length());

        connection.setDoOutput(true);
        connection.setDoInput(true);
        try {
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            out.writeBytes(post);
            out.flush();
            out.close();
            // Means only that the body was written; readBody sets success again from the status.
            success = true;
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }
}
