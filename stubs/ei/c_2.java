package ei;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

/**
 * Stand-in for the TrueTime library's entry object (not served): initialize asks an NTP server
 * (host, or host:port) for the time through commons-net's NTP client and keeps the offset from
 * the device's clock; a() is the device's time corrected by that offset, and throws until a sync
 * has succeeded.
 */
public final class c_2 {
    private static volatile Long offsetMillis;

    public static Date a() {
        Long offset = offsetMillis;
        if (offset == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + offset);
    }

    public static void initialize(String ntpHost) throws IOException {
        int colon = ntpHost.lastIndexOf(':');
        String host = colon < 0 ? ntpHost : ntpHost.substring(0, colon);
        int port = colon < 0 ? NTPUDPClient.DEFAULT_PORT : Integer.parseInt(ntpHost.substring(colon + 1));
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(30000);
        try {
            TimeInfo info = client.getTime(InetAddress.getByName(host), port);
            info.computeDetails();
            Long offset = info.getOffset();
            if (offset == null) {
                throw new IOException("NTP answer from " + ntpHost + " gave no offset");
            }
            offsetMillis = offset;
        } finally {
            client.close();
        }
    }
}
