// Stand-in for the app's PHP backend: its database. In-memory tables of string rows, filled from seed.txt
// (what only an administrator or a device fills) and then by the scripts in Backend.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The store. Every table is a list of rows (String to String maps); ids are decimal strings.
 *
 * Static API for tests (all thread-safe; the same store is seen from every class loader of the JVM,
 * e.g. Robolectric's sandbox loaders, because its state is kept in JDK collections in the system properties):
 *   Store.reset()                                    forget everything, reload seed.txt
 *   Store.registerDevice(id, nickname)               add a board (10-character id, nickname may be "")
 *   Store.setDeviceTime(id, time)                    the board's clock for get_device_status (null = now)
 *   Store.putIotData(id, ch1, ch2, message, lat, lng) a board reports IoT values (date/time = now)
 *   Store.putDebugData(id, fields)                   a board reports debug telemetry: ip_1, ip_2, ultrasonic, tsop,
 *                                                    code_swt, ip_address, bt_address, c_wifi, c_pw, message
 *                                                    (date/time = now unless given)
 *   Store.activateBusinessName(nameRequest)          the admin activates a business card name (user_name := name)
 *   Store.device(idOrNickname)                       copy of a board's row, or null: device_id, nickname,
 *                                                    code/code_uploaded, mode/mode_uploaded ("0" = consumed; *_uploaded =
 *                                                    last payload), input (last app_write_data), debug, debug_input,
 *                                                    nickname_request/nickname_action, wifi/pw/wifi_action
 *   Store.rows(table)                                copies of a table's rows. Tables: user, project, device, iot,
 *                                                    telemetry, learning, answer, assignment, school_id, api, command,
 *                                                    business, card, category, product, plus the seed tables
 *                                                    course, quiz, tutorial, magic, ad, notification, header, body.
 */
public final class Store {
    private static final String KEY = "stubserver.store";
    private static Map<String, Object> root;

    private Store() {}

    // ---------------------------------------------------------------- shared state

    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> lock() {
        if (root == null) {
            Properties props = System.getProperties();
            synchronized (props) {
                Object o = props.get(KEY);
                if (!(o instanceof Map)) {
                    Map<String, Object> m = new HashMap<>();
                    load(m);
                    props.put(KEY, m);
                    o = m;
                }
                root = (Map<String, Object>) o;
            }
        }
        return root;
    }

    /** The folder that holds seed.txt, files/ and stub.p12: -Dstubserver.dir, else stubs/server found from the cwd up. */
    static Path dir() {
        String d = System.getProperty("stubserver.dir");
        if (d != null) return Paths.get(d);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/server/seed.txt"))) return p.resolve("stubs/server");
            if (Files.exists(p.resolve("seed.txt")) && Files.isDirectory(p.resolve("stubserver"))) return p;
        }
        return Paths.get("stubs/server");
    }

    private static void load(Map<String, Object> m) {
        m.clear();
        m.put("tables", new HashMap<String, List<Map<String, String>>>());
        m.put("uploads", new HashMap<String, byte[]>());
        m.put("seq", new HashMap<String, Long>());
        List<String> lines;
        try {
            lines = Files.readAllLines(dir().resolve("seed.txt"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read seed.txt in " + dir().toAbsolutePath(), e);
        }
        for (String line : lines) {
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            String[] parts = line.split(" \\| ");
            Map<String, String> row = new HashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0) row.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1));
            }
            tableOf(m, parts[0].trim()).add(row);
        }
        for (Map<String, String> p : tableOf(m, "project")) {
            p.putIfAbsent("in_12_code", "-1");
            p.putIfAbsent("distance_code", "-1");
            p.putIfAbsent("date", date());
            p.putIfAbsent("time", time());
            p.put("_mod", String.valueOf(nextSeq(m, "_mod")));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> tableOf(Map<String, Object> m, String name) {
        return ((Map<String, List<Map<String, String>>>) m.get("tables")).computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static long nextSeq(Map<String, Object> m, String name) {
        Map<String, Long> seq = (Map<String, Long>) m.get("seq");
        long n = seq.getOrDefault(name, 0L) + 1;
        seq.put(name, n);
        return n;
    }

    // ---------------------------------------------------------------- helpers for Backend (call under lock())

    static List<Map<String, String>> table(String name) {
        return tableOf(lock(), name);
    }

    /** Rows whose key equals value (case-insensitive when ci). */
    static List<Map<String, String>> where(String table, String key, String value, boolean ci) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(table)) {
            String v = r.getOrDefault(key, "");
            if (ci ? v.equalsIgnoreCase(value) : v.equals(value)) out.add(r);
        }
        return out;
    }

    static Map<String, String> find(String table, String key, String value) {
        List<Map<String, String>> l = where(table, key, value, false);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A fresh id for table's key column: above every id ever handed out or present. */
    static String nextId(String table, String key) {
        long max = 0;
        for (Map<String, String> r : table(table)) {
            try { max = Math.max(max, Long.parseLong(r.getOrDefault(key, "0"))); } catch (NumberFormatException ignored) { }
        }
        @SuppressWarnings("unchecked")
        Map<String, Long> seq = (Map<String, Long>) lock().get("seq");
        long n = Math.max(max, seq.getOrDefault(table + "." + key, 0L)) + 1;
        seq.put(table + "." + key, n);
        return String.valueOf(n);
    }

    /** A counter for ordering rows by last modification. */
    static String nextMod() {
        return String.valueOf(nextSeq(lock(), "_mod"));
    }

    static Map<String, String> insert(String table, Map<String, String> row) {
        table(table).add(row);
        return row;
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** A board by 10-character id, or by nickname for shorter input (both upper-cased). */
    static Map<String, String> deviceRow(String idOrNick) {
        String s = idOrNick == null ? "" : idOrNick.trim().toUpperCase();
        if (s.isEmpty()) return null;
        List<Map<String, String>> l = where("device", s.length() == 10 ? "device_id" : "nickname", s, true);
        return l.isEmpty() ? null : l.get(0);
    }

    @SuppressWarnings("unchecked")
    static String putUpload(byte[] data, String ext) {
        Map<String, byte[]> up = (Map<String, byte[]>) lock().get("uploads");
        String name = "upload_" + nextSeq(lock(), "upload") + ext;
        up.put(name, data);
        return name;
    }

    @SuppressWarnings("unchecked")
    static byte[] upload(String name) {
        synchronized (lock()) {
            return ((Map<String, byte[]>) lock().get("uploads")).get(name);
        }
    }

    static String date() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static String time() { return new SimpleDateFormat("HH:mm:ss").format(new Date()); }

    /** Hour 1-24 ("kk") as the app's online check reads the phone clock; the JVM's default time zone. */
    static String clock() { return new SimpleDateFormat("kk:mm:ss").format(new Date()); }

    // ---------------------------------------------------------------- public API for tests

    public static void reset() {
        synchronized (lock()) { load(lock()); }
    }

    public static void registerDevice(String deviceId, String nickname) {
        synchronized (lock()) {
            String id = deviceId.trim().toUpperCase();
            if (deviceRow(id) == null) insert("device", row("device_id", id));
            deviceRow(id).put("nickname", nickname == null ? "" : nickname.trim().toUpperCase());
        }
    }

    /** The board's clock as get_device_status reports it ("HH:mm:ss"), e.g. a stale time for an offline board; null = now. */
    public static void setDeviceTime(String deviceId, String time) {
        synchronized (lock()) {
            if (time == null) deviceRow(deviceId).remove("time");
            else deviceRow(deviceId).put("time", time);
        }
    }

    public static void putIotData(String deviceId, String ch1, String ch2, String message, String lat, String lng) {
        synchronized (lock()) {
            String id = deviceId.trim().toUpperCase();
            table("iot").removeAll(where("iot", "device_id", id, false));
            insert("iot", row("device_id", id, "ch_1", ch1, "ch_2", ch2, "message", message, "lat", lat, "lng", lng,
                    "date", date(), "time", clock()));
        }
    }

    public static void putDebugData(String deviceId, Map<String, String> fields) {
        synchronized (lock()) {
            String id = deviceId.trim().toUpperCase();
            table("telemetry").removeAll(where("telemetry", "device_id", id, false));
            Map<String, String> r = row("date", date(), "time", clock());
            r.putAll(fields);
            r.put("device_id", id);
            insert("telemetry", r);
        }
    }

    public static boolean activateBusinessName(String nameRequest) {
        synchronized (lock()) {
            List<Map<String, String>> l = where("business", "name_request", nameRequest.trim(), true);
            for (Map<String, String> r : l) r.put("user_name", r.get("name_request"));
            return !l.isEmpty();
        }
    }

    public static Map<String, String> device(String idOrNickname) {
        synchronized (lock()) {
            Map<String, String> r = deviceRow(idOrNickname);
            return r == null ? null : new HashMap<>(r);
        }
    }

    public static List<Map<String, String>> rows(String table) {
        synchronized (lock()) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : table(table)) out.add(new HashMap<>(r));
            return out;
        }
    }
}
