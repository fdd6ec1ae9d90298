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
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Set;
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
        /** The path segment at index i as a number, e.g. seg(1) of /consultations/3101 is 3101. */
        int seg(int i) {
            try { return Integer.parseInt(url.pathSegments().get(i)); } catch (NumberFormatException e) { throw new Bad("bad id: " + url.pathSegments().get(i)); }
        }
        JsonObject json() { return new JsonParser().parse(body).getAsJsonObject(); }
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
        route("GET /consultInquiry/doing", (r, s) -> filtered(r, inService(s)));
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
        route("GET /doctors/invite", (r, s) -> s.get("doctor_invite"));
        route("GET /areas/parent/{parent_id}", StandInServer::areas);
        route("PUT /doctors/confirm_price", StandInServer::confirmPrice);
        route("GET /doctors/incomes", StandInServer::incomes);
        route("GET /notice/un_read/count", (r, s) -> new JsonPrimitive(matching(s.getAsJsonArray("notices"), "is_read", "false").size()));
        route("PUT /doctors/onlineTime", StandInServer::onlineTime);
        route("PUT /doctors/simple_rest", StandInServer::setRestState);

        // settings and audit
        route("GET /doctors/audits/last", (r, s) -> lastAudit(s));
        route("PUT /doctors", StandInServer::putDoctor);
        route("POST /revoke", (r, s) -> JsonNull.INSTANCE);
        for (String plat : state.getAsJsonObject("app_versions").keySet())
            route("GET /app/" + plat, (r, s) -> s.getAsJsonObject("app_versions").get(plat));
        route("GET /income_details/doctors", StandInServer::incomes);
        route("GET /doctors/complains", (r, s) -> r.q("page") == null ? all(GSON.toJsonTree(sorted(s.getAsJsonArray("complains"), true)).getAsJsonArray())
                : page(r, sorted(s.getAsJsonArray("complains"), true)));
        route("POST /msg/get_msg_list", StandInServer::messages);

        // consultation
        route("GET /consultations/{id}", (r, s) -> consult(s, r.seg(1)));
        route("GET /consultations/{id}/msg_and_state", StandInServer::pollMessages);
        route("PUT /consultInquiry/{id}/readMsg", (r, s) -> { consult(s, r.seg(1)).addProperty("un_read_msg_num", 0); return new JsonPrimitive(true); });
        route("POST /consultations/msg/send", (r, s) -> addMessage(r, s, r.json().get("consultation_id").getAsInt(), 1, 4, 15));
        route("POST /doctor/consultation_msg", (r, s) -> { addMessage(r, s, r.json().get("consultation_id").getAsInt(), 4, 5, 6); return null; });
        route("PUT /consultations/{id}/receive", (r, s) -> { toState(consult(s, r.seg(1)), 3, 4); return new JsonPrimitive("ok"); });
        route("PUT /consultation/{id}/end_time", StandInServer::delayEndTime);
        route("POST /consultations/{id}/prescriptions", StandInServer::prescribe);
        route("POST /consultation/{id}/summary", StandInServer::summary);
        route("POST /inquiry/{id}/summary", StandInServer::summary);
        route("POST /upload", StandInServer::upload);
        route("GET /diseases", (r, s) -> page(r, inDept(matching(s.getAsJsonArray("diseases"), "dis_name", r.q("disease_name")), r.q("dept_id"))));
        route("GET /quick_replies", (r, s) -> page(r, matching(s.getAsJsonArray("quick_replies"), "ext_content", null)));
        route("POST /quick_replies", StandInServer::addQuickReply);
        route("DELETE /quick_replies/{id}", (r, s) -> { s.getAsJsonArray("quick_replies").remove(byId(s.getAsJsonArray("quick_replies"), r.seg(1))); return null; });

        // patients and orders
        route("GET /patients/{id}/labels", (r, s) -> all(where(s.getAsJsonArray("patient_labels"), "patient_id", r.seg(1))));
        route("DELETE /patients/{id}/labels", StandInServer::deletePatientLabels);
        route("GET /depts", (r, s) -> page(r, matching(s.getAsJsonArray("depts"), "name", r.q("dept_name"))));
        route("GET /depts/{id}/labels", (r, s) -> page(r, asList(where(s.getAsJsonArray("dept_labels"), "dept_id", r.seg(1)))));
        route("POST /patient_labels", StandInServer::setPatientLabel);
        route("GET /doctors/{id}/patients", (r, s) -> all(where(s.getAsJsonArray("patients"), "doctor_id", r.seg(1))));
        route("GET /patients/{id}/consultations", (r, s) -> page(r, sorted(where(where(s.getAsJsonArray("consult_history"),
                "patient_id", r.seg(1)), "doctor_id", r.intQ("doctor_id", -1)), true)));
        route("GET /o2o/consult/{id}/patients", StandInServer::o2oPatients);
        route("PUT /o2o/consult/{id}/patients", StandInServer::addO2OPatient);
        route("PUT /o2o/consult/{id}/updateRequest/{patient_id}", StandInServer::setConsultPatient);
        route("GET /consultInquiry/list", StandInServer::myOrders);

        // prescriptions
        route("GET /medicines/standard/medicine_query", (r, s) -> page(r, list(withText(s.getAsJsonArray("rp_medicines"), "med_name", r.q("key")))));
        route("GET /inquiry/medicines/chinese/medicine_query", StandInServer::herbs);
        route("GET /chinese/medicines/commonUsePrescription", (r, s) -> withText(s.getAsJsonArray("common_prescriptions"), "name", r.q("name")));
        route("POST /chinese/medicines/commonUsePrescription", StandInServer::saveCommonPrescription);
        route("PUT /chinese/medicines/commonUsePrescription/{id}", StandInServer::saveCommonPrescription);
        route("DELETE /chinese/medicines/commonUsePrescription/{id}", (r, s) ->
                new JsonPrimitive(s.getAsJsonArray("common_prescriptions").remove(itemById(s.getAsJsonArray("common_prescriptions"), "id", r.seg(3)))));
        route("GET /chinese/medicines/hisPrescription", (r, s) -> page(r, sorted(whereEquals(s.getAsJsonArray("history_prescriptions"), "patient_id", r.q("patient_id")), true)));
        route("POST /inquiry/pharmacy/fireWatch", (r, s) -> { JsonObject b = r.json(); checkMedicines(s, b.get("patient_age").getAsInt(), b.getAsJsonArray("medicine_ids")); return null; });
        route("GET /inquiry/pharmacy/departments", (r, s) -> s.get("med_guide_departments"));
        route("GET /inquiry/pharmacy/medicine_query", StandInServer::medGuideMedicines);
        route("POST /inquiry/consultations/{id}/pharmacy/prescriptions", StandInServer::submitMedGuide);
        route("GET /doctor_sign", (r, s) -> s.get("doctor_sign"));
        route("GET /doctor_sign/preview", StandInServer::signPreview);
        route("PUT /doctor_sign", (r, s) -> { s.addProperty("doctor_sign", required(r.q("sign"), "签名不能为空")); return null; });

        // other home
        route("GET /inquiry/un_confirm", StandInServer::waitingConsultations);
        route("GET /consultations/un_confirm", StandInServer::waitingConsultations);
        route("POST /consultInquiry/{out_type}/{consult_no}/accept", StandInServer::acceptConsultation);
        route("GET /notice", (r, s) -> sorted(s.getAsJsonArray("notices"), true).stream().findFirst().orElse(null));
        route("GET /single/disease/consulting", StandInServer::chronicPatients);
        route("GET /single/disease/consult/list", StandInServer::chronicPatients);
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

    /** One page (20) of the pool, the consultations waiting for a doctor (3): those after last_search_time (a created_at) in the sort asked. */
    static JsonElement poolOrders(Req r, JsonObject s) {
        String after = r.q("last_search_time");
        boolean newestFirst = r.intQ("sort", 1) == 1;
        JsonArray waiting = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("consultations")) if (c.getAsJsonObject().get("state").getAsInt() == 3) waiting.add(c);
        JsonArray out = new JsonArray();
        for (JsonElement o : filtered(r, waiting)) {
            int c = after == null ? -1 : o.getAsJsonObject().get("created_at").getAsString().compareTo(after);
            if (out.size() < 20 && (after == null || (newestFirst ? c < 0 : c > 0))) out.add(o);
        }
        return out;
    }

    /** The consultations the doctor serves: in consultation (4) or waiting for a prescription (15). */
    static JsonArray inService(JsonObject s) {
        JsonArray out = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("consultations")) {
            int state = c.getAsJsonObject().get("state").getAsInt();
            if (state == 4 || state == 15) out.add(c);
        }
        return out;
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
        if (!types.has("consult_types")) throw new Bad("bad body");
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

    /** A patient writes in a consultation: one more message and unread, a raised flag, a push to every connection. */
    public void addPatientMessage(int consultationId, String content) {
        JsonObject push = new JsonObject();
        push.addProperty("consultation_id", consultationId);
        synchronized (state) {
            JsonObject consult = consult(state, consultationId);
            consult.addProperty("un_read_msg_num", consult.get("un_read_msg_num").getAsInt() + 1);
            newMessage(state, consultationId, 0, 1, content);
            JsonObject flags = state.getAsJsonObject("update_flag");
            flags.addProperty("new_msg_num", flags.get("new_msg_num").getAsInt() + 1);
        }
        for (WebSocket socket : sockets) socket.send(GSON.toJson(push));
    }

    // handlers: mine

    /** Sets the doctor's price of a text consultation. */
    static JsonElement confirmPrice(Req r, JsonObject s) {
        double price;
        try { price = Double.parseDouble(r.q("price")); } catch (RuntimeException e) { throw new Bad("bad price: " + r.q("price")); }
        if (price < 0) throw new Bad("bad price: " + price);
        s.getAsJsonObject("doctor").addProperty("price", price);
        return null;
    }

    static JsonElement onlineTime(Req r, JsonObject s) {
        String time = r.q("online_time");
        if (time == null || time.trim().isEmpty()) throw new Bad("在线时间不能为空");
        s.getAsJsonObject("doctor").addProperty("online_time", time.trim());
        return new JsonPrimitive(true);
    }

    /** The items of the department, or all when no department is asked for. */
    static List<JsonElement> inDept(List<JsonElement> items, String deptId) {
        if (deptId == null) return items;
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : items) if (deptId.equals(e.getAsJsonObject().get("dept_id").getAsString())) l.add(e);
        return l;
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

    /** The newest of the doctor's audits, or null when none was ever submitted. */
    static JsonElement lastAudit(JsonObject s) {
        List<JsonElement> l = sorted(s.getAsJsonArray("audits"), true);
        return l.isEmpty() ? JsonNull.INSTANCE : l.get(0);
    }

    /** Changes the profile fields the body names; the others stay. */
    static JsonElement putDoctor(Req r, JsonObject s) {
        JsonObject body = new JsonParser().parse(r.body).getAsJsonObject(), doctor = s.getAsJsonObject("doctor");
        for (String key : new String[]{"special_skill", "doctor_intro", "consult_count"})
            if (body.has(key)) doctor.add(key, body.get(key));
        return JsonNull.INSTANCE;
    }

    /** A page of the income records (kept newest first) with the doctor's income figures. */
    static JsonElement incomes(Req r, JsonObject s) {
        List<JsonElement> all = new ArrayList<>();
        s.getAsJsonArray("incomes").forEach(all::add);
        JsonObject d = page(r, all), doctor = s.getAsJsonObject("doctor");
        d.add("total_income", doctor.get("total_income"));
        d.add("current_income", doctor.get("current_income"));
        return d;
    }

    /** The older message API: the page (1-based, 20 a page) in the body, messages kept newest first. */
    static JsonElement messages(Req r, JsonObject s) {
        int page = new JsonParser().parse(r.body).getAsJsonObject().get("page").getAsInt();
        if (page < 1) throw new Bad("bad page: " + page);
        JsonArray all = s.getAsJsonArray("msg_box"), items = new JsonArray();
        for (int i = (page - 1) * 20; i < all.size() && i < page * 20; i++) items.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("total_count", all.size());
        d.add("msg_list", items);
        return d;
    }

    // handlers: consultation
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Bad("not found: " + id);
    }

    static JsonObject consult(JsonObject s, int id) { return byId(s.getAsJsonArray("consultations"), id); }

    /** Moves the consultation from state `from` to `to`; refused in any other state. */
    static JsonObject toState(JsonObject c, int from, int to) {
        if (c.get("state").getAsInt() != from) throw new Bad("问诊状态不符");
        c.addProperty("state", to);
        return c;
    }

    static List<JsonElement> matching(JsonArray items, String field, String part) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : items) if (part == null || e.getAsJsonObject().get(field).getAsString().contains(part)) l.add(e);
        return l;
    }

    /** The messages of a consultation newer than `after` (all when empty), oldest first. */
    static JsonArray messagesAfter(JsonObject s, int consultId, String after) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sorted(s.getAsJsonArray("messages"), false)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("consultation_id").getAsInt() == consultId && (after == null || m.get("created_at").getAsString().compareTo(after) > 0)) out.add(m);
        }
        return out;
    }

    static JsonElement pollMessages(Req r, JsonObject s) {
        int id = r.seg(1);
        JsonArray all = messagesAfter(s, id, null), news = messagesAfter(s, id, r.q("last_search_time"));
        JsonObject d = new JsonObject();
        d.addProperty("state", consult(s, id).get("state").getAsInt());
        d.add("last_search_time", all.size() == 0 ? JsonNull.INSTANCE : all.get(all.size() - 1).getAsJsonObject().get("created_at"));
        d.add("msg_list", news);
        return d;
    }

    /** Adds a message to the consultation, never older than the one before it, so last_search_time always finds it. */
    static void newMessage(JsonObject s, int consultId, int type, int msgType, String content) {
        JsonArray all = messagesAfter(s, consultId, null);
        String now = LocalDateTime.now().format(TIME);
        if (all.size() > 0) {
            String next = LocalDateTime.parse(all.get(all.size() - 1).getAsJsonObject().get("created_at").getAsString(), TIME).plusSeconds(1).format(TIME);
            if (now.compareTo(next) < 0) now = next;
        }
        JsonObject m = new JsonObject();
        int max = 0;
        for (JsonElement e : s.getAsJsonArray("messages")) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        m.addProperty("id", max + 1);
        m.addProperty("consultation_id", consultId);
        m.addProperty("type", type);
        m.addProperty("msg_type", msgType);
        m.addProperty("content", content);
        m.addProperty("created_at", now);
        s.getAsJsonArray("messages").add(m);
    }

    /** Adds the doctor's message of the given type, in one of the allowed states; answers the messages after last_search_time. */
    static JsonElement addMessage(Req r, JsonObject s, int consultId, int type, int... states) {
        JsonObject body = r.json(), c = consult(s, consultId);
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new Bad("消息内容不能为空");
        boolean open = false;
        for (int st : states) open |= c.get("state").getAsInt() == st;
        if (!open) throw new Bad("当前问诊状态不能发送消息");
        newMessage(s, consultId, type, body.has("msg_type") ? body.get("msg_type").getAsInt() : 1, content);
        JsonArray news = messagesAfter(s, consultId, r.q("last_search_time"));
        JsonObject d = new JsonObject();
        d.addProperty("count", news.size());
        d.add("items", news);
        return d;
    }

    /** Extends the end time by consult_end_time minutes, once. */
    static JsonElement delayEndTime(Req r, JsonObject s) {
        JsonObject c = consult(s, r.seg(1));
        int minutes = r.intQ("consult_end_time", 0);
        if (!c.get("can_extend_time").getAsBoolean()) throw new Bad("不可延长咨询时间");
        if (minutes <= 0) throw new Bad("bad consult_end_time: " + minutes);
        c.addProperty("consult_end_time", LocalDateTime.parse(c.get("consult_end_time").getAsString(), TIME).plusMinutes(minutes).format(TIME));
        c.addProperty("time_to_consult_end", c.get("time_to_consult_end").getAsInt() + minutes * 60);
        c.addProperty("can_extend_time", false);
        return null;
    }

    /** The summary ends the consultation: it needs a consult type and the serving doctor. */
    static JsonElement summary(Req r, JsonObject s) {
        JsonObject body = r.json();
        if (!body.has("consult_property") || body.get("consult_property").isJsonNull()) throw new Bad("请选择问诊类型");
        if (body.get("doctor_user_id").getAsInt() != s.getAsJsonObject("doctor").get("id").getAsInt()) throw new Bad("不是本医生的问诊");
        JsonObject c = toState(consult(s, r.seg(1)), 4, 6);
        c.add("consult_summary", body);
        return null;
    }

    /** Keeps nothing: answers the url the uploaded file would have, from its file name. */
    static JsonElement upload(Req r, JsonObject s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(r.body);
        if (!m.find()) throw new Bad("no file");
        return new JsonPrimitive(r.url.resolve("/files/" + m.group(1)).toString());
    }

    static JsonElement addQuickReply(Req r, JsonObject s) {
        JsonObject body = r.json();
        String content = body.has("ext_content") ? body.get("ext_content").getAsString().trim() : "";
        if (content.isEmpty()) throw new Bad("内容不能为空");
        JsonArray replies = s.getAsJsonArray("quick_replies");
        int max = 0;
        for (JsonElement e : replies) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        JsonObject q = new JsonObject();
        q.addProperty("id", max + 1);
        q.addProperty("ext_content", content);
        replies.add(q);
        return q;
    }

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
        return new JsonPrimitive(String.valueOf(id + 1));
    }

    /** The consultation takes a patient added to it as its own: sex (1 male, 2 female) and age from the identity number. */
    static JsonElement setConsultPatient(Req r, JsonObject s) {
        JsonObject added = itemById(where(s.getAsJsonArray("o2o_patients"), "consult_id", r.seg(2)), "patient_id", r.seg(4));
        String identityNo = added.get("identity_no").getAsString();
        JsonObject patient = consult(s, r.seg(2)).getAsJsonObject("patient");
        patient.addProperty("patient_id", r.seg(4));
        patient.addProperty("name", added.get("name").getAsString());
        patient.addProperty("sex", (identityNo.charAt(16) - '0') % 2 == 1 ? 1 : 2);
        patient.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(identityNo.substring(6, 14),
                DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears());
        return null;
    }

    static JsonElement myOrders(Req r, JsonObject s) {
        JsonArray kept = s.getAsJsonArray("my_orders");
        for (String f : new String[]{"out_type", "special_flag", "state"}) kept = where(kept, f, r.intQ(f, -1));
        return page(r, sorted(kept, true));
    }

    // handlers: prescriptions

    static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) throw new Bad(message);
        return value;
    }

    /** The items whose field holds the text (all when it is empty). */
    static JsonArray withText(JsonArray items, String field, String text) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items)
            if (text == null || text.isEmpty() || e.getAsJsonObject().get(field).getAsString().contains(text)) kept.add(e);
        return kept;
    }

    static List<JsonElement> list(JsonArray items) {
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        return l;
    }

    static JsonArray whereEquals(JsonArray items, String field, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items) if (e.getAsJsonObject().get(field).getAsString().equals(value)) kept.add(e);
        return kept;
    }

    static JsonObject itemById(JsonArray items, String field, Object id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(id))) return e.getAsJsonObject();
        throw new Bad("not found: " + id);
    }

    /** Herbs by name; those off sale only when show_unsell is true. */
    static JsonElement herbs(Req r, JsonObject s) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : withText(s.getAsJsonArray("chinese_meds"), "name", r.q("key")))
            if ("true".equals(r.q("show_unsell")) || e.getAsJsonObject().get("on_sale").getAsBoolean()) kept.add(e);
        return kept;
    }

    /** Adds (POST) or replaces (PUT .../{id}) a common prescription: a name and at least one herb. */
    static JsonElement saveCommonPrescription(Req r, JsonObject s) {
        JsonObject body = r.json();
        required(body.has("name") ? body.get("name").getAsString() : null, "请输入药方名称");
        if (!body.has("medicines") || body.getAsJsonArray("medicines").size() == 0) throw new Bad("请添加药材");
        JsonArray all = s.getAsJsonArray("common_prescriptions");
        int id = 0;
        if (r.raw.getMethod().equals("PUT")) {
            id = r.seg(3);
            all.remove(itemById(all, "id", id));
        } else {
            for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            id++;
        }
        body.addProperty("id", id);
        all.add(body);
        return new JsonPrimitive(true);
    }

    /** 用药安全检查: each medicine known, none twice, and none below its minimum age. */
    static void checkMedicines(JsonObject s, int age, JsonArray ids) {
        Set<String> seen = new HashSet<>();
        for (JsonElement id : ids) {
            JsonObject m = null;
            for (JsonElement e : s.getAsJsonArray("rp_medicines")) if (e.getAsJsonObject().get("id").equals(id)) m = e.getAsJsonObject();
            for (JsonElement e : s.getAsJsonArray("med_guide_medicines")) if (e.getAsJsonObject().get("medicine_id").equals(id)) m = e.getAsJsonObject();
            if (m == null) throw new Bad("没有该药品: " + id.getAsString());
            String name = m.get("med_name").getAsString();
            if (!seen.add(id.getAsString())) throw new Bad(name + "重复");
            if (m.has("min_age") && age < m.get("min_age").getAsInt()) throw new Bad(name + "不适用于" + m.get("min_age").getAsInt() + "岁以下患者");
        }
    }

    /**
     * The consultation's prescription. One confirmed as it stands (no medicines or herbs) moves the consultation
     * from 15 (待开方) to 4; one written in the editor (rp_type 1 or 2) needs drugs of its type, which are checked
     * first when fire_watch_flag is true, and is shown as drug lines.
     */
    static JsonElement prescribe(Req r, JsonObject s) {
        JsonObject body = r.json(), c = consult(s, r.seg(1));
        JsonArray westMeds = body.getAsJsonArray("medicines"), herbs = body.getAsJsonArray("chinese_medicines");
        if ((westMeds == null || westMeds.size() == 0) && (herbs == null || herbs.size() == 0)) {
            toState(c, 15, 4).add("prescription", body);
            return null;
        }
        if (c.get("state").getAsInt() != 4 && c.get("state").getAsInt() != 15) throw new Bad("问诊状态不符");
        boolean west = body.get("rp_type").getAsInt() == 1;
        JsonArray meds = body.getAsJsonArray(west ? "medicines" : "chinese_medicines"), ids = new JsonArray(), drugs = new JsonArray();
        if (meds == null || meds.size() == 0) throw new Bad("处方药品不能为空");
        for (JsonElement e : meds) {
            JsonObject m = e.getAsJsonObject();
            ids.add(m.get("id"));
            drugs.add(west ? m.get("med_name").getAsString() + " " + m.get("med_spec").getAsString() : m.get("name").getAsString() + m.get("amount").getAsInt() + "克");
        }
        if (west && "true".equals(r.q("fire_watch_flag"))) checkMedicines(s, body.get("age").getAsInt(), ids);
        body.add("drugs", drugs);
        c.addProperty("state", 4);
        c.add("prescription", body);
        return null;
    }

    /** Medicines whose name or diseases hold the key. */
    static JsonElement medGuideMedicines(Req r, JsonObject s) {
        String key = r.q("key") == null ? "" : r.q("key");
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("med_guide_medicines")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("med_name").getAsString().contains(key) || m.getAsJsonArray("diseases").contains(new JsonPrimitive(key))) kept.add(m);
        }
        return page(r, kept);
    }

    /** A guide of 1 to 5 known medicines for the consultation; answers its id. */
    static JsonElement submitMedGuide(Req r, JsonObject s) {
        JsonObject body = r.json();
        JsonArray ids = body.getAsJsonArray("medicine_ids");
        if (ids == null || ids.size() == 0 || ids.size() > 5) throw new Bad("药品数量应为1到5个");
        for (JsonElement id : ids) itemById(s.getAsJsonArray("med_guide_medicines"), "medicine_id", id.getAsString());
        JsonArray guides = s.getAsJsonArray("med_guides");
        String id = "MG" + (guides.size() + 1);
        body.addProperty("id", id);
        body.addProperty("consult_id", r.seg(2));
        guides.add(body);
        return new JsonPrimitive(id);
    }

    /** The preview of a prescription signed with the given signature, or with the current one. */
    static JsonElement signPreview(Req r, JsonObject s) {
        String sign = r.q("sign") == null || r.q("sign").isEmpty() ? s.get("doctor_sign").getAsString() : r.q("sign");
        required(sign, "请先设置签名");
        return new JsonPrimitive(r.url.resolve("/files/sign_preview.png").newBuilder().addQueryParameter("sign", sign).build().toString());
    }

    // handlers: other home

    /** The consultations waiting to be taken (state 3), of one consult_type if given; sort 1 newest first, 0 oldest first. */
    static JsonElement waitingConsultations(Req r, JsonObject s) {
        int sort = r.intQ("sort", 1), type = r.intQ("consult_type", 0);
        if (sort != 0 && sort != 1) throw new Bad("bad sort: " + sort);
        JsonArray kept = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("consultations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("state").getAsInt() == 3 && (type == 0 || o.get("consult_type").getAsInt() == type)) kept.add(o);
        }
        return page(r, sorted(kept, sort == 1));
    }

    /** Takes a waiting consultation: it goes into service (state 4). */
    static JsonElement acceptConsultation(Req r, JsonObject s) {
        for (JsonElement e : s.getAsJsonArray("consultations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("consult_no").getAsString().equals(r.url.pathSegments().get(2)) && o.get("out_type").getAsString().equals(r.url.pathSegments().get(1)))
                return toState(o, 3, 4);
        }
        throw new Bad("not found: " + r.url.pathSegments().get(2));
    }

    /** Chronic patients, newest first: those in consultation, or all whose name holds patient_name. */
    static JsonElement chronicPatients(Req r, JsonObject s) {
        boolean consulting = r.url.encodedPath().endsWith("/consulting");
        String name = r.q("patient_name");
        JsonArray kept = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("chronic_patients")) {
            JsonObject o = e.getAsJsonObject();
            if (consulting ? o.get("consulting").getAsBoolean() : name == null || o.get("patient_name").getAsString().contains(name)) kept.add(o);
        }
        return page(r, sorted(kept, true));
    }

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
        // A path with {name} parts matches any one segment there.
        for (Map.Entry<String, Handler> e : routes.entrySet())
            if (h == null && e.getKey().contains("{") && key.matches(e.getKey().replaceAll("\\{\\w+\\}", "[^/]+"))) h = e.getValue();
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
