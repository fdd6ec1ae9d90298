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
        /** The i-th segment of the path as a number, e.g. seg(1) of /patients/7/labels is 7. */
        int seg(int i) {
            String v = url.pathSegments().get(i);
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Bad("bad id: " + v); }
        }
        JsonObject json() { return new JsonParser().parse(body).getAsJsonObject(); }
        int intQ(String name, int dflt) {
            String v = q(name);
            if (v == null || v.isEmpty()) return dflt;
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Bad("bad " + name + ": " + v); }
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

        // settings and audit

        // consultation

        // patients and orders
        route("GET /patients/*/labels", (r, s) -> all(where(s.getAsJsonArray("patient_labels"), "patient_id", r.seg(1))));
        route("DELETE /patients/*/labels", StandInServer::deletePatientLabels);
        route("GET /depts", StandInServer::depts);
        route("GET /depts/*/labels", (r, s) -> page(r, asList(where(s.getAsJsonArray("dept_labels"), "dept_id", r.seg(1)))));
        route("POST /patient_labels", StandInServer::setPatientLabel);
        route("GET /doctors/*/patients", (r, s) -> all(where(s.getAsJsonArray("patients"), "doctor_id", r.seg(1))));
        route("GET /patients/*/consultations", (r, s) -> page(r, sorted(where(where(s.getAsJsonArray("consult_history"),
                "patient_id", r.seg(1)), "doctor_id", r.intQ("doctor_id", -1)), true)));
        route("GET /o2o/consult/*/patients", StandInServer::o2oPatients);
        route("PUT /o2o/consult/*/patients", StandInServer::addO2OPatient);
        route("GET /consultInquiry/list", StandInServer::myOrders);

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

    // handlers: settings and audit

    // handlers: consultation

    // handlers: patients and orders
    /** The items whose field holds the value; all items when the value is -1 (not asked). */
    static JsonArray where(JsonArray items, String field, int value) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items)
            if (value == -1 || e.getAsJsonObject().get(field).getAsInt() == value) kept.add(e);
        return kept;
    }

    static List<JsonElement> asList(JsonArray items) {
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        return l;
    }

    /** ListData of the whole list, unpaged. */
    static JsonObject all(JsonArray items) {
        JsonObject d = new JsonObject();
        d.addProperty("count", items.size());
        d.add("items", items);
        return d;
    }

    static JsonElement deletePatientLabels(Req r, JsonObject s) {
        String ids = r.q("ids");
        if (ids == null || ids.isEmpty()) throw new Bad("ids missing");
        List<String> gone = java.util.Arrays.asList(ids.split(","));
        JsonArray labels = s.getAsJsonArray("patient_labels");
        int before = labels.size();
        for (int i = labels.size() - 1; i >= 0; i--) {
            JsonObject l = labels.get(i).getAsJsonObject();
            if (l.get("patient_id").getAsInt() == r.seg(1) && gone.contains(l.get("id").getAsString())) labels.remove(i);
        }
        if (labels.size() == before) throw new Bad("标签不存在");
        return null;
    }

    static JsonElement depts(Req r, JsonObject s) {
        String name = r.q("dept_name");
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement d : s.getAsJsonArray("depts"))
            if (name == null || d.getAsJsonObject().get("name").getAsString().contains(name)) kept.add(d);
        return page(r, kept);
    }

    static JsonElement setPatientLabel(Req r, JsonObject s) {
        JsonObject req = r.json();
        int patient = req.get("patient_id").getAsInt(), labelId = req.get("label_id").getAsInt();
        JsonArray found = where(s.getAsJsonArray("dept_labels"), "id", labelId);
        if (found.size() == 0) throw new Bad("标签不存在");
        if (where(where(s.getAsJsonArray("patient_labels"), "patient_id", patient), "id", labelId).size() > 0) throw new Bad("该标签已添加");
        JsonObject label = new JsonObject();
        label.addProperty("id", labelId);
        label.add("name", found.get(0).getAsJsonObject().get("name"));
        JsonObject kept = label.deepCopy();
        kept.addProperty("patient_id", patient);
        s.getAsJsonArray("patient_labels").add(kept);
        return label;
    }

    static JsonElement o2oPatients(Req r, JsonObject s) {
        JsonObject d = new JsonObject();
        d.add("patients", where(s.getAsJsonArray("o2o_patients"), "consult_id", r.seg(2)));
        return d;
    }

    static JsonElement addO2OPatient(Req r, JsonObject s) {
        JsonObject p = r.json();
        for (String f : new String[]{"name", "identity_no"})
            if (!p.has(f) || p.get(f).isJsonNull() || p.get(f).getAsString().isEmpty()) throw new Bad(f + " missing");
        int id = 0;
        for (JsonElement e : s.getAsJsonArray("o2o_patients")) id = Math.max(id, e.getAsJsonObject().get("patient_id").getAsInt());
        p.addProperty("consult_id", r.seg(2));
        p.addProperty("patient_id", id + 1);
        s.getAsJsonArray("o2o_patients").add(p);
        return new com.google.gson.JsonPrimitive(String.valueOf(id + 1));
    }

    static JsonElement myOrders(Req r, JsonObject s) {
        JsonArray kept = s.getAsJsonArray("my_orders");
        for (String f : new String[]{"out_type", "special_flag", "state"}) kept = where(kept, f, r.intQ(f, -1));
        return page(r, sorted(kept, true));
    }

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
        for (Map.Entry<String, Handler> e : routes.entrySet()) // "*" in a route stands for one path segment
            if (h == null && e.getKey().contains("*") && key.matches(e.getKey().replace("*", "[^/]+"))) h = e.getValue();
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
