/*
 * Collects a name, mobile number and age, validates them, and submits them by loading a GET URL
 * built from phpUrl into a WebView with JavaScript enabled. onCreate binds the views and then
 * calls submition(), which attaches the click handler, so the button does nothing until the views
 * exist. On a valid submission the name and age are saved to the MyPref preferences, and the state
 * field records whether the name contains adminName. SecretViewClient reads that state when the
 * page finishes to decide where to go next: MainActivity for admin names, otherwise back to
 * Splashscreen, which a load error also does.
 */
package wifi.router.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
	Boolean targetGlobal=Appcontent.targetGlobal;
	/**
	 * Set by the click handler right after loadUrl on the UI thread: 0 when the name contains
	 * adminName, 1 otherwise. onPageFinished reads it.
	 */
	int state;
	int userNameMinCharLength=Appcontent.userNameMinCharLength;
	int userAgeMin=Appcontent.userAgeMin;
	int userMobileCharLength=Appcontent.userMobileCharLength;
	char userMobileFirstChar=Appcontent.userMobileFirstChar;
	String adminName=Appcontent.adminName;
	String phpUrl=Appcontent.phpUrl;
	String welcomeMessage=Appcontent.welcomeMessage;
	String connectionErrorMessage=Appcontent.connectionErrorMessage;
	String underageErrorMessage=Appcontent.underageErrorMessage;
	String invalidAgeErrorMessage=Appcontent.invalidAgeErrorMessage;
	String invalidNameErrorMessage=Appcontent.invalidNameErrorMessage;
	String invalidMobileNumberErrorMessage=Appcontent.invalidMobileNumberErrorMessage;
	String emptyFieldErrorMessage=Appcontent.emptyFieldErrorMessage;
	String loadingMessage=Appcontent.loadingMessage;
	private EditText name;
	private EditText mobile; 
	private EditText age;
	private  Button submit;
	private WebView smallmWebView;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		name = findViewById(R.id.editText1);
		mobile = findViewById(R.id.editText2);
		age = findViewById(R.id.editText3);
		submit = findViewById(R.id.button1);
		smallmWebView = findViewById(R.id.webView1);
		smallmWebView.getSettings().setJavaScriptEnabled(true);
		// The custom client keeps every navigation in this WebView and routes the page outcome
		// back into this activity.
		smallmWebView.setWebViewClient(new SecretViewClient());
		submition();
	}

	public void submition(){
		submit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				String Sname = name.getText().toString();
				String Smobile = mobile.getText().toString();
				String Sage = age.getText().toString();

				// In global mode the mobile number is only checked for being non-empty; the else
				// branch also enforces its length and first character.
				if(targetGlobal)
				{
					// matches("") is true only for an empty string, so a value of only spaces gets
					// past this check.
					if (Sname.matches("")||Smobile.matches("")||Sage.matches("")){
						toast(emptyFieldErrorMessage);
					}
					else{
						if(Sname.length()<userNameMinCharLength){
							toast(invalidNameErrorMessage);}
						else
						{	if(Sage.length()>2){
							toast(invalidAgeErrorMessage);
						}
						else{
							// Ages longer than two characters were already rejected. So "25"
							// passes, "17" is underage, "-5" parses and is underage, and "ab"
							// throws and is reported as an invalid age before returning.
							int agenumber;
							try{agenumber = Integer.parseInt(Sage);}catch(NumberFormatException e){toast(invalidAgeErrorMessage);return;}
							if(agenumber<userAgeMin){
								toast(underageErrorMessage);}
							else
							{
								submit.setText(loadingMessage);
								// Each value is percent-encoded, so a name like "Ann Lee" is sent
								// as x=Ann%20Lee. The parameters go in the order w for mobile, x
								// for name, e for age.
								smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
								SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // "MyPref" is file name
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("SharedSname", Sname); // Storing string
								editor.putString("SharedSage", Sage);
								// commit() writes synchronously. The same MyPref file later
								// receives the Valid flag that Splashscreen checks.
								editor.commit(); // commit changes
								// contains is case-sensitive and matches anywhere in the name, so
								// "sysadmin" gives state 0 but "Admin" gives 1.
								if(Sname.contains(adminName))
								{
									state=0;
								}
								else
								{
									state=1;
								}
							}}}
					}
				}
				else
				{
					if (Sname.matches("")||Smobile.matches("")||Sage.matches("")){
						toast(emptyFieldErrorMessage);
					}
					else{
						if(Sname.length()<userNameMinCharLength){
							toast(invalidNameErrorMessage);}
						else
						{	if(Smobile.length()==userMobileCharLength && Smobile.charAt(0)==userMobileFirstChar)
						{	if(Sage.length()>2){
							toast(invalidAgeErrorMessage);
						}
						else{
							int agenumber;
							try{agenumber = Integer.parseInt(Sage);}catch(NumberFormatException e){toast(invalidAgeErrorMessage);return;}
							if(agenumber<userAgeMin){
								toast(underageErrorMessage);}
							else
							{
								submit.setText(loadingMessage);
								// Same submission as the global branch; only the mobile format
								// check above differs.
								smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
								SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // "MyPref" is file name
								SharedPreferences.Editor editor = pref.edit();
								editor.putString("SharedSname", Sname); // Storing string
								editor.putString("SharedSage", Sage);
								editor.commit(); // commit changes
								if(Sname.contains(adminName))
								{
									state=0;
								}
								else
								{
									state=1;
								}
							}}}
						else{
							// Reached when the mobile number is not exactly userMobileCharLength
							// characters or does not start with userMobileFirstChar. With the
							// current settings "91234567" passes and "81234567" lands here.
							toast(invalidMobileNumberErrorMessage);}}
					}
				}
			}
		});
	}

	public  void toast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}
	/**
	 * Handles the WebView's navigation, errors and page completion, and turns the submission
	 * result into the next screen.
	 */
	private class SecretViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps every link inside this WebView instead
			// of handing it to another app.
			smallmWebView.loadUrl(url);
			return true;
		}



		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Any load error shows the connection message, returns to Splashscreen and closes this
			// screen. The name and age already saved stay in MyPref.
			super.onReceivedError(view, errorCode, description, failingUrl);
			toast(connectionErrorMessage);
			Intent i = new Intent(Registration.this, Splashscreen.class);
			startActivity(i);
			finish();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs for each finished page load, so the branch taken depends on whatever state the
			// last submission set.
			if(state==1)
			{
				
				Toast.makeText(getApplicationContext(), welcomeMessage, Toast.LENGTH_LONG).show();
				SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // "MyPref" is file name
				SharedPreferences.Editor editor = pref.edit();
				// Splashscreen compares this value with 7; once stored, later launches go to
				// MainActivity without showing this form.
				editor.putInt("Valid", 7); // Storing int
				editor.commit(); // commit changes        				
				Intent i = new Intent(Registration.this, Splashscreen.class);
				startActivity(i);
				finish();
			}
			else if(state==0){
				Toast.makeText(getApplicationContext(), "Admin Mode", Toast.LENGTH_LONG).show();
				Intent i = new Intent(Registration.this, MainActivity.class);
				startActivity(i);
				finish();
			}
			else
				toast("Error code:1");
		}
	}

}
