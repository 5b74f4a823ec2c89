/*
 * Holds the app-wide settings and user-facing messages as static final constants. Registration and
 * Splashscreen copy them into their own fields when they are created, and those fields drive form
 * checks, messages and screen choice.
 */
package wifi.router.password;

public class Appcontent {
	public static final String appName="Wifi Router Password";
	public static final String packageName="wifi.router.password";
	public static final int usesBeforeRateLaunch=1;
	public static final boolean rateActive=false;
	public static final boolean targetGlobal=true;
	/**
	 * These limits drive Registration's checks. A name needs at least 3 characters and the age
	 * must parse to at least 18. Outside global mode, a mobile number must also be exactly 8
	 * characters starting with '9'.
	 */
	public static final int userNameMinCharLength=3;
	public static final int userAgeMin=18;
	public static final int userMobileCharLength=8;
	public static final char userMobileFirstChar='9';
	public static final String adminName="admin";
	public static final String webUrl="http://router-app.example/";
	/**
	 * phpUrl is the same address as webUrl; Registration appends the form fields to it as query
	 * parameters.
	 */
	public static final String phpUrl=webUrl;
	public static final String welcomeMessage="WELCOME TO "+appName;
	public static final String connectionErrorMessage="Connection Error! please try later";
	public static final String loadingMessage="Loading...";
	public static final String underageErrorMessage="Under age are not allowed to register";
	public static final String invalidAgeErrorMessage="please enter valid age";
	public static final String invalidNameErrorMessage="please enter valid name";
	public static final String invalidMobileNumberErrorMessage="please enter valid mobile number";
	public static final String emptyFieldErrorMessage="please enter all fields";
	public static final String shareMessage="Check Out this link: ";
	public static final String shareUrl="null";
	public static final String contactUrl="http://router-app.example/";

	/**
	 * While this is false, Splashscreen never opens Registration and goes straight to MainActivity
	 * when a network is connected.
	 */
	public static final boolean registrationActive=false;
	public static final boolean saveLastUrl=false;

	public static final String admobBannerID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String admobInterstitialID="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	public static final Boolean onePageApp=false;
	public static final Boolean admobBannerActive=true;
	public static final Boolean admobInterstitialActive=true;
	public static final Boolean topBarActive=false;
	public static final Boolean optionMenuActive=true;
}
