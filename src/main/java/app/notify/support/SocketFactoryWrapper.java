package app.notify.support;

import javax.net.ssl.SSLSocketFactory;

/**
 * Gives the TLS socket factory a notify download uses (HttpDownload.LazyConnection passes null for
 * the platform's default and sets the result on its https connection).
 */
public interface SocketFactoryWrapper {
    SSLSocketFactory wrap(SSLSocketFactory factory);
}
