package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.robots.selector.RobotSliderController;
import belrinex.BelriNexRobotState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import robots.selector.DestinationRobotState;
import robots.selector.HomeRobotState;
import ru.zennomex.robotsselector.RobotState;

@RunWith(RobolectricTestRunner.class)
public class RobotSliderTest {

  /**
   * The robots selector's slider (job 12): sliding the green robot's thumb to the end reports the change to red, and
   * the red robot's go-to-line prompt then plays (new text, vibing on).
   */
  @Test
  public void slidingGreenToTheEndSwitchesToRedAndPromptsGoToLine() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    RobotSliderController controller = new RobotSliderController(activity, HomeRobotState.Companion.getDEFAULT(),
        BelriNexRobotState.DEFAULT, DestinationRobotState.Companion.getDEFAULT());
    activity.setContentView(controller.getView());
    controller.getView().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    controller.getView().layout(0, 0, 1000, 200);
    List<String> changes = new ArrayList<>();
    controller.setOnRobotChanged((from, to) -> {
      changes.add(from + "->" + to);
      return Unit.INSTANCE;
    });
    controller.showRobot(RobotState.Green);

    controller.getSliderButton().animateThumb(0f, controller.getSliderButton().getSliderButtonController().getMaxOffset());
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

    assertEquals(List.of("Green->Red"), changes);
    assertEquals(activity.getString(R.string.robots_selector_red_robot_go_to_line),
        controller.getSliderButton().getPrimaryText().toString());
    assertTrue(controller.isVibingEnabled());
  }
}
