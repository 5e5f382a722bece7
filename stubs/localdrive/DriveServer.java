/*
 * Replacement for the Google Drive server (not reachable here): a small HTTP server on this machine
 * that stores files for real, in a folder, and answers the Drive v3 calls the app makes: about.get
 * (storage quota), files.create (resumable or multipart upload), files.list (q, spaces, pageToken),
 * files.get (alt=media download) and files.delete.
 * Start: java -cp <classes and gson> localdrive.DriveServer [port] [folder] [quota bytes]
 */
package localdrive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriveServer {
    private static final int PAGE_SIZE = 100;
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final File folder;
    private final long quota;
    /** id -> metadata (id, name, mimeType, space), in upload order. */
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> pendingUploads = new HashMap<>();

    public DriveServer(int port, File folder, long quota) throws IOException {
        this.folder = folder;
        this.quota = quota;
        folder.mkdirs();
        // Only loopback connections are accepted, and unlike Drive no Authorization header is
        // checked on any call.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "target/drive");
        long quota = args.length > 2 ? Long.parseLong(args[2]) : 15L << 30;
        DriveServer server = new DriveServer(port, folder, quota).start();
        System.out.println("Drive replacement at " + server.rootUrl() + ", files in " + folder.getAbsolutePath());
    }

    public DriveServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The root URL the Drive client is pointed at. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized long usage() {
        long used = 0;
        for (String id : files.keySet()) used += new File(folder, id).length();
        return used;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("/drive/v3/about") && method.equals("GET")) {
                JsonObject quotaJson = new JsonObject();
                quotaJson.addProperty("limit", String.valueOf(quota));
                quotaJson.addProperty("usage", String.valueOf(usage()));
                JsonObject about = new JsonObject();
                about.add("storageQuota", quotaJson);
                send(exchange, 200, about);
            } else if (path.equals("/upload/drive/v3/files")) {
                upload(exchange, query);
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, query);
            } else if (path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                JsonObject meta;
                synchronized (this) {
                    meta = files.get(id);
                }
                if (meta == null) {
                    send(exchange, 404, error("File not found: " + id));
                } else if (method.equals("DELETE")) {
                    synchronized (this) {
                        files.remove(id);
                    }
                    new File(folder, id).delete();
                    exchange.sendResponseHeaders(204, -1);
                } else if ("media".equals(query.get("alt"))) {
                    byte[] content = Files.readAllBytes(new File(folder, id).toPath());
                    exchange.getResponseHeaders().set("Content-Type", meta.get("mimeType").getAsString());
                    exchange.sendResponseHeaders(200, content.length);
                    exchange.getResponseBody().write(content);
                } else {
                    // Unlike Drive, a fields parameter is not applied here, so the whole stored
                    // record is always sent.
                    send(exchange, 200, meta);
                }
            } else {
                send(exchange, 404, error("No such call: " + method + " " + path));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void upload(HttpExchange exchange, Map<String, String> query) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        byte[] body = read(gzip ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
        // Unlike Drive, a session's content must arrive in one request: no Content-Range header is
        // read, so chunked uploads are not joined.
        if ("resumable".equals(query.get("uploadType")) && query.get("upload_id") == null) {
            JsonObject meta = body.length == 0 ? new JsonObject() : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            String mediaType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (mediaType != null) meta.addProperty("mimeType", mediaType);
            String uploadId = UUID.randomUUID().toString();
            synchronized (this) {
                pendingUploads.put(uploadId, meta);
            }
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            exchange.sendResponseHeaders(200, -1);
        } else if (query.get("upload_id") != null) {
            JsonObject meta;
            synchronized (this) {
                meta = pendingUploads.remove(query.get("upload_id"));
            }
            if (meta == null) {
                send(exchange, 404, error("No such upload"));
                return;
            }
            if (!meta.has("mimeType") && contentType != null) meta.addProperty("mimeType", contentType);
            send(exchange, 200, store(meta, body));
        } else if ("multipart".equals(query.get("uploadType"))) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!boundary.find()) {
                send(exchange, 400, error("No boundary"));
                return;
            }
            String[] parts = new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)));
            JsonObject meta = null;
            byte[] content = new byte[0];
            String mediaType = null;
            for (String part : parts) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split).toLowerCase();
                String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (meta == null && headers.contains("application/json")) {
                    meta = gson.fromJson(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), JsonObject.class);
                } else {
                    content = data.getBytes(StandardCharsets.ISO_8859_1);
                    Matcher type = Pattern.compile("content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    if (type.find()) mediaType = type.group(1).trim();
                }
            }
            if (meta == null) meta = new JsonObject();
            if (!meta.has("mimeType") && mediaType != null) meta.addProperty("mimeType", mediaType);
            send(exchange, 200, store(meta, content));
        } else {
            JsonObject meta = new JsonObject();
            if (contentType != null) meta.addProperty("mimeType", contentType);
            send(exchange, 200, store(meta, body));
        }
    }

    private JsonObject store(JsonObject meta, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        file.addProperty("name", meta.has("name") ? meta.get("name").getAsString() : "Untitled");
        file.addProperty("mimeType", meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream");
        // Unlike Drive's spaces list, each file gets one space field: appDataFolder when the
        // parents JSON mentions it, otherwise drive.
        boolean appData = meta.has("parents") && meta.get("parents").toString().contains("appDataFolder");
        file.addProperty("space", appData ? "appDataFolder" : "drive");
        Files.write(new File(folder, id).toPath(), content);
        synchronized (this) {
            files.put(id, file);
        }
        return file;
    }

    /** q: clauses "field='value'" joined by "and" (name, mimeType); spaces: comma list; pageToken: offset. */
    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        Map<String, String> clauses = new HashMap<>();
        if (query.get("q") != null) {
            // Unlike Drive's query language, only field='value' equality clauses are read and all
            // must hold; other terms such as contains, in parents or or are skipped, and a second
            // clause on the same field replaces the first.
            Matcher clause = Pattern.compile("(\\w+)\\s*=\\s*'([^']*)'").matcher(query.get("q"));
            while (clause.find()) clauses.put(clause.group(1), clause.group(2));
        }
        String spaces = query.getOrDefault("spaces", "drive");
        List<JsonObject> matching = new ArrayList<>();
        synchronized (this) {
            for (JsonObject file : files.values()) {
                boolean match = spaces.contains(file.get("space").getAsString());
                for (Map.Entry<String, String> clause : clauses.entrySet()) {
                    match &= file.has(clause.getKey()) && file.get(clause.getKey()).getAsString().equals(clause.getValue());
                }
                if (match) matching.add(file);
            }
        }
        // The page token is a plain offset into the matching list, not an opaque Drive token; for
        // example, 250 matches with a page size of 100 give tokens 100 and 200, and the last page
        // holds 50 files.
        int from = query.get("pageToken") == null ? 0 : Integer.parseInt(query.get("pageToken"));
        int size = query.get("pageSize") == null ? PAGE_SIZE : Integer.parseInt(query.get("pageSize"));
        int to = Math.min(matching.size(), from + size);
        JsonObject page = new JsonObject();
        // The full metadata of each file is listed, because a fields parameter is not applied,
        // unlike Drive.
        page.add("files", gson.toJsonTree(matching.subList(from, to)));
        if (to < matching.size()) page.addProperty("nextPageToken", String.valueOf(to));
        send(exchange, 200, page);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private JsonObject error(String message) {
        JsonObject error = new JsonObject();
        // Drive's error body also carries a code and an errors list; here only the message is set.
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
