// Stand-in for the app's PHP backend (all the https://*.example hosts the app calls): an HTTPS server on
// 127.0.0.1:443 that routes by script file name, keeps its data in Store and serves the images in files/.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with Backend.start() (idempotent, once per JVM) or run main(). The JVM that runs the app needs
 *   -Djavax.net.ssl.trustStore=stubs/server/stub.p12 -Djavax.net.ssl.trustStorePassword=changeit
 *   -Djdk.net.hosts.file=stubs/server/hosts
 * Test hooks for what a board or the admin does are in Store.
 */
public final class Backend {
    private static final String TINKER_DEF = "TINKER_DEF";
    private static boolean started;

    private Backend() {}

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stubserver: listening on https://127.0.0.1:443, data in " + Store.dir().toAbsolutePath());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM on daemon threads; later calls return at once. */
    public static synchronized void start() {
        if (started) return;
        Map<String, Object> shared = Store.lock();
        synchronized (shared) {
            if (shared.get("server") == null) {   // another class loader of this JVM may have started it
                try {
                    shared.put("server", startServer());
                } catch (BindException e) {
                    System.err.println("stubserver: port 443 in use, assuming the server already runs: " + e);
                } catch (Exception e) {
                    throw new IllegalStateException("stubserver: cannot start", e);
                }
            }
        }
        started = true;
    }

    private static HttpsServer startServer() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Store.dir().resolve("stub.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Backend::handle);
        // The dispatcher thread inherits the daemon flag of the thread that calls start().
        Thread starter = new Thread(server::start, "stubserver-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equals(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            if (name.endsWith(".php")) {
                Object reply;
                synchronized (Store.lock()) {
                    reply = script(name, p);
                }
                if (reply == null) send(ex, 404, "text/plain", "no such script".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else if (name.isEmpty() && p.containsKey("biz")) {
                String html;
                synchronized (Store.lock()) {
                    html = cardPage(p.get("biz"));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] data = Store.upload(name);
                Path f = Store.dir().resolve("files").resolve(name);
                if (data == null && !name.isEmpty() && !name.startsWith(".") && Files.isRegularFile(f)) data = Files.readAllBytes(f);
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, imageType(data), data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;   // a raw value with a stray '%'
        }
    }

    private static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') return "image/png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- replies

    private static Map<String, Object> ok(String success) { return Json.obj("error", "", "success", success); }

    private static Map<String, Object> err(String error) { return Json.obj("error", error, "success", ""); }

    private static String v(Map<String, String> p, String key) { return p.getOrDefault(key, ""); }

    private static List<Object> list(Object... items) { return new ArrayList<>(List.of(items)); }

    private static boolean isInt(String s) {
        try { Integer.parseInt(s.trim()); return true; } catch (NumberFormatException e) { return false; }
    }

    /** Routes by script file name; null for a script the app never calls. Runs under the store lock. */
    private static Object script(String name, Map<String, String> p) {
        switch (name) {
            // users
            case "register.php": return register(p);
            case "check_mail.php": return checkMail(p);
            case "post_school_id.php": return postSchoolId(p);
            case "create_api.php": return createApi(p);
            // projects
            case "create_project_new.php": return createProject(p);
            case "get_project_list_new.php": return projectList(p);
            case "get_project_detail.php": return projectDetail(p);
            case "update_title.php": return updateProject(p, "title");
            case "update_project.php": return updateProject(p, "first_row");
            case "update_code.php": return updateProject(p, "code");
            case "share_project.php": return shareProject(p);
            case "share_cancel.php": return shareCancel(p);
            case "delete_project.php": return deleteProject(p);
            // boards
            case "get_device_status.php": return deviceStatus(p);
            case "upload_code.php": return uploadPending(p, "code");
            case "upload_mode.php": return uploadPending(p, "mode");
            case "get_code_status.php": return codeStatus(p);
            case "upload_nickname.php": return uploadNickname(p);
            case "get_nickname_status.php": return actionStatus(p, "nickname");
            case "upload_wifi.php": return uploadWifi(p);
            case "get_wifi_status.php": return actionStatus(p, "wifi");
            case "app_write_data.php": return deviceWrite(p, "input");
            case "debug_write_data.php": return deviceWrite(p, "debug_input");
            case "debug_enable.php": return debugEnable(p);
            case "app_read_data.php": return iotRead(p);
            case "clear_message.php": return clearMessage(p);
            case "debug_read_data.php": return debugRead(p);
            // learning space, quiz, home screen content
            case "get_my_learning_space.php": return learningSpace(p);
            case "edit_course.php": return editCourse(p);
            case "post_idea.php": return postIdea(p);
            case "get_quiz_new.php": return quiz(p);
            case "post_answers.php": return postAnswer(p);
            case "create.php": return assignment(p);
            case "get_tutorials.php": return seedList("tutorial", "pro_id", "pro_title", "pro_category", "pro_image", "pro_type", "pro_note", "pro_youtube");
            case "get_ads.php": return seedList("ad", "id", "image", "link", "button_title", "link_type", "ad_message");
            case "get_code.php": return magicCode(p);
            case "get_notification.php": return notifications();
            // voice commands
            case "create_command.php": return createCommand(p);
            case "get_command.php": return getCommand(p);
            // business cards and shop
            case "verify_username.php": return verifyUsername(p);
            case "create_user_name.php": return createUserName(p);
            case "delete_user_name.php": return deleteUserName(p);
            case "get_my_name_list.php": return nameList(p);
            case "get_header.php": return seedList("header", "h_url");
            case "get_body.php": return seedList("body", "b_url");
            case "insert_business_data.php": return insertBusinessData(p);
            case "get_my_biz_data.php": return bizData(p);
            case "category_add.php": return categoryAdd(p);
            case "category_get.php": return categoryGet(p);
            case "category_delete.php": return categoryDelete(p);
            case "create_product.php": return createProduct(p);
            case "get_product.php": return getProduct(p);
            case "delete_product.php": return deleteProduct(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    private static Object register(Map<String, String> p) {
        String mail = v(p, "st_mail").trim();
        Map<String, Object> r;
        if (!mail.matches("[^@\\s]+@[^@\\s]+")) r = err("Invalid e-mail");
        else if (!Store.where("user", "email", mail, true).isEmpty()) r = err("This e-mail is already registered");
        else if (v(p, "st_name").trim().length() < 3) r = err("Name is too short");
        else {
            String uid = Store.nextId("user", "uid");
            Store.insert("user", Store.row("uid", uid, "email", mail, "user_type", "user", "st_name", v(p, "st_name"),
                    "st_phone", v(p, "st_phone"), "st_ref", v(p, "st_ref"), "st_city", v(p, "st_city"),
                    "st_country", v(p, "st_country"), "st_school", v(p, "st_school"), "st_class", v(p, "st_class")));
            r = ok("Registration successful");
            r.put("uid", uid);
            return r;
        }
        r.put("uid", "");
        return r;
    }

    private static Object checkMail(Map<String, String> p) {
        List<Map<String, String>> l = Store.where("user", "email", v(p, "st_mail").trim(), true);
        if (v(p, "st_mail").isBlank() || l.isEmpty()) {
            Map<String, Object> r = err("This e-mail is not registered");
            r.put("uid", "");
            return r;
        }
        Map<String, Object> r = ok("Welcome back " + l.get(0).getOrDefault("st_name", ""));
        r.put("uid", l.get(0).get("uid"));
        return r;
    }

    private static Object postSchoolId(Map<String, String> p) {
        String uid = v(p, "u_id"), sid = v(p, "school_id").trim().toUpperCase();
        if (uid.isEmpty()) return err("Missing user");
        if (!sid.matches("[A-Z0-9]{10}")) return err("Invalid School ID");
        Store.table("school_id").removeAll(Store.where("school_id", "u_id", uid, false));
        Store.insert("school_id", Store.row("u_id", uid, "school_id", sid));
        Map<String, String> user = Store.find("user", "uid", uid);
        if (user != null) user.put("school_id", sid);
        return ok("School ID saved");
    }

    private static Object createApi(Map<String, String> p) {
        String uid = v(p, "u_id");
        if (uid.equals("0") || Store.find("user", "uid", uid) == null) return err("Please sign in to get an API key");
        Map<String, String> key = Store.find("api", "u_id", uid);
        if (key == null) {
            Map<String, String> def = Store.table("api_default").isEmpty() ? Store.row() : Store.table("api_default").get(0);
            key = Store.insert("api", Store.row("u_id", uid,
                    "api_key", UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(),
                    "api_usage", "0", "api_limit", def.getOrDefault("api_limit", "100"), "api_type", def.getOrDefault("api_type", "1")));
        }
        Map<String, Object> r = ok("Your API key");
        r.putAll(Json.pick(key, "api_key", "api_usage", "api_limit", "api_type"));
        return r;
    }

    // ---------------------------------------------------------------- projects

    private static String titleError(String title) {
        if (title.isEmpty()) return "Title is empty";
        if (title.contains("'")) return "' is not allowed in the title";
        if (title.length() > 50) return "Max allowed title length is 50 characters";
        return null;
    }

    private static void touch(Map<String, String> project) {
        project.put("date", Store.date());
        project.put("time", Store.time());
        project.put("_mod", Store.nextMod());
    }

    private static Object createProject(Map<String, String> p) {
        String title = v(p, "title").trim(), uid = v(p, "st_uid"), type = v(p, "device_type");
        String e = titleError(title);
        if (e != null) return err(e);
        if (uid.isEmpty()) return err("Missing user");
        if (!type.matches("[1-4]")) return err("Unknown device type");
        String id = Store.nextId("project", "id");
        Map<String, String> pr = Store.insert("project", Store.row("id", id, "uid", uid, "title", title, "device_type", type,
                "first_row", "", "row_count", "0", "code", "", "in_12_code", "-1", "distance_code", "-1",
                "mode", "", "input_type", "", "share_id", "", "share_mail", ""));
        touch(pr);
        return ok(id);
    }

    private static Object projectList(Map<String, String> p) {
        String uid = v(p, "uid"), type = v(p, "device_type");
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : Store.where("project", "device_type", type, false)) {
            String owner = r.get("uid");
            if (owner.equals(uid) || r.getOrDefault("share_id", "").equals(uid) || owner.equals("1")) l.add(r);
        }
        if (v(p, "order_by").equals("name")) l.sort(Comparator.comparing(r -> r.get("title").toLowerCase()));
        else l.sort(Comparator.comparing((Map<String, String> r) -> Long.parseLong(r.get("_mod"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : l) {
            Map<String, Object> o = Json.pick(r, "id", "title", "date", "time", "input_type", "uid", "share_id", "share_mail");
            Map<String, String> owner = Store.find("user", "uid", r.get("uid"));
            o.put("email", owner == null ? "" : owner.getOrDefault("email", ""));
            out.add(o);
        }
        return out;
    }

    private static Object projectDetail(Map<String, String> p) {
        Map<String, String> r = Store.find("project", "id", v(p, "id").trim());
        if (r == null) return list();
        return list(Json.pick(r, "row_count", "first_row", "title", "in_12_code", "distance_code", "code", "uid", "mode", "device_type"));
    }

    /** update_title (title), update_project (first_row), update_code (row_count, in_12_code, distance_code, code). */
    private static Object updateProject(Map<String, String> p, String what) {
        Map<String, String> r = Store.find("project", "id", v(p, "pro_id").trim());
        if (r == null) return err("Project not found");
        switch (what) {
            case "title":
                String title = v(p, "title").trim(), e = titleError(title);
                if (e != null) return err(e);
                r.put("title", title);
                touch(r);
                return ok("Title updated");
            case "first_row":
                if (v(p, "first_row").isEmpty()) return err("Empty design");
                r.put("first_row", v(p, "first_row"));
                touch(r);
                return ok("Project saved");
            default:
                if (!isInt(v(p, "row_count")) || !isInt(v(p, "in_12_code")) || !isInt(v(p, "distance_code")))
                    return err("Invalid code values");
                r.put("row_count", v(p, "row_count").trim());
                r.put("in_12_code", v(p, "in_12_code").trim());
                r.put("distance_code", v(p, "distance_code").trim());
                r.put("code", v(p, "code"));
                touch(r);
                return ok("Code saved");
        }
    }

    private static Object shareProject(Map<String, String> p) {
        Map<String, String> r = Store.find("project", "id", v(p, "pro_id").trim());
        if (r == null) return err("Project not found");
        List<Map<String, String>> users = Store.where("user", "email", v(p, "share_mail").trim(), true);
        if (users.isEmpty()) return err("This Email is not registered");
        Map<String, String> to = users.get(0);
        if (to.get("uid").equals(r.get("uid"))) return err("You cannot share a project with its owner");
        r.put("share_id", to.get("uid"));
        r.put("share_mail", to.get("email"));
        return ok("Project shared with " + to.get("email"));
    }

    private static Object shareCancel(Map<String, String> p) {
        Map<String, String> r = Store.find("project", "id", v(p, "pro_id").trim());
        if (r == null) return err("Project not found");
        if (r.getOrDefault("share_id", "").isEmpty()) return err("This project is not shared");
        r.put("share_id", "");
        r.put("share_mail", "");
        return ok("Sharing cancelled");
    }

    private static Object deleteProject(Map<String, String> p) {
        Map<String, String> r = Store.find("project", "id", v(p, "pro_id").trim());
        if (r == null) return err("Project not found");
        String uid = v(p, "st_uid");
        if (!uid.equals(r.get("uid")) && !uid.equals("2")) return err("Only the owner can delete this project");
        Store.table("project").remove(r);
        return ok("Project deleted");
    }

    // ---------------------------------------------------------------- boards

    private static Object deviceStatus(Map<String, String> p) {
        Map<String, String> d = Store.deviceRow(v(p, "dev_id"));
        if (d == null) return list(Json.obj("device_id", TINKER_DEF, "time", ""));
        return list(Json.obj("device_id", d.get("device_id"), "time", d.getOrDefault("time", Store.clock())));   // online unless a test set a stale time
    }

    /** upload_code / upload_mode: the board's pending code or mode. */
    private static Object uploadPending(Map<String, String> p, String what) {
        Map<String, String> d = Store.deviceRow(v(p, "device_id"));
        if (d == null) return err("Device-ID or Nick-Name is not registered");
        String value = v(p, what);
        if (what.equals("code") && value.isEmpty()) return err("Empty code");
        d.put(what, value);   // pending until the board downloads it
        d.put(what + "_uploaded", value);
        return ok(what.equals("code") ? "Code uploaded" : "Mode uploaded");
    }

    private static Object codeStatus(Map<String, String> p) {
        Map<String, String> d = Store.deviceRow(v(p, "device_id"));
        if (d == null) return list(Json.obj("device_id", TINKER_DEF, "code", "", "mode", ""));
        d.put("code", "0");   // the board has downloaded what was pending
        d.put("mode", "0");
        return list(Json.pick(d, "device_id", "code", "mode"));
    }

    private static Object uploadNickname(Map<String, String> p) {
        Map<String, String> d = Store.deviceRow(v(p, "device_id").trim());
        String nick = v(p, "nickname").trim().toUpperCase();
        if (v(p, "device_id").trim().length() != 10 || d == null) return err("Device-ID is not registered");
        if (!nick.matches("[A-Z0-9_-]{3,9}")) return err("Nick-Name must be 3-9 letters or digits");
        for (Map<String, String> o : Store.table("device")) {
            if (o != d && (nick.equalsIgnoreCase(o.getOrDefault("nickname", "")) || nick.equalsIgnoreCase(o.get("device_id"))))
                return err("This Nick-Name is already in use");
        }
        d.put("nickname_request", nick);
        d.put("nickname_action", "1");
        return ok("Nick-Name sent to the device");
    }

    private static Object uploadWifi(Map<String, String> p) {
        Map<String, String> d = Store.deviceRow(v(p, "device_id").trim());
        if (v(p, "device_id").trim().length() != 10 || d == null) return err("Device-ID is not registered");
        if (v(p, "wifi").isEmpty()) return err("Wi-Fi name is empty");
        d.put("wifi", v(p, "wifi"));
        d.put("pw", v(p, "pw"));
        d.put("wifi_action", "1");
        return ok("Wi-Fi setup sent to the device");
    }

    /** get_nickname_status / get_wifi_status: the registered board confirms what is pending ("0"). */
    private static Object actionStatus(Map<String, String> p, String what) {
        String id = v(p, "device_id").trim();
        Map<String, String> d = id.length() == 10 ? Store.deviceRow(id) : null;
        if (d == null) return list(Json.obj("device_id", TINKER_DEF, "action", ""));
        String action = d.getOrDefault(what + "_action", "");
        if (action.isEmpty()) return list();   // nothing was ever requested
        if (!action.equals("0")) {
            d.put(what + "_action", "0");
            if (what.equals("nickname")) d.put("nickname", d.get("nickname_request"));
        }
        return list(Json.obj("device_id", d.get("device_id"), "action", "0"));
    }

    private static Map<String, String> board(Map<String, String> p) {
        String id = v(p, "dev_id").trim();
        return id.length() == 10 ? Store.deviceRow(id) : null;
    }

    /** app_write_data (input) / debug_write_data (debug_input): a command the board will consume. */
    private static Object deviceWrite(Map<String, String> p, String column) {
        Map<String, String> d = board(p);
        if (d == null) return err("Device-ID is not registered");
        if (v(p, "input").isEmpty()) return err("Empty input");
        d.put(column, v(p, "input"));
        return ok("Sent");
    }

    private static Object debugEnable(Map<String, String> p) {
        Map<String, String> d = board(p);
        if (d == null) return err("Device-ID is not registered");
        d.put("debug", "1");
        return ok("Debug mode on");
    }

    private static Object iotRead(Map<String, String> p) {
        Map<String, String> r = Store.find("iot", "device_id", v(p, "dev_id").trim().toUpperCase());
        return r == null ? list() : list(Json.pick(r, "ch_1", "ch_2", "message", "lat", "lng", "date", "time"));
    }

    private static Object clearMessage(Map<String, String> p) {
        Map<String, String> r = Store.find("iot", "device_id", v(p, "dev_id").trim().toUpperCase());
        if (r == null) return err("No data from this device");
        r.put("message", v(p, "message"));
        return ok("Message cleared");
    }

    private static final String[] TELEMETRY = {"ip_1", "ip_2", "ultrasonic", "tsop", "device_id", "code_swt", "ip_address",
            "bt_address", "c_wifi", "c_pw", "date", "time", "message"};

    private static Object debugRead(Map<String, String> p) {
        Map<String, String> d = board(p);
        if (d == null) {
            Map<String, Object> o = Json.pick(Store.row(), TELEMETRY);
            o.put("device_id", TINKER_DEF);
            return list(o);
        }
        Map<String, String> t = Store.find("telemetry", "device_id", d.get("device_id"));
        Map<String, Object> o = Json.pick(t == null ? Store.row() : t, TELEMETRY);
        o.put("device_id", d.get("device_id"));
        return list(o);
    }

    // ---------------------------------------------------------------- learning space, quiz, home content

    private static final String[] STATUS = {"vid_1", "vid_2", "vid_3", "vid_4", "vid_5", "vid_6", "vid_7", "vid_8", "vid_9",
            "vid_10", "code_1", "code_2", "code_3", "quiz_1", "quiz_2", "quiz_3", "code_1_id", "code_2_id", "code_3_id"};

    private static Object learningSpace(Map<String, String> p) {
        String uid = v(p, "u_id"), level = v(p, "level");
        Map<String, String> titles = null, links = null;
        for (Map<String, String> c : Store.where("course", "level", level, false)) {
            if (c.get("part").equals("titles")) titles = c;
            if (c.get("part").equals("links")) links = c;
        }
        if (titles == null || links == null || uid.isEmpty()) return list();
        Map<String, String> st = null;
        for (Map<String, String> r : Store.where("learning", "u_id", uid, false)) if (r.get("level").equals(level)) st = r;
        if (st == null) {
            st = Store.insert("learning", Store.row("l_id", Store.nextId("learning", "l_id"), "u_id", uid, "level", level,
                    "idea", "N", "description", "N", "submit_status", "N"));
            for (String k : STATUS) st.put(k, "N");
        }
        List<String> keys = new ArrayList<>(List.of(STATUS).subList(0, 16));
        keys.add("board_id");
        keys.add("workshop");
        Map<String, Object> t = Json.pick(titles, keys.toArray(new String[0]));
        keys.remove("board_id");
        Map<String, Object> l = Json.pick(links, keys.toArray(new String[0]));
        List<String> sk = new ArrayList<>(List.of(STATUS));
        sk.addAll(List.of("l_id", "idea", "description", "submit_status"));
        return list(t, l, Json.pick(st, sk.toArray(new String[0])));
    }

    private static Object editCourse(Map<String, String> p) {
        Map<String, String> st = Store.find("learning", "l_id", v(p, "l_id"));
        if (st == null) return err("Learning space not found");
        for (String k : STATUS) if (p.containsKey(k)) st.put(k, p.get(k));
        for (String k : new String[]{"name", "mail_id", "school"}) st.put(k, v(p, k));
        return ok("Progress saved");
    }

    private static Object postIdea(Map<String, String> p) {
        Map<String, String> st = Store.find("learning", "l_id", v(p, "l_id"));
        if (st == null) return err("Learning space not found");
        if (v(p, "idea").trim().length() < 5 || v(p, "description").trim().length() < 20) return err("Idea or description too short");
        st.put("idea", v(p, "idea").trim());
        st.put("description", v(p, "description").trim());
        return ok("Idea submitted");
    }

    private static Object quiz(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> q : Store.where("quiz", "level", v(p, "level"), false)) {
            String n = q.getOrDefault("quiz", "");
            if (n.isEmpty() || n.equals(v(p, "attempts"))) out.add(Json.pick(q, "q_id", "question", "ans_1", "ans_2", "ans_3"));
        }
        return out;
    }

    private static Object postAnswer(Map<String, String> p) {
        Map<String, String> row = Store.row();
        for (String k : new String[]{"u_id", "l_id", "level", "q_id", "question", "selected_answer", "correct_answer", "result", "attempts", "score"})
            row.put(k, v(p, k));
        Map<String, String> st = Store.find("learning", "l_id", v(p, "l_id"));
        if (st == null) return err("Learning space not found");
        if (!v(p, "attempts").matches("[1-3]")) return err("Unknown quiz");
        Store.insert("answer", row);
        st.put("quiz_" + v(p, "attempts"), v(p, "score").isEmpty() ? "0" : v(p, "score"));   // marks the quiz attempted
        return ok("Answer saved");
    }

    private static Object assignment(Map<String, String> p) {
        if (v(p, "p_id").isEmpty() || v(p, "p_title").isEmpty()) return err("Nothing to submit");
        Map<String, String> row = Store.row();
        for (String k : new String[]{"u_id", "name", "school", "class", "phone", "city", "state", "p_title", "p_id"}) row.put(k, v(p, k));
        Store.insert("assignment", row);
        Map<String, String> st = Store.find("learning", "l_id", v(p, "p_id"));
        if (st != null && st.get("u_id").equals(v(p, "u_id"))) st.put("submit_status", "Y");   // the challenge is submitted
        return ok("Submitted successfully");
    }

    private static Object seedList(String table, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : Store.table(table)) out.add(Json.pick(r, keys));
        return out;
    }

    private static Object magicCode(Map<String, String> p) {
        Map<String, String> r = Store.find("magic", "code", v(p, "magic_code").trim().toUpperCase());
        return r == null ? list() : list(Json.pick(r, "weblink", "download", "youtube", "share", "title"));
    }

    private static Object notifications() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : Store.table("notification")) {
            Map<String, Object> o = Json.pick(r, "ad_title", "ad_icon", "ad_image");
            o.put("ad_id", Integer.parseInt(r.get("ad_id")));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- voice commands

    private static Object createCommand(Map<String, String> p) {
        String uid = v(p, "st_uid"), cmd = v(p, "st_command").trim(), cid = v(p, "st_command_id").trim();
        if (uid.isEmpty()) return err("Missing user");
        if (cmd.isEmpty() || cmd.length() > 15) return err("Command must be 1-15 characters");
        if (cid.isEmpty() || cid.length() > 15 || cid.contains("'")) return err("Command data must be 1-15 characters, no '");
        if (v(p, "st_id").equals("new")) {
            Store.insert("command", Store.row("id", Store.nextId("command", "id"), "uid", uid, "command", cmd, "command_id", cid));
            return ok("Command created");
        }
        Map<String, String> r = Store.find("command", "id", v(p, "st_id"));
        if (r == null || !r.get("uid").equals(uid)) return err("Command not found");
        r.put("command", cmd);
        r.put("command_id", cid);
        return ok("Command updated");
    }

    private static Object getCommand(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : Store.where("command", "uid", v(p, "uid"), false)) out.add(Json.pick(r, "id", "command", "command_id"));
        return out;
    }

    // ---------------------------------------------------------------- business cards and shop

    private static String nameProblem(String name) {
        if (!name.matches("[A-Z0-9_-]{3,25}")) return "Invalid name (3-25 letters, digits, _ or -)";
        for (Map<String, String> r : Store.table("business")) {
            if (name.equalsIgnoreCase(r.get("name_request")) || name.equalsIgnoreCase(r.get("user_name"))) return "Already taken";
        }
        return null;
    }

    private static Object verifyUsername(Map<String, String> p) {
        String problem = nameProblem(v(p, "business_user_name").trim().toUpperCase());
        Map<String, Object> r = problem == null ? ok("Username is available") : err(problem);
        r.put("is_available", problem == null ? "Available" : problem);
        return r;
    }

    private static Object createUserName(Map<String, String> p) {
        String uid = v(p, "u_id"), name = v(p, "user_name").trim().toUpperCase();
        if (uid.isEmpty()) return err("Missing user");
        String problem = nameProblem(name);
        if (problem != null) return err(problem);
        if (v(p, "st_whatsapp").trim().length() < 10 || v(p, "st_phone").trim().length() < 10) return err("Enter valid phone numbers");
        Store.insert("business", Store.row("biz_id", Store.nextId("business", "biz_id"), "u_id", uid, "name_request", name,
                "user_name", "", "st_whatsapp", v(p, "st_whatsapp").trim(), "st_phone", v(p, "st_phone").trim()));
        return ok("Business name " + name + " requested");
    }

    private static Object deleteUserName(Map<String, String> p) {
        for (Map<String, String> r : Store.where("business", "u_id", v(p, "u_id"), false)) {
            if (r.get("name_request").equalsIgnoreCase(v(p, "user_name").trim())) {
                String biz = r.get("biz_id");
                Store.table("business").remove(r);
                for (String t : new String[]{"card", "category", "product"}) Store.table(t).removeAll(Store.where(t, "biz_id", biz, false));
                return ok("Deleted");
            }
        }
        return err("Business name not found");
    }

    private static Object nameList(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : Store.where("business", "u_id", v(p, "u_id"), false)) out.add(Json.pick(r, "biz_id", "name_request", "user_name"));
        return out;
    }

    private static final String[] CARD_TEXT = {"business_title", "business_tag", "contact_person", "business_phone", "alt_phone",
            "whatsapp_number", "whatsapp_message", "email", "website", "facebook", "instagram", "twitter", "youtube",
            "address_line1", "address_line2", "latitude", "longitude", "discription_title", "discription", "icon_title"};
    private static final String[] CARD_INT = {"h_theme", "b_theme", "color", "bg_overley"};

    /** A posted image: a URL or "" is kept; Base64 is stored and becomes a URL an image loader can fetch. */
    private static String image(String value) {
        String s = value.trim();
        if (s.isEmpty() || s.startsWith("http")) return s;
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String type = imageType(data);
        if (type.equals("application/octet-stream")) return null;
        return "https://media.example/uploads/" + Store.putUpload(data, type.equals("image/png") ? ".png" : ".jpg");
    }

    private static Object insertBusinessData(Map<String, String> p) {
        String biz = v(p, "biz_id");
        if (Store.find("business", "biz_id", biz) == null) return err("Business not found");
        for (String k : CARD_INT) if (!isInt(v(p, k))) return err("Invalid " + k);
        String logo = image(v(p, "logo")), bg = image(v(p, "bg_image"));
        if (logo == null || bg == null) return err("Invalid image");
        Map<String, String> card = Store.find("card", "biz_id", biz);
        if (card == null) card = Store.insert("card", Store.row("biz_id", biz));
        for (String k : CARD_TEXT) card.put(k, v(p, k).trim());
        for (String k : CARD_INT) card.put(k, v(p, k).trim());
        card.put("logo", logo);
        card.put("bg_image", bg);
        return ok("Business card saved");
    }

    private static Object bizData(Map<String, String> p) {
        Map<String, String> card = Store.find("card", "biz_id", v(p, "biz_id"));
        if (card == null) return list();
        List<String> keys = new ArrayList<>(List.of(CARD_TEXT));
        keys.addAll(List.of(CARD_INT));
        keys.add("logo");
        keys.add("bg_image");
        return list(Json.pick(card, keys.toArray(new String[0])));
    }

    private static Object categoryAdd(Map<String, String> p) {
        String biz = v(p, "biz_id"), cat = v(p, "category").trim().toUpperCase();
        String problem = null;
        if (Store.find("business", "biz_id", biz) == null) problem = "Business not found";
        else if (cat.length() < 3 || cat.length() > 15) problem = "Category must be 3-15 characters";
        else for (Map<String, String> c : Store.where("category", "biz_id", biz, false)) if (c.get("category").equals(cat)) problem = "Category already exists";
        if (problem != null) {
            Map<String, Object> r = err(problem);
            r.put("is_available", problem);
            return r;
        }
        Store.insert("category", Store.row("cat_id", Store.nextId("category", "cat_id"), "biz_id", biz, "category", cat));
        Map<String, Object> r = ok("Category " + cat + " added");
        r.put("is_available", "Available");
        return r;
    }

    private static Object categoryGet(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : Store.where("category", "biz_id", v(p, "biz_id"), false)) out.add(Json.pick(c, "cat_id", "category"));
        return out;
    }

    /** Deletes the category of that name in the posted card only (u_id is always "2"). */
    private static Object categoryDelete(Map<String, String> p) {
        List<Map<String, String>> l = Store.where("category", "category", v(p, "user_name").trim(), true);
        l.removeIf(c -> !c.get("biz_id").equals(v(p, "biz_id")));
        if (l.isEmpty()) return err("Category not found");
        Store.table("category").removeAll(l);
        return ok("Category deleted");
    }

    private static Object createProduct(Map<String, String> p) {
        String biz = v(p, "biz_id");
        if (Store.find("business", "biz_id", biz) == null) return err("Business not found");
        if (v(p, "product_title").trim().length() < 2) return err("Product title is too short");
        String img = image(v(p, "product_image"));
        if (img == null) return err("Invalid image");
        Map<String, String> r;
        if (v(p, "product_id").equals("0")) {
            r = Store.insert("product", Store.row("product_id", Store.nextId("product", "product_id"), "biz_id", biz,
                    "stock", "0", "rating", "0", "rating_count", "0", "created_at", Store.date() + " " + Store.time()));
        } else {
            r = Store.find("product", "product_id", v(p, "product_id"));
            if (r == null || !r.get("biz_id").equals(biz)) return err("Product not found");
        }
        r.put("name", v(p, "product_title").trim());
        r.put("description", v(p, "product_description").trim());
        r.put("price", v(p, "product_mrp").trim());
        r.put("sale_price", v(p, "product_sale_price").trim());
        r.put("image_url", img);
        r.put("category", v(p, "category"));
        r.put("product_offer", v(p, "product_offer"));
        r.put("product_visibility", v(p, "product_visibility"));
        r.put("updated_at", Store.date() + " " + Store.time());
        return ok("Product saved");
    }

    private static Object getProduct(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : Store.where("product", "biz_id", v(p, "biz_id"), false)) {
            out.add(Json.pick(r, "product_id", "name", "description", "price", "sale_price", "stock", "image_url", "rating",
                    "rating_count", "created_at", "updated_at", "category"));
        }
        return out;
    }

    private static Object deleteProduct(Map<String, String> p) {
        Map<String, String> r = Store.find("product", "product_id", v(p, "product_id"));
        if (r == null) return err("Product not found");
        Store.table("product").remove(r);
        return ok("Product deleted");
    }

    /** The public card page (https://cards.example/?biz=NAME), shown in a WebView. */
    private static String cardPage(String name) {
        List<Map<String, String>> l = Store.where("business", "user_name", name.trim(), true);
        if (name.isBlank() || l.isEmpty()) return "<html><body><h1>Business card not found</h1></body></html>";
        Map<String, String> card = Store.find("card", "biz_id", l.get(0).get("biz_id"));
        StringBuilder sb = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        if (card == null) {
            sb.append("<h1>").append(esc(l.get(0).get("user_name"))).append("</h1>");
        } else {
            if (!card.getOrDefault("logo", "").isEmpty()) sb.append("<img src=\"").append(esc(card.get("logo"))).append("\" width=\"96\">");
            sb.append("<h1>").append(esc(card.get("business_title"))).append("</h1><p>").append(esc(card.get("business_tag"))).append("</p>");
            for (String k : new String[]{"contact_person", "business_phone", "alt_phone", "email", "website", "address_line1", "address_line2"}) {
                if (!card.getOrDefault(k, "").isEmpty()) sb.append("<p>").append(esc(card.get(k))).append("</p>");
            }
            sb.append("<h2>").append(esc(card.get("discription_title"))).append("</h2><p>").append(esc(card.get("discription"))).append("</p>");
        }
        for (Map<String, String> pr : Store.where("product", "biz_id", l.get(0).get("biz_id"), false)) {
            sb.append("<div><img src=\"").append(esc(pr.get("image_url"))).append("\" width=\"64\"> <b>").append(esc(pr.get("name")))
                    .append("</b> ").append(esc(pr.get("sale_price"))).append("</div>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
