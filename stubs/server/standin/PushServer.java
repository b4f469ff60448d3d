package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Stand-in for the app's push server: a TCP server on this machine speaking the app's socket
 * framing, one JSON frame per line: {"header":{"operation":..,"appId":..,"clientUuid":..},"body":..}.
 * It answers a login (200) with 201 and a heartbeat (100) with 101, sends pushes as operation 300
 * with a msgId, and records the acks (301) it gets back.
 */
public class PushServer {

    private final ServerSocket serverSocket;
    private final Function<String, String> uuidOfToken;
    private final Map<String, Socket> clientsByUuid = new ConcurrentHashMap<>();
    private final List<String> acks = new CopyOnWriteArrayList<>();
    private final AtomicLong msgIds = new AtomicLong();
    /** A driver's position for a passenger (passenger uuid, driver uuid), or null: set by the order routes. */
    private volatile BiFunction<String, String, Object> driverPositions = (passengerUuid, driverUuid) -> null;

    PushServer(int port, Function<String, String> uuidOfToken) throws IOException {
        this.uuidOfToken = uuidOfToken;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "push-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Whether the passenger with this uuid is logged in on the long connection.
     */
    public boolean isOnline(String uuid) {
        return clientsByUuid.containsKey(uuid);
    }

    public List<String> getAcks() {
        return acks;
    }

    /**
     * Sends a push to a passenger on the long connection; returns its msgId, or null when the
     * passenger is not connected.
     */
    public String push(String uuid, int operateCode, Object data) {
        Socket socket = clientsByUuid.get(uuid);
        if (socket == null) {
            return null;
        }
        String msgId = "push-" + msgIds.incrementAndGet();
        JSONObject body = new JSONObject();
        body.put("msgId", msgId);
        body.put("operateCode", operateCode);
        body.put("data", data instanceof String ? data : JSON.toJSONString(data));
        send(socket, frame(300, uuid, body));
        return msgId;
    }

    /**
     * Where the app's driver-position requests are answered from.
     */
    void setDriverPositions(BiFunction<String, String, Object> driverPositions) {
        this.driverPositions = driverPositions;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "push-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String uuid = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject frame = JSON.parseObject(line);
                JSONObject header = frame.getJSONObject("header");
                JSONObject body = frame.getJSONObject("body");
                int operation = header == null ? 0 : header.getIntValue("operation");
                if (operation == 200) {
                    uuid = uuidOfToken.apply(body == null ? null : body.getString("token"));
                    JSONObject answer = new JSONObject();
                    answer.put("code", uuid == null ? 401 : 200);
                    send(socket, frame(201, uuid, answer));
                    if (uuid != null) {
                        clientsByUuid.put(uuid, socket);
                    }
                } else if (operation == 100) {
                    send(socket, frame(101, uuid, new JSONObject()));
                } else if (operation == 301 && body != null) {
                    acks.add(body.getString("msgId"));
                } else if (header == null && uuid != null && frame.getString("driverUuid") != null) {
                    // The app asks for its driver's position by a bare {driverUuid, clientUuid, appid}.
                    Object position = driverPositions.apply(uuid, frame.getString("driverUuid"));
                    if (position != null) {
                        push(uuid, 40301, position);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[push] connection ended: " + e);
        } finally {
            if (uuid != null) {
                clientsByUuid.remove(uuid, socket);
            }
        }
    }

    private static JSONObject frame(int operation, String clientUuid, Object body) {
        JSONObject header = new JSONObject();
        header.put("operation", operation);
        header.put("clientUuid", clientUuid);
        JSONObject frame = new JSONObject();
        frame.put("header", header);
        frame.put("body", body);
        return frame;
    }

    private static void send(Socket socket, JSONObject frame) {
        synchronized (socket) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((frame.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                System.out.println("[push] send failed: " + e);
            }
        }
    }
}
