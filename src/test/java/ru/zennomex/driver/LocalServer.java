package ru.zennomex.driver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The driver server for a test, on this machine: answers each path that begins with a given prefix with the given JSON
 * (the longest prefix wins, 404 otherwise; a prefix such as "PUT /3.0/robot" takes that method's requests only) and
 * keeps each request as "METHOD path?query body". The app is pointed at it with the system property server.url.
 */
final class LocalServer implements AutoCloseable {
  final List<String> requests = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, String> answers = new LinkedHashMap<>();
  private final Map<String, Integer> statuses = new LinkedHashMap<>();
  private final Map<String, CountDownLatch> holds = new LinkedHashMap<>();
  private final HttpServer server;

  LocalServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String query = exchange.getRequestURI().getRawQuery();
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " " + body);
      String answer = null;
      int matched = -1;
      int status = 200;
      synchronized (answers) {
        for (Map.Entry<String, String> e : answers.entrySet()) {
          boolean matches = path.startsWith(e.getKey()) || (exchange.getRequestMethod() + " " + path).startsWith(e.getKey());
          if (matches && e.getKey().length() > matched) {
            answer = e.getValue();
            matched = e.getKey().length();
            status = statuses.getOrDefault(e.getKey(), 200);
          }
        }
      }
      byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
      int code = answer == null ? 404 : status;
      CountDownLatch hold;
      synchronized (answers) {
        String held = holds.keySet().stream().filter(path::startsWith).findFirst().orElse(null);
        hold = held == null ? null : holds.remove(held);
      }
      if (hold == null) {
        respond(exchange, code, bytes);
      } else {
        // A held answer goes out from its own thread, so the other requests are answered meanwhile.
        new Thread(() -> {
          try {
            hold.await(10, TimeUnit.SECONDS);
            respond(exchange, code, bytes);
          } catch (InterruptedException | IOException ignored) {
            // the test is over
          }
        }).start();
      }
    });
    server.start();
    System.setProperty("server.url", url());
  }

  LocalServer answer(String pathPrefix, String json) {
    synchronized (answers) {
      answers.put(pathPrefix, json);
    }
    return this;
  }

  /** Answers the paths that begin with the prefix with the given HTTP status. */
  LocalServer answer(String pathPrefix, int status, String json) {
    synchronized (answers) {
      statuses.put(pathPrefix, status);
    }
    return answer(pathPrefix, json);
  }

  private static void respond(HttpExchange exchange, int code, byte[] bytes) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Holds the answer to the next request whose path begins with the prefix until the latch opens (10 s at most). */
  LocalServer hold(String pathPrefix, CountDownLatch latch) {
    synchronized (answers) {
      holds.put(pathPrefix, latch);
    }
    return this;
  }

  String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** The requests whose path contains the given part. */
  List<String> requestsTo(String part) {
    List<String> found = new ArrayList<>();
    synchronized (requests) {
      for (String r : requests) {
        if (r.split(" ")[1].contains(part)) found.add(r);
      }
    }
    return found;
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
