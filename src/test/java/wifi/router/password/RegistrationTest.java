/*
 * Drives the Registration form by filling its three fields and clicking its button, then checks
 * toasts, the WebView's loaded URL, the MyPref values and the next started activity, calling the
 * WebView client's callbacks by hand to stand for the page result.
 */
package wifi.router.password;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	/**
	 * JUnit builds a new instance per test, so each test gets a freshly created form and reset
	 * preferences.
	 */
	private Registration form = Robolectric.buildActivity(Registration.class).setup().get();
	private WebView web = form.findViewById(R.id.webView1);
	private WebViewClient client = shadowOf(web).getWebViewClient();
	private SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	/**
	 * Fields are name, mobile and age in that order; the click runs the form's checks before the
	 * asserts that follow.
	 */
	private void submit(String name, String mobile, String age) {
		((EditText) form.findViewById(R.id.editText1)).setText(name);
		((EditText) form.findViewById(R.id.editText2)).setText(mobile);
		((EditText) form.findViewById(R.id.editText3)).setText(age);
		form.findViewById(R.id.button1).performClick();
	}

	private String started() {
		return shadowOf(form).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void rejectsInvalidInput() {
		// Each row is name, mobile, age and the expected toast: an empty field, a two-letter name,
		// ages 100 and 17, an eleven-digit age and a non-numeric age are all refused.
		String[][] cases = {
			{"John", "", "30", "please enter all fields"},
			{"Jo", "98765432", "30", "please enter valid name"},
			{"John", "98765432", "100", "please enter valid age"},
			{"John", "98765432", "12345678901", "please enter valid age"},
			{"John", "98765432", "ab", "please enter valid age"},
			{"John", "98765432", "17", "Under age are not allowed to register"}};
		for (String[] c : cases) {
			submit(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// A refused form must load nothing and store nothing.
		assertNull(shadowOf(web).getLastLoadedUrl());
		assertTrue(pref.getAll().isEmpty());
		assertTrue(form.onCreateOptionsMenu(new RoboMenu(form)));
	}

	@Test
	public void registersValidUser() {
		submit("John Doe", "98765432", "30");
		assertEquals("Loading...", ((Button) form.findViewById(R.id.button1)).getText().toString());
		// Mobile goes in w, the name in x URL-encoded with %20 for the space, and age in e.
		assertEquals("http://router-app.example/?w=98765432&x=John%20Doe&e=30", shadowOf(web).getLastLoadedUrl());
		assertEquals("John Doe", pref.getString("SharedSname", null));
		assertEquals("30", pref.getString("SharedSage", null));
		// Finishing the page load is what shows the welcome, sets Valid to 7 and moves to
		// Splashscreen.
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals("WELCOME TO Wifi Router Password", ShadowToast.getTextOfLatestToast());
		assertEquals(7, pref.getInt("Valid", 0));
		assertEquals(Splashscreen.class.getName(), started());
		assertTrue(form.isFinishing());
	}

	@Test
	public void adminGoesToMainActivity() {
		// The name "the admin" takes the admin path, which never stores Valid.
		submit("the admin", "98765432", "30");
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		assertFalse(pref.contains("Valid"));
		assertEquals(MainActivity.class.getName(), started());
		assertTrue(form.isFinishing());
	}

	@Test
	public void pageErrorReturnsToSplashscreenAndLinksStayInside() {
		submit("John", "98765432", "30");
		// True here means the client loads the link itself, as the next line confirms.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://router-app.example/link"));
		assertEquals("http://router-app.example/link", shadowOf(web).getLastLoadedUrl());
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://router-app.example/");
		assertEquals("Connection Error! please try later", ShadowToast.getTextOfLatestToast());
		assertEquals(Splashscreen.class.getName(), started());
		assertTrue(form.isFinishing());
	}
}
