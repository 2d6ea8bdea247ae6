package ru.zennomex.driver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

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
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The geo service's search socket for a test, on this machine, in front of a LocalServer: a connection that asks for a
 * web socket is answered here, and each text message the app sends on it is kept and answered with the text that
 * answer makes of it; any other connection is handed on to the LocalServer. The app is pointed at it with the system
 * property server.url.
 */
final class GeoSocket implements AutoCloseable {
  final List<String> messages = Collections.synchronizedList(new ArrayList<>());
  /** The head of each web socket connection's request, its headers with it. */
  final List<String> heads = Collections.synchronizedList(new ArrayList<>());
  private final ServerSocket server;

  GeoSocket(LocalServer http, UnaryOperator<String> answer) throws IOException {
    int httpPort = URI.create(http.url()).getPort();
    server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    daemon(() -> {
      while (!server.isClosed()) {
        try {
          Socket client = server.accept();
          daemon(() -> serve(client, httpPort, answer));
        } catch (IOException closed) {
          return;
        }
      }
    });
    System.setProperty("server.url", "http://127.0.0.1:" + server.getLocalPort());
  }

  private static void daemon(Runnable work) {
    Thread thread = new Thread(work);
    thread.setDaemon(true);
    thread.start();
  }

  private void serve(Socket client, int httpPort, UnaryOperator<String> answer) {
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
        try (Socket to = new Socket("127.0.0.1", httpPort)) {
          to.getOutputStream().write(head.toByteArray());
          daemon(() -> {
            try {
              in.transferTo(to.getOutputStream());
            } catch (IOException ended) {
              // either side closed
            }
          });
          to.getInputStream().transferTo(client.getOutputStream());
        }
        return;
      }
      heads.add(head.toString(ISO_8859_1));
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
        int size = length == 126 ? frames.readUnsignedShort() : length;
        byte[] mask = new byte[4];
        frames.readFully(mask);
        byte[] payload = new byte[size];
        frames.readFully(payload);
        for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
        if (opcode == 8) return;
        if (opcode != 1) continue;
        String text = new String(payload, UTF_8);
        messages.add(text);
        // The server's frame: FIN and text, then the unmasked length and the payload.
        byte[] reply = answer.apply(text).getBytes(UTF_8);
        out.write(0x81);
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

  @Override
  public void close() throws IOException {
    server.close();
  }
}
