package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import analytics4.Tracker;
import analytics4.VersionedEvent;
import android.app.Application;
import app.callbacks3.TypedCallback;
import app.delivery.ui.ActionHandler;
import app.dialog2.CloseAction;
import app.factory4.RouteNotifier;
import app.listeners.CombinedListener;
import app.listeners.FeatureAction;
import app.listeners.Listener;
import app.notification.NotificationEvent;
import app.ui.margin.MarginChange;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class MediatorRoutingTest {

  /**
   * The screens' mediator hands the dashboard's fuel click (CloseAction.Cancelled) to the fuel screen's callback
   * without a PDF, and the status line's margin to the map's margin handler, each once.
   */
  @Test
  public void mediatorRoutesDashboardAndStatusLineRequests() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
    CombinedListener mediator = graph.mediatorApi;
    List<Object> received = new ArrayList<>();
    List<Listener> handlers = Arrays.asList(
        new TypedCallback.FuelScreenPdf(pdfUrl -> {
          received.add(String.valueOf(pdfUrl));
          return Unit.INSTANCE;
        }),
        new ActionHandler.OnPointSelected(change -> {
          received.add(change);
          return Unit.INSTANCE;
        }));
    mediator.onItemsAdded(handlers);

    mediator.onResult(CloseAction.Cancelled.INSTANCE);
    MarginChange.AdditionMargin margin = new MarginChange.AdditionMargin(48);
    mediator.onResult(new FeatureAction.AddMargin(margin));
    mediator.onItemsRemoved(handlers);
    mediator.onResult(CloseAction.Cancelled.INSTANCE);

    assertEquals(Arrays.asList("null", margin), received);
  }

  /**
   * The routes-not-found in-app notification's show (NotificationEvent.Shown, as the toast sends it) reaches the route
   * notifier made over the screens' mediator, which reports the show to analytics.
   */
  @Test
  public void routesNotFoundNotificationShowIsReportedByTheRouteNotifier() {
    Application app = RuntimeEnvironment.getApplication();
    CombinedListener mediator =
        ((ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency()).mediatorApi;
    List<String> shown = new ArrayList<>();
    new RouteNotifier(app, mediator, new Tracker() {
      @Override
      public void dispatchScreen(VersionedEvent event) {
        shown.add(event.getName() + ": " + event.getParameters().get("message"));
      }
    });

    mediator.onResult(new NotificationEvent.Shown(
        "NAVIGATION_ROUTES_NOT_FOUND_NOTIFICATION_ID", "NAVIGATION_ROUTES_NOT_FOUND_CLIENT_ID"));

    assertEquals(Arrays.asList("App - InApp Notification - Show: routes_not_found"), shown);
  }
}
