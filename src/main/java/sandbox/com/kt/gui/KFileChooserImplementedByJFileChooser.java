/*
 * Extends JFileChooser, so every KFileChooser method comes from Swing. Only approval is changed:
 * when the current filter is a KFileFilters.ExtFileFilter, a missing extension is appended to the
 * selected file, and in save mode an existing file needs OK before the normal approval runs. The
 * static block sets the cancel button tooltip in UIManager when the class loads.
 */
package sandbox.com.kt.gui;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class KFileChooserImplementedByJFileChooser extends JFileChooser
		implements KFileChooser {

	static {
		UIManager.put("FileChooser.cancelButtonToolTipText", "キャンセル");
	}

	@Override
	public void approveSelection() {
		File file = getSelectedFile();
		if (file == null)
			return;

		KFileFilters.ExtFileFilter extFileFilter = null;
		FileFilter fileFilter = getFileFilter();
		if (fileFilter instanceof KFileFilters.ExtFileFilter)
			extFileFilter = (KFileFilters.ExtFileFilter) fileFilter;

		if (extFileFilter != null && extFileFilter.getExtension() != null) {
			String filePath = file.getAbsolutePath().trim();
			int p = filePath.toLowerCase().lastIndexOf(extFileFilter.getExtension());
			// For ".txt", "/a/b.txt" gives p=4 and 8-4=4, so it is kept. "/a/b" gives p=-1, and
			// "/a/b.txt.bak" gives p=4 against 12-4=8, so both get ".txt" added.
			if (p <= 0
					|| !(p == filePath.length()
							- extFileFilter.getExtension().length())) {
				file = new File(filePath + extFileFilter.getExtension());
				this.setSelectedFile(file);
			}
		}

		boolean doAction = true;
		if (this.getDialogType() == JFileChooser.SAVE_DIALOG && file.exists()) {
			if (JOptionPane
					.showConfirmDialog(this, "ファイルが存在します。上書きしますか?", "警告",
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)
				doAction = false;
		}

		if (doAction)
			super.approveSelection();
	}
}
