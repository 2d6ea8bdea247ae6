package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.di10.PermissionDialogDependencies;
import app.ride.timer.IntervalTask;
import app.ride.timer.LongTask;
import app.ride.timer.ScheduledTask;
import app.ride.timer.TaskScheduler;
import di.ApplicationComponentImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class ScreensQueueTest {

  /**
   * The screens' priority queue as the graph hands it to the screens: a special screen holds the queue while it is
   * open, a screen that comes due meanwhile waits, the always-on-top permission dialog's dismissal takes its own
   * waiting prompt off the queue, and once the special screen closes the next waiting screen shows.
   */
  @Test
  public void specialScreenHoldsTheQueueAndDismissedPromptLeavesIt() throws Exception {
    FragmentActivity screen = (FragmentActivity) AppStart.launch();
    ApplicationComponentImpl graph =
        (ApplicationComponentImpl) ((HasComponentDependencies<?>) RuntimeEnvironment.getApplication()).getApplicationDependency();
    TaskScheduler queue = ((PermissionDialogDependencies) graph).getPrimaryScreensPriorityManager();
    List<String> shown = new ArrayList<>();

    queue.addTask(task(new IntervalTask(false, 1), "stories", shown));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    queue.addTask(task(new IntervalTask(false, 0), "always on top", shown));
    queue.addTask(task(new LongTask(false), "long", shown));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(List.of("stories"), shown);

    graph.getFragmentCallback().onFragmentChanged(screen);
    ShadowLooper.idleMainLooper();
    ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("48728244-5704-499c-b703-10f0f9a95b7f")).dismiss();
    ShadowLooper.idleMainLooper();
    queue.removeTask(new IntervalTask(false, 1));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    assertEquals(List.of("stories", "long"), shown);
  }

  private static ScheduledTask task(ScheduledTask task, String name, List<String> shown) {
    task.setAction(() -> {
      shown.add(name);
      return Unit.INSTANCE;
    });
    return task;
  }
}
