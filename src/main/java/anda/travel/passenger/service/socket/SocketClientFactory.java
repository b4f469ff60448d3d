/*
 * Parses the address as a URI and hands its host and port to a new SocketClient.
 */
package anda.travel.passenger.service.socket;

import java.net.URI;

/**
 * Makes the client for the long connection's address ("scheme://host:port"); the protocol is
 * always tcp.
 */
public class SocketClientFactory {

    public static SocketClient create(SocketService service, String url, String protocol) {
        // URI.create throws IllegalArgumentException on a malformed address; without an explicit
        // port, getPort gives -1.
        URI address = URI.create(url);
        return new SocketClient(service, address.getHost(), address.getPort());
    }
}
