/*
 * Wraps one HttpURLConnection. send writes a UTF-8 request body, and readBody reads the reply as a
 * single string; each sets the package-visible success flag that the request classes copy. send
 * has to run before readBody, because reading the status code sends the request, after which the
 * output stream can no longer be opened.
 */
package com.fenvilix.common.InhanceHttpV2.request;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Wrapper for Response data.
 */
public final class ResponseReader
{

    HttpURLConnection connection;

    /**
     * Holds the outcome of the last send or readBody call; BaseRequest.isSuccess reads it
     * directly.
     */
    boolean success;

    public ResponseReader(HttpURLConnection connection)
    {
        this.connection = connection;
    }

    public final String readBody() {
        String result;
        try {
            // Any 2xx status counts as success; any other code reads the error stream.
            if(connection.getResponseCode() / 100 == 2) {
                InputStream inputStream = connection.getInputStream();
                success = true;
                result = readStream(inputStream);
            } else {
                success = false;
                // A status with no error body gives its reason phrase instead.
                InputStream errorStream = connection.getErrorStream();
                result = errorStream != null ? readStream(errorStream) : connection.getResponseMessage();
            }
        } catch (Exception e) {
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
     * Line breaks are dropped, so a body of a, newline, b comes back as ab; bytes are decoded with
     * the platform default charset, while send encodes in UTF-8.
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
        // Headers must be set before getOutputStream, which starts the request.
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("Accept",accept);
        // The body goes out as UTF-8, and the length counts its bytes.
        byte[] body = post.getBytes(StandardCharsets.UTF_8);
        connection.setRequestProperty("Content-Length", "" + body.length);

        // setDoOutput(true) is required before getOutputStream will allow a body to be written.
        connection.setDoOutput(true);
        connection.setDoInput(true);
        try {
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            out.write(body);
            out.flush();
            out.close();
            // true here means only that the body was written; readBody later replaces the flag
            // with the outcome of the status code.
            success = true;
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }
}
