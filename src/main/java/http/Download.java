package http;

import java.io.IOException;
import java.io.OutputStream;

import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.ServerException;

/**
 * One HTTP download of the notify SDK (ru.pelraro.notify.core.utils.HttpDownload): its status,
 * a response header and the body written to a stream.
 */
public interface Download {
    void download(OutputStream destination) throws IOException, ClientException, ServerException;

    int getResponseCode() throws IOException, ClientException;

    String getHeader(String name) throws IOException, ClientException, ServerException;
}
