/*
 * Holds the extension filter used by both chooser implementations; they read getExtension to
 * append a missing extension on approval.
 */
package sandbox.com.kt.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class KFileFilters {

	public static class ExtFileFilter extends FileFilter {

		private String extension;
		private String description;

		public ExtFileFilter(String extension, String description) {
			this.extension = extension;
			this.description = description;
		}

		@Override
		public boolean accept(File file) {
			// Directories always pass so the user can browse into them, and files need a
			// case-sensitive name ending equal to the extension.
			if (!file.getName().endsWith(extension) && !file.isDirectory())
				return false;
			return true;
		}

		@Override
		public String getDescription() {
			return description;
		}

		public String getExtension() {
			return extension;
		}
	}
}
