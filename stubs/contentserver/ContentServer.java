/*
 * Stand-in for the app's content server: answers DefaultService's endpoints (style/api/DefaultApi.kt)
 * on localhost from a JSON data file, keeping what clients change (likes, collects, follows,
 * comments, reads, points) in memory. Unknown ids answer 404 {"message": ...}. Data, keys optional:
 *   "news": [NewsDetailModel + "related": [ids], "likeCount", "collectCount", "readCount"],
 *   "videos": [VideoDetailModel + the counts], "columns": {jumpId: [DataListModel]},
 *   "comments": [CommentModel + "id", "parentId"], "groups": {groupId: {"isFans": bool}}, "config": Configuration.
 */
package contentserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;

public class ContentServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> items = new HashMap<>();
    private final Set<String> liked = new HashSet<>(), collected = new HashSet<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Boolean> follows = new HashMap<>();
    private final Map<String, Set<String>> readsByToken = new HashMap<>();

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private ContentServer(JsonObject data, int port) throws IOException {
        this.data = data;
        for (String kind : new String[]{"news", "videos"})
            for (JsonElement e : arr(data, kind)) items.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> g : obj(data, "groups").entrySet())
            follows.put(g.getKey(), g.getValue().getAsJsonObject().get("isFans").getAsBoolean());
        for (JsonElement e : arr(data, "comments")) comments.add(e.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ContentServer start(Path dataFile, int port) throws IOException {
        return start(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), port);
    }

    public static ContentServer start(String json, int port) throws IOException {
        return new ContentServer(JsonParser.parseString(json).getAsJsonObject(), port);
    }

    public String baseUrl() { return "http://localhost:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Paths.get(args[0]), Integer.parseInt(args[1])).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            synchronized (this) { body = route(ex); }
        } catch (Exception e) {
            code = e instanceof Fail ? ((Fail) e).code : 500;
            body = json("message", String.valueOf(e.getMessage()));
        }
        boolean html = body instanceof String;
        byte[] bytes = (html ? (String) body : GSON.toJson((JsonElement) body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), auth = ex.getRequestHeaders().getFirst("Authorization");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String id = q.get("id");
        String[] p = path.split("/");
        if (path.startsWith("news/content/")) {
            JsonObject n = find(p[2].replace(".html", ""));
            StringBuilder b = new StringBuilder();
            for (String t : Objects.toString(str(n, "text"), "").split("\n")) b.append("<p>").append(esc(t)).append("</p>");
            return html(str(n, "title"), b.toString());
        }
        if (p[0].equals("page"))
            return html(p[1] + " " + p[2], "<p>type: " + esc(p[1]) + "</p><p>id: " + esc(p[2]) + "</p>");
        switch (path) {
            case "news/detail": case "video/detail": {
                JsonObject o = find(id).deepCopy();
                o.addProperty("groupIsFans", follows.getOrDefault(str(o, "groupId"), false));
                return o;
            }
            case "news/related": {
                JsonArray out = new JsonArray();
                for (JsonElement r : arr(find(id), "related")) {
                    JsonObject it = find(r.getAsString());
                    out.add(json("id", str(it, "id"), "title", str(it, "title"),
                            "url", str(it, it.has("contentPath") ? "contentPath" : "shareUrl")));
                }
                return out;
            }
            case "course/list": return page(arr(obj(data, "columns"), q.get("jumpId")).asList(), q);
            case "comment/list": {
                String cid = q.get("contentId");
                find(cid);
                List<JsonObject> sel = new ArrayList<>();
                for (JsonObject c : comments)
                    if (cid.equals(str(c, "contentId")) && Objects.equals(q.get("parentId"), str(c, "parentId"))) sel.add(c);
                if ("1".equals(q.get("sort"))) Collections.reverse(sel);
                return page(sel, q);
            }
            case "comment/add": {
                JsonObject c = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                find(str(c, "contentId"));
                c.addProperty("id", "c" + (comments.size() + 1));
                c.addProperty("nickName", "游客");
                c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                comments.add(c);
                return c;
            }
            case "interaction/statistics": return stats(id);
            case "interaction/status": return status(id);
            case "interaction/like": return toggle(id, liked, "likeCount");
            case "interaction/collect": return toggle(id, collected, "collectCount");
            case "read/add":
                find(id).addProperty("readCount", num(find(id), "readCount") + 1);
                return stats(id);
            case "follow":
                follows.put(q.get("groupId"), Boolean.valueOf(q.get("follow")));
                return new JsonPrimitive(follows.get(q.get("groupId")));
            case "integral/read": {
                if (auth == null) throw new Fail(401, "login required");
                find(id);
                Set<String> read = readsByToken.computeIfAbsent(auth, k -> new HashSet<>());
                read.add(id);
                return new JsonPrimitive(10 * read.size());
            }
            case "config": return obj(data, "config");
            default: throw new Fail(404, "no endpoint " + path);
        }
    }

    private JsonObject find(String id) {
        JsonObject o = items.get(id);
        if (o == null) throw new Fail(404, "no content " + id);
        return o;
    }

    private JsonObject stats(String id) {
        JsonObject it = find(id);
        return json("likeCount", num(it, "likeCount"), "commentCount",
                comments.stream().filter(c -> id.equals(str(c, "contentId"))).count(),
                "collectCount", num(it, "collectCount"), "readCount", num(it, "readCount"));
    }

    private JsonObject status(String id) {
        find(id);
        return json("isLike", liked.contains(id), "isCollect", collected.contains(id));
    }

    private JsonObject toggle(String id, Set<String> set, String countKey) {
        JsonObject it = find(id);
        boolean on = set.add(id);
        if (!on) set.remove(id);
        it.addProperty(countKey, num(it, countKey) + (on ? 1 : -1));
        return status(id);
    }

    private JsonObject page(List<? extends JsonElement> rows, Map<String, String> q) {
        int n = Integer.parseInt(q.get("pageNum")), size = Integer.parseInt(q.get("pageSize"));
        int from = Math.min(rows.size(), (n - 1) * size), to = Math.min(rows.size(), from + size);
        return json("page", n, "hasMore", to < rows.size(), "data", rows.subList(from, to));
    }

    private static String html(String title, String body) {
        return "<html><title>" + esc(title) + "</title><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        return q;
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    private static JsonObject obj(JsonObject o, String k) { return o.has(k) ? o.getAsJsonObject(k) : new JsonObject(); }

    private static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : null; }

    private static int num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }
}
