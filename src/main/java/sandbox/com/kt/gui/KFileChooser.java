/*
 * Defines one file-chooser API that the rest of the code can use without knowing whether a Swing
 * JFileChooser or an AWT FileDialog sits behind it. KFileChooserFactory picks the implementation.
 * The JFileChooser subclass gets every method by inheritance and only overrides approveSelection.
 * The FileDialog wrapper supports titles, dialog type, a single file filter, the open and save
 * calls and getSelectedFile, and throws UnsupportedOperationException for the rest. Its
 * getSelectedFile, not the show call, is what puts the dialog on screen.
 */
package sandbox.com.kt.gui;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.FileChooserUI;

public interface KFileChooser {

	/**
	 * Dialog types copied from JFileChooser, so a value read from either implementation compares
	 * equal to the Swing constant.
	 */
	public static final int OPEN_DIALOG = JFileChooser.OPEN_DIALOG;
	public static final int SAVE_DIALOG = JFileChooser.SAVE_DIALOG;
	public static final int CUSTOM_DIALOG = JFileChooser.CUSTOM_DIALOG;
	
	/**
	 * Return codes of the show methods. The FileDialog implementation returns ERROR_OPTION from
	 * both of its show methods whatever happens.
	 */
	public static final int CANCEL_OPTION = JFileChooser.CANCEL_OPTION;
	public static final int APPROVE_OPTION = JFileChooser.APPROVE_OPTION;
	public static final int ERROR_OPTION = JFileChooser.ERROR_OPTION;
	
	/**
	 * File selection modes, also copied from JFileChooser. Only the JFileChooser-based
	 * implementation accepts them.
	 */
	public static final int FILES_ONLY = JFileChooser.FILES_ONLY;
	public static final int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY;
	public static final int FILES_AND_DIRECTORIES = JFileChooser.FILES_AND_DIRECTORIES;
	
	/**
	 * Action commands and property-change names with the same values as in JFileChooser, so
	 * listeners written against Swing match these strings.
	 */
	public static final String CANCEL_SELECTION = JFileChooser.CANCEL_SELECTION;
	public static final String APPROVE_SELECTION = JFileChooser.APPROVE_SELECTION;
	public static final String APPROVE_BUTTON_TEXT_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_TEXT_CHANGED_PROPERTY;
	public static final String APPROVE_BUTTON_TOOL_TIP_TEXT_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_TOOL_TIP_TEXT_CHANGED_PROPERTY;
	public static final String APPROVE_BUTTON_MNEMONIC_CHANGED_PROPERTY = JFileChooser.APPROVE_BUTTON_MNEMONIC_CHANGED_PROPERTY;
	public static final String CONTROL_BUTTONS_ARE_SHOWN_CHANGED_PROPERTY = JFileChooser.CONTROL_BUTTONS_ARE_SHOWN_CHANGED_PROPERTY;
	public static final String DIRECTORY_CHANGED_PROPERTY = JFileChooser.DIRECTORY_CHANGED_PROPERTY;
	public static final String SELECTED_FILE_CHANGED_PROPERTY = JFileChooser.SELECTED_FILE_CHANGED_PROPERTY;
	public static final String SELECTED_FILES_CHANGED_PROPERTY = JFileChooser.SELECTED_FILES_CHANGED_PROPERTY;
	public static final String MULTI_SELECTION_ENABLED_CHANGED_PROPERTY = JFileChooser.MULTI_SELECTION_ENABLED_CHANGED_PROPERTY;
	public static final String FILE_SYSTEM_VIEW_CHANGED_PROPERTY = JFileChooser.FILE_SYSTEM_VIEW_CHANGED_PROPERTY;
	public static final String FILE_VIEW_CHANGED_PROPERTY = JFileChooser.FILE_VIEW_CHANGED_PROPERTY;
	public static final String FILE_HIDING_CHANGED_PROPERTY = JFileChooser.FILE_HIDING_CHANGED_PROPERTY;
	public static final String FILE_FILTER_CHANGED_PROPERTY = JFileChooser.FILE_FILTER_CHANGED_PROPERTY;
	public static final String FILE_SELECTION_MODE_CHANGED_PROPERTY = JFileChooser.FILE_SELECTION_MODE_CHANGED_PROPERTY;
	public static final String ACCESSORY_CHANGED_PROPERTY = JFileChooser.ACCESSORY_CHANGED_PROPERTY;
	public static final String ACCEPT_ALL_FILE_FILTER_USED_CHANGED_PROPERTY = JFileChooser.ACCEPT_ALL_FILE_FILTER_USED_CHANGED_PROPERTY;
	public static final String DIALOG_TITLE_CHANGED_PROPERTY = JFileChooser.DIALOG_TITLE_CHANGED_PROPERTY;
	public static final String DIALOG_TYPE_CHANGED_PROPERTY = JFileChooser.DIALOG_TYPE_CHANGED_PROPERTY;
	public static final String CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY = JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY;

	public boolean accept(File f);

	public void addActionListener(ActionListener listener);

	public void addChoosableFileFilter(FileFilter filter);

	/**
	 * In the JFileChooser implementation this appends the current filter's extension when it is
	 * missing and asks before overwriting in save mode. The FileDialog implementation throws.
	 */
	public void approveSelection();

	public void cancelSelection();

	public void changeToParentDirectory();

	public void ensureFileIsVisible(File f);

	public FileFilter getAcceptAllFileFilter();

	public AccessibleContext getAccessibleContext();

	public JComponent getAccessory();

	public ActionListener[] getActionListeners();

	public int getApproveButtonMnemonic();

	public String getApproveButtonText();

	public String getApproveButtonToolTipText();

	public FileFilter[] getChoosableFileFilters();

	public boolean getControlButtonsAreShown();

	public File getCurrentDirectory();

	public String getDescription(File f);

	public String getDialogTitle();

	public int getDialogType();

	public boolean getDragEnabled();

	public FileFilter getFileFilter();

	public int getFileSelectionMode();

	public FileSystemView getFileSystemView();

	public FileView getFileView();

	public Icon getIcon(File f);

	public String getName(File f);

	/**
	 * With the FileDialog implementation this call shows the dialog and blocks. It must follow
	 * showOpenDialog or showSaveDialog and returns null when the user cancels.
	 */
	public File getSelectedFile();

	public File[] getSelectedFiles();

	public String getTypeDescription(File f);

	public FileChooserUI getUI();

	public String getUIClassID();

	public boolean isAcceptAllFileFilterUsed();

	public boolean isDirectorySelectionEnabled();

	public boolean isFileHidingEnabled();

	public boolean isFileSelectionEnabled();

	public boolean isMultiSelectionEnabled();

	public boolean isTraversable(File f);

	public void removeActionListener(ActionListener listener);

	public boolean removeChoosableFileFilter(FileFilter f);

	public void rescanCurrentDirectory();

	public void resetChoosableFileFilters();

	public void setAcceptAllFileFilterUsed(boolean bool);

	public void setAccessory(JComponent newAccessory);

	/**
	 * Both overloads of setApproveButtonMnemonic exist because JFileChooser declares both, and the
	 * subclass must satisfy them by inheritance.
	 */
	public void setApproveButtonMnemonic(char mnemonic);

	public void setApproveButtonMnemonic(int mnemonic);

	public void setApproveButtonText(String approveButtonText);

	public void setApproveButtonToolTipText(String toolTipText);

	public void setControlButtonsAreShown(boolean b);

	public void setCurrentDirectory(File dir);

	public void setDialogTitle(String dialogTitle);

	public void setDialogType(int dialogType);

	public void setDragEnabled(boolean b);

	/**
	 * Only filters of type KFileFilters.ExtFileFilter change behaviour on approval, by adding
	 * their extension. Other filters just restrict the listing.
	 */
	public void setFileFilter(FileFilter filter);

	public void setFileHidingEnabled(boolean b);

	public void setFileSelectionMode(int mode);

	public void setFileSystemView(FileSystemView fsv);

	public void setFileView(FileView fileView);

	public void setMultiSelectionEnabled(boolean b);

	public void setSelectedFile(File file);

	public void setSelectedFiles(File[] selectedFiles);

	public int showDialog(Component parent, String approveButtonText);

	/**
	 * The parent must be a Frame, or a Dialog with a Frame among its ancestors, for the FileDialog
	 * implementation to create its dialog.
	 */
	public int showOpenDialog(Component parent);

	public int showSaveDialog(Component parent);

	public void updateUI();

}
