package ru.zennomex.driver;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's run command (not a test: surefire's default patterns leave it out). Starts the
 * program from its manifest, prints the screen the user lands on, its texts, and saves it as a
 * PNG (-Dscreen.png=path, default target/screen.png), at a phone's size (Robolectric's default is 320x470 dp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartRun {

  @Test
  public void run() throws Exception {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    Activity screen = AppStart.launch();
    System.out.println("screen: " + screen.getClass().getName());
    for (String text : AppStart.texts(screen)) {
      System.out.println("  " + text);
    }
    File png = new File(System.getProperty("screen.png", "target/screen.png"));
    AppStart.savePng(screen, png);
    System.out.println("picture: " + png.getAbsolutePath());
  }
}
