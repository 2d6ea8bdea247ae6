package notify2;

import java.io.InputStream;

/**
 * Key-addressed stream store. Editor declares no methods of its own.
 */
public interface DiskCache {

    InputStream openStream(String key);

    Editor edit(String key);

    interface Editor {
    }
}
