/*
 * Starts Splashscreen under Robolectric and steps the paused main looper to exact times after
 * launch, checking that MainActivity starts and the splash finishes at the four-second mark, with
 * or without a stored Valid flag, and that no network gives a connection-error toast and no next
 * screen.
 */
package wifi.router.password;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
	private long startTime;

	private Activity start() {
		// Recorded just before the activity is built so waitUntil measures from the moment any
		// delay is posted.
		startTime = SystemClock.uptimeMillis();
		return Robolectric.buildActivity(Splashscreen.class).setup().get();
	}

	/** Runs the main looper until this many milliseconds have passed since the start. */
	private void waitUntil(int millis) {
		// Subtracts the time already elapsed, so growing targets add up: waitUntil(3999) then
		// waitUntil(4000) advances by just one more millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(startTime + millis - SystemClock.uptimeMillis()));
	}

	@Test
	public void startsMainActivityAfterFourSeconds() {
		Activity splash = start();
		// One millisecond short of the delay, nothing has started yet.
		waitUntil(3999);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		waitUntil(4000);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(splash.onCreateOptionsMenu(new RoboMenu(splash)));
	}

	@Test
	public void registeredUserStartsMainActivity() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("Valid", 7).commit();
		Activity splash = start();
		waitUntil(4000);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noNetworkShowsConnectionError() {
		Context app = RuntimeEnvironment.getApplication();
		// Clearing the active network makes the splash show the error instead of moving on.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity splash = start();
		waitUntil(4000);
		assertEquals("Connection Error! please try later", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}
}
