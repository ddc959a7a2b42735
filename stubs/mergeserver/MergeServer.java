// Stand-in for the merge server (the game's server that SDKVerify posts to), which can't be had here.
// A small HTTP server on 127.0.0.1, no part of the app: it serves one app id, gives one sdkChannelID
// and, for an H5 game, a game address. It answers SDKVerify's form posts by their "service" with
// {"state":{"code":...,"msg":...},"data":...}, each answer made from the request, and logs each request.
// Start it on its own: see the README.
package mergeserver;

import com.belnotec.yegameSdk.yegame.utils.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MergeServer {

    private final String appId;
    private final int sdkChannelID;
    private final String gameUrl;
    private final String cpLoginKey = UUID.randomUUID().toString().replace("-", "");
    private final HttpServer server;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    private final Map<String, JSONObject> usersByID = new HashMap<>();
    private int nextUserID = 1001;
    private int nextOrder = 1;

    /** port 0 takes a free port. */
    public MergeServer(String appId, int sdkChannelID, String gameUrl, int port) throws IOException {
        this.appId = appId;
        this.sdkChannelID = sdkChannelID;
        this.gameUrl = gameUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address that SDKVerify is to post to. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The form of each request answered, oldest first, with the answer under "answer". */
    public List<Map<String, String>> requests() {
        return requests;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        try {
            answer = answer(form).toString();
        } catch (JSONException | RuntimeException e) {
            answer = "{\"state\":{\"code\":0,\"msg\":\"bad request: " + e.getClass().getSimpleName() + "\"}}";
        }
        System.out.println("[merge-server] " + form + " -> " + answer);
        form.put("answer", answer);
        requests.add(form);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(Map<String, String> form) throws JSONException {
        if (!appId.equals(form.get("appID"))) {
            return state(0, "appID " + form.get("appID") + " is not served here", null);
        }
        String service = String.valueOf(form.get("service"));
        switch (service) {
            case "us.info.channel":
                return channelInfo(form);
            case "us.login.check":
                return loginCheck(form);
            case "cp.pay.create":
                return createOrder(form);
            case "us.info.user":
            case "us.pay.checkPay":
                return state(1, "", null);
            default:
                return state(0, "unknown service " + service, null);
        }
    }

    private JSONObject channelInfo(Map<String, String> form) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("sdkChannelID", sdkChannelID);
        data.put("isCheckAccountPwd", "0");
        data.put("isBanSimulator", "0");
        data.put("extension", channelExtension(form));
        return state(1, "", data);
    }

    /** The channel's own app id and login key for this app, and the game address of an H5 game. */
    private JSONObject channelExtension(Map<String, String> form) throws JSONException {
        JSONObject extension = new JSONObject();
        extension.put("appid", sdkChannelID + "_" + form.get("appID"));
        extension.put("cpLoginKey", cpLoginKey);
        if (gameUrl != null && !gameUrl.isEmpty()) {
            extension.put("gameUrl", gameUrl);
        }
        return extension;
    }

    private JSONObject loginCheck(Map<String, String> form) throws JSONException {
        JSONObject posted = new JSONObject(form.get("extension"));
        String channelToken = posted.optString("token");
        if (channelToken.isEmpty()) {
            return state(0, "no token in the login extension", null);
        }
        JSONObject user = usersByToken.get(channelToken);
        if (user == null) {
            int userID = nextUserID++;
            user = new JSONObject();
            user.put("userID", userID);
            user.put("sdkUserID", "sdk" + userID);
            user.put("username", "user" + userID);
            user.put("sdkUserName", posted.optString("username", "sdk" + userID));
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            user.put("extension", channelExtension(form));
            usersByToken.put(channelToken, user);
            usersByID.put(String.valueOf(userID), user);
        }
        return state(1, "", user);
    }

    private JSONObject createOrder(Map<String, String> form) throws JSONException {
        JSONObject order = new JSONObject(form.get("extension"));
        String orderID = System.currentTimeMillis() + String.format("%04d", nextOrder++);
        JSONObject user = usersByID.get(order.optString("uid"));
        JSONObject extension = new JSONObject();
        extension.put("callbackInfo", order.optString("gameOrder", orderID));
        extension.put("accountId", user == null ? order.optString("uid") : user.getString("sdkUserID"));
        extension.put("amount", String.format("%.2f", order.optDouble("total", 0) / 100));
        String notifyUrl = order.optString("notifyUrl");
        extension.put("notifyUrl", notifyUrl.isEmpty() ? getUrl() + "notify" : notifyUrl);
        extension.put("sign", EncryptUtils.md5("accountId=" + extension.getString("accountId")
                + "amount=" + extension.getString("amount") + "callbackInfo=" + extension.getString("callbackInfo")
                + "cpOrderId=" + orderID + "notifyUrl=" + extension.getString("notifyUrl") + cpLoginKey));
        JSONObject data = new JSONObject();
        data.put("orderID", orderID);
        data.put("extension", extension);
        return state(1, "", data);
    }

    private static JSONObject state(int code, String msg, JSONObject data) throws JSONException {
        JSONObject state = new JSONObject();
        state.put("code", code);
        state.put("msg", msg);
        JSONObject answer = new JSONObject();
        answer.put("state", state);
        answer.put("data", data == null ? JSONObject.NULL : data);
        return answer;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Usage: MergeServer APP_ID SDK_CHANNEL_ID [GAME_URL]; the port is -Dport=N, 8686 if not given. */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: MergeServer APP_ID SDK_CHANNEL_ID [GAME_URL]");
            System.exit(2);
        }
        MergeServer server = new MergeServer(args[0], Integer.parseInt(args[1]), args.length > 2 ? args[2] : null,
                Integer.getInteger("port", 8686));
        server.start();
        System.out.println("[merge-server] serving appID " + args[0] + " with sdkChannelID " + args[1]
                + " at " + server.getUrl());
    }
}
