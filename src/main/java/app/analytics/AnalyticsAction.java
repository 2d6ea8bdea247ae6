/*
 * Each shared instance fixes an id, and run() branches on it: id 0 and id 1 each pass their own
 * fixed message and an empty argument array to t11.a_2.a.a, ids 2 to 4 do nothing, and any other
 * id passes a third message. The id is final, so an instance always takes the same branch.
 */
package app.analytics;

import io.reactivex.functions.Action;

public final class AnalyticsAction implements Action {
    public static final AnalyticsAction USER_SETTING_STORED = new AnalyticsAction(0);
    public static final AnalyticsAction CHAT_MESSAGE_SENT = new AnalyticsAction(1);
    public static final AnalyticsAction NOOP_TWO = new AnalyticsAction(2);
    public static final AnalyticsAction NOOP_THREE = new AnalyticsAction(3);
    public static final AnalyticsAction NOOP_FOUR = new AnalyticsAction(4);
    public static final AnalyticsAction CAR_RECLASSIFICATION_UPDATED = new AnalyticsAction(5);
    public final int id;

    @Override
    public final void run() {
        int i = this.id;

        if (i != 0) {
            if (i != 1) {
                // Any id outside 0 to 4, negatives included, reaches default.
                switch (i) {
                    case 2:
                    case 3:
                    case 4:
                        break;
                    default:
                        t11.a_2.a.a("CarReclassification updated");
                        break;
                }
            } else {
                Object[] objArr = new Object[0];
                t11.a_2.a.a("Chat message sent", objArr);
            }
        }else{
            Object[] objArr = new Object[0];
            t11.a_2.a.a("User setting stored", objArr);
        }

    }

    public AnalyticsAction(int i) {

        this.id = i;
    }
}
