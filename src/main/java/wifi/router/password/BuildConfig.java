package wifi.router.password;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
