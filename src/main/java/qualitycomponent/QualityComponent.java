package qualitycomponent;

import app.report.ReportSource;
import app.routing2.RouterHolder;

/**
 * The quality part's component that app.dependency.DependencyComponentFactory builds: the holder of
 * the quality API and tracker, and the statistics stream. Nothing in the tree reads a member of it yet.
 */
public final class QualityComponent {
    public final RouterHolder qualityProvider;
    public final ReportSource reportSource;

    public QualityComponent(RouterHolder qualityProvider, ReportSource reportSource) {
        this.qualityProvider = qualityProvider;
        this.reportSource = reportSource;
    }
}
