/*
 * Checks that ExtFileFilter accepts names ending in its extension with exact case, so "a.TXT"
 * fails, rejects other extensions and accepts a folder.
 */
package sandbox.com.kt.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KFileFiltersTest {

	@Test
	void extFileFilterPassesItsExtensionCaseSensitivelyAndFolders(@TempDir File dir) {
		KFileFilters.ExtFileFilter filter = new KFileFilters.ExtFileFilter(".txt", "Text files (*.txt)");
		assertTrue(filter.accept(new File(dir, "a.txt")));
		assertFalse(filter.accept(new File(dir, "a.csv")));
		assertFalse(filter.accept(new File(dir, "a.TXT")));
		// The folder has no ".txt" ending, yet it passes because it is a directory.
		assertTrue(filter.accept(dir));
	}
}
