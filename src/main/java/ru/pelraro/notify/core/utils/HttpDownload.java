/*
 * Wraps an HttpURLConnection to run one download: getResponseCode and getHeader check the status,
 * and download copies the body into an OutputStream, closing streams and disconnecting in every
 * case. Each entry point first calls logRequest and notifyBeforeDownload, whose flags make repeat
 * calls no-ops. The listener therefore hears BEFORE_DOWNLOAD once, and AFTER_DOWNLOAD only after a
 * complete, size-checked copy. Thread interruption is checked around the request and reported as
 * ClientException with code 2. LazyConnection builds the HttpURLConnection on first use, applying
 * an optional SSL socket factory, 30-second timeouts and no automatic redirects.
 */
package ru.pelraro.notify.core.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import http.Connection;
import http.Download;
import app.notify.support.SocketFactoryWrapper;

public class HttpDownload implements Download
{
    /**
     * Optional; every notification is skipped when it is null.
     */
    @Nullable
    public final DownloadListener listener;
    public final HttpURLConnection connection;
    public final String url;
    public final byte[] body;
    public final boolean debug;

    public HttpDownload(@NonNull String url,
                        @Nullable byte[] body,
                        String requestMethod,
                        @NonNull HttpURLConnection connection,
                        @Nullable DownloadListener listener,
                        boolean postDownloadTasksImmediately,
                        boolean debug)
    {
        this.url = url;
        this.debug = debug;
        this.body = body;
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * Set by the first debug-mode logRequest, so request details are gathered at most once per
     * instance.
     */
    public boolean requestLogged;

    /**
     * Runs only in debug mode and reads the method and each request property. It swallows any
     * exception, such as the IllegalStateException getRequestProperties throws once connected, so
     * logging never fails a request.
     */
    public final void logRequest()
    {
        if (!debug)
        {
            return;
        }

        if (requestLogged)
        {
            return;
        }

        requestLogged = true;

        String method = null;
        try { method = connection.getRequestMethod(); } catch (Exception e) { }
        try
        {
            String.format("\r\nURL: %s\r\nMethod:%s", url, method);
            final Map<String, List<String>> requestProperties = connection.getRequestProperties();
            if (requestProperties != null)
            {
                for(String k : requestProperties.keySet())
                {
                    connection.getRequestProperty(k);
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    public boolean responseLogged;

    /**
     * Debug-only and at most once; reads the content length and header fields and swallows any
     * failure.
     */
    public final void logResponse()
    {
        if (!debug)
        {
            return;
        }

        if (responseLogged)
        {
            return;
        }

        responseLogged = true;

        try
        {
            connection.getContentLength();
            final Map<String, List<String>> headerFields = connection.getHeaderFields();
            if (headerFields != null)
            {
                for(String k : headerFields.keySet())
                {
                    connection.getHeaderField(k);
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    public boolean beforeDownloadNotified;
    /**
     * Sends BEFORE_DOWNLOAD with size 0, since nothing is known yet. The flag is set after the
     * callback, so a listener that throws is called again next time.
     */
    public final void notifyBeforeDownload()
    {
        if (listener != null && !beforeDownloadNotified)
        {
            listener.onStageChanged(url, DownloadListener.DownloadPhase.BEFORE_DOWNLOAD, 0);
            beforeDownloadNotified = true;
        }
    }

    /**
     * Returns the body stream, or the error stream when getInputStream throws
     * FileNotFoundException, as HttpURLConnection does for statuses such as 404. An absent error
     * stream becomes an IOException.
     */
    public final InputStream getResponseStream() throws IOException
    {
        logRequest();
        InputStream is;
        try
        {
            is = connection.getInputStream();
        }
        catch (FileNotFoundException ignore)
        {
            is = connection.getErrorStream();
            if (is == null)
            {
                throw new IOException("errorStream is null");
            }

            logResponse();
            return is;
        }

        try
        {
            // On success, any error stream is drained and closed so it does not hold the
            // connection; failures here are ignored.
            drainAndClose(connection.getErrorStream());
        } catch (IOException ignored) { /* ignored */ }

        logResponse();
        return is;
    }

    /**
     * Used when the body is not wanted: both streams are read to the end and closed, ignoring
     * errors, before the connection is dropped.
     */
    public final void drainAndDisconnect()
    {
        logRequest();
        try
        {
            drainAndClose(connection.getInputStream());
        }
        catch (IOException ignored) { /* ignored */ }

        try
        {
            drainAndClose(connection.getErrorStream());
        }
        catch (IOException ignored) { /* ignored */ }
        logResponse();
        connection.disconnect();
    }

    /**
     * Accepts null. Reads into a 1 KB buffer until read returns -1, then closes in finally and
     * swallows the close error, so only a read failure propagates.
     */
    public static void drainAndClose(@Nullable InputStream src) throws IOException
    {
        if (null == src)
        {
            return;
        }

        try
        {
            byte[] buffer = new byte[1024];
            while (src.read(buffer) >= 0);
        }
        finally
        {
            try { src.close(); } catch (IOException ignored) { }
        }
    }

    @Override
    public void download(@NonNull OutputStream destination)
            throws IOException, ClientException, ServerException
    {
        logRequest();
        notifyBeforeDownload();
        InputStream content = null;
        try
        {
            // getHeader below calls this again; the logging and notification flags keep those side
            // effects one-shot.
            int responseCode = getResponseCode();
            // Thread.interrupted clears the flag as it tests it, so the cancellation survives only
            // as the exception.
            if (Thread.interrupted())
            {
                drainAndDisconnect();
                try { destination.close(); } catch (IOException ignored) { }
                throw new ClientException(
                        "The thread has been cancelled after connection start",
                        2);
            }
            // Any code but 200, including other 2xx codes and redirects (which are not followed),
            // discards the body and becomes a ServerException.
            if (responseCode != HttpURLConnection.HTTP_OK)
            {
                drainAndDisconnect();
                try { destination.close(); } catch (IOException ignored) { }
                throw new ServerException(responseCode);
            }

            final Integer totalBytes;
            // A missing or non-numeric header, for example "abc", leaves totalBytes null. That
            // disables both percentage tracking and the final size check.
            final String raw = getHeader("Content-Length");
            if (TextUtils.isEmpty(raw))
            {
                totalBytes = null;
            }
            else
            {
                Integer parsed;
                try
                {
                    parsed = Integer.parseInt(raw);
                }
                catch (NumberFormatException ignore)
                {
                    parsed = null;
                }

                totalBytes = parsed;
            }

            content = getResponseStream();
            int percentPrev = 0;
            int totalDownloaded = 0;
            final long connectionStart = System.nanoTime();

            try
            {
                byte[] buffer = new byte[50 * 1024];
                int cL;
                // Ends on -1 at end of stream, and also on a zero-length read, because the test is
                // > 0.
                while ((cL = content.read(buffer)) > 0)
                {
                    destination.write(buffer, 0, cL);
                    totalDownloaded += cL;

                    if (totalBytes != null)
                    {
                        // Example: 51200 of 102400 bytes gives 50, a multiple of ten, so
                        // percentPrev moves to 50; 56320 gives 55 and is skipped.
                        int p = (int) ((double) totalDownloaded / totalBytes * 100.0);
                        if (p != percentPrev && p % 10 == 0)
                        {
                            percentPrev = p;
                        }
                    }
                }
            }
            finally
            {
                // The destination is flushed and closed even when the copy fails, so callers
                // cannot keep writing to it afterwards.
                destination.flush();
                destination.close();
            }

            long connectionElapsedTime = System.nanoTime() - connectionStart;
            long connectionElapsedMillis =
                    TimeUnit.MILLISECONDS.convert(connectionElapsedTime, TimeUnit.NANOSECONDS);

            // Checked after the destination is closed, so partial data stays written. For example,
            // a header of 1000 with 900 bytes read throws code 1, and AFTER_DOWNLOAD is not sent.
            if (totalBytes != null && totalBytes != totalDownloaded)
            {
                throw new ClientException("Content size is not equal to the promoted one", 1);
            }

            if (listener != null)
            {
                listener.onStageChanged(url, DownloadListener.DownloadPhase.AFTER_DOWNLOAD, totalDownloaded);
            }
        }
        finally
        {
            // Closing content in try with disconnect in finally guarantees the disconnect even if
            // close throws.
            if (content != null)
            {
                try { content.close(); }
                finally { connection.disconnect(); }
            }
            else
            {
                connection.disconnect();
            }
        }
    }

    @Override
    public int getResponseCode()
            throws IOException, ClientException
    {
        logRequest();
        notifyBeforeDownload();
        // Interruption here aborts before the status is requested, and that request is what
        // performs the exchange.
        if (Thread.interrupted())
        {
            throw new ClientException("The thread has been cancelled before the request start", 2);
        }

        try
        {
            final int responseCode = connection.getResponseCode();
            logResponse();
            return responseCode;
        }
        catch (IOException debugIoe)
        {
            // A first IOException is retried once with a second call; if that also fails, its
            // IOException reaches the caller.
            int responseCode = connection.getResponseCode();
            logResponse();
            return responseCode;
        }
        catch (NullPointerException e)
        {
            // A NullPointerException from the connection is rethrown as a ClientException wrapping
            // an IOException.
            throw new ClientException(new IOException(e));
        }
    }

    @Override
    public String getHeader(@NonNull String name)
            throws IOException, ClientException, ServerException
    {
        logRequest();
        notifyBeforeDownload();
        int responseCode = getResponseCode();
        if (Thread.interrupted())
        {
            drainAndDisconnect();
            throw new ClientException(
                    "The thread has been cancelled after connection start",
                    2);
        }
        // Headers are returned only for status 200; any other code discards the body and throws.
        if (responseCode != HttpURLConnection.HTTP_OK)
        {
            drainAndDisconnect();
            throw new ServerException(responseCode);
        }
        logResponse();
        return connection.getHeaderField(name);
    }

    /**
     * Keeps the URL and an optional socket-factory wrapper. The HttpURLConnection is created by
     * the first openConnection call and cached in connection.
     */
    public static class LazyConnection implements Connection
    {
        public final String url;
        public final SocketFactoryWrapper sslProvider;
        public boolean initialized;
        public String requestMethod;
        public byte[] payload;
        public HttpURLConnection connection;

        public LazyConnection(@NonNull String url, @Nullable SocketFactoryWrapper sslProvider,
                              @Nullable DownloadListener listener)
        {

            this.url = url;
            this.sslProvider = sslProvider;
        }

        public final HttpURLConnection openConnection() throws IOException, ClientException
        {
            // Only the first call builds the connection; later calls return the cached one.
            if (connection == null)
            {
                // The wrapper is asked for a factory with a null argument; when there is no
                // factory, the platform default is kept.
                final SSLSocketFactory factory = sslProvider == null ? null : sslProvider.wrap(null);
                HttpURLConnection c;
                try
                {
                    TextUtils.isEmpty(null);
                    c = (HttpURLConnection) new URL(url).openConnection();

                    connection = c;
                    // A factory requires an https URL, because the connection is cast to
                    // HttpsURLConnection.
                    if (factory != null)
                    {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
                    }
                }
                catch (MalformedURLException e)
                {
                    // A malformed URL is reported as a ClientException rather than an IOException.
                    throw new ClientException(e);
                }

                // connection is already assigned, so these calls return it without recursing.
                // Connect and read timeouts are 30 000 ms, and redirects come back as responses
                // instead of being followed.
                openConnection().setConnectTimeout(30 * 1000);
                openConnection().setReadTimeout(30 * 1000);
                openConnection().setInstanceFollowRedirects(false);
            }

            return connection;
        }
    }
}
