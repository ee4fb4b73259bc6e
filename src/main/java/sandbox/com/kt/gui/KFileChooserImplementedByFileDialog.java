/*
 * Wraps an AWT FileDialog behind the KFileChooser API. showOpenDialog or showSaveDialog finds the
 * owning Frame, discards any earlier dialog and builds a new one in load or save mode;
 * getSelectedFile then applies the filter, shows the dialog modally and turns the choice into a
 * File. The dialog, title and filter fields carry state between those calls, so the order is set
 * title and filter, call a show method, then call getSelectedFile. A missing extension from an
 * ExtFileFilter is appended to the chosen name, with an overwrite prompt in save mode.
 */
package sandbox.com.kt.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.FileChooserUI;

public class KFileChooserImplementedByFileDialog implements KFileChooser {

	/**
	 * Created by a show method and cleared by dispose. While it is null, getSelectedFile throws
	 * IllegalStateException.
	 */
	private FileDialog dialog = null;

	private FileFilter fileFilter = null;

	/**
	 * Passed to the FileDialog by the next show call, so it must be set before showOpenDialog or
	 * showSaveDialog to take effect.
	 */
	private String dialogTitle = "";

	/**
	 * Only stored and returned. The FileDialog mode comes from which show method is called, not
	 * from this value.
	 */
	private int dialogType = OPEN_DIALOG;

	public KFileChooserImplementedByFileDialog() {
	}

	public int showOpenDialog(Component component) {
		if (component == null)
			throw new IllegalArgumentException("component is null.");

		// Precondition: the argument itself must be a Frame or a Dialog. Any other component is
		// rejected before the parent walk.
		if (!(component instanceof Frame) && !(component instanceof Dialog))
			throw new IllegalArgumentException(
					"component is not Frame or Dialog.");

		// Walks up the owners until a Frame is found. A Dialog whose parent is a Frame works,
		// while a Dialog with no Frame above it returns ERROR_OPTION and leaves the earlier dialog
		// untouched.
		while (!(component instanceof Frame)) {
			if ((component = component.getParent()) == null)
				return ERROR_OPTION;
		}
		// The interface has no dispose, so the previous dialog is released here.
		dispose();
		dialog = new FileDialog((Frame) component);
		dialog.setMode(FileDialog.LOAD);
		dialog.setTitle(dialogTitle);

		// Every path returns ERROR_OPTION and nothing is displayed here. Callers learn the outcome
		// from getSelectedFile, which shows the dialog and returns null on cancel.
		return ERROR_OPTION;
	}

	@Override
	public int showSaveDialog(Component component) {
		if (component == null)
			throw new IllegalArgumentException("component is null.");

		if (!(component instanceof Frame) && !(component instanceof Dialog))
			throw new IllegalArgumentException(
					"component is not Frame or Dialog.");

		while (!(component instanceof Frame)) {
			if ((component = component.getParent()) == null)
				return ERROR_OPTION;
		}
		// Same steps as showOpenDialog except for SAVE mode. That mode later makes getSelectedFile
		// ask before overwriting when it appended an extension.
		dispose();
		dialog = new FileDialog((Frame) component);
		dialog.setMode(FileDialog.SAVE);
		dialog.setTitle(dialogTitle);

		return ERROR_OPTION;
	}

	@Override
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	@Override
	public String getDialogTitle() {
		return dialogTitle;
	}

	@Override
	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}

	@Override
	public int getDialogType() {
		return dialogType;
	}

	@Override
	public File getSelectedFile() {
		// Precondition: a show method must have succeeded first, since the dialog is only built
		// there.
		if (dialog == null)
			throw new IllegalStateException("does not open dialog.");

		KFileFilters.ExtFileFilter extFileFilter = null;
		if (fileFilter instanceof KFileFilters.ExtFileFilter)
			extFileFilter = (KFileFilters.ExtFileFilter) fileFilter;

		if (extFileFilter != null) {
			// Sets the starting name to a wildcard such as "*.txt" for extension ".txt", and adds
			// a name filter that hides files with other endings.
			dialog.setFile("*" + extFileFilter.getExtension());
			ExtFilenameFilter extFilenameFilter = new ExtFilenameFilter();
			extFilenameFilter.extension = extFileFilter.getExtension();
			dialog.setFilenameFilter(extFilenameFilter);
		}
		// FileDialog is modal, so this blocks until the user closes it. Each call to
		// getSelectedFile shows the dialog again. A null file name means the user cancelled.
		dialog.setVisible(true);
		if (dialog.getFile() == null)
			return null;

		boolean isAppendExt = false;
		// The check lowercases the typed name first. With extension ".txt", "notes" becomes
		// "notes.txt", while "Notes.TXT" is kept as typed.
		if (extFileFilter != null
				&& !dialog.getFile().toLowerCase()
						.endsWith(extFileFilter.getExtension())) {
			dialog.setFile(dialog.getFile() + extFileFilter.getExtension());
			isAppendExt = true;
		}

		File file = new File(dialog.getDirectory(), dialog.getFile());

		// The overwrite prompt appears only when the name was changed here, because the file that
		// now exists may differ from the one the user typed. If the user does not press OK, null
		// is returned as for a cancel.
		if (isAppendExt && dialog.getMode() == FileDialog.SAVE) {
			if (file.exists()) {
				if (JOptionPane
						.showConfirmDialog(dialog.getParent(),
								"ファイルが存在します。上書きしますか?", "警告",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)
					return null;
			}
		}

		return file;
	}

	@Override
	public void setFileFilter(FileFilter fileFilter) {
		this.fileFilter = fileFilter;
	}

	@Override
	public FileFilter getFileFilter() {
		return fileFilter;
	}

	/**
	 * Releases the native dialog and clears the field. A second call does nothing, and the show
	 * methods call it before building a new dialog.
	 */
	public void dispose() {
		if (dialog == null)
			return;
		dialog.dispose();
		dialog = null;
	}

	/**
	 * From here to updateUI every interface method throws UnsupportedOperationException. Code that
	 * may receive this implementation from the factory must stay within the title, type, filter,
	 * show and getSelectedFile methods.
	 */
	@Override
	public boolean accept(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addActionListener(ActionListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addChoosableFileFilter(FileFilter f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void approveSelection() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void cancelSelection() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void changeToParentDirectory() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void ensureFileIsVisible(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileFilter getAcceptAllFileFilter() {
		throw new UnsupportedOperationException();
	}

	@Override
	public AccessibleContext getAccessibleContext() {
		throw new UnsupportedOperationException();
	}

	@Override
	public JComponent getAccessory() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ActionListener[] getActionListeners() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getApproveButtonMnemonic() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getApproveButtonText() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getApproveButtonToolTipText() {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileFilter[] getChoosableFileFilters() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getControlButtonsAreShown() {
		throw new UnsupportedOperationException();
	}

	@Override
	public File getCurrentDirectory() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getDescription(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getDragEnabled() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getFileSelectionMode() {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileSystemView getFileSystemView() {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileView getFileView() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Icon getIcon(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getName(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public File[] getSelectedFiles() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getTypeDescription(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileChooserUI getUI() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUIClassID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isAcceptAllFileFilterUsed() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isDirectorySelectionEnabled() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isFileHidingEnabled() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isFileSelectionEnabled() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isMultiSelectionEnabled() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isTraversable(File f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeActionListener(ActionListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeChoosableFileFilter(FileFilter f) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void rescanCurrentDirectory() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void resetChoosableFileFilters() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAcceptAllFileFilterUsed(boolean bool) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAccessory(JComponent newAccessory) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setApproveButtonMnemonic(char mnemonic) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setApproveButtonMnemonic(int mnemonic) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setApproveButtonText(String approveButtonText) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setApproveButtonToolTipText(String toolTipText) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setControlButtonsAreShown(boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setCurrentDirectory(File dir) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setDragEnabled(boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFileHidingEnabled(boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFileSelectionMode(int mode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFileSystemView(FileSystemView fsv) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFileView(FileView fileView) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setMultiSelectionEnabled(boolean b) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setSelectedFile(File file) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setSelectedFiles(File[] selectedFiles) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int showDialog(Component parent, String approveButtonText) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateUI() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Adapts an extension to the AWT FilenameFilter that FileDialog expects. getSelectedFile fills
	 * the field directly before installing it.
	 */
	private static final class ExtFilenameFilter implements FilenameFilter {
		
		String extension;
		
		@Override
		public final boolean	accept(File dir, String name) {
			// Case-sensitive match on the raw name, so with ".txt" the file "a.TXT" is hidden. The
			// extension must be non-null, or endsWith throws NullPointerException.
			return name.endsWith(extension);
		}
	}
	
}
