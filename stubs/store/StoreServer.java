package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's app details pages, which can't be reached here: a small HTTP server on
 * the loopback address. For GET ...?id=PACKAGE it answers 200 with a page that carries the
 * package's version from its data file ("package version" per line) after a "Current Version"
 * label, and 404 for a package not in the file.
 */
public class StoreServer {

    public static HttpServer start(int port, Path dataFile) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (String line : Files.readAllLines(dataFile)) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2) {
                versions.put(parts[0], parts[1]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query == null ? null : versions.get(query.replaceFirst("^(.*&)?id=([^&]*).*$", "$2"));
            byte[] body = (version == null ? "Not found"
                    : "<html><body><div>Current Version</div><span>" + version + "</span></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** java store.StoreServer PORT DATAFILE */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=");
    }
}
