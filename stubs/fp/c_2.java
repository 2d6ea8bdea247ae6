package fp;

/** OkHttp's internal date parsing (okhttp3.internal.http.DatesKt) under its shortened name: a reads an HTTP date, null when it can't. */
public final class c_2 {
    private c_2() {
    }

    public static java.util.Date a(String value) {
        return okhttp3.internal.http.DatesKt.toHttpDateOrNull(value);
    }
}
