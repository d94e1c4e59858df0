/*
 * Stands in for the Facebook Graph API server, which can't be reached here: an HTTP server on the
 * loopback with its state in memory, for the calls the app makes (the user, the groups they run,
 * their live videos: listed, created, set live and read). Every request needs an access token that
 * SignInStandIn granted (the access_token parameter) and acts for that account; errors carry the
 * Graph API's JSON error body. addGroup is the user creating a group, scheduleLiveVideo the user
 * planning a live video on Facebook with an audience of their choice. Each live video's stream URL
 * points at its own RtmpIngestServer; a live video that is live ends (LIVE_STOPPED) once its
 * stream's data has come and gone, as Facebook ends it when the stream stops. liveVideos lists them.
 */
package jp.co.draratro.mc.camera.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Imitates Graph API calls over HTTP on the loopback, keeping its state in memory. handle checks
 * the access_token against SignInStandIn, turns "me" into the account's user id, and then, under
 * the instance lock, serve routes each request by its method and by whether the path names the
 * user or a node. Each live video owns an RtmpIngestServer. followStreams runs before each request
 * and each listing.
 */
public final class GraphApiServer {
    /** A Graph API error: HTTP status, error code and message. */
    private static final class GraphError extends Exception {
        final int status;
        final int code;

        GraphError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final HttpServer mServer;
    private final Map<String, String> mUserIds = new HashMap<>(); // account -> user id
    private final Map<String, JSONObject> mNodes = new LinkedHashMap<>(); // groups and live videos by id
    private final Map<String, RtmpIngestServer> mIngests = new HashMap<>(); // live video id -> its ingest server

    private GraphApiServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
    }

    public static GraphApiServer start() throws IOException {
        GraphApiServer server = new GraphApiServer();
        server.mServer.start();
        return server;
    }

    public synchronized void stop() {
        mServer.stop(0);
        for (RtmpIngestServer ingest : mIngests.values()) {
            try {
                ingest.stop();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public String rootUrl() {
        return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort() + "/";
    }

    public synchronized String addGroup(String account, String name) throws JSONException {
        return put(new JSONObject().put("type", "group").put("owner", account).put("name", name));
    }

    public synchronized String scheduleLiveVideo(String account, String title, String privacy)
            throws JSONException, IOException {
        return liveVideo(account, title, "SCHEDULED_UNPUBLISHED", privacy).getString("id");
    }

    public synchronized JSONObject node(String id) {
        return mNodes.get(id);
    }

    /** The live videos, as they were created. */
    public synchronized List<JSONObject> liveVideos() throws JSONException {
        followStreams();
        List<JSONObject> videos = new ArrayList<>();
        for (JSONObject node : mNodes.values()) {
            if (node.getString("type").equals("live_video")) videos.add(node);
        }
        return videos;
    }

    /** The ingest server that takes the live video's stream. */
    public synchronized RtmpIngestServer ingest(String liveVideoId) {
        return mIngests.get(liveVideoId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) params.putAll(params(readBody(exchange)));
            // Only the access_token parameter is read; a token sent in an Authorization header,
            // which the Graph API accepts, counts as missing here and gives error 190.
            String account = SignInStandIn.accountOf(params.getOrDefault("access_token", ""));
            if (account == null) throw new GraphError(401, 190, "Invalid OAuth access token.");
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            synchronized (this) {
                String userId = mUserIds.computeIfAbsent(account, a -> newId());
                if (path[0].equals("me")) path[0] = userId;
                followStreams();
                body = serve(exchange.getRequestMethod(), path, params, account, userId);
            }
        } catch (GraphError e) {
            status = e.status;
            body = error(e);
        } catch (JSONException e) {
            status = 400;
            body = error(new GraphError(400, 100, e.getMessage()));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject serve(String method, String[] path, Map<String, String> params, String account, String userId)
            throws GraphError, JSONException, IOException {
        String call = method + " " + (path[0].equals(userId) ? "user" : "node") + (path.length > 1 ? "/" + path[1] : "");
        switch (call) {
            case "GET user":
                return new JSONObject().put("id", userId).put("name", account);
            case "GET user/groups":
                return list(params, n -> n.getString("type").equals("group") && n.getString("owner").equals(account));
            case "GET user/live_videos": {
                String statuses = params.getOrDefault("broadcast_status", "");
                return list(params, n -> n.getString("type").equals("live_video") && n.getString("owner").equals(account)
                        && statuses.contains("\"" + n.getString("status") + "\""));
            }
            case "POST user/live_videos":
            case "POST node/live_videos": {
                if (call.startsWith("POST node")) ownedNode(path[0], "group", account);
                String privacy = new JSONObject(params.getOrDefault("privacy", "{\"value\":\"SELF\"}")).getString("value");
                JSONObject video = liveVideo(account, params.getOrDefault("title", ""),
                        "LIVE_NOW".equals(params.get("status")) ? "LIVE" : "UNPUBLISHED", privacy);
                return new JSONObject().put("id", video.getString("id")).put("stream_url", video.getString("stream_url"))
                        .put("secure_stream_url", video.getString("secure_stream_url"));
            }
            case "POST node": {
                JSONObject video = ownedNode(path[0], "live_video", account);
                // Only status=LIVE_NOW is applied; other parameters such as title are ignored,
                // whereas the Graph API updates them.
                if ("LIVE_NOW".equals(params.get("status"))) video.put("status", "LIVE");
                return new JSONObject().put("success", true);
            }
            case "GET node":
                return fields(ownedNode(path[0], null, account), params);
            default:
                throw new GraphError(400, 100, "Unsupported " + method.toLowerCase() + " request.");
        }
    }

    private interface Match {
        boolean test(JSONObject node) throws JSONException;
    }

    /**
     * Every matching node comes back in one data array with no paging object or limit, unlike the
     * Graph API, which pages list results.
     */
    private JSONObject list(Map<String, String> params, Match match) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject node : mNodes.values()) {
            if (match.test(node)) data.put(fields(node, params));
        }
        return new JSONObject().put("data", data);
    }

    /** The node with the fields the request named (the id always). */
    private static JSONObject fields(JSONObject node, Map<String, String> params) throws JSONException {
        JSONObject out = new JSONObject().put("id", node.getString("id"));
        for (String field : params.getOrDefault("fields", "").split(",")) {
            // Unknown fields are skipped silently, whereas the Graph API answers a nonexistent
            // field with error 100.
            if (!field.isEmpty() && !field.equals("owner") && node.has(field)) out.put(field, node.get(field));
        }
        return out;
    }

    private JSONObject ownedNode(String id, String type, String account) throws GraphError, JSONException {
        JSONObject node = mNodes.get(id);
        if (node == null || (type != null && !node.getString("type").equals(type))) {
            throw new GraphError(400, 100, "Unsupported request: object " + id + " does not exist.");
        }
        if (!node.getString("owner").equals(account)) throw new GraphError(403, 200, "Permissions error");
        return node;
    }

    /** A new live video with its own ingest server, stored. */
    private JSONObject liveVideo(String account, String title, String status, String privacy)
            throws JSONException, IOException {
        RtmpIngestServer ingest = RtmpIngestServer.start();
        String url = ingest.url("rtmp/" + UUID.randomUUID().toString().replace("-", ""));
        // The secure URL only swaps the scheme and reaches the same plain TCP ingest server, with
        // no TLS as a real rtmps endpoint would use.
        JSONObject video = new JSONObject().put("type", "live_video").put("owner", account).put("title", title)
                .put("status", status).put("privacy", new JSONObject().put("value", privacy))
                .put("stream_url", url).put("secure_stream_url", url.replaceFirst("rtmp", "rtmps"));
        mIngests.put(put(video), ingest);
        return video;
    }

    /** A live video that is live ends once its stream's data has come and the stream has gone. */
    private void followStreams() throws JSONException {
        for (Map.Entry<String, RtmpIngestServer> e : mIngests.entrySet()) {
            JSONObject video = mNodes.get(e.getKey());
            if (video.getString("status").equals("LIVE") && e.getValue().bytesReceived() > 0
                    && e.getValue().connectionCount() == 0) {
                video.put("status", "LIVE_STOPPED");
            }
        }
    }

    private String put(JSONObject node) throws JSONException {
        String id = newId();
        mNodes.put(id, node.put("id", id));
        return id;
    }

    private static JSONObject error(GraphError e) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", e.getMessage())
                    .put("type", e.code == 190 ? "OAuthException" : "GraphMethodException").put("code", e.code));
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String newId() {
        return Long.toString(100000000000000L + (UUID.randomUUID().getMostSignificantBits() >>> 16) % 900000000000000L);
    }
}
