/*
 * Chooses the chooser implementation: the JFileChooser subclass when the flag is true, otherwise
 * the FileDialog wrapper, taking the flag from KEnvManager when no argument is given.
 */
package sandbox.com.kt.gui;

import sandbox.com.kt.util.KEnvManager;

public class KFileChooserFactory {
	
	public static KFileChooser create() {
		return create(KEnvManager.getEnv().isUseJFileChooser());
	}
	
	public static KFileChooser create(boolean useJFileChooser) {
		KFileChooser kFileChooser;
		if (useJFileChooser)
			kFileChooser = new KFileChooserImplementedByJFileChooser();
		else
			kFileChooser = new KFileChooserImplementedByFileDialog();
		return kFileChooser;
	}
}
