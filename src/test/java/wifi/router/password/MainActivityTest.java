/*
 * Builds MainActivity and checks, through the WebView's shadow, the URL it loaded, that JavaScript
 * is on and that its client does not take over link loads.
 */
package wifi.router.password;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void showsWebUrlAndKeepsLinksInside() {
		WebView web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://router-app.example/", shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// False means the WebView handles the link itself, so navigation stays inside the view.
		assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://router-app.example/next"));
	}
}
