/*
 * Shows the splash layout for SPLASH_TIME_OUT milliseconds, then picks the next screen. If MyPref
 * holds Valid equal to 7 from a completed Registration, or registration is turned off in
 * Appcontent, it opens MainActivity; otherwise it opens Registration. Each delayed task first
 * checks for a connected active network and, without one, shows the connection error and closes
 * instead of navigating.
 */
package wifi.router.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

public class Splashscreen extends Activity {
	/**
	 * 4000 ms is 4 seconds. The Handler is created on the main thread in onCreate, so each delayed
	 * run body executes on the UI thread.
	 */
	private static int SPLASH_TIME_OUT = 4000;
	String connectionErrorMessage=Appcontent.connectionErrorMessage;
	Boolean registrationActive=Appcontent.registrationActive;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);
		final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // "MyPref" is file name
		// Defaults to 0 when the key is missing, so a first launch never matches 7.
		int c = pref.getInt("Valid", 0);
		if(c == 7)
		{
			new Handler().postDelayed(new Runnable() {
				/*
				 * Showing splash screen with a timer.
				 */
				@Override
				public void run() {
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// getActiveNetworkInfo() returns null when no network is active, so the null
					// test must come before isConnected().
					if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
						Intent i = new Intent(Splashscreen.this, MainActivity.class);
						startActivity(i);
					} else{
						toast(connectionErrorMessage);
						finish();
					}

					// close this activity
					finish();
				}
			}, SPLASH_TIME_OUT);
		}
		else
		{
			// Reached only when Valid is not 7; users who already registered take the first branch
			// regardless of this setting.
			if(!registrationActive){
				new Handler().postDelayed(new Runnable() {
					/*
					 * Showing splash screen with a timer.
					 */
					@Override
					public void run() {
						ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
						if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
							Intent i = new Intent(Splashscreen.this, MainActivity.class);
							startActivity(i);
						} else{
							toast(connectionErrorMessage);
							finish();
						}

						// close this activity
						finish();
					}
				}, SPLASH_TIME_OUT);
			}
			else{
				new Handler().postDelayed(new Runnable() {
					/*
					 * Showing splash screen with a timer.
					 */
					@Override
					public void run() {
						ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
						if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
							Intent i = new Intent(Splashscreen.this, Registration.class);
							startActivity(i);
						} else{
							toast(connectionErrorMessage);
							finish();
						}

						// close this activity
						finish();
					}
				}, SPLASH_TIME_OUT);
			}}
	}
	public  void toast(String message)
	{
		// Uses the application context, so the long toast stays visible after this activity
		// finishes.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splashscreen, menu);
		return true;
	}

}
