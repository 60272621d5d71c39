/*
 * Stand-in for the CC (bokecc) video SDK's DRMServer, the local HTTP server through which the SDK's
 * player reads encrypted downloads. Nothing here is encrypted: it listens on a free local port and
 * serves the file whose path is asked for (GET /<absolute path>).
 */
package com.bokecc.sdk.mobile.drm;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

public class DRMServer {
    private ServerSocket socket;

    public void start() {
        try {
            socket = new ServerSocket(0);
        } catch (Exception e) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (socket != null && !socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        serve(client);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(Socket client) throws Exception {
        StringBuilder line = new StringBuilder();
        InputStream in = client.getInputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) line.append((char) c);
        String[] parts = line.toString().trim().split(" ");
        File file = new File(URLDecoder.decode(parts.length > 1 ? parts[1] : "/", "UTF-8"));
        OutputStream out = client.getOutputStream();
        if (!file.isFile()) {
            out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
            return;
        }
        out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + file.length() + "\r\n\r\n").getBytes("UTF-8"));
        try (FileInputStream data = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = data.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }

    public int getPort() {
        return socket == null ? 0 : socket.getLocalPort();
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {
        }
        socket = null;
    }
}
