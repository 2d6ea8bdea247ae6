package app.base2;

/**
 * The count handed to the main screen's counter (the driver's new mails, RobotStatusPresenter).
 */
public class BaseToken {
    public final int count;

    public BaseToken(int i) {
        count = i;
    }
}
