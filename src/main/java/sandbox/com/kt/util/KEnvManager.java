/*
 * Keeps one shared KEnv in a static field for global lookup.
 */
package sandbox.com.kt.util;

public class KEnvManager {
    private static KEnv env = null;
    public static void setEnv(KEnv env) {
        KEnvManager.env = env;
    }
    /**
     * Returns null until setEnv is first called.
     */
    public static KEnv getEnv() {
        return env;
    }
}
