// Stand-in for the app's platform server (AI video-alarm platform), which cannot be had.
// A small working replacement on 127.0.0.1 over okhttp3.mockwebserver: every answer is computed
// from its data file (platform-data.json beside it, or a file of one's own: departments, users,
// AI models, devices, alarms over the last 60 days) and the request. Start alone: see the README
// ("server stand-in").
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers under {@code /api/}: {@code captchaImage} (PNG of a fresh 4-digit code), {@code login}
 * (form username, password, code), and, with header {@code Authorization: Bearer <token>},
 * {@code logout}, {@code workbench/count}, {@code system/dept/list}, {@code ai/model/list},
 * {@code alarm/day/count}, {@code alarm/group/count}, {@code alarm/top/five}, {@code alarm/list},
 * {@code alarm/<id>}, {@code device/list}, {@code device/channel/list},
 * {@code device/statistics/<id>}. A missing or unknown token gets HTTP 401 with
 * {@code {"code":"401","msg":...}}. Without a token: pictures {@code /api/pic/...} (alarm
 * snapshots; each avatar path a user's data names, drawn as the user's initial in a colour of
 * the user's own; 404 for others), the device streams {@code /sms/<imei>/hls/<imei>_<channel>.flv}
 * (a tiny FLV) and the intercom WebSocket
 * {@code /api/v1/control/ws-talk/<imei>/<channel>?token=<token>} (each text frame is answered).
 * Department filters cover the department and its sub-departments, within the user's own; id 0
 * means the user's department (or all models / devices).
 */
public class PlatformServer {
    record Dept(int id, int pId, String name) {}

    record User(String userName, String password, int deptId, String email, String sex,
            String phonenumber, String avatar) {}

    record Model(int id, String name, int deptId) {}

    record Device(int id, String name, int deptId, String imei, int channel, int appStatus,
            String address, String createDate) {}

    record Alarm(int id, Device device, Model model, LocalDate date, String time) {
        String createDate() {
            return date + " " + time;
        }
    }

    private final List<Dept> depts = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final List<Model> models = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<JsonArray> alarmRows = new ArrayList<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private volatile String captcha;
    private MockWebServer web;

    /** With the built-in data file, /platform-data.json on the class path. */
    public PlatformServer() {
        this(new InputStreamReader(
                PlatformServer.class.getResourceAsStream("/platform-data.json"), StandardCharsets.UTF_8));
    }

    /** With the data file at path, laid out as the built-in one. */
    public PlatformServer(String path) throws IOException {
        this(Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8));
    }

    private PlatformServer(Reader data) {
        JsonObject d;
        try (Reader in = data) {
            d = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : d.getAsJsonArray("depts")) {
            JsonObject o = e.getAsJsonObject();
            depts.add(new Dept(i(o, "id"), i(o, "pId"), s(o, "name")));
        }
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            users.add(new User(s(o, "userName"), s(o, "password"), i(o, "deptId"), s(o, "email"),
                    s(o, "sex"), s(o, "phonenumber"), s(o, "avatar")));
        }
        for (JsonElement e : d.getAsJsonArray("models")) {
            JsonObject o = e.getAsJsonObject();
            models.add(new Model(i(o, "id"), s(o, "name"), i(o, "deptId")));
        }
        for (JsonElement e : d.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            devices.add(new Device(i(o, "id"), s(o, "name"), i(o, "deptId"), s(o, "imei"),
                    i(o, "channel"), i(o, "appStatus"), s(o, "address"), s(o, "createDate")));
        }
        for (JsonElement e : d.getAsJsonArray("alarms")) alarmRows.add(e.getAsJsonArray());
    }

    private static int i(JsonObject o, String name) {
        return o.get(name).getAsInt();
    }

    private static String s(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    public static void main(String[] args) throws Exception {
        // arguments: [port [data file]]
        PlatformServer server = args.length > 1 ? new PlatformServer(args[1]) : new PlatformServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Platform server stand-in at " + server.baseUrl() + "  (users: "
                + server.users.stream().map(u -> u.userName() + "/" + u.password())
                        .collect(Collectors.joining(", ")) + ")");
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1 at port (0: any free port). */
    public void start(int port) throws IOException {
        web = new MockWebServer();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (RuntimeException e) {
                    return json(200, result("500", String.valueOf(e.getMessage()), null));
                }
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    public int port() {
        return web.getPort();
    }

    /** The address the app is pointed at (Constants.baseUrl), ending in "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The code of the last captcha served, which the next login checks; null when none is open. */
    public String captchaCode() {
        return captcha;
    }

    /** Signs a user in as login does, without captcha; returns the fresh token or null. */
    public String login(String userName, String password) {
        for (User u : users) {
            if (u.userName().equals(userName) && u.password().equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                return token;
            }
        }
        return null;
    }

    // ---- dispatch

    private MockResponse answer(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith("/sms/") && path.endsWith(".flv")) {
            String file = path.substring(path.lastIndexOf('/') + 1).replace(".flv", "");
            for (Device dev : devices) {
                if (file.equals(dev.imei() + "_" + dev.channel())) {
                    return new MockResponse().setHeader("Content-Type", "video/x-flv")
                            .setBody(new Buffer().write(Media.flv(320, 240)));
                }
            }
            return new MockResponse().setResponseCode(404);
        }
        if (!path.startsWith("/api/")) return new MockResponse().setResponseCode(404);
        String p = path.substring(5);
        if (p.startsWith("v1/control/ws-talk/")) {
            if (!sessions.containsKey(String.valueOf(url.queryParameter("token")))) return refused();
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket ws, String text) {
                    ws.send("{\"code\":\"0\",\"msg\":\"ok\",\"received\":" + text.length() + "}");
                }

                @Override
                public void onClosing(WebSocket ws, int code, String reason) {
                    ws.close(code, null);
                }
            });
        }
        for (User u : users) {
            if (!p.equals(u.avatar())) continue;
            int[] colours = {0x4A90D9, 0x43A047, 0xE53935, 0x8E24AA, 0xFB8C00, 0x607D8B};
            return png(Media.png(64, 64, colours[users.indexOf(u) % 6], 0xFFFFFF,
                    u.userName().substring(0, 1).toUpperCase(), 6));
        }
        if (p.startsWith("pic/alarm/")) {
            int id = Integer.parseInt(p.substring(10).replace(".png", ""));
            Alarm a = alarm(id);
            if (a == null) return new MockResponse().setResponseCode(404);
            int[] colours = {0x607D8B, 0xE53935, 0xFB8C00, 0x8E24AA, 0x1E88E5, 0x43A047};
            return png(Media.png(160, 90, colours[a.model().id() % 6], 0xFFFFFF, "" + id, 6));
        }
        if (p.startsWith("pic/")) return new MockResponse().setResponseCode(404);
        if (p.equals("captchaImage")) {
            captcha = String.format("%04d", random.nextInt(10000));
            return png(Media.png(100, 40, 0xEEEEEE, 0x2E5E9E, captcha, 5));
        }
        if (p.equals("login")) {
            HttpUrl form = HttpUrl.get("http://form/?" + r.getBody().readUtf8());
            String code = captcha;
            captcha = null;
            if (code == null || !code.equals(form.queryParameter("code"))) {
                return json(200, result("500", "验证码错误", null));
            }
            String token = login(form.queryParameter("username"), form.queryParameter("password"));
            if (token == null) return json(200, result("500", "用户不存在/密码错误", null));
            Map<String, Object> userBean = new LinkedHashMap<>();
            userBean.put("token", token);
            userBean.put("userResponse", userJson(sessions.get(token)));
            return json(200, result("0", "登录成功", userBean));
        }
        String auth = r.getHeader("Authorization");
        User user = auth == null ? null : sessions.get(auth.replace("Bearer ", ""));
        if (user == null) return refused();
        if (p.equals("logout")) {
            sessions.remove(auth.replace("Bearer ", ""));
            return json(200, result("0", "退出成功", null));
        }
        Set<Integer> scope = subtree(user.deptId());
        List<Alarm> scoped = alarms().stream().filter(a -> scope.contains(a.device().deptId()))
                .collect(Collectors.toList());
        if (p.equals("workbench/count")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pcMonitoringDeviceNumber", "" + devices.stream()
                    .filter(dev -> scope.contains(dev.deptId())).count());
            m.put("pcAiModelNumber", "" + modelsFor(List.of(user.deptId())).size());
            m.put("pcMonitoringDeviceResultNumber", "" + scoped.size());
            return ok(m);
        }
        if (p.equals("system/dept/list")) {
            Set<Integer> ids = deptScope(user, url);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Dept dept : depts) {
                if (!ids.contains(dept.id())) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", dept.id());
                m.put("pId", dept.pId());
                m.put("name", dept.name());
                m.put("title", dept.name());
                list.add(m);
            }
            return ok(list);
        }
        if (p.equals("ai/model/list")) {
            List<Integer> parents = url.queryParameterValues("parentIds").stream()
                    .map(Integer::parseInt).filter(scope::contains).collect(Collectors.toList());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Model m : modelsFor(parents)) list.add(Map.of("id", m.id(), "name", m.name()));
            return ok(list);
        }
        if (p.equals("device/list")) {
            String name = url.queryParameter("name");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Device dev : devices) {
                if (scope.contains(dev.deptId()) && (name == null || dev.name().contains(name))) {
                    list.add(deviceJson(dev));
                }
            }
            return ok(list);
        }
        if (p.equals("device/channel/list")) {
            Set<Integer> ids = deptScope(user, url);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Device dev : devices) if (ids.contains(dev.deptId())) list.add(deviceJson(dev));
            return ok(list);
        }
        if (p.startsWith("device/statistics/")) {
            int id = Integer.parseInt(p.substring(18));
            return ok(statistics(scoped.stream().filter(a -> a.device().id() == id)
                    .collect(Collectors.toList())));
        }
        // alarms: the date range is inclusive; sDate / eDate left out: the data's 60 days
        LocalDate from = date(url.queryParameter("sDate"), LocalDate.now().minusDays(59));
        LocalDate to = date(url.queryParameter("eDate"), LocalDate.now());
        int modelId = intParam(url, "aiModelId");
        List<Alarm> inRange = scoped.stream()
                .filter(a -> !a.date().isBefore(from) && !a.date().isAfter(to))
                .filter(a -> modelId == 0 || a.model().id() == modelId).collect(Collectors.toList());
        if (p.equals("alarm/day/count")) {
            Set<Integer> ids = deptScope(user, url);
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                LocalDate d = day;
                list.add(trend(d.toString(), inRange.stream()
                        .filter(a -> ids.contains(a.device().deptId()) && a.date().equals(d)).count()));
            }
            return ok(list);
        }
        if (p.equals("alarm/group/count")) {
            Set<Integer> ids = deptScope(user, url);
            return ok(groups(inRange.stream().filter(a -> ids.contains(a.device().deptId()))
                    .collect(Collectors.toList()), true));
        }
        if (p.equals("alarm/top/five")) {
            Set<Integer> ids = deptScope(user, url);
            long days = to.toEpochDay() - from.toEpochDay() + 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Device dev : devices) {
                if (!ids.contains(dev.deptId())) continue;
                long now = inRange.stream().filter(a -> a.device() == dev).count();
                long before = scoped.stream().filter(a -> a.device() == dev
                        && !a.date().isBefore(from.minusDays(days)) && a.date().isBefore(from)).count();
                if (now == 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", dev.name());
                m.put("alarmNumber", now);
                m.put("percentageChange", before == 0 ? "--"
                        : String.format("%+d%%", Math.round((now - before) * 100.0 / before)));
                list.add(m);
            }
            list.sort(Comparator.comparing(m -> -((Long) m.get("alarmNumber"))));
            return ok(list.subList(0, Math.min(5, list.size())));
        }
        if (p.equals("alarm/list")) {
            int deviceId = intParam(url, "modelDeviceId");
            List<Alarm> rows = inRange.stream()
                    .filter(a -> deviceId == 0 || a.device().id() == deviceId)
                    .sorted(Comparator.comparing(Alarm::createDate).thenComparing(Alarm::id).reversed())
                    .collect(Collectors.toList());
            int size = Math.max(1, intParam(url, "pageSize"));
            int from0 = Math.max(0, intParam(url, "pageNum") - 1) * size;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "0");
            m.put("msg", "查询成功");
            m.put("total", rows.size());
            m.put("rows", rows.subList(Math.min(from0, rows.size()), Math.min(from0 + size, rows.size()))
                    .stream().map(this::alarmJson).collect(Collectors.toList()));
            return json(200, m);
        }
        if (p.startsWith("alarm/")) {
            int id = Integer.parseInt(p.substring(6));
            return scoped.stream().filter(a -> a.id() == id).findFirst()
                    .map(a -> ok(alarmJson(a))).orElse(json(200, result("500", "告警不存在", null)));
        }
        return new MockResponse().setResponseCode(404);
    }

    // ---- data

    /** The alarms, dated from today: each row is [id, deviceId, aiModelId, daysAgo, time]. */
    List<Alarm> alarms() {
        LocalDate today = LocalDate.now();
        List<Alarm> list = new ArrayList<>();
        for (JsonArray row : alarmRows) {
            list.add(new Alarm(row.get(0).getAsInt(), device(row.get(1).getAsInt()),
                    models.stream().filter(m -> m.id() == row.get(2).getAsInt()).findFirst().get(),
                    today.minusDays(row.get(3).getAsInt()), row.get(4).getAsString()));
        }
        return list;
    }

    private Alarm alarm(int id) {
        return alarms().stream().filter(a -> a.id() == id).findFirst().orElse(null);
    }

    private Device device(int id) {
        return devices.stream().filter(dev -> dev.id() == id).findFirst().get();
    }

    private Dept dept(int id) {
        return depts.stream().filter(x -> x.id() == id).findFirst().get();
    }

    /** The department and all below it. */
    private Set<Integer> subtree(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Dept x : depts) grew |= ids.contains(x.pId()) && ids.add(x.id());
        }
        return ids;
    }

    /** The request's deptId (0 or none: the user's) with its sub-departments, within the user's. */
    private Set<Integer> deptScope(User user, HttpUrl url) {
        int id = intParam(url, "deptId");
        Set<Integer> own = subtree(user.deptId());
        return own.contains(id) ? subtree(id) : id == 0 ? own : Set.of();
    }

    /** Models that apply to the given departments: those of a department, its parents or below. */
    private List<Model> modelsFor(List<Integer> deptIds) {
        Set<Integer> ids = new HashSet<>();
        for (int id : deptIds) {
            ids.addAll(subtree(id));
            for (int x = id; x != 0; x = dept(x).pId()) ids.add(x);
        }
        return models.stream().filter(m -> ids.contains(m.deptId())).collect(Collectors.toList());
    }

    private Map<String, Object> statistics(List<Alarm> list) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> week = new ArrayList<>();
        List<Map<String, Object>> month = new ArrayList<>();
        List<Map<String, Object>> year = new ArrayList<>();
        for (int i = 29; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            Map<String, Object> t = trend(d.toString(), list.stream().filter(a -> a.date().equals(d)).count());
            month.add(t);
            if (i < 7) week.add(t);
        }
        for (int i = 11; i >= 0; i--) {
            YearMonth ym = YearMonth.from(today).minusMonths(i);
            year.add(trend(ym.toString(), list.stream().filter(a -> YearMonth.from(a.date()).equals(ym))
                    .count()));
        }
        Map<String, Object> info1 = new LinkedHashMap<>();
        info1.put("day", list.stream().filter(a -> a.date().equals(today)).count());
        info1.put("month", list.stream().filter(a -> YearMonth.from(a.date()).equals(YearMonth.from(today)))
                .count());
        info1.put("all", list.size());
        info1.put("infoAlarmTrendWeek", week);
        info1.put("infoAlarmTrendMonth", month);
        info1.put("infoAlarmTrendYear", year);
        info1.put("infoAlarmGroupWeek", groups(list.stream()
                .filter(a -> a.date().isAfter(today.minusDays(7))).collect(Collectors.toList()), false));
        return Map.of("info1", info1);
    }

    private static Map<String, Object> trend(String date, long number) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("number", number);
        return m;
    }

    /** Alarm count per AI model, largest first; counts as strings where the home pie wants them. */
    private List<Map<String, Object>> groups(List<Alarm> list, boolean asString) {
        Map<Model, Long> counts = list.stream()
                .collect(Collectors.groupingBy(Alarm::model, LinkedHashMap::new, Collectors.counting()));
        List<Map<String, Object>> out = new ArrayList<>();
        counts.entrySet().stream().sorted(Map.Entry.<Model, Long>comparingByValue().reversed())
                .forEach(e -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("alarmName", e.getKey().name());
                    m.put("alarmNumber", asString ? (Object) ("" + e.getValue()) : e.getValue());
                    out.add(m);
                });
        return out;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userName", u.userName());
        m.put("deptId", u.deptId());
        m.put("deptName", dept(u.deptId()).name());
        m.put("email", u.email());
        m.put("sex", u.sex());
        m.put("phonenumber", u.phonenumber());
        m.put("avatar", u.avatar());
        return m;
    }

    private Map<String, Object> deviceJson(Device dev) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", dev.id());
        m.put("deptId", dev.deptId());
        m.put("deptName", dept(dev.deptId()).name());
        m.put("name", dev.name());
        m.put("imei", dev.imei());
        m.put("appStatus", dev.appStatus());
        m.put("address", dev.address());
        m.put("createDate", dev.createDate());
        m.put("streamingAddress", "http://127.0.0.1:" + port() + "/sms/" + dev.imei() + "/hls/"
                + dev.imei() + "_" + dev.channel() + ".flv");
        return m;
    }

    private Map<String, Object> alarmJson(Alarm a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id());
        m.put("aiModelId", a.model().id());
        m.put("aiModelName", a.model().name());
        m.put("alarmDesc", a.model().name());
        m.put("createDate", a.createDate());
        m.put("createTime", a.createDate());
        m.put("deptId", a.device().deptId());
        m.put("deptName", dept(a.device().deptId()).name());
        m.put("imgUrl", "pic/alarm/" + a.id() + ".png");
        m.put("monitoringDeviceId", a.device().id());
        m.put("monitoringDeviceName", a.device().name());
        m.put("monitoringDeviceImei", a.device().imei());
        return m;
    }

    // ---- answers

    private static LocalDate date(String s, LocalDate none) {
        return s == null || s.isEmpty() ? none : LocalDate.parse(s);
    }

    private static int intParam(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private MockResponse ok(Object data) {
        return json(200, result("0", "查询成功", data));
    }

    private MockResponse refused() {
        return json(401, result("401", "登录状态已过期，请重新登录", null));
    }

    private MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(body));
    }

    private static MockResponse png(byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(bytes));
    }
}
