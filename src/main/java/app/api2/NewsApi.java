package app.api2;

/**
 * The news service. The app component creates it on the public Retrofit; nothing calls a member
 * of it yet.
 */
public interface NewsApi {
}
