package com.fenvilix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the app's own back end, which cannot be had: a small HTTP server on 127.0.0.1 that
 * checks each request's HMAC-SHA1 signature and answers the app's services from its own data (the
 * brands in brands.properties, and the devices, push tokens, storage credentials and transfer
 * reports that requests leave). Client-id validation, a licence check, always refuses; an upsell
 * code is unpaid unless a test marked it paid.
 */
public final class BackendServer
{
    /** A registered device. */
    public static final class Device
    {
        public final String tagCode;
        public final String brand;
        public final String account;
        public final Map<String, String> fields = new LinkedHashMap<String, String>();
        public volatile String plan;
        public volatile String pushToken;

        Device(String tagCode, String brand, String account)
        {
            this.tagCode = tagCode;
            this.brand = brand;
            this.account = account;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Properties data = new Properties();
    private final Map<String, String> secrets = new ConcurrentHashMap<String, String>();
    private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();
    private final Map<String, Map<String, String>> storage = new ConcurrentHashMap<String, Map<String, String>>();
    private final Set<String> paidCodes = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private HttpServer server;

    private BackendServer() throws IOException
    {
        try (InputStream in = BackendServer.class.getResourceAsStream("brands.properties")) {
            data.load(in);
        }
        secrets.put(data.getProperty("bootstrap.key"), data.getProperty("bootstrap.secret"));
        for (String brand : data.getProperty("brands").split(",")) {
            secrets.put(data.getProperty(brand + ".key"), data.getProperty(brand + ".secret"));
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException
    {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop()
    {
        server.stop(0);
    }

    /** The base URL the app's server URL setting points at. */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Device device(String tagCode)
    {
        return devices.get(tagCode);
    }

    public List<Map<String, String>> reports()
    {
        return new ArrayList<Map<String, String>>(reports);
    }

    /** Marks an upsell code as paid for; only a test calls this. */
    public void markPaid(String code)
    {
        paidCodes.add(code);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try {
            String path = exchange.getRequestURI().getPath();
            List<String> segments = new ArrayList<String>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String keyId = verifiedKey(exchange, path);
            boolean bootstrap = data.getProperty("bootstrap.key").equals(keyId);
            int at = segments.indexOf("getCustomerDetails");
            if (keyId == null || (at >= 0) != bootstrap) {
                reply(exchange, 401, "<Error>bad signature</Error>");
            }
            else if (at >= 0) {
                customerDetails(exchange, segments.get(at + 1));
            }
            else if ((at = segments.indexOf("validateClientId2")) >= 0) {
                reply(exchange, 403, "<Error><errorCode>1</errorCode></Error>");
            }
            else if (segments.contains("registerApp")) {
                registerApp(exchange, body);
            }
            else if ((at = segments.indexOf("getConfig")) >= 0) {
                config(exchange, at + 1 < segments.size() ? devices.get(segments.get(at + 1)) : null);
            }
            else if ((at = segments.indexOf("setDeviceToken")) >= 0) {
                deviceToken(exchange, at + 1 < segments.size() ? devices.get(segments.get(at + 1)) : null, body);
            }
            else if (segments.contains("getDevicesForUserByTagCode")) {
                devicesForUser(exchange, body);
            }
            else if ((at = segments.indexOf("getBackupStorageSystemInformation")) >= 0 && at + 2 < segments.size()) {
                storageInformation(exchange, devices.get(segments.get(at + 1)), segments.get(at + 2));
            }
            else if ((at = segments.indexOf("record")) >= 0 && segments.size() > at + 1
                    && segments.get(at + 1).equals("dataTransfer")) {
                reports.add(elements(body));
                reply(exchange, 200, "<Result>recorded</Result>");
            }
            else {
                reply(exchange, 404, "<Error>unknown service</Error>");
            }
        }
        catch (RuntimeException e) {
            reply(exchange, 500, "<Error>" + e + "</Error>");
        }
    }

    /** The key id of a correctly signed request, or null. */
    private String verifiedKey(HttpExchange exchange, String path)
    {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String date = exchange.getRequestHeaders().getFirst("X-DATE");
        if (authorization == null || date == null) {
            return null;
        }
        String credential;
        try {
            credential = new String(Base64.getDecoder().decode(authorization.replaceFirst("^Basic ", "").trim()),
                    StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credential.lastIndexOf(':');
        String keyId = colon < 0 ? null : credential.substring(0, colon);
        String secret = keyId == null ? null : secrets.get(keyId);
        if (secret == null || secret.isEmpty()) {
            return null;
        }
        String expected = hmac(secret, exchange.getRequestMethod() + "\n" + date + "\n" + path + "\n");
        return expected.equals(credential.substring(colon + 1)) ? keyId : null;
    }

    private void customerDetails(HttpExchange exchange, String brand) throws IOException
    {
        String key = data.getProperty(brand + ".key");
        if (key == null) {
            reply(exchange, 404, "<Error>unknown brand</Error>");
            return;
        }
        reply(exchange, 200, "<CustomerDetails><ApiKey>" + key + "</ApiKey><ApiKeySecret>"
                + data.getProperty(brand + ".secret") + "</ApiKeySecret></CustomerDetails>");
    }

    private void registerApp(HttpExchange exchange, String body) throws IOException
    {
        Map<String, String> fields = elements(body);
        String code = present(fields.get("AuthorisationCode"));
        Device device = devices.get(String.valueOf(fields.get("TagCode")));
        if (device == null) {
            String tagCode = newToken(12);
            device = new Device(tagCode, fields.get("Brand"), code != null ? code : tagCode);
            device.plan = code;
            devices.put(tagCode, device);
        }
        else if (code != null && !code.equals(device.plan)) {
            // A new code from a registered device is a purchase.
            if (!paidCodes.contains(code)) {
                reply(exchange, 402, "<Error>code not paid</Error>");
                return;
            }
            device.plan = code;
        }
        device.fields.putAll(fields);
        reply(exchange, 200, "<Registration><TagCode>" + device.tagCode + "</TagCode></Registration>");
    }

    private void config(HttpExchange exchange, Device device) throws IOException
    {
        if (device == null) {
            reply(exchange, 404, "<Error>unknown device</Error>");
            return;
        }
        reply(exchange, 200, "<Config>" + data.getProperty(device.brand + ".config", "") + "</Config>");
    }

    private void deviceToken(HttpExchange exchange, Device device, String body) throws IOException
    {
        String token = present(elements(body).get("Token"));
        if (device == null || token == null) {
            reply(exchange, 404, "<Error>unknown device or token</Error>");
            return;
        }
        device.pushToken = token;
        reply(exchange, 200, "");
    }

    private void devicesForUser(HttpExchange exchange, String body) throws IOException
    {
        JsonObject request = new Gson().fromJson(body, JsonObject.class);
        String id = request != null && request.has("TagCode") ? request.get("TagCode").getAsString() : null;
        String account = devices.containsKey(String.valueOf(id)) ? devices.get(id).account : id;
        StringBuilder list = new StringBuilder();
        for (Device device : devices.values()) {
            if (device.account.equals(account)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("TagCode", device.tagCode);
                entry.addProperty("DeviceName", device.fields.get("DeviceName"));
                entry.addProperty("OsType", device.fields.get("OsVersion"));
                entry.addProperty("Platform", device.fields.get("Platform"));
                entry.addProperty("AuthorisationCode", device.plan);
                list.append(list.length() == 0 ? "" : ",").append(entry);
            }
        }
        if (list.length() == 0) {
            reply(exchange, 404, "{\"Message\":\"Error: unknown account\"}");
            return;
        }
        reply(exchange, 200, "{\"UserDeviceList\":[" + list + "]}");
    }

    private void storageInformation(HttpExchange exchange, Device device, String type) throws IOException
    {
        if (device == null || !(type.equals("AWS") || type.equals("GOOGLE_DRIVE"))) {
            reply(exchange, 404, "<Error>unknown device or storage</Error>");
            return;
        }
        // The brand's storage account: its key pair, bucket and, for a server other than Amazon's,
        // its endpoint.
        Map<String, String> credentials = storage.computeIfAbsent(device.account + "/" + type, k -> {
            Map<String, String> issued = new LinkedHashMap<String, String>();
            issued.put("access_token", data.getProperty(device.brand + ".storage.key"));
            issued.put("secret_token", data.getProperty(device.brand + ".storage.secret"));
            issued.put("bucket_name", data.getProperty(device.brand + ".bucket", "backup"));
            if (data.getProperty(device.brand + ".storage.endpoint") != null) {
                issued.put("endpoint", data.getProperty(device.brand + ".storage.endpoint"));
            }
            return issued;
        });
        StringBuilder xml = new StringBuilder("<StorageSystem>");
        for (Map.Entry<String, String> entry : credentials.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>').append(entry.getValue())
                    .append("</").append(entry.getKey()).append('>');
        }
        reply(exchange, 200, xml.append("</StorageSystem>").toString());
    }

    /** The text of each element without child elements; a body that is not XML is refused. */
    private static Map<String, String> elements(String xml)
    {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        NodeList all;
        try {
            all = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getElementsByTagName("*");
        }
        catch (Exception e) {
            throw new IllegalArgumentException("not XML: " + e.getMessage());
        }
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            if (element.getElementsByTagName("*").getLength() == 0) {
                fields.put(element.getTagName(), element.getTextContent());
            }
        }
        return fields;
    }

    private static String present(String value)
    {
        return (value == null || value.isEmpty() || value.equals("null")) ? null : value;
    }

    private static String newToken(int length)
    {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return token.toString();
    }

    private static String hmac(String secret, String text)
    {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException
    {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in alone: java ... com.fenvilix.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException
    {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("back-end stand-in at " + backend.url());
    }
}
