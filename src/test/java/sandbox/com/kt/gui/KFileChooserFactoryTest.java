/*
 * Checks that KFileChooserFactory.create returns the JFileChooser-backed chooser when the supplier
 * given to KEnvManager.setEnv answers true, and the FileDialog-backed one when it answers false.
 */
package sandbox.com.kt.gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import sandbox.com.kt.util.KEnvManager;

class KFileChooserFactoryTest {

	@AfterEach
	void clearEnv() {
		// Resets the setting so later tests don't inherit this test's choice.
		KEnvManager.setEnv(null);
	}

	@Test
	void createPicksTheChooserFromTheEnvironment() {
		KEnvManager.setEnv(() -> true);
		assertTrue(KFileChooserFactory.create() instanceof KFileChooserImplementedByJFileChooser);
		KEnvManager.setEnv(() -> false);
		assertTrue(KFileChooserFactory.create() instanceof KFileChooserImplementedByFileDialog);
	}
}
