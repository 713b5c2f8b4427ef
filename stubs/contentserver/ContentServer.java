/*
 * Stand-in for the app's content server (not available here): answers DefaultService's endpoints
 * (style/api/DefaultApi.kt) on the loopback address from a JSON data file, keeping what clients
 * change (likes, collects, follows, comments, reads, points) in memory. Data file, keys optional:
 *   "news": [NewsDetailModel + "related": [news ids], "likeCount", "collectCount", "readCount"],
 *   "videos": [VideoDetailModel + the counts], "columns": {jumpId: [DataListModel]},
 *   "comments": [CommentModel, no parentId = top level], "groups": {groupId: {"isFans": bool}}
 *   (groupIds of items start unfollowed), "config": Configuration, "pageSize": default 10.
 * News and video ids share one space: interaction and comment endpoints take either.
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
    private final Set<String> newsIds = new HashSet<>(), liked = new HashSet<>(), collected = new HashSet<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Boolean> follows = new HashMap<>();
    private final Map<String, Set<String>> readsByToken = new HashMap<>();

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private ContentServer(JsonObject data, int port) throws IOException {
        this.data = data;
        for (String kind : new String[]{"news", "videos"}) for (JsonElement e : arr(data, kind)) {
            JsonObject o = e.getAsJsonObject();
            items.put(str(o, "id"), o);
            if (kind.equals("news")) newsIds.add(str(o, "id"));
            if (str(o, "groupId") != null) follows.put(str(o, "groupId"), false);
        }
        for (Map.Entry<String, JsonElement> g : obj(data, "groups").entrySet())
            follows.put(g.getKey(), "true".equals(str(g.getValue().getAsJsonObject(), "isFans")));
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

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Paths.get(args.length > 0 ? args[0] : "stubs/contentserver/sample-data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080).baseUrl());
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
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String id = q.get("id"), auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] p = path.split("/");
        if (method.equals("GET") && path.matches("news/content/[^/]+\\.html")) {
            JsonObject n = find(p[2].substring(0, p[2].length() - 5), true);
            StringBuilder b = new StringBuilder();
            for (String t : (n.has("text") ? str(n, "text") : "").split("\n"))
                if (!t.trim().isEmpty()) b.append("<p>").append(esc(t.trim())).append("</p>");
            return html(str(n, "title"), b.toString());
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("page"))
            return html(p[1] + " " + p[2], "<p>type: " + esc(p[1]) + "</p><p>id: " + esc(p[2]) + "</p>");
        switch (method + " " + path) {
            case "GET news/detail": case "GET video/detail": {
                JsonObject o = find(id, path.startsWith("news")).deepCopy();
                for (String k : new String[]{"related", "likeCount", "collectCount", "readCount"}) o.remove(k);
                if (str(o, "groupId") != null) o.addProperty("groupIsFans", follows.get(str(o, "groupId")));
                return o;
            }
            case "GET news/related": {
                JsonArray out = new JsonArray();
                for (JsonElement r : arr(find(id, true), "related")) {
                    JsonObject it = items.get(r.getAsString());
                    if (it != null) out.add(json("id", str(it, "id"), "title", str(it, "title"),
                            "url", str(it, it.has("contentPath") ? "contentPath" : "shareUrl")));
                }
                return out;
            }
            case "GET course/list": {
                String j = q.get("jumpId");
                if (j == null || !obj(data, "columns").has(j)) throw new Fail(404, "no column " + j);
                return page(arr(obj(data, "columns"), j).asList(), q);
            }
            case "GET comment/list": {
                String cid = str(find(q.get("contentId"), null), "id"), parent = q.get("parentId");
                List<JsonObject> sel = new ArrayList<>();
                for (JsonObject c : comments)
                    if (cid.equals(str(c, "contentId")) && Objects.equals(parent, str(c, "parentId"))) sel.add(c);
                if ("1".equals(q.get("sort"))) Collections.reverse(sel);
                return page(sel, q);
            }
            case "POST comment/add": {
                JsonObject c;
                try {
                    c = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) { throw new Fail(400, "body is not a comment"); }
                String cid = str(find(str(c, "contentId"), null), "id"), text = str(c, "content"), parent = str(c, "parentId");
                if (text == null || text.trim().isEmpty()) throw new Fail(400, "content is blank");
                if (parent != null && !hasComment(parent)) throw new Fail(404, "no comment " + parent);
                String newId;
                int k = comments.size();
                do newId = "c" + ++k; while (hasComment(newId));
                JsonObject n = json("id", newId, "contentId", cid, "contentType", c.has("contentType") ? c.get("contentType") : 1,
                        "parentId", parent, "content", text, "nickName", "游客",
                        "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                comments.add(n);
                return n;
            }
            case "GET interaction/statistics": return stats(id);
            case "GET interaction/status": return status(id);
            case "POST interaction/like": return toggle(id, liked, "likeCount");
            case "POST interaction/collect": return toggle(id, collected, "collectCount");
            case "POST read/add":
                find(id, null).addProperty("readCount", num(find(id, null), "readCount") + 1);
                return stats(id);
            case "POST follow": {
                String g = q.get("groupId"), f = q.get("follow");
                if (g == null || !follows.containsKey(g)) throw new Fail(404, "no group " + g);
                if (!"true".equals(f) && !"false".equals(f)) throw new Fail(400, "follow must be true or false");
                follows.put(g, Boolean.valueOf(f));
                return new JsonPrimitive(follows.get(g));
            }
            case "POST integral/read": {
                if (auth == null || !auth.startsWith("Bearer ") || auth.length() < 8) throw new Fail(401, "login required");
                find(id, null);
                Set<String> read = readsByToken.computeIfAbsent(auth.substring(7), k -> new HashSet<>());
                read.add(id);
                return new JsonPrimitive(10 * read.size());
            }
            case "GET config": return obj(data, "config");
            default: throw new Fail(404, "no endpoint " + method + " " + path);
        }
    }

    /** news: true = a news item, false = a video, null = either; 404 otherwise. */
    private JsonObject find(String id, Boolean news) {
        JsonObject o = id == null ? null : items.get(id);
        if (o == null || news != null && news != newsIds.contains(id)) throw new Fail(404, "no content " + id);
        return o;
    }

    private boolean hasComment(String id) { return comments.stream().anyMatch(c -> id.equals(str(c, "id"))); }

    private JsonObject stats(String id) {
        JsonObject it = find(id, null);
        return json("likeCount", num(it, "likeCount"), "commentCount",
                comments.stream().filter(c -> id.equals(str(c, "contentId"))).count(),
                "collectCount", num(it, "collectCount"), "readCount", num(it, "readCount"));
    }

    private JsonObject status(String id) {
        find(id, null);
        return json("isLike", liked.contains(id), "isCollect", collected.contains(id));
    }

    private JsonObject toggle(String id, Set<String> set, String countKey) {
        JsonObject it = find(id, null);
        boolean on = set.add(id);
        if (!on) set.remove(id);
        it.addProperty(countKey, Math.max(0, num(it, countKey) + (on ? 1 : -1)));
        return status(id);
    }

    private JsonObject page(List<? extends JsonElement> rows, Map<String, String> q) {
        int n = intParam(q, "pageNum", 1), size = intParam(q, "pageSize", data.has("pageSize") ? num(data, "pageSize") : 10);
        if (n < 1 || size < 1) throw new Fail(400, "pageNum and pageSize start at 1");
        int from = (int) Math.min(rows.size(), (long) (n - 1) * size), to = Math.min(rows.size(), from + size);
        return json("page", n, "hasMore", to < rows.size(), "data", rows.subList(from, to));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8");
            if (!v.isEmpty()) q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"), v);
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String k, int def) {
        try { return q.containsKey(k) ? Integer.parseInt(q.get(k)) : def; }
        catch (NumberFormatException e) { throw new Fail(400, k + " is not a number"); }
    }

    /** Pairs of key and value; null values are left out. */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    private static JsonObject obj(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject(); }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    private static int num(JsonObject o, String k) { return str(o, k) == null ? 0 : o.get(k).getAsInt(); }
}
