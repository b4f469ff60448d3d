/*
 * connect starts a reader thread. That thread opens the socket, posts initCredentials to the main
 * thread, and reads one line per frame until the stream ends, an I/O error occurs or disconnect
 * clears active. Frames whose header operation is 300 have their body parsed as a PushCommon, then
 * dispatched and acknowledged by message id on the main thread; all other frames are ignored.
 * Writes go through a single-thread executor, so frames never interleave. socket, active and
 * connected are volatile because the reader, writer and main threads all use them.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.PushDispatcher;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.PushCommon;
import anda.travel.utils.Logger;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The long connection over TCP: one JSON frame (an AndaMessage) per line each way. Once
 * connected it logs in through the service; each push frame (operation 300) goes to the
 * PushDispatcher and is acknowledged. Callbacks run on the main thread.
 */
public class SocketClient {

    static final int OPERATION_PUSH = 300;
    /**
     * Ten seconds for the TCP connect only; no read timeout is set, so readLine waits until data,
     * end of stream or close.
     */
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private final SocketService service;
    private final String host;
    private final int port;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One thread keeps outgoing frames in call order and off the caller's thread.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile boolean active;
    private volatile boolean connected;

    SocketClient(SocketService service, String host, int port) {
        this.service = service;
        this.host = host;
        this.port = port;
    }

    /**
     * True from connect until disconnect or the connection's loss.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        // Set before the thread starts, so isActive is true at once; connected becomes true only
        // after the connect succeeds.
        active = true;
        new Thread(this::run, "socket-client").start();
    }

    public void disconnect() {
        active = false;
        connected = false;
        // Once shut down, the executor accepts no new tasks, so this client cannot send again.
        // Closing the socket unblocks readLine in run, which then ends.
        writer.shutdown();
        close();
    }

    public void sendText(String text) {
        writer.execute(() -> {
            try {
                OutputStream out = socket.getOutputStream();
                // The newline is the frame delimiter, the same one readLine uses to split incoming
                // frames.
                out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException | RuntimeException e) {
                Logger.e("socket send failed: " + e);
            }
        });
    }

    public void sendMessage(AndaMessage message) {
        sendText(JSON.toJSONString(message));
    }

    private void run() {
        try {
            Socket s = new Socket();
            // Published before connect, so that disconnect can close a socket that is still
            // connecting.
            socket = s;
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            connected = true;
            // Login runs on the main thread through the service, and only once the TCP connection
            // is up.
            main.post(service::initCredentials);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // active is checked before each read, so clearing it stops the loop only after the
            // current readLine returns or the socket closes.
            while (active && (line = in.readLine()) != null) {
                onFrame(line);
            }
        } catch (IOException e) {
            Logger.e("socket closed: " + e);
        } finally {
            // However the loop ends, both flags drop and the socket closes; this is why isActive
            // turns false when the connection is lost.
            connected = false;
            active = false;
            close();
        }
    }

    private void onFrame(String line) {
        // Malformed JSON throws a runtime exception that ends run; finally still clears the flags
        // and closes the socket.
        JSONObject frame = JSON.parseObject(line);
        JSONObject header = frame.getJSONObject("header");
        if (header == null || header.getIntValue("operation") != OPERATION_PUSH) {
            return;
        }
        // The body is parsed here on the reader thread; only the dispatch and the acknowledgement
        // move to the main thread.
        PushCommon push = frame.getObject("body", PushCommon.class);
        main.post(() -> {
            PushDispatcher.dispatch(push);
            // The acknowledgement goes out after dispatch returns, using the push's own message
            // id.
            service.sendPushResponse(push.getMsgId());
        });
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger.e("socket close failed: " + e);
        }
    }
}
