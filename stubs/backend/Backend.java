/*
 * Routes each request path through one of two tables of handlers: OPEN calls run for anyone, while
 * AUTH calls first look up the Authorization header in tokens (filled by a successful sign-in code
 * check) and otherwise answer code 600. Requests run one at a time under the class lock. They read
 * and change a single in-memory JSON tree, db, which load() builds from the seed file and which
 * every later call works on. A handler's result, a Fail's code and message, or code 400 for any
 * other exception goes out with HTTP 200. Unknown paths get 404, and stored pictures are served
 * under /files/ without the lock.
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend (the calls of com.quarenix.Utils.API_Service), which can't be had here.
 * It serves the calls the app makes over HTTP (JDK HttpServer + Gson), keeps its data in memory, seeded from
 * stubs/seed.json (day offsets there count from the day it starts), and computes every reply from the request and
 * that state. Codes the real backend sends by SMS are printed to System.out, one line each ("SMS to +91 ...: ...").
 * Tests: Backend.start(port) (0 = a free port) and Backend.port(); main() listens on 8080 or args[0].
 */
public class Backend {

    interface Handler { JsonObject run(Req q) throws Exception; }

    /** A parsed request: JSON body (multipart text parts land there too), the signed-in user, the uploaded file. */
    static class Req { JsonObject body = new JsonObject(); JsonObject user; String host; byte[] file; String fileType; }

    /** Thrown by handlers for a reply with a code other than "200". */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static final String ON_STATION = "on_Station";
    static final String[] PENALTIES = {"helmet1", "helmet2", "damage_charge", "extra_charge", "key_lost", "extra_hours",
            "extra_distance", "extra_fuel", "overSpeeding_count", "overSpeeding_penalty", "bookingExtension_charge", "trafficViolation_penalty"};
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("M/d/yyyy, h:mm a", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter H12 = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    static final Map<String, Handler> OPEN = new HashMap<>(), AUTH = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> fileTypes = new HashMap<>();
    static final SecureRandom random = new SecureRandom();
    static HttpServer server;
    static JsonObject db;
    static LocalDate today;

    static {
        OPEN.put("version", Backend::version);
        OPEN.put("login/station", Backend::login);
        OPEN.put("login/resendOTP", Backend::resendOtp);
        OPEN.put("login/station/verify", Backend::verify);
        OPEN.put("login/forgetpassword", Backend::forgetPassword);
        OPEN.put("login/forget/verify", Backend::forgetVerify);
        OPEN.put("login/setpassword", Backend::setPassword);
        OPEN.put("user/exist", Backend::customerExists);
        AUTH.put("user/profile", Backend::profile);
        AUTH.put("city", Backend::cities);
        AUTH.put("stationlocation", Backend::stations);
        AUTH.put("bookings", Backend::bookings);
        AUTH.put("search/booking", Backend::searchBookings);
        AUTH.put("bookings/details", Backend::bookingDetails);
        AUTH.put("bookings/pickcode", Backend::pickCode);
        AUTH.put("bookings/pickcode/resend", Backend::resendPickCode);
        AUTH.put("bookings/dropcode", Backend::dropCode);
        AUTH.put("bookings/dropcode/resend", Backend::resendDropCode);
        AUTH.put("bookings/handover", Backend::handover);
        AUTH.put("bookings/completed", Backend::completed);
        AUTH.put("bookings/address", Backend::customerAddress);
        AUTH.put("bookings/upload/vehicleimage", q -> uploadVehicleImage(q, "images_before"));
        AUTH.put("bookings/upload/vehicleimageafter", q -> uploadVehicleImage(q, "images_after"));
        AUTH.put("bookings/remove/vehicleimage", q -> removeVehicleImage(q, "images_before"));
        AUTH.put("bookings/remove/vehicleimageafter", q -> removeVehicleImage(q, "images_after"));
        AUTH.put("bookings/options", Backend::bookingOptions);
        AUTH.put("bookings/options/uploaddocument", Backend::uploadDocument);
        AUTH.put("bookings/logs", Backend::logs);
        AUTH.put("bookings/penalty", Backend::penalty);
        AUTH.put("bookings/penalty/edit", Backend::penaltyEdit);
        AUTH.put("bookings/penalty/otp", Backend::penaltyOtp);
        AUTH.put("bookings/penalty/verify", Backend::penaltyVerify);
        AUTH.put("bookings/penalty/payment", Backend::penaltyPayment);
        AUTH.put("bookings/payment/otpsend", Backend::paymentOtp);
        AUTH.put("bookings/payment/otpverify", Backend::paymentVerify);
        AUTH.put("bookings/move/station", Backend::moveStations);
        AUTH.put("bookings/move/update", Backend::moveBooking);
        AUTH.put("bookings/swap/get", Backend::swapList);
        AUTH.put("bookings/swap", Backend::swap);
        AUTH.put("bookings/upgrade/get", Backend::upgradeList);
        AUTH.put("bookings/upgrade", Backend::upgrade);
        AUTH.put("extend/check", Backend::extendCheck);
        AUTH.put("extend", Backend::extendQuote);
        AUTH.put("extend/payment/otp", Backend::extendOtp);
        AUTH.put("extend/payment/verify", Backend::extendVerify);
        AUTH.put("extend/payment", Backend::extendPayment);
        AUTH.put("filter/getdate", Backend::dateSlots);
        AUTH.put("productlist", Backend::productList);
        AUTH.put("product/description", Backend::productDescription);
        AUTH.put("discount/applycoupon", Backend::applyCoupon);
        AUTH.put("booking", Backend::newBooking);
        AUTH.put("fleet", Backend::fleet);
        AUTH.put("fleet/details", q -> fleetOfDay(q, null));
        AUTH.put("seacrh/fleet", q -> fleetOfDay(q, need(q, "bikeNumber")));
        AUTH.put("fleet/vehicle/details", Backend::fleetVehicleDetails);
        AUTH.put("fleet/vehicle/reserve", Backend::reserve);
        AUTH.put("fleet/vehicle/edit_reserve", Backend::editReserve);
        AUTH.put("fleet/vehicle/move", Backend::moveVehicle);
        AUTH.put("fleet/vehicle/servicelist", Backend::serviceList);
        AUTH.put("fleet/vehicle/reserve_details", Backend::reserveDetails);
        AUTH.put("cashtransfer/user", Backend::findStaff);
        AUTH.put("transfer", Backend::cashTransfer);
        AUTH.put("transfer/expense", Backend::expense);
        AUTH.put("transfer/expense/upload", Backend::expenseUpload);
        AUTH.put("transfer/pending", Backend::transfers);
        AUTH.put("transfer/approve", Backend::approve);
        AUTH.put("issue/list", Backend::tickets);
        AUTH.put("issue/list/detail", Backend::ticket);
        AUTH.put("issue/reply", Backend::ticketReply);
        AUTH.put("user/present", Backend::attendanceStatus);
        AUTH.put("user/present/today", Backend::presentToday);
        AUTH.put("user/present/in", q -> checkInOut(q, true));
        AUTH.put("user/present/out", q -> checkInOut(q, false));
    }

    // ------------------------------------------------------------------ start, stop, HTTP

    /** Starts the server on the given port (0 = a free port), seeded afresh; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return port();
        load();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", Backend::exchange);
        server.start();
        System.out.println("Backend stand-in listening on port " + port() + " (seed " + seedPath() + ", today " + today + ")");
        return port();
    }

    public static int port() { return server.getAddress().getPort(); }

    public static void stop() {
        HttpServer running;
        synchronized (Backend.class) { // not held while stopping: a request in progress takes this lock to finish
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] in = ex.getRequestBody().readAllBytes();
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            send(ex, 200, fileTypes.get(path.substring(6)), files.get(path.substring(6)));
            return;
        }
        JsonObject out;
        synchronized (Backend.class) {
            try {
                Req q = new Req();
                q.host = ex.getRequestHeaders().getFirst("Host");
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) multipart(q, in, type);
                else if (in.length > 0) q.body = new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                Handler h = AUTH.get(path);
                if (h != null) {
                    String uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                    if (uid == null) throw new Fail("600", "Your session has ended. Please sign in again.");
                    q.user = get("users", uid);
                } else if ((h = OPEN.get(path)) == null) {
                    send(ex, 404, "application/json", json(reply("404", "No such call: " + path)));
                    return;
                }
                out = h.run(q);
            } catch (Fail f) {
                out = reply(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = reply("400", "The request could not be processed: " + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", json(out));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static byte[] json(JsonObject o) { return new GsonBuilder().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8); }

    /** Takes the text parts into the body and the part that has a file name as the upload. */
    static void multipart(Req q, byte[] in, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                q.file = bytes;
                q.fileType = head.matches("(?is).*content-type:\\s*(\\S+).*") ? head.replaceAll("(?is).*content-type:\\s*(\\S+).*", "$1") : "image/jpeg";
            } else if (head.contains("name=\"")) {
                q.body.addProperty(head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------ seed

    static String seedPath() { return System.getProperty("backend.seed", "stubs/seed.json"); }

    static void load() throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath())), StandardCharsets.UTF_8)).getAsJsonObject();
        today = LocalDate.now();
        tokens.clear();
        files.clear();
        for (JsonObject p : all("products")) p.addProperty("image", placeholder(s(p, "color")));
        for (JsonObject c : all("customers")) {
            if (c.has("selfie")) c.addProperty("selfie", placeholder(s(c, "selfie")));
            for (JsonObject d : objects(c.getAsJsonArray("documents"))) d.addProperty("document", placeholder(s(d, "color")));
        }
        JsonObject docs = db.getAsJsonObject("vehicle_documents");
        for (String k : new String[]{"RcFrontSide", "RcBackSide", "insuranceCopy", "polutionCopy"}) docs.addProperty(k, placeholder(s(docs, k)));
        for (JsonObject b : all("bookings")) {
            for (String k : new String[]{"pick", "drop", "created", "returned"})
                if (b.has(k)) b.addProperty(k, seedTime(b.getAsJsonArray(k)).toString());
            JsonObject p = product(vehicle(b));
            b.addProperty("total", rent(p, t(b, "pick"), t(b, "drop")) + (b.get("insurance").getAsBoolean() ? n(p, "insurance_price") : 0)
                    + (n(b, "helmets") == 2 ? n(p, "helmet_price") : 0));
            b.addProperty("deposit", n(p, "deposit"));
            b.addProperty("include_km", freeKm(p, t(b, "pick"), t(b, "drop")));
            int status = n(b, "status");
            b.addProperty("paid", "cash".equals(s(b, "payType")) && status == 2 ? 0 : n(b, "total"));
            b.add("logs", new JsonArray());
            for (String k : new String[]{"images_before", "images_after"})
                if (b.has(k)) for (int i = 0; i < b.getAsJsonArray(k).size(); i++) b.getAsJsonArray(k).set(i, new JsonPrimitive(placeholder(b.getAsJsonArray(k).get(i).getAsString())));
            addLog(b, "Booking created (" + s(b, "by") + ")", n(b, "total"), "By " + s(customer(b), "name"), t(b, "created"));
            if (status == 1 || status == 2) b.addProperty("pickupCode", sms(customer(b), "pick-up code", "for booking " + s(b, "order_id")));
            if (status >= 3) b.addProperty("pickup_code_status", "1");
            if (status == 3) b.addProperty("dropCode", sms(customer(b), "drop code", "for booking " + s(b, "order_id")));
            if (status >= 4) {
                b.addProperty("drop_code_status", "1");
                computePenalty(b);
            }
            if (status == 5) b.addProperty("paid", n(b, "paid") + penaltyTotal(b));
        }
        for (JsonObject r : all("services")) {
            r.addProperty("from", seedTime(r.getAsJsonArray("from")).toString());
            r.addProperty("to", seedTime(r.getAsJsonArray("to")).toString());
            r.addProperty("createdAt", t(r, "from").toString());
        }
        for (JsonObject tr : all("transfers")) {
            tr.addProperty("at", millis(seedTime(tr.getAsJsonArray("at"))));
            JsonArray receipts = new JsonArray();
            if (tr.has("receipts")) for (JsonElement c : tr.getAsJsonArray("receipts")) receipts.add(placeholder(c.getAsString()));
            tr.add("receipts", receipts);
        }
        for (JsonObject tk : all("tickets")) {
            tk.addProperty("createdAt", seedTime(tk.getAsJsonArray("created")).format(STAMP));
            for (JsonObject c : objects(tk.getAsJsonArray("comments"))) c.addProperty("createdAt", seedTime(c.getAsJsonArray("at")).format(STAMP));
        }
        for (JsonObject a : all("attendance")) a.addProperty("day", today.plusDays(n(a, "day")).toString());
    }

    static LocalDateTime seedTime(JsonArray dayTime) {
        return today.plusDays(dayTime.get(0).getAsInt()).atTime(time(dayTime.get(1).getAsString()));
    }

    /** A plain placeholder picture (one solid colour) served from /files/; returns its file id. */
    static String placeholder(String color) throws IOException {
        String id = "placeholder-" + color.replace("#", "") + ".png";
        if (files.containsKey(id)) return id;
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        files.put(id, png.toByteArray());
        fileTypes.put(id, "image/png");
        return id;
    }

    static String storeUpload(Req q) {
        if (q.file == null || q.file.length == 0) throw new Fail("400", "Choose an image to upload");
        String id = "upload-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (q.fileType.contains("png") ? ".png" : ".jpg");
        files.put(id, q.file);
        fileTypes.put(id, q.fileType);
        return id;
    }

    static String url(Req q, String fileId) {
        return fileId == null ? null : "http://" + (q.host != null ? q.host : "127.0.0.1:" + port()) + "/files/" + fileId;
    }

    // ------------------------------------------------------------------ JSON and state helpers

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], element(kv[i + 1]));
        return r;
    }

    static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(element(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject reply(String code, String message) { return o("code", code, "message", message); }

    static JsonObject ok(String message, Object... kv) {
        JsonObject r = reply("200", message);
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], element(kv[i + 1]));
        return r;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) { return num(s(o, k)); }

    static int num(String v) {
        try { return (int) Math.round(Double.parseDouble(v.trim())); } catch (Exception e) { return 0; }
    }

    static String need(Req q, String k) {
        String v = s(q.body, k);
        if (v == null || v.trim().isEmpty()) throw new Fail("400", "Missing " + k);
        return v.trim();
    }

    static JsonObject needObject(Req q, String k) {
        if (!q.body.has(k) || !q.body.get(k).isJsonObject()) throw new Fail("400", "Missing " + k);
        return q.body.getAsJsonObject(k);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> all(String collection) { return objects(db.getAsJsonArray(collection)); }

    static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    static JsonObject get(String collection, String id) {
        for (JsonObject x : all(collection)) if (x.has("_id") && s(x, "_id").equals(id)) return x;
        return null;
    }

    static JsonObject must(String collection, String id, String what) {
        JsonObject x = get(collection, id);
        if (x == null) throw new Fail("400", "No such " + what);
        return x;
    }

    static String newId(String collection, String prefix) {
        int i = db.getAsJsonArray(collection).size() + 1;
        while (get(collection, prefix + i) != null) i++;
        return prefix + i;
    }

    static JsonObject booking(Req q) { return must("bookings", need(q, "booking_id"), "booking"); }
    static JsonObject vehicle(JsonObject b) { return get("vehicles", s(b, "vehicle")); }
    static JsonObject product(JsonObject v) { return get("products", s(v, "product")); }
    static JsonObject customer(JsonObject b) { return get("customers", s(b, "customer")); }
    static JsonObject station(String id) { return get("stations", id); }
    static boolean onStation(JsonObject u) { return ON_STATION.equalsIgnoreCase(s(u, "role")); }
    static int setting(String k) { return n(db.getAsJsonObject("settings"), k); }

    static void requireStatus(JsonObject b, String message, String... statuses) {
        for (String st : statuses) if (st.equals(s(b, "status"))) return;
        throw new Fail("400", message);
    }

    // ------------------------------------------------------------------ time, money, codes

    static LocalDateTime now() { return LocalDateTime.now(); }

    /** "H:mm", "H:m", "HH:mm" or "H:00" to a time of day. */
    static LocalTime time(String hm) {
        String[] p = hm.trim().split(":");
        return LocalTime.of(Integer.parseInt(p[0].trim()) % 24, p.length > 1 ? Integer.parseInt(p[1].trim()) : 0);
    }

    static LocalDate date(JsonObject dmy) {
        return LocalDate.of(num(s(dmy, "year")), num(s(dmy, "month")), num(s(dmy, "day")));
    }

    /** "d/m/yyyy" (as the fleet screens send it) to a date. */
    static LocalDate slashDate(String dmy) {
        String[] p = dmy.trim().split("/");
        return LocalDate.of(Integer.parseInt(p[2].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[0].trim()));
    }

    static JsonObject dmy(LocalDate d) { return o("day", d.getDayOfMonth(), "month", d.getMonthValue(), "year", d.getYear()); }
    static LocalDateTime t(JsonObject o, String k) { return LocalDateTime.parse(s(o, k)); }
    static long millis(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
    static String appDate(LocalDateTime t) { return t.format(APP_DATE); }

    /** End of a booking as far as the vehicle goes: a ride that is out stays out until returned. */
    static LocalDateTime end(JsonObject b) {
        LocalDateTime drop = t(b, "drop");
        return "3".equals(s(b, "status")) && now().isAfter(drop) ? now() : drop;
    }

    static long days(LocalDateTime from, LocalDateTime to) {
        long hours = (Duration.between(from, to).toMinutes() + 59) / 60;
        return Math.max(1, (hours + 23) / 24);
    }

    static int rent(JsonObject p, LocalDateTime from, LocalDateTime to) { return (int) days(from, to) * n(p, "price_per_day"); }
    static int freeKm(JsonObject p, LocalDateTime from, LocalDateTime to) { return (int) days(from, to) * n(p, "km_per_day"); }

    /** Whether a vehicle has no live booking (other than 'except') and no open service record overlapping the window. */
    static boolean free(String vehicleId, LocalDateTime from, LocalDateTime to, JsonObject except) {
        for (JsonObject b : all("bookings"))
            if (vehicleId.equals(s(b, "vehicle")) && b != except && "1234".contains(s(b, "status"))
                    && t(b, "pick").isBefore(to) && from.isBefore(end(b))) return false;
        for (JsonObject r : all("services"))
            if (vehicleId.equals(s(r, "vehicle")) && n(r, "status") == 2 && t(r, "from").isBefore(to) && from.isBefore(t(r, "to"))) return false;
        return true;
    }

    /** Makes a code, "sends" it by SMS (prints it) and returns it. */
    static String sms(JsonObject person, String what, String about) {
        StringBuilder code = new StringBuilder();
        int digits = setting(person.has("role") ? "sign_in_code_digits" : "customer_code_digits");
        for (int i = 0; i < digits; i++) code.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        text(person, what + " " + code + (about.isEmpty() ? "" : " " + about));
        return code.toString();
    }

    static void text(JsonObject person, String message) {
        String phone = s(person, person.has("role") ? "phoneNumber" : "phone");
        System.out.println("SMS to +" + s(person, "phoneCode") + " " + phone + ": " + message);
    }

    static void checkCode(JsonObject holder, String key, String given, String what) {
        if (s(holder, key) == null) throw new Fail("400", "No " + what + " has been sent yet");
        if (!s(holder, key).equals(given.trim())) throw new Fail("400", "Wrong " + what + ". Please check the SMS and try again.");
        holder.remove(key);
    }

    static void addLog(JsonObject b, String event, int amount, String info, LocalDateTime at) {
        b.getAsJsonArray("logs").add(o("event", event, "amount", String.valueOf(amount), "info", info, "createdAt", at.format(STAMP)));
    }

    static void log(JsonObject b, Req q, String event, int amount) {
        addLog(b, event, amount, "By " + s(q.user, "name") + " (Station App)", now());
    }

    /** Cash taken by a staff member: adds to the wallet and to the transaction history. */
    static void cashIn(Req q, JsonObject b, int amount, String reason) {
        q.user.addProperty("wallet", n(q.user, "wallet") + amount);
        db.getAsJsonArray("transfers").add(o("_id", newId("transfers", "tr"), "from", null, "fromName", s(customer(b), "name"),
                "to", s(q.user, "_id"), "amount", amount, "reason", reason + " (" + s(b, "order_id") + ")", "typeStatus", "cash_booking",
                "status", 1, "at", millis(now()), "receipts", new JsonArray()));
    }

    // ------------------------------------------------------------------ sign-in

    static JsonObject version(Req q) {
        return ok("Current version", "data", o("android_station_version", s(db.getAsJsonObject("settings"), "android_station_version")));
    }

    static JsonObject userByEmail(String email) {
        for (JsonObject u : all("users")) if (s(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static void sendUserCode(JsonObject u, String purpose) {
        u.addProperty("otp", sms(u, purpose + " code", ""));
        u.addProperty("otpFor", purpose);
    }

    static JsonObject login(Req q) {
        JsonObject u = userByEmail(need(q, "email"));
        if (u == null || !need(q, "password").equals(s(u, "password"))) throw new Fail("400", "Wrong email or password");
        if (u.has("suspended")) throw new Fail("300", "This account has been suspended. Please contact your manager.");
        sendUserCode(u, "sign-in");
        return ok("A sign-in code has been sent to your registered mobile number", "user_id", s(u, "_id"));
    }

    static JsonObject resendOtp(Req q) {
        JsonObject u = must("users", need(q, "id"), "user");
        if (s(u, "otpFor") == null) throw new Fail("400", "Please start again from the sign-in screen");
        sendUserCode(u, s(u, "otpFor"));
        return ok("The code has been sent again to your registered mobile number");
    }

    static JsonObject userCode(Req q, String purpose) {
        JsonObject u = must("users", need(q, "id"), "user");
        if (!purpose.equals(s(u, "otpFor"))) throw new Fail("400", "No " + purpose + " code has been sent yet");
        checkCode(u, "otp", need(q, "verifyLoginOTP"), purpose + " code");
        u.remove("otpFor");
        return u;
    }

    static JsonObject verify(Req q) {
        JsonObject u = userCode(q, "sign-in");
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, s(u, "_id"));
        return ok("Signed in", "data", o("user_id", s(u, "_id"), "token", token, "role", s(u, "role"), "is_level", s(u, "role")));
    }

    static JsonObject forgetPassword(Req q) {
        JsonObject u = userByEmail(need(q, "email"));
        if (u == null) throw new Fail("400", "No account has this email");
        sendUserCode(u, "password reset");
        return ok("A password reset code has been sent to your registered mobile number", "user_id", s(u, "_id"));
    }

    static JsonObject forgetVerify(Req q) {
        userCode(q, "password reset").addProperty("resetAllowed", true);
        return ok("Code verified. Please choose a new password.");
    }

    static JsonObject setPassword(Req q) {
        JsonObject u = must("users", need(q, "id"), "user");
        if (!u.has("resetAllowed")) throw new Fail("400", "Please verify the password reset code first");
        u.addProperty("password", need(q, "password"));
        u.remove("resetAllowed");
        tokens.values().removeIf(id -> id.equals(s(u, "_id")));
        return ok("Your password has been changed. Please sign in with the new password.");
    }

    // ------------------------------------------------------------------ user, cities, stations

    static JsonObject profile(Req q) {
        JsonObject u = q.user;
        List<JsonObject> cities = new ArrayList<>(), stations = new ArrayList<>();
        for (String c : strings(u, "cities")) cities.add(o("_id", c, "name", s(get("cities", c), "name")));
        for (String st : strings(u, "stations")) stations.add(station(st));
        return ok("Profile", "data", o("name", s(u, "name"), "email", s(u, "email"), "phoneCode", n(u, "phoneCode"),
                "phoneNumber", u.get("phoneNumber"), "wallet", String.valueOf(n(u, "wallet")), "role", s(u, "role"),
                "position_city", cities, "position_station", stations));
    }

    static JsonObject cities(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("cities")) if (!onStation(q.user) || strings(q.user, "cities").contains(s(c, "_id"))) l.add(c);
        return ok("Cities", "data", l);
    }

    static List<JsonObject> stationsOf(Req q, String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : all("stations"))
            if ((city == null || city.equals(s(st, "city"))) && (!onStation(q.user) || strings(q.user, "stations").contains(s(st, "_id")))) l.add(st);
        return l;
    }

    static JsonObject stations(Req q) { return ok("Stations", "data", stationsOf(q, need(q, "city"))); }

    // ------------------------------------------------------------------ bookings

    /** Bookings of a station (or of a city's stations, or of all stations the user works at). */
    static List<JsonObject> bookingsOf(Req q, String city, String stationId) {
        List<JsonObject> l = new ArrayList<>();
        List<String> allowed = new ArrayList<>();
        for (JsonObject st : stationsOf(q, city == null || city.isEmpty() ? null : city)) allowed.add(s(st, "_id"));
        for (JsonObject b : all("bookings"))
            if (allowed.contains(s(b, "station")) && (stationId == null || stationId.isEmpty() || stationId.equals(s(b, "station")))) l.add(b);
        return l;
    }

    static JsonObject bikeNumber(JsonObject v) {
        String[] p = s(v, "registration").split(" ");
        return o("s_code", p[0], "s_code_value", p[1], "rg_code", p[2], "rg_code_value", p[3]);
    }

    static String registrationNo(JsonObject v) { return s(v, "registration").replace(" ", ""); }

    static JsonObject bookingItem(JsonObject b) {
        JsonObject v = vehicle(b), p = product(v);
        return o("id", s(b, "_id"), "order_id", s(b, "order_id"), "customer_name", s(customer(b), "name"), "status", s(b, "status"),
                "product_name", s(p, "product_name"), "model_name", s(p, "product_Model"), "bikeNumber", bikeNumber(v), "by", s(b, "by"),
                "pickDate", appDate(t(b, "pick")), "dropDate", appDate(t(b, "drop")), "pickTime", t(b, "pick").format(H12),
                "last_km_reading", String.valueOf(n(v, "last_km_reading")));
    }

    static JsonObject bookings(Req q) {
        LocalDate day = date(needObject(q, "booking_date"));
        List<JsonObject> l = bookingsOf(q, s(q.body, "booking_city_id"), s(q.body, "booking_Station_id"));
        l.removeIf(b -> day.isBefore(t(b, "pick").toLocalDate()) || day.isAfter(end(b).toLocalDate()));
        l.sort(Comparator.comparing((JsonObject b) -> t(b, "pick")).thenComparing(b -> s(b, "order_id")));
        int from = 0;
        if (n(q.body, "page") > 0 && s(q.body, "last_booking_id") != null)
            for (int i = 0; i < l.size(); i++) if (s(l.get(i), "_id").equals(s(q.body, "last_booking_id"))) from = i + 1;
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < Math.min(l.size(), from + setting("page_size")); i++) page.add(bookingItem(l.get(i)));
        return ok("Bookings", "data", page);
    }

    static JsonObject searchBookings(Req q) {
        String text = need(q, "search").toLowerCase(Locale.ROOT).replace(" ", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : bookingsOf(q, s(q.body, "city_id"), s(q.body, "station_id"))) {
            JsonObject c = customer(b);
            String hay = (s(b, "order_id") + "|" + s(c, "name") + "|" + s(c, "phone") + "|" + registrationNo(vehicle(b))).toLowerCase(Locale.ROOT).replace(" ", "");
            if (hay.contains(text)) hits.add(b);
        }
        hits.sort(Comparator.comparing((JsonObject b) -> t(b, "pick")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : hits) out.add(bookingItem(b));
        return ok("Bookings", "data", out);
    }

    static List<JsonObject> images(Req q, JsonObject b, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (b.has(key)) for (JsonElement e : b.getAsJsonArray(key)) l.add(o("id", e.getAsString(), "url", url(q, e.getAsString())));
        return l;
    }

    static List<JsonObject> documents(Req q, JsonObject c, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : objects(c.getAsJsonArray("documents")))
            if (type == null || type.equalsIgnoreCase(s(d, "documentType")))
                l.add(o("documentType", s(d, "documentType"), "type", s(d, "type"), "document", url(q, s(d, "document"))));
        return l;
    }

    static JsonObject bookingDetails(Req q) {
        JsonObject b = booking(q), v = vehicle(b), p = product(v), c = customer(b), st = station(s(b, "station"));
        JsonObject d = o("id", s(b, "_id"), "order_id", s(b, "order_id"), "status", s(b, "status"), "createdAt", t(b, "created").format(STAMP),
                "product_image", url(q, s(p, "image")), "product_name", s(p, "product_name"), "model_name", s(p, "product_Model"),
                "station", st, "assignTo", b.has("assignTo") ? s(b, "assignTo") : s(st, "supervisor_name"),
                "customer_id", s(c, "_id"), "customer_name", s(c, "name"), "customer_phone", c.get("phone"), "phonecode", n(c, "phoneCode"),
                "shopproduct_id", s(v, "_id"), "bikeNumber", bikeNumber(v), "payType", s(b, "payType"),
                "pickup_code_status", b.has("pickup_code_status") ? "1" : "0", "drop_code_status", b.has("drop_code_status") ? "1" : "0",
                "dropCode", s(b, "dropCode"), "extend", s(b, "extend"), "upgrade", s(b, "upgrade"), "swap", s(b, "swap"),
                "include_km", String.valueOf(n(b, "include_km")), "total_price", String.valueOf(n(b, "total")), "refund", n(b, "deposit"),
                "pickDate", appDate(t(b, "pick")), "dropDate", appDate(t(b, "drop")),
                "pickTime", t(b, "pick").format(H12), "dropTime", t(b, "drop").format(H12),
                "last_km_reading", String.valueOf(n(v, "last_km_reading")),
                "total_penalty", String.valueOf(b.has("penalty") ? penaltyTotal(b) : 0),
                "helmet_status", o("status", n(b, "helmets") == 2 ? "1" : "0", "price", String.valueOf(n(p, "helmet_price"))),
                "document", documents(q, c, null),
                "vehicle_image_before", images(q, b, "images_before"), "vehicle_image_after", images(q, b, "images_after"),
                "allowProcess", !"1".equals(s(b, "status")) || !t(b, "pick").toLocalDate().isAfter(today()),
                "emergency_contact", s(b, "emergency_contact"), "emergency_address", b.get("emergency_address"), "comment", s(b, "comment"),
                "selfie", url(q, s(c, "selfie")));
        for (String k : new String[]{"before_km_reading", "after_km_reading", "before_vehicle_fuel", "after_vehicle_fuel",
                "before_helmet1", "before_helmet2", "before_keys", "after_helmet1", "after_helmet2", "after_keys"}) d.add(k, element(s(b, k)));
        return ok("Booking details", "data", d);
    }

    static LocalDate today() { return LocalDate.now(); }

    static JsonObject pickCode(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking is not waiting for a pick-up", "1");
        checkCode(b, "pickupCode", need(q, "pickup_code"), "pick-up code");
        b.addProperty("pickup_code_status", "1");
        log(b, q, "Pick-up code verified", 0);
        return ok("Pick-up code verified");
    }

    static JsonObject resendPickCode(Req q) {
        JsonObject b = booking(q);
        if (b.has("pickup_code_status")) return reply("201", "The pick-up code of this booking has already been verified.");
        requireStatus(b, "This booking is not waiting for a pick-up", "1", "2");
        b.addProperty("pickupCode", sms(customer(b), "pick-up code", "for booking " + s(b, "order_id")));
        return ok("Pick-up code sent to the customer");
    }

    static JsonObject dropCode(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking is not out on a ride", "3");
        checkCode(b, "dropCode", need(q, "dropCode"), "drop code");
        b.addProperty("drop_code_status", "1");
        log(b, q, "Drop code verified", 0);
        return ok("Drop code verified");
    }

    static JsonObject resendDropCode(Req q) {
        JsonObject b = booking(q);
        if (b.has("drop_code_status")) return reply("201", "The drop code of this booking has already been verified.");
        requireStatus(b, "This booking is not out on a ride", "3");
        b.addProperty("dropCode", sms(customer(b), "drop code", "for booking " + s(b, "order_id")));
        return ok("Drop code sent to the customer");
    }

    static void copy(Req q, JsonObject b, String... keys) {
        for (String k : keys) if (s(q.body, k) != null) b.add(k, q.body.get(k));
    }

    static JsonObject handover(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking is not waiting for a hand-over", "1");
        if (!b.has("pickup_code_status")) throw new Fail("400", "Verify the customer's pick-up code first");
        if (s(q.body, "before_km_reading") == null) throw new Fail("400", "Enter the meter reading");
        copy(q, b, "before_helmet1", "before_helmet2", "before_keys", "before_km_reading", "before_vehicle_fuel", "emergency_contact", "comment");
        vehicle(b).addProperty("last_km_reading", n(b, "before_km_reading"));
        b.addProperty("status", "3");
        b.addProperty("assignTo", s(q.user, "name"));
        b.addProperty("dropCode", sms(customer(b), "drop code", "for booking " + s(b, "order_id") + ". Give it at the station when you return the vehicle."));
        log(b, q, "Vehicle handed over", 0);
        return ok("Vehicle handed over to the customer");
    }

    static JsonObject completed(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking is not out on a ride", "3");
        if (!b.has("drop_code_status")) throw new Fail("400", "Verify the customer's drop code first");
        if (s(q.body, "after_km_reading") == null) throw new Fail("400", "Enter the meter reading");
        if (n(q.body, "after_km_reading") < n(b, "before_km_reading")) throw new Fail("400", "The meter reading is below the one at hand-over (" + s(b, "before_km_reading") + " km)");
        copy(q, b, "after_helmet1", "after_helmet2", "after_keys", "after_km_reading", "after_vehicle_fuel", "comment", "damage_charge", "extra_charge");
        b.addProperty("returned", now().toString());
        vehicle(b).addProperty("last_km_reading", n(b, "after_km_reading"));
        b.addProperty("status", "4");
        computePenalty(b);
        log(b, q, "Vehicle returned", penaltyTotal(b));
        return ok("Vehicle return recorded");
    }

    static void computePenalty(JsonObject b) {
        JsonObject p = product(vehicle(b));
        int extraKm = Math.max(0, n(b, "after_km_reading") - n(b, "before_km_reading") - n(b, "include_km"));
        long lateHours = Math.max(0, (Duration.between(t(b, "drop"), t(b, "returned")).toMinutes() + 59) / 60);
        JsonObject pen = o("helmet1", lost(b, "helmet1") ? setting("helmet_lost_fee") : 0, "helmet2", lost(b, "helmet2") ? setting("helmet_lost_fee") : 0,
                "damage_charge", n(b, "damage_charge"), "extra_charge", n(b, "extra_charge"), "key_lost", lost(b, "keys") ? setting("key_lost_fee") : 0,
                "extra_hours", lateHours * setting("late_fee_per_hour"), "extra_distance", extraKm * n(p, "excess"),
                "extra_fuel", Math.max(0, n(b, "before_vehicle_fuel") - n(b, "after_vehicle_fuel")) * setting("fuel_price_per_litre"),
                "overSpeeding_count", 0, "overSpeeding_penalty", 0, "bookingExtension_charge", n(b, "due"), "trafficViolation_penalty", 0, "extra_km", extraKm);
        b.add("penalty", pen);
    }

    static boolean lost(JsonObject b, String item) { return "1".equals(s(b, "before_" + item)) && !"1".equals(s(b, "after_" + item)); }

    static int penaltyTotal(JsonObject b) {
        int sum = 0;
        for (String k : PENALTIES) if (!k.equals("overSpeeding_count")) sum += n(b.getAsJsonObject("penalty"), k);
        return sum;
    }

    static JsonObject customerAddress(Req q) {
        JsonObject b = booking(q);
        b.add("emergency_address", o("address", need(q, "address"), "pincode", need(q, "pincode")));
        log(b, q, "Customer address saved", 0);
        return ok("Address saved");
    }

    static JsonObject uploadVehicleImage(Req q, String key) {
        JsonObject b = booking(q);
        String id = storeUpload(q);
        if (!b.has(key)) b.add(key, new JsonArray());
        b.getAsJsonArray(key).add(id);
        return ok("Image uploaded", "data", o("id", id, "url", url(q, id)));
    }

    static JsonObject removeVehicleImage(Req q, String key) {
        JsonObject b = booking(q);
        String id = need(q, "image_id");
        if (!b.has(key) || !b.getAsJsonArray(key).remove(new JsonPrimitive(id))) throw new Fail("400", "No such image on this booking");
        return ok("Image removed");
    }

    /** bookings/options answers the customer's documents (ViewLicense) or, given shopproduct_id, the vehicle's papers (ViewDocuments). */
    static JsonObject bookingOptions(Req q) {
        JsonObject b = booking(q);
        if (s(q.body, "shopproduct_id") != null) {
            JsonObject v = must("vehicles", need(q, "shopproduct_id"), "vehicle"), docs = db.getAsJsonObject("vehicle_documents"), d = o("id", s(v, "_id"));
            for (String k : docs.keySet()) d.addProperty(k, k.matches("Rc.*Side|.*Copy") ? url(q, s(docs, k)) : s(docs, k));
            return ok("Vehicle documents", "data", d);
        }
        JsonObject c = customer(b);
        return ok("Customer documents", "data", o("id", s(c, "_id"), "document", documents(q, c, s(q.body, "type"))));
    }

    static JsonObject uploadDocument(Req q) {
        JsonObject c = customer(booking(q));
        String documentType = need(q, "documentType"), type = need(q, "type");
        JsonArray docs = c.getAsJsonArray("documents");
        for (JsonObject d : objects(docs))
            if (documentType.equals(s(d, "documentType")) && type.equals(s(d, "type"))) docs.remove(d);
        docs.add(o("documentType", documentType, "type", type, "document", storeUpload(q)));
        return ok("Document uploaded");
    }

    static JsonObject logs(Req q) {
        List<JsonObject> l = objects(booking(q).getAsJsonArray("logs"));
        java.util.Collections.reverse(l);
        return ok("Logs", "data", l);
    }

    // ------------------------------------------------------------------ penalty and payments

    static JsonObject penalty(Req q) {
        JsonObject b = booking(q), list = new JsonObject(), pen = b.getAsJsonObject("penalty");
        for (String k : PENALTIES) list.addProperty(k, String.valueOf(n(pen, k)));
        list.addProperty("extra_km", String.valueOf(n(pen, "extra_km")));
        return ok("Penalty", "data", o("payment_recieved", n(b, "paid"), "penalty_charge", pen == null ? 0 : penaltyTotal(b), "penalty_list", list));
    }

    static JsonObject penaltyEdit(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "The penalty can only be changed after the vehicle is returned", "4");
        if (onStation(q.user)) throw new Fail("400", "Only a manager can change a penalty");
        for (String k : PENALTIES) {
            if (n(q.body, k) < 0) throw new Fail("400", "A penalty cannot be negative");
            b.getAsJsonObject("penalty").addProperty(k, n(q.body, k));
        }
        log(b, q, "Penalty changed", penaltyTotal(b));
        return ok("Penalty updated");
    }

    static JsonObject penaltyOtp(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking has no penalty to collect", "4");
        b.remove("penaltyVerified");
        b.addProperty("penaltyOtp", sms(customer(b), "penalty payment code", "for Rs." + penaltyTotal(b) + " on booking " + s(b, "order_id")));
        return ok("Payment code sent to the customer");
    }

    static JsonObject penaltyVerify(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking has no penalty to collect", "4");
        checkCode(b, "penaltyOtp", need(q, "otp"), "payment code");
        b.addProperty("penaltyVerified", true);
        return ok("Payment code verified");
    }

    static void settle(Req q, JsonObject b, String how, int amount) {
        b.addProperty("status", "5");
        b.addProperty("paid", n(b, "paid") + amount);
        b.addProperty("due", 0);
        if ("cash".equals(how)) cashIn(q, b, amount, "Penalty");
        log(b, q, "Booking closed, penalty paid (" + how + ")", amount);
    }

    static JsonObject penaltyPayment(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking has no penalty to settle", "4");
        String type = need(q, "penalty_payment_type");
        int due = penaltyTotal(b);
        if (type.equals("no_penalty") && due != 0) throw new Fail("400", "A penalty of Rs." + due + " is due on this booking");
        if (type.equals("cash") && !b.has("penaltyVerified")) throw new Fail("400", "Verify the customer's payment code first");
        if (!type.equals("no_penalty") && num(s(q.body, "penalty_payment_amount")) != due) throw new Fail("400", "The amount due is Rs." + due);
        settle(q, b, type.equals("online") ? "online " + need(q, "penalty_transaction_id") : type.replace('_', ' '), due);
        return ok("Payment recorded, booking closed");
    }

    static JsonObject paymentOtp(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking has no payment pending", "2");
        b.addProperty("paymentOtp", sms(customer(b), "payment code", "for Rs." + n(b, "total") + " on booking " + s(b, "order_id")));
        return ok("Payment code sent to the customer");
    }

    static JsonObject paymentVerify(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking has no payment pending", "2");
        checkCode(b, "paymentOtp", need(q, "paymentOTP"), "payment code");
        b.addProperty("status", "1");
        b.addProperty("paid", n(b, "total"));
        cashIn(q, b, n(b, "total"), "Booking payment");
        log(b, q, "Payment received in cash", n(b, "total"));
        return ok("Payment received");
    }

    // ------------------------------------------------------------------ move, swap, upgrade, extend

    static JsonObject moveStations(Req q) {
        JsonObject b = booking(q);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : all("stations"))
            if (s(st, "city").equals(s(station(s(b, "station")), "city")) && !s(st, "_id").equals(s(b, "station"))) l.add(st);
        return ok("Stations", "data", l);
    }

    static JsonObject moveBooking(Req q) {
        JsonObject b = booking(q), st = must("stations", need(q, "booking_Station_id"), "station");
        requireStatus(b, "Only a booking that has not started can be moved", "1", "2");
        if (s(st, "_id").equals(s(b, "station"))) throw new Fail("400", "The booking is already at " + s(st, "pickup_location_name"));
        JsonObject v = null;
        for (JsonObject x : all("vehicles"))
            if (v == null && s(x, "station").equals(s(st, "_id")) && s(x, "product").equals(s(vehicle(b), "product")) && free(s(x, "_id"), t(b, "pick"), t(b, "drop"), b)) v = x;
        if (v == null) throw new Fail("400", "No " + s(product(vehicle(b)), "product_name") + " is free at " + s(st, "pickup_location_name") + " for this booking");
        b.addProperty("vehicle", s(v, "_id"));
        b.addProperty("station", s(st, "_id"));
        log(b, q, "Moved to " + s(st, "pickup_location_name"), 0);
        return ok("Booking moved to " + s(st, "pickup_location_name"));
    }

    /** Vehicles at the booking's station, free for its whole window, chosen by a filter on the product. */
    static List<JsonObject> candidates(JsonObject b, java.util.function.Predicate<JsonObject> productFilter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : all("vehicles"))
            if (s(v, "station").equals(s(b, "station")) && !s(v, "_id").equals(s(b, "vehicle")) && productFilter.test(product(v))
                    && free(s(v, "_id"), "3".equals(s(b, "status")) ? now() : t(b, "pick"), end(b), b)) l.add(v);
        return l;
    }

    static JsonObject vehicleItem(JsonObject v) {
        JsonObject p = product(v);
        return o("id", s(v, "_id"), "shopproduct_id", s(v, "_id"), "product_name", s(p, "product_name"), "product_Model", s(p, "product_Model"),
                "bike_cc", s(p, "bike_cc"), "registration_no", registrationNo(v), "last_km_reading", String.valueOf(n(v, "last_km_reading")));
    }

    static JsonObject swapList(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking's vehicle can no longer be swapped", "1", "2", "3");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : candidates(b, p -> s(p, "_id").equals(s(vehicle(b), "product")))) l.add(vehicleItem(v));
        return ok("Vehicles", "data", l);
    }

    static JsonObject swap(Req q) {
        JsonObject b = booking(q), v = must("vehicles", need(q, "shopproduct_id"), "vehicle"), old = vehicle(b);
        requireStatus(b, "This booking's vehicle can no longer be swapped", "1", "2", "3");
        if (!candidates(b, p -> true).contains(v)) throw new Fail("400", "That vehicle is not free for this booking");
        int km = num(need(q, "swap_km_reading"));
        v.addProperty("last_km_reading", km);
        if ("3".equals(s(b, "status"))) b.addProperty("before_km_reading", String.valueOf(km));
        b.addProperty("vehicle", s(v, "_id"));
        b.addProperty("swap", "1");
        log(b, q, "Vehicle swapped " + s(old, "registration") + " -> " + s(v, "registration") + " (" + s(q.body, "swap_bike_reason") + ")", 0);
        return ok("Vehicle swapped");
    }

    static JsonObject upgradeItem(JsonObject b, JsonObject v) {
        JsonObject p = product(v), old = product(vehicle(b));
        LocalDateTime from = t(b, "pick"), to = t(b, "drop");
        int price = rent(p, from, to), remaining = Math.max(0, price - rent(old, from, to)), charge = setting("upgrade_charge");
        int deposit = Math.max(0, n(p, "deposit") - n(b, "deposit"));
        JsonObject item = vehicleItem(v);
        item.addProperty("upgrade_price", String.valueOf(price));
        item.addProperty("upgrade_km", String.valueOf(freeKm(p, from, to)));
        item.addProperty("insurance_price", String.valueOf(n(p, "insurance_price")));
        item.addProperty("upgrade_remaining_amount", String.valueOf(remaining));
        item.addProperty("depositedAmount", String.valueOf(n(b, "deposit")));
        item.addProperty("upgrade_charge", String.valueOf(charge));
        item.addProperty("upgrade_total_price", String.valueOf(price + charge));
        item.addProperty("final_upgrade_remaining_amount", String.valueOf(remaining + charge + deposit));
        return item;
    }

    static JsonObject upgradeList(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking can no longer be upgraded", "1", "2", "3");
        int price = n(product(vehicle(b)), "price_per_day");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : candidates(b, p -> n(p, "price_per_day") > price)) l.add(upgradeItem(b, v));
        return ok("Vehicles", "data", l);
    }

    static JsonObject upgrade(Req q) {
        JsonObject b = booking(q), v = must("vehicles", need(q, "shopproduct_id"), "vehicle"), old = vehicle(b);
        requireStatus(b, "This booking can no longer be upgraded", "1", "2", "3");
        int price = n(product(old), "price_per_day");
        if ("1".equals(s(b, "upgrade")) || "1".equals(s(b, "extend"))) throw new Fail("400", "This booking has already been upgraded or extended");
        if (!candidates(b, p -> n(p, "price_per_day") > price).contains(v))
            throw new Fail("400", "That vehicle is not an upgrade free for this booking");
        JsonObject quote = upgradeItem(b, v);
        int amount = num(need(q, "final_upgrade_remaining_amount"));
        if (q.body.has("insurance")) b.addProperty("insurance", n(q.body.getAsJsonObject("insurance"), "status") == 1);
        b.addProperty("vehicle", s(v, "_id"));
        b.addProperty("include_km", num(s(q.body, "upgrade_km") != null ? s(q.body, "upgrade_km") : s(quote, "upgrade_km")));
        b.addProperty("deposit", Math.max(n(b, "deposit"), n(product(v), "deposit")));
        b.addProperty("total", n(b, "total") + amount);
        b.addProperty("upgrade", "1");
        if (s(q.body, "upgrade_bike_last_km") != null) v.addProperty("last_km_reading", n(q.body, "upgrade_bike_last_km"));
        if ("3".equals(s(b, "status"))) b.addProperty("before_km_reading", String.valueOf(n(v, "last_km_reading")));
        pay(q, b, need(q, "payType"), amount, "Upgrade");
        log(b, q, "Upgraded " + s(old, "registration") + " -> " + s(v, "registration") + " (" + s(q.body, "upgrade_bike_reason") + ")", amount);
        return ok("Bike upgraded");
    }

    /** Cash goes to the staff member's wallet; online amounts stand as due (the payment link is only texted). */
    static void pay(Req q, JsonObject b, String payType, int amount, String what) {
        if ("cash".equalsIgnoreCase(payType)) {
            b.addProperty("paid", n(b, "paid") + amount);
            cashIn(q, b, amount, what);
        } else {
            b.addProperty("due", n(b, "due") + amount);
            text(customer(b), "payment link for Rs." + amount + " (" + what.toLowerCase(Locale.ROOT) + ", booking " + s(b, "order_id") + ")");
        }
    }

    static JsonObject extendCheck(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking can no longer be extended", "1", "2", "3");
        return ok("Booking window", "data", o("pickDate", dmy(t(b, "pick").toLocalDate()), "pickTime", t(b, "pick").format(HM),
                "dropDate", dmy(t(b, "drop").toLocalDate()), "dropTime", t(b, "drop").format(HM)));
    }

    static LocalDateTime newEnd(Req q, JsonObject b) {
        LocalDateTime to = date(needObject(q, "endDate")).atTime(time(need(q, "endTime")));
        if (!to.isAfter(t(b, "drop"))) throw new Fail("400", "Choose an end after the present drop time (" + appDate(t(b, "drop")) + ")");
        if (!free(s(b, "vehicle"), t(b, "drop"), to, b)) throw new Fail("400", "The vehicle is booked by another customer in that time");
        return to;
    }

    static JsonObject extendQuote(Req q) {
        JsonObject b = booking(q), p = product(vehicle(b));
        requireStatus(b, "This booking can no longer be extended", "1", "2", "3");
        LocalDateTime to = newEnd(q, b);
        int price = rent(p, t(b, "drop"), to), charge = setting("extend_charge");
        b.addProperty("extendQuote", charge + price);
        return ok("Extension price", "data", o("extend_km", String.valueOf(freeKm(p, t(b, "drop"), to)), "charge", String.valueOf(charge),
                "product_price", String.valueOf(price), "extend_price", charge + price));
    }

    static JsonObject extendOtp(Req q) {
        JsonObject b = booking(q);
        if (!b.has("extendQuote")) throw new Fail("400", "Get the extension price first");
        b.addProperty("extendOtp", sms(customer(b), "extension payment code", "for Rs." + num(need(q, "extended_total_price")) + " on booking " + s(b, "order_id")));
        return ok("Payment code sent to the customer");
    }

    static JsonObject extendVerify(Req q) {
        JsonObject b = booking(q);
        checkCode(b, "extendOtp", need(q, "otp"), "payment code");
        b.addProperty("extendPaid", true);
        return ok("Payment code verified");
    }

    static JsonObject extendPayment(Req q) {
        JsonObject b = booking(q);
        requireStatus(b, "This booking can no longer be extended", "1", "2", "3");
        String payType = need(q, "payType");
        if ("cash".equals(payType) && !b.has("extendPaid")) throw new Fail("400", "Verify the customer's payment code first");
        LocalDateTime to = newEnd(q, b);
        int amount = num(need(q, "extended_total_price"));
        if (amount > n(b, "extendQuote") || amount < 0) throw new Fail("400", "The extension costs at most Rs." + n(b, "extendQuote"));
        b.addProperty("drop", to.toString());
        b.addProperty("include_km", n(b, "include_km") + num(need(q, "extended_km")));
        b.addProperty("total", n(b, "total") + amount);
        b.addProperty("extend", "1");
        b.remove("extendPaid");
        b.remove("extendQuote");
        pay(q, b, payType, amount, "Extension");
        log(b, q, "Extended till " + appDate(to), amount);
        return ok("Booking extended till " + appDate(to));
    }

    // ------------------------------------------------------------------ new booking

    static JsonObject homeStation(JsonObject u) { return station(strings(u, "stations").get(0)); }

    /** Free slots of a day at the user's station, after 'after' (and after now). */
    static List<String> slots(JsonObject st, LocalDate day, LocalDateTime after) {
        List<String> l = new ArrayList<>();
        LocalTime close = time(s(st, "shiftEndHour"));
        for (LocalTime t = time(s(st, "shiftStartHour")); !t.isAfter(close); t = t.plusMinutes(setting("slot_minutes"))) {
            LocalDateTime at = day.atTime(t);
            if (at.isAfter(now()) && (after == null || !at.isBefore(after))) l.add(t.format(HM));
            if (t.plusMinutes(setting("slot_minutes")).isBefore(t)) break;
        }
        return l;
    }

    static JsonObject dateSlots(Req q) {
        JsonObject st = homeStation(q.user);
        LocalDate first = slots(st, today(), null).isEmpty() ? today().plusDays(1) : today();
        List<String> slot;
        if (!q.body.has("pickDate")) slot = slots(st, first, null);
        else if (!q.body.has("dropDate")) slot = slots(st, date(needObject(q, "pickDate")), null);
        else slot = slots(st, date(needObject(q, "dropDate")), date(needObject(q, "pickDate")).atTime(time(need(q, "pickTime"))).plusHours(1));
        return ok("Slots", "date", dmy(first), "slot", slot);
    }

    static LocalDateTime[] window(Req q) {
        LocalDateTime from = date(needObject(q, "pickDate")).atTime(time(need(q, "pickTime")));
        LocalDateTime to = date(needObject(q, "dropDate")).atTime(time(need(q, "dropTime")));
        if (!to.isAfter(from)) throw new Fail("400", "The drop time must be after the pick-up time");
        if (from.isBefore(now().minusMinutes(30))) throw new Fail("400", "The pick-up time has passed");
        return new LocalDateTime[]{from, to};
    }

    static JsonObject productList(Req q) {
        LocalDateTime[] w = window(q);
        String stationId = need(q, "pick_station_id");
        Map<String, List<JsonObject>> free = new java.util.LinkedHashMap<>();
        for (JsonObject v : all("vehicles"))
            if (stationId.equals(s(v, "station")) && free(s(v, "_id"), w[0], w[1], null)) free.computeIfAbsent(s(v, "product"), k -> new ArrayList<>()).add(v);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : free.entrySet()) {
            JsonObject p = get("products", e.getKey());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : e.getValue()) list.add(o("id", s(v, "_id"), "registration_no", registrationNo(v)));
            l.add(o("id", s(p, "_id"), "product_image", url(q, s(p, "image")), "manufacture", s(p, "manufacture"), "product_name", s(p, "product_name"),
                    "product_Model", s(p, "product_Model"), "bike_cc", s(p, "bike_cc"), "freeKMS_base", freeKm(p, w[0], w[1]),
                    "rentAmount_base", String.valueOf(rent(p, w[0], w[1])), "deposit", String.valueOf(n(p, "deposit")),
                    "bikeNumber", registrationNo(e.getValue().get(0)), "quantity", list.size(), "productList", list,
                    "shopproduct_id", s(e.getValue().get(0), "_id"), "pickDate", dmy(w[0].toLocalDate()), "dropDate", dmy(w[1].toLocalDate()),
                    "pickTime", w[0].format(HM), "dropTime", w[1].format(HM), "location", java.util.Collections.singletonList(station(stationId))));
        }
        return ok("Vehicles", "data", l);
    }

    static JsonObject productDescription(Req q) {
        LocalDateTime[] w = window(q);
        JsonObject v = must("vehicles", need(q, "shopproduct_id"), "vehicle"), p = product(v), st = station(s(v, "station"));
        if (!free(s(v, "_id"), w[0], w[1], null)) throw new Fail("400", "This vehicle is no longer free in that time");
        return ok("Vehicle", "details", o("id", s(p, "_id"), "shopproduct_id", s(v, "_id"), "product_name", s(p, "product_name"),
                "product_Model", s(p, "product_Model"), "manufacture", s(p, "manufacture"), "bike_cc", s(p, "bike_cc"),
                "registration_no", registrationNo(v), "bikeNumber", registrationNo(v), "product_image", url(q, s(p, "image")),
                "rentAmount_base", String.valueOf(rent(p, w[0], w[1])), "freeKMS_base", String.valueOf(freeKm(p, w[0], w[1])),
                "refundable_deposit", String.valueOf(n(p, "deposit")), "excess", String.valueOf(n(p, "excess")),
                "helmet_price", String.valueOf(n(p, "helmet_price")), "insurace_price", String.valueOf(n(p, "insurance_price")),
                "allow_helmet", "2", "delivery_charge", "0", "pickup_address", s(st, "pickup_location_address"), "pickCity", s(st, "city"),
                "startHour", s(st, "shiftStartHour"), "endHour", s(st, "shiftEndHour"),
                "pickDate", dmy(w[0].toLocalDate()), "dropDate", dmy(w[1].toLocalDate()),
                "pickTime", w[0].getHour() + ":" + w[0].format(DateTimeFormatter.ofPattern("mm")),
                "dropTime", w[1].getHour() + ":" + w[1].format(DateTimeFormatter.ofPattern("mm"))));
    }

    static JsonObject applyCoupon(Req q) {
        window(q);
        for (JsonObject c : all("coupons"))
            if (s(c, "code").equalsIgnoreCase(need(q, "coupon_code"))) return ok("Coupon applied", "data", o("type", s(c, "type"), "value", s(c, "value")));
        throw new Fail("400", "This coupon code is not valid");
    }

    static JsonObject customerExists(Req q) {
        String phone = need(q, "userPhoneNumber");
        for (JsonObject c : all("customers"))
            if (s(c, "phone").equals(phone)) return ok("Customer found", "data", o("user_full_name", s(c, "name"), "user_email", s(c, "email")));
        return reply("301", "No customer has this number yet");
    }

    static JsonObject newBooking(Req q) {
        LocalDateTime[] w = window(q);
        JsonObject v = must("vehicles", need(q, "shopproduct_id"), "vehicle"), p = product(v);
        if (!free(s(v, "_id"), w[0], w[1], null)) throw new Fail("400", "This vehicle is no longer free in that time");
        String phone = need(q, "userPhoneNumber");
        JsonObject c = null;
        for (JsonObject x : all("customers")) if (s(x, "phone").equals(phone)) c = x;
        if (c == null) {
            c = o("_id", newId("customers", "cu"), "phoneCode", 91, "phone", Long.parseLong(phone), "documents", new JsonArray());
            db.getAsJsonArray("customers").add(c);
        }
        c.addProperty("name", need(q, "userFullName"));
        c.addProperty("email", need(q, "userEmail"));
        int total = num(need(q, "amount"));
        String payType = need(q, "payType");
        JsonObject b = o("_id", newId("bookings", "b"), "order_id", "QX" + (1000 + db.getAsJsonArray("bookings").size() + 1),
                "customer", s(c, "_id"), "vehicle", s(v, "_id"), "station", s(v, "station"), "status", "2", "pick", w[0].toString(),
                "drop", w[1].toString(), "created", now().toString(), "payType", payType, "helmets", "1".equals(s(q.body, "helmet")) ? 2 : 1,
                "insurance", "1".equals(s(q.body, "insurance")), "by", "Station App", "total", total, "deposit", n(p, "deposit"),
                "include_km", num(s(q.body, "freeKm") != null ? s(q.body, "freeKm") : String.valueOf(freeKm(p, w[0], w[1]))),
                "paid", 0, "logs", new JsonArray());
        db.getAsJsonArray("bookings").add(b);
        log(b, q, "Booking created" + ("discount".equals(s(q.body, "discountType")) ? ", discount Rs." + num(s(q.body, "discount"))
                : "charge".equals(s(q.body, "discountType")) ? ", charge Rs." + num(s(q.body, "charge")) : ""), total);
        if (!"cash".equals(payType)) text(c, "payment link for Rs." + total + " (booking " + s(b, "order_id") + ")");
        b.addProperty("pickupCode", sms(c, "pick-up code", "for booking " + s(b, "order_id")));
        return ok("Booking " + s(b, "order_id") + " created", "data", o("booking_id", s(b, "_id"), "order_id", s(b, "order_id")));
    }

    // ------------------------------------------------------------------ fleet

    static JsonObject fleet(Req q) {
        String city = need(q, "location_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : all("vehicles")) {
            JsonObject st = station(s(v, "station")), p = product(v);
            if (!city.equals(s(st, "city"))) continue;
            l.add(o("id", s(v, "_id"), "product_name", s(p, "product_name"), "product_Model", s(p, "product_Model"), "manufacture", s(p, "manufacture"),
                    "bike_cc", s(p, "bike_cc"), "product_image", url(q, s(p, "image")), "bikeNumber", bikeNumber(v), "registration_no", registrationNo(v),
                    "rentAmount_base", String.valueOf(n(p, "price_per_day")), "freeKMS_base", String.valueOf(n(p, "km_per_day")),
                    "deposit", String.valueOf(n(p, "deposit")), "station", s(st, "pickup_location_name"), "vehicle_status", vehicleStatus(v, today())));
        }
        return ok("Fleet", "data", l);
    }

    /** The live booking or open service record that holds the vehicle on a day, or null. */
    static JsonObject holder(JsonObject v, LocalDate day) {
        for (JsonObject b : all("bookings"))
            if (s(v, "_id").equals(s(b, "vehicle")) && "1234".contains(s(b, "status"))
                    && !day.isBefore(t(b, "pick").toLocalDate()) && !day.isAfter(end(b).toLocalDate())) return b;
        for (JsonObject r : all("services"))
            if (s(v, "_id").equals(s(r, "vehicle")) && n(r, "status") == 2
                    && !day.isBefore(t(r, "from").toLocalDate()) && !day.isAfter(t(r, "to").toLocalDate())) return r;
        return null;
    }

    static String vehicleStatus(JsonObject v, LocalDate day) {
        JsonObject h = holder(v, day);
        return h == null ? "At Station" : h.has("order_id") ? "Deliverd" : "In Service";
    }

    static JsonObject fleetOfDay(Req q, String search) {
        LocalDate day = date(needObject(q, "fleetDate"));
        String stationId = need(q, "station_id"), text = search == null ? null : search.replace(" ", "").toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : all("vehicles")) {
            if (!stationId.equals(s(v, "station")) || (text != null && !registrationNo(v).toLowerCase(Locale.ROOT).contains(text))) continue;
            JsonObject p = product(v);
            l.add(o("id", s(v, "_id"), "product_name", s(p, "product_name"), "product_Model", s(p, "product_Model"), "manufacture", s(p, "manufacture"),
                    "bike_cc", s(p, "bike_cc"), "product_image", url(q, s(p, "image")), "bikeNumber", bikeNumber(v), "vehicle_status", vehicleStatus(v, day)));
        }
        return ok("Fleet", "data", l);
    }

    static JsonObject fleetVehicleDetails(Req q) {
        JsonObject v = must("vehicles", need(q, "product_id"), "vehicle"), p = product(v);
        LocalDate day = date(needObject(q, "fleetDate"));
        JsonObject h = holder(v, day), d = o("bikeNumber", bikeNumber(v), "product_name", s(p, "product_name"), "manufacture", s(p, "manufacture"),
                "bike_cc", s(p, "bike_cc"), "vehicle_status", vehicleStatus(v, day));
        if (h != null && h.has("order_id")) {
            JsonObject c = customer(h);
            for (Map.Entry<String, JsonElement> e : o("fullName", s(c, "name"), "email", s(c, "email"), "phoneNumber", s(c, "phone"), "phoneCode", n(c, "phoneCode"),
                    "order_id", s(h, "order_id"), "pickDate", t(h, "pick").format(DMY), "pickTime", t(h, "pick").format(H12),
                    "dropDate", t(h, "drop").format(DMY), "dropTime", t(h, "drop").format(H12)).entrySet()) d.add(e.getKey(), e.getValue());
        } else if (h != null) {
            for (Map.Entry<String, JsonElement> e : o("fullName", s(get("users", s(h, "createdBy")), "name"), "service_reason", s(h, "service_reason"),
                    "pickDate", t(h, "from").format(DMY), "pickTime", t(h, "from").format(H12),
                    "dropDate", t(h, "to").format(DMY), "dropTime", t(h, "to").format(H12)).entrySet()) d.add(e.getKey(), e.getValue());
        }
        return ok("Vehicle", "data", d);
    }

    static JsonObject reserve(Req q) {
        JsonObject v = must("vehicles", need(q, "product_id"), "vehicle");
        LocalDateTime from = slashDate(need(q, "service_from_date")).atTime(time(need(q, "service_from_time")));
        LocalDateTime to = slashDate(need(q, "service_to_date")).atTime(time(need(q, "service_to_time")));
        if (!to.isAfter(from)) throw new Fail("400", "The end must be after the start");
        if (!free(s(v, "_id"), from, to, null)) throw new Fail("400", "The vehicle is booked or reserved in that time");
        db.getAsJsonArray("services").add(o("_id", newId("services", "sr"), "vehicle", s(v, "_id"), "station", s(v, "station"),
                "from", from.toString(), "to", to.toString(), "service_reason", need(q, "service_reason"), "comments", s(q.body, "comments"),
                "amountByCustomer", num(s(q.body, "amountByCustomer")), "status", 2, "createdBy", s(q.user, "_id"), "servicedBy", "",
                "km_reading", "", "createdAt", now().withNano(0).toString()));
        return ok("Vehicle " + s(v, "registration") + " reserved");
    }

    static JsonObject serviceRecord(Req q) { return must("services", need(q, "service_id"), "service record"); }

    static JsonObject editReserve(Req q) {
        JsonObject r = serviceRecord(q);
        int status = n(q.body, "status");
        if (status != 1 && status != 2) throw new Fail("400", "Choose a status");
        r.addProperty("servicedBy", s(q.body, "serviceBy"));
        r.addProperty("comments", s(q.body, "comments"));
        r.addProperty("amountByCustomer", num(s(q.body, "amountByCustomer")));
        r.addProperty("km_reading", s(q.body, "km_reading"));
        if (status == 1 && n(r, "status") == 2) {
            if (now().isBefore(t(r, "to"))) r.addProperty("to", now().withSecond(0).withNano(0).toString());
            if (num(s(q.body, "km_reading")) > 0) get("vehicles", s(r, "vehicle")).addProperty("last_km_reading", num(s(q.body, "km_reading")));
        }
        r.addProperty("status", status);
        r.addProperty("updatedAt", now().withNano(0).toString());
        return ok("Service record saved");
    }

    static JsonObject moveVehicle(Req q) {
        JsonObject v = must("vehicles", need(q, "product_id"), "vehicle"), st = must("stations", need(q, "move_station"), "station");
        if (!s(st, "city").equals(need(q, "move_city"))) throw new Fail("400", "That station is not in the chosen city");
        if (s(st, "_id").equals(s(v, "station"))) throw new Fail("400", "The vehicle is already at " + s(st, "pickup_location_name"));
        for (JsonObject b : all("bookings"))
            if (s(v, "_id").equals(s(b, "vehicle")) && "123".contains(s(b, "status")))
                throw new Fail("400", "The vehicle has booking " + s(b, "order_id") + " at its station");
        v.addProperty("station", s(st, "_id"));
        return ok("Vehicle moved to " + s(st, "pickup_location_name"));
    }

    static JsonObject serviceItem(JsonObject r) {
        JsonObject v = get("vehicles", s(r, "vehicle"));
        return o("id", s(r, "_id"), "product_id", s(v, "_id"), "product_name", s(product(v), "product_name"), "registration_no", registrationNo(v),
                "service_from_date", t(r, "from").format(DateTimeFormatter.ofPattern("d/M/yyyy")), "service_from_time", t(r, "from").format(DateTimeFormatter.ofPattern("H:mm")),
                "service_to_date", t(r, "to").format(DateTimeFormatter.ofPattern("d/M/yyyy")), "service_to_time", t(r, "to").format(DateTimeFormatter.ofPattern("H:mm")),
                "service_reason", s(r, "service_reason"), "comments", s(r, "comments"), "km_reading", s(r, "km_reading"),
                "servicedBy", s(r, "servicedBy"), "amountByCustomer", n(r, "amountByCustomer"), "status", n(r, "status"),
                "pickupStation", s(station(s(r, "station")), "pickup_location_name"), "createdBy", s(get("users", s(r, "createdBy")), "name"),
                "createdAt", t(r, "createdAt").format(STAMP), "updatedAt", r.has("updatedAt") ? t(r, "updatedAt").format(STAMP) : null);
    }

    static JsonObject serviceList(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : all("services"))
            if (!onStation(q.user) || strings(q.user, "stations").contains(s(r, "station"))) l.add(serviceItem(r));
        java.util.Collections.reverse(l);
        return ok("Service records", "data", l);
    }

    static JsonObject reserveDetails(Req q) {
        JsonObject d = serviceItem(serviceRecord(q));
        d.addProperty("amountByCustomer", String.valueOf(n(d, "amountByCustomer")));
        return ok("Service record", "data", d);
    }

    // ------------------------------------------------------------------ cash

    static JsonObject staffByPhone(String phone) {
        for (JsonObject u : all("users")) if (s(u, "phoneNumber").equals(phone.replaceAll("^\\+?91(?=\\d{10}$)", ""))) return u;
        return null;
    }

    static JsonObject findStaff(Req q) {
        JsonObject u = staffByPhone(need(q, "phoneNumber"));
        if (u == null || u == q.user) throw new Fail("400", u == null ? "No staff member has this number" : "That is your own number");
        return ok("Staff member found", "data", o("_id", s(u, "_id"), "name", s(u, "name"), "phoneNumber", u.get("phoneNumber")));
    }

    static void checkAmount(Req q, int amount) {
        if (amount <= 0) throw new Fail("400", "Enter an amount");
        if (amount > n(q.user, "wallet")) throw new Fail("400", "You have only Rs." + n(q.user, "wallet") + " in hand");
    }

    static JsonObject newTransfer(Req q, String to, int amount, String reason, String type, JsonArray receipts) {
        JsonObject tr = o("_id", newId("transfers", "tr"), "from", s(q.user, "_id"), "to", to, "amount", amount, "reason", reason,
                "typeStatus", type, "status", 0, "at", millis(now()), "receipts", receipts);
        db.getAsJsonArray("transfers").add(tr);
        return tr;
    }

    static JsonObject cashTransfer(Req q) {
        JsonObject to = staffByPhone(need(q, "phoneNumber"));
        if (to == null || to == q.user) throw new Fail("400", "Choose another staff member's number");
        int amount = num(need(q, "amount_transfer"));
        checkAmount(q, amount);
        newTransfer(q, s(to, "_id"), amount, need(q, "transfer_reason"), "cash_transfer", new JsonArray());
        return ok("Rs." + amount + " sent to " + s(to, "name") + " for approval");
    }

    static JsonObject expense(Req q) {
        int amount = num(need(q, "amount_transfer"));
        checkAmount(q, amount);
        JsonObject approver = null;
        for (JsonObject u : all("users")) if (approver == null && !onStation(u) && u != q.user) approver = u;
        if (approver == null) throw new Fail("400", "No one can approve this expense");
        JsonArray receipts = new JsonArray();
        if (q.body.has("reciept_image"))
            for (JsonObject e : objects(q.body.getAsJsonArray("reciept_image"))) receipts.add(s(e, "image_url").replaceAll(".*/files/", ""));
        newTransfer(q, s(approver, "_id"), amount, need(q, "transfer_reason"), "expense", receipts);
        return ok("Expense sent to " + s(approver, "name") + " for approval");
    }

    static JsonObject expenseUpload(Req q) {
        String id = storeUpload(q);
        return ok("Bill uploaded", "data", o("image_url", url(q, id)));
    }

    static JsonObject transferItem(Req q, JsonObject tr) {
        boolean sender = s(q.user, "_id").equals(s(tr, "from"));
        JsonObject other = get("users", s(tr, sender ? "to" : "from"));
        List<JsonObject> receipts = new ArrayList<>();
        for (JsonElement e : tr.getAsJsonArray("receipts")) receipts.add(o("image_url", url(q, e.getAsString())));
        return o("transaction_id", s(tr, "_id"), "amount_transfer", n(tr, "amount"), "transfer_reason", s(tr, "reason"),
                "transfer_status", n(tr, "status"), "type_status", s(tr, "typeStatus"), "type", sender ? "sender" : "receiver",
                "createdAt", tr.get("at").getAsLong(), "user", o("name", other != null ? s(other, "name") : s(tr, "fromName")), "reciept_image", receipts);
    }

    /** With transferType "pending": the open transfers the user sent or has to approve; without it: the settled history. */
    static JsonObject transfers(Req q) {
        boolean pending = "pending".equals(s(q.body, "transferType"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject tr : all("transfers"))
            if ((s(q.user, "_id").equals(s(tr, "from")) || s(q.user, "_id").equals(s(tr, "to"))) && (n(tr, "status") == 0) == pending)
                l.add(transferItem(q, tr));
        l.sort(Comparator.comparing((JsonObject x) -> x.get("createdAt").getAsLong()).reversed());
        return ok("Transactions", "data", l);
    }

    static JsonObject approve(Req q) {
        JsonObject tr = must("transfers", need(q, "transaction_id"), "transaction");
        if (!s(q.user, "_id").equals(s(tr, "to"))) throw new Fail("400", "Only the receiver can approve this");
        if (n(tr, "status") != 0) throw new Fail("400", "This has already been settled");
        boolean accept = n(q.body, "approve") == 1;
        JsonObject from = get("users", s(tr, "from"));
        if (accept && n(from, "wallet") < n(tr, "amount")) throw new Fail("400", s(from, "name") + " no longer has Rs." + n(tr, "amount") + " in hand");
        tr.addProperty("status", accept ? 1 : 2);
        if (accept) {
            from.addProperty("wallet", n(from, "wallet") - n(tr, "amount"));
            if ("cash_transfer".equals(s(tr, "typeStatus"))) q.user.addProperty("wallet", n(q.user, "wallet") + n(tr, "amount"));
        }
        return ok(accept ? "Approved" : "Rejected");
    }

    // ------------------------------------------------------------------ fuel / km tickets

    static JsonObject ticketItem(JsonObject tk) {
        return o("id", s(tk, "_id"), "order_id", s(tk, "order_id"), "registration_no", registrationNo(get("vehicles", s(tk, "vehicle"))),
                "type", s(tk, "type"), "status", n(tk, "status"), "createdAt", s(tk, "createdAt"), "levelData", tk.get("levelData"));
    }

    static JsonObject tickets(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject tk : all("tickets"))
            if (!onStation(q.user) || strings(q.user, "stations").contains(s(get("vehicles", s(tk, "vehicle")), "station"))) l.add(ticketItem(tk));
        return o("code", 200, "message", "Tickets", "data", l);
    }

    static JsonObject ticket(Req q) {
        JsonObject tk = must("tickets", need(q, "issue_id"), "ticket"), d = ticketItem(tk);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : objects(tk.getAsJsonArray("comments"))) comments.add(o("createdAt", s(c, "createdAt"), "message", s(c, "message"), "type", s(c, "type")));
        d.addProperty("issueReason", s(tk, "issueReason"));
        d.addProperty("disAllow", n(tk, "disAllow"));
        d.addProperty("last_booking_id", s(tk, "last_booking_id"));
        d.add("comments", element(comments));
        return o("code", 200, "message", "Ticket", "data", d);
    }

    static JsonObject ticketReply(Req q) {
        JsonObject tk = must("tickets", need(q, "issue_id"), "ticket");
        if (n(tk, "status") == 0 || n(tk, "status") == 3 || n(tk, "disAllow") != 1) throw new Fail("400", "This ticket takes no more replies");
        tk.getAsJsonArray("comments").add(o("createdAt", now().format(STAMP), "message", need(q, "comment"), "type", "sender"));
        tk.addProperty("issueReason", need(q, "issueReason"));
        if (n(tk, "status") == 2) tk.addProperty("status", 1);
        return ok("Reply sent");
    }

    // ------------------------------------------------------------------ attendance

    static JsonObject attendanceToday(JsonObject u) {
        for (JsonObject a : all("attendance")) if (s(a, "user").equals(s(u, "_id")) && s(a, "day").equals(today().toString())) return a;
        return null;
    }

    static JsonObject attendanceStatus(Req q) {
        JsonObject a = attendanceToday(q.user);
        return ok(a == null ? "Not checked in today" : a.has("out") ? "Checked out at " + s(a, "out") : "Checked in at " + s(a, "in"),
                "status", a != null && !a.has("out") ? "1" : "0");
    }

    static JsonObject presentToday(Req q) {
        return attendanceToday(q.user) == null ? reply("400", "Please check in for today") : ok("Checked in today");
    }

    static JsonObject checkInOut(Req q, boolean in) {
        JsonObject a = attendanceToday(q.user);
        String photo = storeUpload(q), at = now().format(HM);
        if (in) {
            if (a != null) throw new Fail("400", "You have already checked in today at " + s(a, "in"));
            db.getAsJsonArray("attendance").add(o("user", s(q.user, "_id"), "day", today().toString(), "in", at, "inPhoto", photo,
                    "inLat", s(q.body, "lat"), "inLong", s(q.body, "long")));
            return ok("Checked in at " + at);
        }
        if (a == null) throw new Fail("400", "You have not checked in today");
        if (a.has("out")) throw new Fail("400", "You have already checked out today at " + s(a, "out"));
        a.addProperty("out", at);
        a.addProperty("outPhoto", photo);
        a.addProperty("outLat", s(q.body, "lat"));
        a.addProperty("outLong", s(q.body, "long"));
        return ok("Checked out at " + at);
    }
}
