package com.lanvetor.promicrophone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import voiceserver.VoiceServer;

/**
 * The start command (`mvn -q test -Pstart`; not part of the suite, its name does not end in Test).
 * It does the host's part, as Android would: Robolectric creates the App named in the manifest,
 * then this launches the LAUNCHER activity and each activity that one starts, prints the texts
 * each shows and writes a screenshot of it under target/; then the user closes the app and starts
 * it a second time, as a returning user. The voice server it talks to is the
 * stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class StartApp {
  @Test
  public void start() {
    VoiceServer server = new VoiceServer(0);
    System.setProperty("voice.server.url", server.getUrl());
    try {
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getName() + " started");
      Host.start();
      int n = 1;
      // the first start, then the user closes the app and starts it again
      for (int start = 1; start <= 2; start++) {
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        for (Intent intent = launch; intent != null && intent.getComponent() != null; n++) {
          ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
          opened.add(0, controller);
          Activity activity = controller.get();
          // One second of the display's frames (idleFor of the whole second would draw one frame only).
          for (int frame = 0; frame < 63; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
          }
          System.out.println("== start " + start + ": " + activity.getClass().getName());
          for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
          }
          File png = Screen.png(activity, new File("target/screen-" + n + ".png"));
          System.out.println("== screenshot: " + png.getAbsolutePath());
          intent = shadowOf(activity).getNextStartedActivity();
        }
        for (ActivityController<? extends Activity> controller : opened) {
          controller.pause().stop().destroy();
        }
      }
    } finally {
      server.stop();
    }
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Intent intent) {
    try {
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
