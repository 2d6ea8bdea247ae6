package screen;

/** The screen the order offer screen opens above. */
public interface TokenProvider {
    ScreenName getToken();
}
