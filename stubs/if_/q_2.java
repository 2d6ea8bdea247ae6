package if_;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.List;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): a Crashlytics report thread (name, importance,
 * stack frames) under its shortened name. The last constructor argument is unused.
 */
public final class q_2 extends CrashlyticsReport.Session.Event.Application.Execution.Thread {
    private final String name;
    private final int importance;
    private final List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames;

    public q_2(String name, int importance, List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> getFrames() {
        return frames;
    }
}
