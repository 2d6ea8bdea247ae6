package notify2;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Key-addressed stream store. An Editor writes one entry: commit() stores it and opens it for reading,
 * abort() drops it.
 */
public interface DiskCache {

    InputStream openStream(String key);

    Editor edit(String key);

    interface Editor {
        OutputStream getOutputStream();

        void abort();

        InputStream commit();
    }
}
