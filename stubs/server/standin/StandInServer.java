package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend, run on this machine: the HTTPS API under /api/pass/ (a
 * certificate made at start, trusted by this JVM through its trust-store settings) and the TCP
 * push server. It keeps its state in memory and computes every answer from the request and that
 * state, in the envelope the app parses: {"code":200,"msg":..,"data":..}; a failure has another
 * code and a message.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer
 */
public class StandInServer {

    /** The ports that the app's resources app_config_host and app_config_websocket name. */
    public static final int HTTPS_PORT = 18443;
    public static final int PUSH_PORT = 18900;

    static final int SUCCESS = 200;
    static final int TOKEN_INVALID = 401;
    static final int NOT_FOUND = 404;
    static final int BAD_REQUEST = 400;
    /** The rows of one page of the app's paged lists. */
    static final int PAGE_SIZE = 10;

    private static StandInServer running;
    /** Quiets MockWebServer's line per request; the stand-in prints its own. */
    private static final java.util.logging.Logger MOCK_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer https = new MockWebServer();
    private final PushServer push;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, JSONObject> passengersByMobile = new ConcurrentHashMap<>();
    final Map<String, JSONObject> passengersByToken = new ConcurrentHashMap<>();
    /** Each passenger's open order as the home screen sees it: orderUuid, entBusiUuid, status. */
    final Map<String, JSONObject> currentOrders = new ConcurrentHashMap<>();
    /** The businesses the platform runs, as the home screen lists them (status 1 open, 2 not yet). */
    final JSONArray businesses = new JSONArray();
    /**
     * Every order by its uuid, in the fields of the app's OrderEntity (uuid, entBusiUuid,
     * mainStatus, subStatus, payStatus, origin/dest address and coordinates, totalFare, driver ..),
     * with the passengerUuid it belongs to.
     */
    final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Mobiles whose account the platform refused, with the reason the app shows. */
    final Map<String, String> refusedAccounts = new ConcurrentHashMap<>();
    /** The newest app version published (this build's is 120) and whether older ones must upgrade. */
    volatile int latestVersion = 120;
    volatile boolean forcedUpgrade;
    /** The platform's drivers {uuid, name, lat, lng}; a taken order is given a free one. */
    private final JSONArray drivers = new JSONArray();
    /** Each passenger's money and coupons, by passenger uuid (see account). */
    private final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();

    interface Route {
        Object answer(Call call);
    }

    /**
     * One request: its form and query fields and the passenger its token names (always there on a
     * token/ path).
     */
    static class Call {
        final Map<String, String> params = new HashMap<>();
        JSONObject passenger;

        String param(String name) {
            return params.get(name);
        }
    }

    /**
     * A failure answer: its code and message go into the envelope.
     */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Starts the stand-in once in this JVM on its fixed ports and returns it.
     */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            running = new StandInServer();
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("Stand-in server: https://localhost:" + HTTPS_PORT + "/api/pass/ and push on localhost:"
                + server.push.getPort() + " (trust store " + System.getProperty("javax.net.ssl.trustStore") + ")");
        Thread.currentThread().join();
    }

    private StandInServer() throws Exception {
        MOCK_LOG.setLevel(java.util.logging.Level.WARNING);
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName(InetAddress.getLoopbackAddress().getHostAddress())
                .build();
        trust(certificate);
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        https.useHttps(serverCertificates.sslSocketFactory(), false);
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        https.start(InetAddress.getLoopbackAddress(), HTTPS_PORT);
        push = new PushServer(PUSH_PORT, this::uuidOfToken);
        addBusiness("ENTBUSINESS100000000000000000001", "专车", 1);
        addBusiness("ENTBUSINESS100000000000000000003", "接送机", 1);
        addBusiness("ENTBUSINESS100000000000000000004", "包车", 2);
        addBusiness("ENTBUSINESS100000000000000000007", "城际", 1);
        addDriver("王师傅", 31.81, 119.97);
        addDriver("李师傅", 31.78, 119.95);
        Api.register(this);
        OrderRoutes.register(this);
        InviteRoutes.register(this);
        CouponRoutes.register(this);
        SpreadRoutes.register(this);
        WalletRoutes.register(this);
        TripRoutes.register(this);
        InterCityRoutes.register(this);
        OrderDetailRoutes.register(this);
    }

    /**
     * Writes the certificate to a PKCS12 trust store and names it in this JVM's settings, before
     * the app builds its first HTTP client.
     */
    private static void trust(HeldCertificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in", certificate.certificate());
        File file = File.createTempFile("stand-in-trust", ".p12");
        file.deleteOnExit();
        char[] password = "stand-in".toCharArray();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
    }

    private void addBusiness(String entBusiUuid, String label, int status) {
        JSONObject business = new JSONObject();
        business.put("uuid", UUID.randomUUID().toString());
        business.put("entBusiUuid", entBusiUuid);
        business.put("label", label);
        business.put("status", status);
        businesses.add(business);
    }

    private void addDriver(String name, double lat, double lng) {
        JSONObject driver = new JSONObject();
        driver.put("uuid", UUID.randomUUID().toString());
        driver.put("name", name);
        driver.put("lat", lat);
        driver.put("lng", lng);
        drivers.add(driver);
    }

    /**
     * Opens (1) or closes (2) a business on the home screen's list.
     */
    public void setBusinessStatus(String entBusiUuid, int status) {
        for (Object business : businesses) {
            if (entBusiUuid.equals(((JSONObject) business).getString("entBusiUuid"))) {
                ((JSONObject) business).put("status", status);
            }
        }
    }

    /**
     * Publishes a new app version; forced, older versions may no longer be used.
     */
    public void publishVersion(int versionCode, boolean forced) {
        latestVersion = versionCode;
        forcedUpgrade = forced;
    }

    /**
     * Refuses the account of a mobile: its SMS code and login answer 30002 with the reason.
     */
    public void refuseAccount(String mobile, String reason) {
        refusedAccounts.put(mobile, reason);
    }

    /**
     * A driver without an open order (the first one when all are busy).
     */
    private JSONObject freeDriver() {
        Set<String> busy = orders.values().stream()
                .filter(o -> o.getIntValue("mainStatus") < 30 && o.getJSONObject("driver") != null)
                .map(o -> o.getJSONObject("driver").getString("uuid"))
                .collect(Collectors.toSet());
        for (Object driver : drivers) {
            if (!busy.contains(((JSONObject) driver).getString("uuid"))) {
                return (JSONObject) ((JSONObject) driver).clone();
            }
        }
        return (JSONObject) drivers.getJSONObject(0).clone();
    }

    /**
     * An order of a passenger changes state: the home status (1 waiting, 2 ongoing, 3 unpaid,
     * 4 booked; 9 closes it) is kept for that passenger, the stored order follows it, and the
     * push op code is sent to the passenger with the order's uuid. Returns the push's msgId, or null when not connected.
     */
    public String changeOrder(String passengerUuid, String orderUuid, String entBusiUuid, int homeStatus, int pushCode) {
        if (homeStatus == 9) {
            currentOrders.remove(passengerUuid);
        } else {
            JSONObject order = new JSONObject();
            order.put("orderUuid", orderUuid);
            order.put("entBusiUuid", entBusiUuid);
            order.put("status", homeStatus);
            currentOrders.put(passengerUuid, order);
        }
        JSONObject stored = orders.get(orderUuid);
        if (stored != null) {
            // The stored order takes the main status its home status stands for (10 waiting or
            // booked, 20 ongoing, 30 arrived and unpaid, 40 finished), sub status main*1000+100.
            int mainStatus = homeStatus == 2 ? 20 : homeStatus == 3 ? 30 : homeStatus == 9 ? 40 : 10;
            stored.put("mainStatus", mainStatus);
            stored.put("subStatus", mainStatus * 1000 + 100);
            // Taken (ongoing, unpaid or booked), the order carries the driver who took it.
            if (homeStatus != 1 && homeStatus != 9 && stored.getJSONObject("driver") == null) {
                stored.put("driver", freeDriver());
            }
        }
        JSONObject data = new JSONObject();
        data.put("orderUuid", orderUuid);
        return push.push(passengerUuid, pushCode, data);
    }

    /**
     * Stores an order of a passenger (a uuid is given when it has none) and returns it.
     */
    public JSONObject putOrder(String passengerUuid, JSONObject order) {
        if (order.getString("uuid") == null) {
            order.put("uuid", UUID.randomUUID().toString());
        }
        order.put("passengerUuid", passengerUuid);
        orders.put(order.getString("uuid"), order);
        return order;
    }

    /**
     * The order a request names by its orderUuid, when it is the calling passenger's; else refused.
     */
    JSONObject ownOrder(Call call) {
        JSONObject order = orders.get(Api.require(call, "orderUuid"));
        if (order == null || !order.getString("passengerUuid").equals(call.passenger.getString("uuid"))) {
            throw new Failure(NOT_FOUND, "订单不存在");
        }
        return order;
    }

    /**
     * Page page (from 1) of a list, PAGE_SIZE rows; empty past its end or for a page below 1.
     */
    static <T> List<T> page(List<T> all, int page) {
        return new ArrayList<>(all.subList(Math.min(Math.max((page - 1) * PAGE_SIZE, 0), all.size()),
                Math.min(Math.max(page * PAGE_SIZE, 0), all.size())));
    }

    /**
     * A passenger's money and coupons, made empty on first use: balance (yuan), the reward
     * account (awardBalance, awardTotal, awardWithdraw, awardTransfer), coupons held
     * [{uuid, cpnName, cpnMoney, ..}] and payouts [{uuid, cash, cashType, status, createTime, ..}].
     */
    public JSONObject account(String passengerUuid) {
        return accounts.computeIfAbsent(passengerUuid, uuid -> {
            JSONObject account = new JSONObject();
            account.put("balance", 0.0);
            account.put("awardBalance", 0.0);
            account.put("awardTotal", 0.0);
            account.put("awardWithdraw", 0.0);
            account.put("awardTransfer", 0.0);
            account.put("coupons", new JSONArray());
            account.put("payouts", new JSONArray());
            return account;
        });
    }

    public PushServer getPush() {
        return push;
    }

    /**
     * The last SMS code sent to a phone, as a test reads it off the console.
     */
    public String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String uuidOfToken(String token) {
        JSONObject passenger = token == null ? null : passengersByToken.get(token);
        return passenger == null ? null : passenger.getString("uuid");
    }

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        Call call = new Call();
        for (String name : url.queryParameterNames()) {
            call.params.put(name, url.queryParameter(name));
        }
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.getBody().readUtf8().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        JSONObject envelope = new JSONObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Failure(NOT_FOUND, "no such path " + path);
            }
            // A signed-in passenger's token comes with every call; a token/ path needs one.
            call.passenger = passengersByToken.get(String.valueOf(request.getHeader("token")));
            if (path.contains("/token/") && call.passenger == null) {
                throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            Object data = route.answer(call);
            if (data instanceof String && ((String) data).startsWith("<?xml")) {
                return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody((String) data);
            }
            envelope.put("code", SUCCESS);
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (Failure failure) {
            envelope.put("code", failure.code);
            envelope.put("msg", failure.getMessage());
        }
        System.out.println("[https] " + path + " " + call.params + " -> " + envelope.getIntValue("code"));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(envelope));
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
