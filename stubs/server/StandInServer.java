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
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler answers the data of the envelope; it runs while holding the state's lock. */
    interface Handler { JsonElement handle(Req r, JsonObject s); }

    /** Thrown by handlers for bad parameters: answered as {"code":400,"msg":msg}. */
    @SuppressWarnings("serial")
    static final class Bad extends RuntimeException { Bad(String msg) { super(msg); } }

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
        /** The path segment at index i as a number, e.g. seg(1) of /consultations/3101 is 3101. */
        int seg(int i) {
            try { return Integer.parseInt(url.pathSegments().get(i)); } catch (NumberFormatException e) { throw new Bad("bad id: " + url.pathSegments().get(i)); }
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject state;
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInServer(JsonObject state) {
        this.state = state;
        // The route table: "METHOD /path" -> handler. Add an endpoint with one line here.
        route("GET /doctors/current", (r, s) -> s.get("doctor"));
        route("GET /consultInquiry/finished", StandInServer::finishedOrders);
        route("GET /history/notice", (r, s) -> page(r, sorted(s.getAsJsonArray("notices"), true)));

        // home tabs

        // mine
        route("GET /doctors/invite", (r, s) -> s.get("doctor_invite"));
        route("GET /areas/parent/{parent_id}", StandInServer::areas);
        route("PUT /doctors/confirm_price", StandInServer::confirmPrice);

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

    // handlers: mine

    /** Sets the doctor's price of a text consultation. */
    static JsonElement confirmPrice(Req r, JsonObject s) {
        double price;
        try { price = Double.parseDouble(r.q("price")); } catch (RuntimeException e) { throw new Bad("bad price: " + r.q("price")); }
        if (price < 0) throw new Bad("bad price: " + price);
        s.getAsJsonObject("doctor").addProperty("price", price);
        return null;
    }

    /** The areas whose parent is the path's last segment (0: the top level). */
    static JsonElement areas(Req r, JsonObject s) {
        int parent = r.seg(2);
        JsonArray kept = new JsonArray();
        for (JsonElement a : s.getAsJsonArray("areas"))
            if (a.getAsJsonObject().get("parent_id").getAsInt() == parent) kept.add(a);
        return kept;
    }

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
        String key = raw.getMethod() + " " + r.url.encodedPath();
        Handler h = routes.get(key);
        // A path with {name} parts matches any one segment there.
        for (Map.Entry<String, Handler> e : routes.entrySet())
            if (h == null && e.getKey().contains("{") && key.matches(e.getKey().replaceAll("\\{\\w+\\}", "[^/]+"))) h = e.getValue();
        if (h == null) return answer(404, 404, "not found", null);
        try {
            synchronized (state) { return answer(200, 0, "ok", h.handle(r, state)); }
        } catch (Bad e) {
            return answer(200, 400, e.getMessage(), null);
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
