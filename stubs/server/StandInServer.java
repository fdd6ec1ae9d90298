// The stand-in of the app's backend: state in memory seeded from stubs/server/seed.json; every answer is
// computed from that state and the request, in the envelope the app parses (BaseResp / ListData).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler answers the data of the envelope; it runs while holding the state's lock. */
    interface Handler { JsonElement handle(Req r, JsonObject s); }

    /** Thrown by handlers for bad parameters: answered as {"code":400,"msg":msg}, or with the code given. */
    @SuppressWarnings("serial")
    static final class Bad extends RuntimeException {
        final int code;
        Bad(String msg) { this(400, msg); }
        Bad(int code, String msg) { super(msg); this.code = code; }
    }

    /** The request as the handlers see it. */
    static final class Req {
        final RecordedRequest raw; final HttpUrl url; final String body;
        Req(RecordedRequest raw) {
            this.raw = raw; this.url = raw.getRequestUrl();
            this.body = raw.getBody().readString(StandardCharsets.UTF_8);
        }
        String q(String name) { return url.queryParameter(name); }
        int intQ(String name, int dflt) {
            String v = q(name);
            if (v == null || v.isEmpty()) return dflt;
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Bad("bad " + name + ": " + v); }
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject state;
    private final Map<String, Handler> routes = new HashMap<>();
    /** The open push connections (GET /ws). */
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    private StandInServer(JsonObject state) {
        this.state = state;
        // The route table: "METHOD /path" -> handler. Add an endpoint with one line here.
        route("GET /doctors/current", (r, s) -> s.get("doctor"));
        route("GET /consultInquiry/finished", StandInServer::finishedOrders);
        route("GET /history/notice", (r, s) -> page(r, sorted(s.getAsJsonArray("notices"), true)));

        // home tabs
        route("GET /consultInquiry/un_confirm", StandInServer::poolOrders);
        route("POST /consultInquiry/{out_type}/{consult_no}/accept", StandInServer::acceptOrder);
        route("GET /consultInquiry/doing", (r, s) -> filtered(r, s.getAsJsonArray("consults_in_service")));
        route("PUT /consultation/{consultation_id}/end_time", StandInServer::delayEndTime);
        route("POST /doctors", StandInServer::setRestState);
        route("GET /doctor/current_state", (r, s) -> s.get("doctor_status"));
        route("PUT /doctor/video", (r, s) -> { s.getAsJsonObject("doctor_status").add("workingWatchVideoPunishment", JsonNull.INSTANCE); return null; });
        route("GET /consultations/update_flag", StandInServer::updateFlag);
        route("GET /doctor_consult_types/doctor/with_quick_consult", (r, s) -> s.get("server_types"));
        route("POST /doctor_consult_types/multiple/with_quick_consult", StandInServer::saveServerTypes);
        route("GET /protocol/doctor/has_protocol", StandInServer::hasProtocol);
        route("GET /permit/doctors/privacy_protocol", (r, s) -> { if (r.q("plat") == null) throw new Bad("bad plat"); return s.get("privacy_protocol"); });
        route("POST /doctors/update_protocol/{protocol_id}", StandInServer::agreeProtocol);

        // mine

        // settings and audit

        // consultation

        // patients and orders

        // prescriptions

        // other home
    }

    void route(String methodAndPath, Handler h) { routes.put(methodAndPath, h); }

    static JsonElement finishedOrders(Req r, JsonObject s) {
        int sort = r.intQ("sort", 1), type = r.intQ("inquiry_type", 0);
        if (sort != 0 && sort != 1) throw new Bad("bad sort: " + sort);
        JsonArray kept = new JsonArray();
        for (JsonElement o : s.getAsJsonArray("finished_orders"))
            if (type == 0 || o.getAsJsonObject().get("consult_type").getAsInt() == type) kept.add(o);
        return page(r, sorted(kept, sort == 1));
    }

    // handlers: home tabs

    /** The items of the inquiry_type asked (0 all) by created_at: sort 1 newest first, 0 oldest first. */
    static JsonArray filtered(Req r, JsonArray items) {
        int sort = r.intQ("sort", 1), type = r.intQ("inquiry_type", 0);
        if (sort != 0 && sort != 1) throw new Bad("bad sort: " + sort);
        JsonArray kept = new JsonArray();
        for (JsonElement o : items)
            if (type == 0 || o.getAsJsonObject().get("consult_type").getAsInt() == type) kept.add(o);
        JsonArray out = new JsonArray();
        sorted(kept, sort == 1).forEach(out::add);
        return out;
    }

    /** One page (20) of the pool: the orders after last_search_time (a created_at) in the sort asked. */
    static JsonElement poolOrders(Req r, JsonObject s) {
        String after = r.q("last_search_time");
        boolean newestFirst = r.intQ("sort", 1) == 1;
        JsonArray out = new JsonArray();
        for (JsonElement o : filtered(r, s.getAsJsonArray("pool_orders"))) {
            int c = after == null ? -1 : o.getAsJsonObject().get("created_at").getAsString().compareTo(after);
            if (out.size() < 20 && (after == null || (newestFirst ? c < 0 : c > 0))) out.add(o);
        }
        return out;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement o : items)
            if (o.getAsJsonObject().get(key).getAsString().equals(value)) return o.getAsJsonObject();
        return null;
    }

    /** Moves the order from the pool into service, with 30 minutes to its end. */
    static JsonElement acceptOrder(Req r, JsonObject s) {
        List<String> path = r.url.pathSegments();
        JsonObject order = find(s.getAsJsonArray("pool_orders"), "consult_no", path.get(2));
        if (order == null || !order.get("out_type").getAsString().equals(path.get(1))) throw new Bad("订单已被接走或已取消");
        s.getAsJsonArray("pool_orders").remove(order);
        JsonObject consult = order.deepCopy();
        consult.addProperty("un_read_msg_num", 0);
        consult.addProperty("time_to_consult_end", 1800);
        s.getAsJsonArray("consults_in_service").add(consult);
        return null;
    }

    /** Extends a consultation in service by consult_end_time minutes. */
    static JsonElement delayEndTime(Req r, JsonObject s) {
        JsonObject consult = find(s.getAsJsonArray("consults_in_service"), "id", r.url.pathSegments().get(1));
        int minutes = r.intQ("consult_end_time", 0);
        if (consult == null) throw new Bad("问诊不存在");
        if (minutes <= 0) throw new Bad("bad consult_end_time: " + minutes);
        consult.addProperty("time_to_consult_end", consult.get("time_to_consult_end").getAsInt() + minutes * 60);
        return null;
    }

    /** rest_state 0 takes orders (code 2001 while no consultation type is open), 1 rests. */
    static JsonElement setRestState(Req r, JsonObject s) {
        int state = r.intQ("rest_state", -1);
        if (state != 0 && state != 1) throw new Bad("bad rest_state: " + state);
        JsonObject types = s.getAsJsonObject("server_types");
        boolean open = types.getAsJsonObject("quick_consult").get("is_open").getAsBoolean();
        for (JsonElement t : types.getAsJsonArray("consult_types")) open |= t.getAsJsonObject().get("is_open").getAsBoolean();
        if (state == 0 && !open) throw new Bad(2001, "请先设置服务类型");
        s.getAsJsonObject("doctor").addProperty("rest_state", state);
        return null;
    }

    /** The flags raised since the last poll; the poll lowers them. */
    static JsonElement updateFlag(Req r, JsonObject s) {
        JsonObject flags = s.getAsJsonObject("update_flag");
        JsonObject answer = flags.deepCopy();
        for (String key : answer.keySet()) flags.addProperty(key, 0);
        return answer;
    }

    static JsonElement saveServerTypes(Req r, JsonObject s) {
        JsonObject types;
        try { types = new JsonParser().parse(r.body).getAsJsonObject(); } catch (RuntimeException e) { throw new Bad("bad body"); }
        if (!types.has("consult_types") || !types.has("quick_consult")) throw new Bad("bad body");
        s.add("server_types", types);
        return null;
    }

    static JsonElement hasProtocol(Req r, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("has_protocol", s.get("protocol_agreed_id").equals(s.getAsJsonObject("privacy_protocol").get("id")));
        return o;
    }

    /** Agrees the current protocol only. */
    static JsonElement agreeProtocol(Req r, JsonObject s) {
        JsonElement current = s.getAsJsonObject("privacy_protocol").get("id");
        if (!current.getAsString().equals(r.url.pathSegments().get(2))) throw new Bad("协议已更新，请重新阅读");
        s.add("protocol_agreed_id", current);
        return null;
    }

    /** A patient writes in a consultation in service: one more unread, a raised flag, a push to every connection. */
    public void addPatientMessage(int consultationId, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("consultation_id", consultationId);
        msg.addProperty("content", content);
        synchronized (state) {
            JsonObject consult = find(state.getAsJsonArray("consults_in_service"), "id", String.valueOf(consultationId));
            if (consult == null) throw new Bad("问诊不存在");
            consult.addProperty("un_read_msg_num", consult.get("un_read_msg_num").getAsInt() + 1);
            state.getAsJsonArray("patient_messages").add(msg);
            JsonObject flags = state.getAsJsonObject("update_flag");
            flags.addProperty("new_msg_num", flags.get("new_msg_num").getAsInt() + 1);
        }
        for (WebSocket socket : sockets) socket.send(GSON.toJson(msg));
    }

    // handlers: mine

    // handlers: settings and audit

    // handlers: consultation

    // handlers: patients and orders

    // handlers: prescriptions

    // handlers: other home

    /** Items ordered by their created_at ("yyyy-MM-dd HH:mm:ss", so text order is time order). */
    static List<JsonElement> sorted(JsonArray items, boolean newestFirst) {
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        Comparator<JsonElement> c = Comparator.comparing(e -> e.getAsJsonObject().get("created_at").getAsString());
        l.sort(newestFirst ? c.reversed() : c);
        return l;
    }

    /** ListData of one page: page is 1-based, per the page size (defaults 1 and 20). */
    static JsonObject page(Req r, List<JsonElement> all) {
        int page = r.intQ("page", 1), per = r.intQ("per", 20);
        if (page < 1) throw new Bad("bad page: " + page);
        if (per < 1) throw new Bad("bad per: " + per);
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * per;
        for (long i = from; i < all.size() && i < from + per; i++) items.add(all.get((int) i));
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        d.add("items", items);
        return d;
    }

    static MockResponse answer(int status, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }

    MockResponse dispatch(RecordedRequest raw) {
        Req r = new Req(raw);
        if (r.url.encodedPath().equals("/ws")) return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket socket, Response response) { sockets.add(socket); }
            @Override public void onClosing(WebSocket socket, int code, String reason) { sockets.remove(socket); socket.close(1000, null); }
            @Override public void onFailure(WebSocket socket, Throwable t, Response response) { sockets.remove(socket); }
        });
        String key = raw.getMethod() + " " + r.url.encodedPath();
        Handler h = routes.get(key);
        // A route's {name} stands for one path segment.
        for (Map.Entry<String, Handler> e : routes.entrySet())
            if (h == null && e.getKey().contains("{") && key.matches(e.getKey().replaceAll("\\{[^/]+}", "[^/]+"))) h = e.getValue();
        if (h == null) return answer(404, 404, "not found", null);
        try {
            synchronized (state) { return answer(200, 0, "ok", h.handle(r, state)); }
        } catch (Bad e) {
            return answer(200, e.code, e.getMessage(), null);
        }
    }

    public static StandInServer start(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // no line per request
        String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        StandInServer s = new StandInServer(new JsonParser().parse(seed).getAsJsonObject());
        s.server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return s.dispatch(request); }
        });
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public JsonObject state() { return state; }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
