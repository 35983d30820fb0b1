// Stand-in for the Facebook SDK's user settings (not served): auto logging is off.
package sdk;

public final class UserPreferences {
    public static final UserPreferences INSTANCE = new UserPreferences();
    public static final Flag autoLogging = new Flag();
    public void initialize() {}
    public static final class Flag { public boolean isEnabled() { return false; } }
}
