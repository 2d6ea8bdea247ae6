package http;

/**
 * The connection a download reads from (HttpDownload.LazyConnection opens it on first use).
 */
public interface Connection {
}
