/*
 * Stands in for the YouTube Data API v3 server, which can't be reached here: an HTTP server on the
 * loopback with its state in memory, for the calls the app makes (liveBroadcasts list / insert /
 * bind, liveStreams insert / list, liveChat/messages list, liveChat/bans insert, channels list).
 * Every request needs a bearer token that SignInStandIn granted; it acts for that account's
 * channel. Resources come back with only the parts asked for, lists are paged with page tokens,
 * and errors carry the API's JSON error body. postChatMessage is a viewer writing in a live chat;
 * disableLiveStreaming takes a channel's right to stream live away, as YouTube does;
 * setLifeCycleStatus is YouTube moving a broadcast on (testing, live, complete); it does so itself for
 * a broadcast that starts and stops by itself, as its stream's data comes to the stream's own
 * RtmpIngestServer and goes. A complete broadcast's chat has ended.
 */
package jp.co.draratro.mc.camera.standin;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.ChannelSnippet;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveChatBan;
import com.google.api.services.youtube.model.LiveChatMessage;
import com.google.api.services.youtube.model.LiveChatMessageAuthorDetails;
import com.google.api.services.youtube.model.LiveChatMessageListResponse;
import com.google.api.services.youtube.model.LiveChatMessageSnippet;
import com.google.api.services.youtube.model.LiveChatTextMessageDetails;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamStatus;
import com.google.api.services.youtube.model.PageInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

public final class YouTubeApiServer {
    private static final String BASE = "/youtube/v3/";
    private static final JsonFactory JSON = GsonFactory.getDefaultInstance();
    /**
     * Every chat list reply carries this same fixed polling interval, whereas YouTube sets
     * pollingIntervalMillis in each reply and may change it from one poll to the next.
     */
    private static final long POLLING_INTERVAL_MS = 2000;

    /** An API error: HTTP code, reason and message, sent as the API's error body. */
    private static final class ApiError extends Exception {
        final int code;
        final String reason;

        ApiError(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    private final HttpServer mServer;
    private final Map<String, String> mChannelIds = new HashMap<>(); // account -> channel id
    private final Map<String, LiveBroadcast> mBroadcasts = new LinkedHashMap<>();
    private final Map<String, LiveStream> mStreams = new LinkedHashMap<>();
    private final Map<String, List<LiveChatMessage>> mChats = new HashMap<>(); // live chat id -> messages
    private final Map<String, List<LiveChatBan>> mBans = new HashMap<>(); // live chat id -> bans
    private final Set<String> mNotLiveEnabled = new HashSet<>(); // accounts whose channel may not stream live
    private final Map<String, RtmpIngestServer> mIngests = new HashMap<>(); // stream id -> its ingest server

    private YouTubeApiServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext(BASE, this::handle);
    }

    public static YouTubeApiServer start() throws IOException {
        YouTubeApiServer server = new YouTubeApiServer();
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

    /** The root URL to build the client with. */
    public String rootUrl() {
        return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort() + "/";
    }

    public synchronized List<LiveBroadcast> broadcasts() {
        followStreams();
        return new ArrayList<>(mBroadcasts.values());
    }

    public synchronized LiveStream stream(String id) {
        return mStreams.get(id);
    }

    /** The ingest server that takes the stream's data. */
    public synchronized RtmpIngestServer ingest(String streamId) {
        return mIngests.get(streamId);
    }

    /** The account's channel is (no longer) enabled for live streaming. */
    public synchronized void disableLiveStreaming(String account) {
        mNotLiveEnabled.add(account);
    }

    /** YouTube moves the broadcast to the life cycle status (testing, live, complete, revoked). */
    public synchronized void setLifeCycleStatus(String broadcastId, String status) {
        mBroadcasts.get(broadcastId).getStatus().setLifeCycleStatus(status);
    }

    /** A viewer (named by channel id and display name) writes a text message in a live chat. */
    public synchronized void postChatMessage(String liveChatId, String authorChannelId, String authorName,
            String text) {
        List<LiveChatMessage> chat = mChats.get(liveChatId);
        if (chat == null) throw new IllegalArgumentException("no live chat " + liveChatId);
        if (chatEnded(liveChatId)) throw new IllegalStateException("the live chat has ended");
        for (LiveChatBan ban : mBans.get(liveChatId)) {
            if (authorChannelId.equals(ban.getSnippet().getBannedUserDetails().getChannelId())) {
                throw new IllegalStateException(authorName + " is banned from this chat");
            }
        }
        LiveChatMessage message = new LiveChatMessage().setId(newId(26))
                .setSnippet(new LiveChatMessageSnippet().setType("textMessageEvent").setLiveChatId(liveChatId)
                        .setAuthorChannelId(authorChannelId).setPublishedAt(new DateTime(System.currentTimeMillis()))
                        .setHasDisplayContent(true).setDisplayMessage(text)
                        .setTextMessageDetails(new LiveChatTextMessageDetails().setMessageText(text)))
                .setAuthorDetails(new LiveChatMessageAuthorDetails().setChannelId(authorChannelId)
                        .setDisplayName(authorName)
                        .setIsChatOwner(authorChannelId.equals(chatOwner(liveChatId)))
                        .setIsChatModerator(false).setIsChatSponsor(false).setIsVerified(false));
        chat.add(message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        GenericJson body;
        try {
            String account = SignInStandIn.accountOf(bearer(exchange));
            if (account == null) throw new ApiError(401, "authError", "Invalid Credentials");
            Map<String, String> query = query(exchange);
            String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(BASE.length());
            synchronized (this) {
                followStreams();
                String channelId = mChannelIds.computeIfAbsent(account, a -> "UC" + newId(22));
                body = serve(call, channelId, account, query, exchange);
            }
        } catch (ApiError e) {
            code = e.code;
            body = errorBody(e);
        } catch (IllegalArgumentException e) {
            code = 400;
            body = errorBody(new ApiError(400, "parseError", e.getMessage()));
        }
        byte[] bytes = JSON.toByteArray(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private GenericJson serve(String call, String channelId, String account, Map<String, String> query,
            HttpExchange exchange) throws ApiError, IOException {
        if ((call.equals("POST liveBroadcasts") || call.equals("POST liveStreams")) && mNotLiveEnabled.contains(account)) {
            throw new ApiError(403, "liveStreamingNotEnabled", "The channel is not enabled for live streaming");
        }
        switch (call) {
            case "GET liveBroadcasts": {
                Set<String> ids = list(query.get("id"));
                String status = query.get("broadcastStatus");
                if (ids.isEmpty() && status == null && !"true".equals(query.get("mine"))) {
                    throw new ApiError(400, "incompatibleParameters", "id, mine or broadcastStatus is required");
                }
                Page<LiveBroadcast> page = new Page<>(mBroadcasts.values(), b -> channelId.equals(b.getSnippet().getChannelId())
                        && (ids.isEmpty() || ids.contains(b.getId()))
                        && (status == null || status.equals("all") || status.equals(broadcastStatus(b))), query);
                return new LiveBroadcastListResponse().setItems(parts(page.items, query))
                        .setNextPageToken(page.nextPageToken).setPageInfo(page.info);
            }
            case "POST liveBroadcasts": {
                LiveBroadcast broadcast = read(exchange, LiveBroadcast.class);
                if (broadcast.getSnippet() == null || isEmpty(broadcast.getSnippet().getTitle())) {
                    throw new ApiError(400, "titleRequired", "The snippet.title property is required");
                }
                if (broadcast.getSnippet().getScheduledStartTime() == null) {
                    throw new ApiError(400, "scheduledStartTimeRequired", "The snippet.scheduledStartTime is required");
                }
                if (broadcast.getStatus() == null
                        || !Arrays.asList("private", "unlisted", "public").contains(broadcast.getStatus().getPrivacyStatus())) {
                    throw new ApiError(400, "invalidPrivacyStatus", "Invalid privacy status");
                }
                String liveChatId = "KicKGFVD" + newId(40);
                mChats.put(liveChatId, new ArrayList<>());
                mBans.put(liveChatId, new ArrayList<>());
                broadcast.setId(newId(11)).setKind("youtube#liveBroadcast");
                broadcast.getSnippet().setChannelId(channelId).setLiveChatId(liveChatId)
                        .setPublishedAt(new DateTime(System.currentTimeMillis()));
                // Apart from these server-set fields, the broadcast keeps only what the request
                // sent, so contentDetails stays as given or absent, whereas YouTube fills in its
                // own contentDetails defaults on insert.
                broadcast.getStatus().setLifeCycleStatus("created").setRecordingStatus("notRecording");
                mBroadcasts.put(broadcast.getId(), broadcast);
                return part(broadcast, query);
            }
            case "POST liveBroadcasts/bind": {
                LiveBroadcast broadcast = mBroadcasts.get(query.get("id"));
                if (broadcast == null || !channelId.equals(broadcast.getSnippet().getChannelId())) {
                    throw new ApiError(404, "liveBroadcastNotFound", "Broadcast not found");
                }
                // A request without streamId finds no stream and gets 404 here, whereas YouTube
                // treats a bind without streamId as unbinding the broadcast from its stream.
                LiveStream stream = mStreams.get(query.get("streamId"));
                if (stream == null || !channelId.equals(stream.getSnippet().getChannelId())) {
                    throw new ApiError(404, "liveStreamNotFound", "Stream not found");
                }
                broadcast.getContentDetails().setBoundStreamId(stream.getId())
                        .setBoundStreamLastUpdateTimeMs(new DateTime(System.currentTimeMillis()));
                broadcast.getStatus().setLifeCycleStatus("ready");
                return part(broadcast, query);
            }
            case "POST liveStreams": {
                LiveStream stream = read(exchange, LiveStream.class);
                if (stream.getSnippet() == null || isEmpty(stream.getSnippet().getTitle())) {
                    throw new ApiError(400, "titleRequired", "The snippet.title property is required");
                }
                if (stream.getCdn() == null || isEmpty(stream.getCdn().getIngestionType())) {
                    throw new ApiError(400, "ingestionTypeRequired", "The cdn.ingestionType is required");
                }
                RtmpIngestServer ingest = RtmpIngestServer.start();
                stream.setId(channelId.substring(2) + newId(16)).setKind("youtube#liveStream");
                stream.getSnippet().setChannelId(channelId).setPublishedAt(new DateTime(System.currentTimeMillis()));
                stream.getCdn().setIngestionInfo(new IngestionInfo()
                        .setStreamName(newId(4) + "-" + newId(4) + "-" + newId(4) + "-" + newId(4))
                        .setIngestionAddress(ingest.url("live2"))
                        .setRtmpsIngestionAddress(ingest.url("live2").replaceFirst("rtmp", "rtmps")));
                stream.setStatus(new LiveStreamStatus().setStreamStatus("ready"));
                mStreams.put(stream.getId(), stream);
                mIngests.put(stream.getId(), ingest);
                return part(stream, query);
            }
            case "GET liveStreams": {
                Set<String> ids = list(query.get("id"));
                if (ids.isEmpty() && !"true".equals(query.get("mine"))) {
                    throw new ApiError(400, "incompatibleParameters", "id or mine is required");
                }
                Page<LiveStream> page = new Page<>(mStreams.values(), s -> channelId.equals(s.getSnippet().getChannelId())
                        && (ids.isEmpty() || ids.contains(s.getId())), query);
                return new LiveStreamListResponse().setItems(parts(page.items, query))
                        .setNextPageToken(page.nextPageToken).setPageInfo(page.info);
            }
            case "GET liveChat/messages": {
                List<LiveChatMessage> chat = mChats.get(query.get("liveChatId"));
                if (chat == null) throw new ApiError(404, "liveChatNotFound", "The live chat could not be found");
                if (chatEnded(query.get("liveChatId"))) throw new ApiError(403, "liveChatEnded", "The live chat has ended");
                // the page token is where the previous page ended, so each page has only newer messages
                int from = offset(query.get("pageToken"));
                int to = Math.min(chat.size(), from + number(query.get("maxResults"), 500, 200, 2000));
                return new LiveChatMessageListResponse().setItems(parts(chat.subList(from, to), query))
                        .setNextPageToken(token(to)).setPollingIntervalMillis(POLLING_INTERVAL_MS)
                        .setPageInfo(new PageInfo().setTotalResults(chat.size()).setResultsPerPage(to - from));
            }
            case "POST liveChat/bans": {
                LiveChatBan ban = read(exchange, LiveChatBan.class);
                String liveChatId = ban.getSnippet() == null ? null : ban.getSnippet().getLiveChatId();
                if (!mChats.containsKey(liveChatId)) {
                    throw new ApiError(404, "liveChatNotFound", "The live chat could not be found");
                }
                if (!channelId.equals(chatOwner(liveChatId))) {
                    throw new ApiError(403, "forbidden", "Only the chat owner or a moderator can ban users");
                }
                if (ban.getSnippet().getBannedUserDetails() == null
                        || isEmpty(ban.getSnippet().getBannedUserDetails().getChannelId())) {
                    throw new ApiError(400, "bannedUserChannelIdRequired", "The banned user's channel id is required");
                }
                ban.setId(newId(40)).setKind("youtube#liveChatBan");
                mBans.get(liveChatId).add(ban);
                return part(ban, query);
            }
            case "GET channels": {
                if (!"true".equals(query.get("mine"))) {
                    throw new ApiError(400, "missingRequiredParameter", "mine is required");
                }
                Channel channel = new Channel().setId(channelId).setKind("youtube#channel")
                        .setSnippet(new ChannelSnippet().setTitle(account));
                return new ChannelListResponse().setItems(parts(List.of(channel), query))
                        .setPageInfo(new PageInfo().setTotalResults(1).setResultsPerPage(1));
            }
            default:
                throw new ApiError(404, "notFound", "Not Found");
        }
    }

    /**
     * YouTube follows each bound stream's data: a broadcast that starts by itself goes live when its
     * stream's data comes, and one that stops by itself completes when the data has gone.
     */
    private void followStreams() {
        for (LiveBroadcast b : mBroadcasts.values()) {
            RtmpIngestServer ingest = b.getContentDetails() == null ? null : mIngests.get(b.getContentDetails().getBoundStreamId());
            if (ingest == null || ingest.bytesReceived() == 0) continue;
            String status = b.getStatus().getLifeCycleStatus();
            if (ingest.connectionCount() > 0 && status.equals("ready") && Boolean.TRUE.equals(b.getContentDetails().getEnableAutoStart())) {
                b.getStatus().setLifeCycleStatus("live");
            } else if (ingest.connectionCount() == 0 && status.equals("live") && Boolean.TRUE.equals(b.getContentDetails().getEnableAutoStop())) {
                b.getStatus().setLifeCycleStatus("complete");
            }
        }
    }

    private String chatOwner(String liveChatId) {
        for (LiveBroadcast b : mBroadcasts.values()) {
            if (liveChatId.equals(b.getSnippet().getLiveChatId())) return b.getSnippet().getChannelId();
        }
        return null;
    }

    private boolean chatEnded(String liveChatId) {
        for (LiveBroadcast b : mBroadcasts.values()) {
            if (liveChatId.equals(b.getSnippet().getLiveChatId())) return "completed".equals(broadcastStatus(b));
        }
        return false;
    }

    /** upcoming before the broadcast goes live, active while it is live, completed after. */
    private static String broadcastStatus(LiveBroadcast b) {
        switch (b.getStatus().getLifeCycleStatus()) {
            case "created":
            case "ready":
                return "upcoming";
            case "complete":
            case "revoked":
                return "completed";
            default:
                return "active";
        }
    }

    /** One page of the matching items; the page token is the offset where the page starts. */
    private static final class Page<T> {
        final List<T> items;
        final String nextPageToken;
        final PageInfo info;

        Page(Iterable<T> all, Predicate<T> match, Map<String, String> query) throws ApiError {
            List<T> matching = new ArrayList<>();
            for (T item : all) {
                if (match.test(item)) matching.add(item);
            }
            int from = Math.min(offset(query.get("pageToken")), matching.size());
            int to = Math.min(matching.size(), from + number(query.get("maxResults"), 5, 0, 50));
            items = matching.subList(from, to);
            nextPageToken = to < matching.size() ? token(to) : null;
            info = new PageInfo().setTotalResults(matching.size()).setResultsPerPage(to - from);
        }
    }

    private static String token(int offset) {
        return "CA" + Integer.toString(offset, 36);
    }

    private static int offset(String token) throws ApiError {
        if (token == null) return 0;
        try {
            if (token.startsWith("CA")) return Integer.parseInt(token.substring(2), 36);
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new ApiError(400, "pageTokenInvalid", "Invalid page token");
    }

    private static int number(String value, int fallback, int min, int max) throws ApiError {
        int n = value == null ? fallback : Integer.parseInt(value);
        if (n < min || n > max) {
            throw new ApiError(400, "invalidValue", "maxResults must be between " + min + " and " + max);
        }
        return n;
    }

    private static <T extends GenericJson> List<T> parts(List<T> items, Map<String, String> query) throws ApiError {
        List<T> out = new ArrayList<>();
        for (T item : items) out.add(part(item, query));
        return out;
    }

    /** A copy of the resource holding only the parts the request named (the id always). */
    @SuppressWarnings("unchecked")
    private static <T extends GenericJson> T part(T resource, Map<String, String> query) throws ApiError {
        Set<String> parts = list(query.get("part"));
        if (parts.isEmpty()) throw new ApiError(400, "missingRequiredParameter", "No part parameter");
        T copy = (T) resource.clone();
        for (String field : new String[] {"snippet", "status", "contentDetails", "cdn", "authorDetails"}) {
            if (!parts.contains(field) && copy.getClassInfo().getField(field) != null) copy.set(field, null);
        }
        return copy;
    }

    private static GenericJson errorBody(ApiError e) {
        GenericJson item = new GenericJson();
        item.set("message", e.getMessage());
        item.set("domain", "youtube.api");
        item.set("reason", e.reason);
        GenericJson error = new GenericJson();
        error.set("code", e.code);
        error.set("message", e.getMessage());
        error.set("errors", List.of(item));
        GenericJson body = new GenericJson();
        body.set("error", error);
        return body;
    }

    private static <T> T read(HttpExchange exchange, Class<T> type) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        return JSON.createJsonParser(in, StandardCharsets.UTF_8).parseAndClose(type);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            // a list parameter comes as the same name repeated
            query.merge(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8),
                    (a, b) -> a + "," + b);
        }
        return query;
    }

    private static Set<String> list(String value) {
        Set<String> set = new HashSet<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.isEmpty()) set.add(s.trim());
            }
        }
        return set;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String newId(int length) {
        StringBuilder id = new StringBuilder();
        while (id.length() < length) id.append(UUID.randomUUID().toString().replace("-", ""));
        return id.substring(0, length);
    }
}
