/*
 * Stands in for an RTMP ingest server (YouTube's, Facebook's or any the user names), which can't be
 * reached here: a TCP server on the loopback that accepts publishers' connections and counts the
 * bytes they send. closeConnections is the server ending the streams.
 */
package jp.co.draratro.mc.camera.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class RtmpIngestServer {
    private final ServerSocket mServerSocket;
    private final List<Socket> mConnections = new CopyOnWriteArrayList<>();
    private final AtomicLong mBytesReceived = new AtomicLong();

    private RtmpIngestServer() throws IOException {
        mServerSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public static RtmpIngestServer start() throws IOException {
        RtmpIngestServer server = new RtmpIngestServer();
        Thread acceptor = new Thread(server::accept, "RtmpIngestServer");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    /** The server's address as an rtmp:// URL for the given application path. */
    public String url(String app) {
        return "rtmp://127.0.0.1:" + mServerSocket.getLocalPort() + "/" + app;
    }

    public long bytesReceived() {
        return mBytesReceived.get();
    }

    public int connectionCount() {
        return mConnections.size();
    }

    public void closeConnections() throws IOException {
        for (Socket socket : mConnections) {
            socket.close();
        }
        mConnections.clear();
    }

    public void stop() throws IOException {
        mServerSocket.close();
        closeConnections();
    }

    private void accept() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                mConnections.add(socket);
                Thread reader = new Thread(() -> count(socket), "RtmpIngestConnection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return; // the server was stopped
            }
        }
    }

    private void count(Socket socket) {
        byte[] buffer = new byte[8192];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                mBytesReceived.addAndGet(n);
            }
        } catch (IOException ignored) {
            // the connection was closed
        } finally {
            mConnections.remove(socket);
        }
    }
}
