/*
 * Stands in for the RTMP publisher (handshake, chunk stream and the encoder's FLV tags), which no
 * served package provides here: it opens a TCP connection to the host and port of an rtmp:// or
 * rtmps:// URL (1935 and 443 when the URL names no port) and sends the bytes it is handed as they
 * are. Every error is the connection's own; awaitClosed sees the server close the connection.
 */
package jp.co.draratro.mc.camera.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

public final class RtmpPublisher {
    private final Socket mSocket = new Socket();

    public void connect(String url, int timeoutMs) throws IOException {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IOException("Invalid URL: " + url, e);
        }
        boolean secure = "rtmps".equalsIgnoreCase(uri.getScheme());
        if ((!secure && !"rtmp".equalsIgnoreCase(uri.getScheme())) || uri.getHost() == null) {
            throw new IOException("Not an RTMP URL: " + url);
        }
        int port = uri.getPort() < 0 ? (secure ? 443 : 1935) : uri.getPort();
        mSocket.connect(new InetSocketAddress(uri.getHost(), port), timeoutMs);
    }

    public void send(ByteBuffer data) throws IOException {
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        mSocket.getOutputStream().write(bytes);
    }

    /** Waits up to timeoutMs for the server to close the connection: true when it has. */
    public boolean awaitClosed(int timeoutMs) throws IOException {
        mSocket.setSoTimeout(timeoutMs);
        InputStream in = mSocket.getInputStream();
        byte[] buffer = new byte[4096];
        try {
            while (in.read(buffer) >= 0) {
                // the server's replies carry nothing the stand-in reads
            }
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        }
    }

    public void close() {
        try {
            mSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
