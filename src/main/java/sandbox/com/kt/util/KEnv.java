/*
 * Declares one setting: whether file selection should use a JFileChooser.
 */
package sandbox.com.kt.util;

public interface KEnv {
    boolean isUseJFileChooser();
}
