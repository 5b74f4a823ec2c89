/*
 * Walks the app's screens under Robolectric from the package's launch intent, following each
 * screen's next started intent and printing its class and any URL its WebView loaded.
 */
package wifi.router.password;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints each screen reached: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Appcontent.packageName);
		while (next != null) {
			// Resolves the intent's target by class name so any Activity subclass the app starts
			// can be built.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity screen = Robolectric.buildActivity(type, next).setup().get();
			// Advancing the clock four seconds lets posted delayed work run, so a timed screen
			// change happens before the next intent is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			WebView web = screen.findViewById(R.id.webView);
			System.out.println(type.getSimpleName() + (web == null ? "" : " showing " + shadowOf(web).getLastLoadedUrl()));
			// Null when this screen started nothing, which ends the loop.
			next = shadowOf(screen).getNextStartedActivity();
		}
	}
}
