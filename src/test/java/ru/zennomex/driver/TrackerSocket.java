package ru.zennomex.driver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tracker's web socket for a test, on this machine, in front of a LocalServer: a connection that asks for a web
 * socket is answered here and each binary message the app sends on it is kept (and answered with the message that
 * answer makes of it, if any); any other connection is handed on to the LocalServer. The app is pointed at it with the
 * system property server.url.
 */
final class TrackerSocket implements AutoCloseable {
  final List<byte[]> messages = Collections.synchronizedList(new ArrayList<>());
  private final ServerSocket server;

  private final Function<byte[], byte[]> answer;

  TrackerSocket(LocalServer http) throws IOException {
    this(http, message -> null);
  }

  TrackerSocket(LocalServer http, Function<byte[], byte[]> answer) throws IOException {
    this.answer = answer;
    int httpPort = URI.create(http.url()).getPort();
    server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    Thread accepting = new Thread(() -> {
      while (!server.isClosed()) {
        try {
          Socket client = server.accept();
          Thread serving = new Thread(() -> serve(client, httpPort));
          serving.setDaemon(true);
          serving.start();
        } catch (IOException closed) {
          return;
        }
      }
    });
    accepting.setDaemon(true);
    accepting.start();
    System.setProperty("server.url", "http://127.0.0.1:" + server.getLocalPort());
  }

  private void serve(Socket client, int httpPort) {
    try (client) {
      InputStream in = client.getInputStream();
      ByteArrayOutputStream head = new ByteArrayOutputStream();
      while (!head.toString(ISO_8859_1).endsWith("\r\n\r\n")) {
        int b = in.read();
        if (b < 0) return;
        head.write(b);
      }
      Matcher key = Pattern.compile("(?i)Sec-WebSocket-Key: *(\\S+)").matcher(head.toString(ISO_8859_1));
      if (!key.find()) {
        handOn(client, head.toByteArray(), httpPort);
        return;
      }
      String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
          .digest((key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1)));
      OutputStream out = client.getOutputStream();
      out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
          + accept + "\r\n\r\n").getBytes(ISO_8859_1));
      out.flush();
      DataInputStream frames = new DataInputStream(in);
      while (true) {
        // A client's frame: FIN and opcode, then the masked length, the mask and the payload.
        int opcode = frames.readUnsignedByte() & 0x0f;
        int length = frames.readUnsignedByte() & 0x7f;
        long size = length == 126 ? frames.readUnsignedShort() : length == 127 ? frames.readLong() : length;
        byte[] mask = new byte[4];
        frames.readFully(mask);
        byte[] payload = new byte[(int) size];
        frames.readFully(payload);
        for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
        if (opcode == 8) return;
        if (opcode != 2) continue;
        messages.add(payload);
        byte[] reply = answer.apply(payload);
        if (reply == null) continue;
        // A server's binary frame: unmasked, its length in one byte or in the two after 126.
        out.write(0x82);
        if (reply.length < 126) {
          out.write(reply.length);
        } else {
          out.write(126);
          out.write(reply.length >> 8);
          out.write(reply.length & 0xff);
        }
        out.write(reply);
        out.flush();
      }
    } catch (Exception ended) {
      // the connection ends
    }
  }

  private static void handOn(Socket client, byte[] head, int httpPort) throws IOException {
    try (Socket http = new Socket("127.0.0.1", httpPort)) {
      http.getOutputStream().write(head);
      Thread up = new Thread(() -> {
        try {
          client.getInputStream().transferTo(http.getOutputStream());
          http.shutdownOutput();
        } catch (IOException ended) {
          // either side closed
        }
      });
      up.setDaemon(true);
      up.start();
      http.getInputStream().transferTo(client.getOutputStream());
    }
  }

  @Override
  public void close() throws IOException {
    server.close();
  }
}
