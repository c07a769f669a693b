// Stand-in for the content-management server that app.melvetro.CmsApi calls: every endpoint of CmsApi
// over HTTP on 127.0.0.1 (JDK com.sun.net.httpserver), seeded from seed.json beside this file, answering
// in the JSON names of the app's models. Files are served under /uploads/: an uploaded file its bytes, a
// seeded image a plain one-colour PNG made here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class CmsServer {
    private final HttpServer http;
    private final JsonObject data;
    /** Uploaded file contents by file name. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Sequence ids assigned to each device id, as the app sent them ("3,7,9"). */
    private final Map<String, String> assignments = new HashMap<>();
    /** The Detail (files JSON) of each created sequence, by sequenceID. */
    private final Map<String, String> details = new HashMap<>();

    private CmsServer(int port) throws IOException {
        try (InputStream in = CmsServer.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/uploads/", this::serveFile);
        http.start();
    }

    public static CmsServer start(int port) {
        try {
            return new CmsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL for Retrofit, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The stored setting of a device, or null. */
    public synchronized JsonObject setting(String macAddress) {
        JsonElement s = data.getAsJsonObject("Settings").get(macAddress);
        return s == null ? null : s.getAsJsonObject();
    }

    public synchronized String assignment(int deviceId) {
        return assignments.get(String.valueOf(deviceId));
    }

    public synchronized JsonArray sequences(String account) {
        return data.getAsJsonObject("Sequences").getAsJsonArray(account);
    }

    public synchronized String detail(String sequenceID) {
        return details.get(sequenceID);
    }

    public synchronized JsonArray files(String account) {
        return data.getAsJsonObject("Files").getAsJsonArray(account);
    }

    public synchronized byte[] upload(String fileName) {
        return uploads.get(fileName);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            p.putAll(params(new String(body, StandardCharsets.UTF_8)));
        JsonObject answer;
        switch (ex.getRequestURI().getPath()) {
            case "/api/loginManagerApp": answer = login(p); break;
            case "/api/GetAllDevice":
                answer = page(list("Devices", p.get("UserLog")), p.get("search"), p.get("RowStart"), p.get("Lenght"), true, "MacAddress", "DeviceName");
                break;
            case "/api/GetDataSetting": answer = getSetting(p.get("MacAddress")); break;
            case "/api/UpdateSetting": answer = updateSetting(p); break;
            case "/api/GetAllSequence":
                answer = page(list("Sequences", p.get("AccountID")), p.get("sSearch"), p.get("iDisplayStart"), p.get("iDisplayLength"), false, "SequenceName");
                break;
            case "/api/GetAllFile":
                answer = page(list("Files", p.get("AccountID")), null, p.get("iDisplayStart"), p.get("iDisplayLength"), true);
                // PathFile goes out as a URL on this server, where the file is served.
                for (JsonElement f : answer.getAsJsonArray("Data"))
                    f.getAsJsonObject().addProperty("PathFile", url() + f.getAsJsonObject().get("PathFile").getAsString());
                break;
            case "/api/GetDataCategory": answer = result(1, "Success", data.get("Categories")); break;
            case "/api/AssignSequence": answer = assign(p.get("ArrayID"), p.get("sequenceID")); break;
            case "/api/CreateSequence": answer = createSequence(p); break;
            case "/api/UpLoadFile": answer = upload(type, body); break;
            default:
                send(ex, null, null);
                return;
        }
        send(ex, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file's bytes, or for a seeded image a plain PNG; 404 for anything else. */
    private synchronized void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] out = uploads.get(name);
        String type = URLConnection.guessContentTypeFromName(name);
        for (Map.Entry<String, JsonElement> owner : data.getAsJsonObject("Files").entrySet())
            for (JsonElement f : owner.getValue().getAsJsonArray())
                if (out == null && f.getAsJsonObject().get("FileName").getAsString().equals(name) && f.getAsJsonObject().get("FileType").getAsInt() == 1) {
                    out = plainImage();
                    type = "image/png";
                }
        send(ex, type == null ? "application/octet-stream" : type, out);
    }

    /** Answers 200 with the bytes, or 404 without them. */
    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] plainImage() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x1DA1F2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> params(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject result(int status, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        if (payload != null) o.add("Data", payload);
        return o;
    }

    public synchronized JsonObject account(String userName) {
        for (JsonElement a : data.getAsJsonArray("Accounts"))
            if (a.getAsJsonObject().get("UserName").getAsString().equals(userName)) return a.getAsJsonObject();
        return null;
    }

    /** A known account gets its system information, expired or not: the app judges the end date. */
    private JsonObject login(Map<String, String> p) {
        JsonObject a = account(p.get("username"));
        if (a == null || !a.get("Password").getAsString().equals(p.get("password")))
            return result(0, "Wrong user name or password", null);
        JsonObject login = new JsonObject();
        login.add("SystemInformation", a.get("SystemInformation"));
        return result(1, "Success", login);
    }

    private JsonArray list(String table, String account) {
        JsonElement l = account == null ? null : data.getAsJsonObject(table).get(account);
        return l == null ? new JsonArray() : l.getAsJsonArray();
    }

    /**
     * Keeps the rows whose named fields contain the search text (any case), then length of them from
     * start on; with counted (devices, files) each carries the match count as TotalRow.
     */
    private static JsonObject page(JsonArray rows, String search, String start, String length, boolean counted, String... fields) {
        JsonArray hits = new JsonArray();
        for (JsonElement r : rows) {
            boolean match = search == null || search.isEmpty();
            for (String f : fields) {
                JsonElement v = r.getAsJsonObject().get(f);
                match = match || v != null && v.getAsString().toLowerCase().contains(search.toLowerCase());
            }
            if (match) hits.add(r);
        }
        int from = start == null ? 0 : Integer.parseInt(start);
        int to = Math.min(hits.size(), from + (length == null ? hits.size() : Integer.parseInt(length)));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject row = hits.get(i).getAsJsonObject().deepCopy();
            if (counted) row.addProperty("TotalRow", hits.size());
            page.add(row);
        }
        return result(1, "Success", page);
    }

    /** The device whose field key holds value, or null. */
    public synchronized JsonObject device(String key, String value) {
        for (Map.Entry<String, JsonElement> owner : data.getAsJsonObject("Devices").entrySet())
            for (JsonElement d : owner.getValue().getAsJsonArray())
                if (d.getAsJsonObject().get(key).getAsString().equals(value)) return d.getAsJsonObject();
        return null;
    }

    private JsonObject getSetting(String mac) {
        JsonObject s = setting(mac);
        return s == null ? result(0, "No setting for this device", null) : result(1, "Success", s);
    }

    /** Settings is a JSON array holding the whole setting; StartOn and StartOff come as fields too. */
    private JsonObject updateSetting(Map<String, String> p) {
        String mac = p.get("MacAddress");
        if (mac == null || device("MacAddress", mac) == null) return result(0, "Unknown device", null);
        JsonObject s = JsonParser.parseString(p.get("Settings")).getAsJsonArray().get(0).getAsJsonObject();
        s.addProperty("StartOn", p.get("StartOn"));
        s.addProperty("StartOff", p.get("StartOff"));
        data.getAsJsonObject("Settings").add(mac, s);
        return result(1, "Success", null);
    }

    /** ArrayID is the device id, sequenceID the comma-joined sequence ids; the device then shows their names. */
    private JsonObject assign(String deviceId, String ids) {
        JsonObject d = deviceId == null ? null : device("ID", deviceId);
        if (d == null || ids == null || ids.isEmpty()) return result(0, "Unknown device or no sequence", null);
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject seq = null;
            for (Map.Entry<String, JsonElement> owner : data.getAsJsonObject("Sequences").entrySet())
                for (JsonElement s : owner.getValue().getAsJsonArray())
                    if (s.getAsJsonObject().get("sequenceID").getAsString().equals(id)) seq = s.getAsJsonObject();
            if (seq == null) return result(0, "Unknown sequence " + id, null);
            names.append(names.length() > 0 ? ", " : "").append(seq.get("SequenceName").getAsString());
        }
        assignments.put(deviceId, ids);
        d.addProperty("SequenceName", names.toString());
        return result(1, "Success", null);
    }

    private String categoryName(String id) {
        for (JsonElement c : data.getAsJsonArray("Categories"))
            if (c.getAsJsonObject().get("ObjectID").getAsString().equals(id)) return c.getAsJsonObject().get("ObjectName").getAsString();
        return id;
    }

    /** ID "0" creates a sequence; another ID replaces that sequence's name, type, ages and files. */
    private JsonObject createSequence(Map<String, String> p) {
        String name = p.get("SequenceName");
        JsonArray list = list("Sequences", p.get("AccountID"));
        if (name == null || name.isEmpty() || account(p.get("AccountID")) == null) return result(0, "Missing name or account", null);
        String id = p.getOrDefault("ID", "0");
        JsonObject seq = null;
        for (JsonElement s : list) if (s.getAsJsonObject().get("sequenceID").getAsString().equals(id)) seq = s.getAsJsonObject();
        if (seq == null) {
            int max = 0;
            for (Map.Entry<String, JsonElement> owner : data.getAsJsonObject("Sequences").entrySet())
                for (JsonElement s : owner.getValue().getAsJsonArray()) max = Math.max(max, s.getAsJsonObject().get("sequenceID").getAsInt());
            seq = new JsonObject();
            seq.addProperty("sequenceID", id = String.valueOf(max + 1));
            seq.addProperty("IsActive", true);
            seq.addProperty("UserDateCreate", java.time.LocalDate.now().toString());
            list.add(seq);
        } else {
            seq.addProperty("UserDateUpdate", java.time.LocalDate.now().toString());
        }
        seq.addProperty("SequenceName", name);
        seq.addProperty("Type", categoryName(p.get("Type")));
        seq.addProperty("Ages", categoryName(p.get("Ages")));
        details.put(id, p.get("Detail"));
        return result(1, "Success", null);
    }

    /** Multipart: text parts ID, Ages, GenderID, AccountID, LanguageID, IsActive and one file part. */
    private JsonObject upload(String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) return result(0, "Not multipart", null);
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null, fileType = null;
        byte[] content = null;
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, sep, at + sep.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                fileName = attribute(head, "filename");
                content = value;
                int ct = head.toLowerCase().indexOf("content-type:");
                fileType = ct < 0 ? "" : head.substring(ct + 13).trim().split("\r\n")[0];
            } else if (name != null) {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
        JsonObject a = account(fields.get("AccountID"));
        if (a == null || content == null) return result(0, "Missing account or file", null);
        JsonArray files = list("Files", fields.get("AccountID"));
        int max = 0;
        for (JsonElement f : files) max = Math.max(max, f.getAsJsonObject().get("ID").getAsInt());
        JsonObject file = new JsonObject();
        file.addProperty("ID", max + 1);
        file.addProperty("PathFile", "uploads/" + fileName);
        file.addProperty("FileName", fileName);
        file.addProperty("FileType", fileType.startsWith("image") ? 1 : 2);
        file.addProperty("Ages", categoryName(fields.get("Ages")));
        file.addProperty("GenderName", categoryName(fields.get("GenderID")));
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(file);
        newestFirst.addAll(files);
        data.getAsJsonObject("Files").add(fields.get("AccountID"), newestFirst);
        uploads.put(fileName, content);
        JsonObject info = a.getAsJsonObject("SystemInformation");
        info.addProperty("UseSpace", info.get("UseSpace").getAsLong() + content.length);
        return result(1, "Success", null);
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
