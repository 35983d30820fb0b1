// Stand-in for the Facebook SDK's once-per-process feature starter (not served).
package appevents;

public final class FeatureStarter {
    public static final FeatureStarter INSTANCE = new FeatureStarter();
    public static boolean started;
}
