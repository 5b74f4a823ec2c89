/*
 * Shows the page at Appcontent.webUrl in a WebView with JavaScript enabled.
 */
package wifi.router.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
	/**
	 * Read once when the activity object is constructed, before onCreate loads it.
	 */
	String webUrl=Appcontent.webUrl;
	private WebView mWebView;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// findViewById must follow setContentView, otherwise it returns null and the settings
		// calls below throw.
		mWebView = findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient()); // links open inside this WebView
		mWebView.loadUrl(webUrl);
	}
}
