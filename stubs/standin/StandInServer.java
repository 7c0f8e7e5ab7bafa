package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the SDK talks to, on this machine's loopback:
 * GET /abtest serves the AB config (abtest.json beside this file);
 * POST /verify is the purchase-verification server, a billing service, so it answers every
 * purchase as unpaid (HTTP 402);
 * POST /sync is the analytics (data warehouse) server: it takes the reports.
 * Each request is printed as one line.
 */
public class StandInServer {
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/abtest", exchange -> {
            try (InputStream in = StandInServer.class.getResourceAsStream("abtest.json")) {
                answer(exchange, 200, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        });
        server.createContext("/verify", exchange ->
                answer(exchange, 402, "{\"paid\":false,\"message\":\"unpaid\"}"));
        server.createContext("/sync", exchange -> answer(exchange, 200, "{\"code\":0}"));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (request.isEmpty() ? "" : " " + request) + " -> " + code);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
