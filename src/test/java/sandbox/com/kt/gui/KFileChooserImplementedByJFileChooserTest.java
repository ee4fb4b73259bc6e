/*
 * Drives the JFileChooser-backed chooser. The modal dialog is shown on the event thread, and a
 * future receives its return code. Meanwhile the test thread finds the chooser's name field, types
 * a path and presses the approve button, looked up by the look and feel's label. The checks cover
 * appending the extension on open, keeping names that already end in it on save, and the overwrite
 * question with both answers.
 */
package sandbox.com.kt.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KFileChooserImplementedByJFileChooserTest {

	private final Frame frame = new Frame();

	/**
	 * The chooser is itself a Swing container, so its name field and buttons are searched for
	 * inside it.
	 */
	private final KFileChooserImplementedByJFileChooser chooser = new KFileChooserImplementedByJFileChooser();

	@TempDir
	File dir;

	@BeforeEach
	void setFilter() {
		chooser.setFileFilter(new KFileFilters.ExtFileFilter(".txt", "Text files (*.txt)"));
	}

	@AfterEach
	void disposeFrame() {
		frame.dispose();
	}

	@Test
	void openAppendsTheExtensionAndIgnoresApprovingNothing() throws Exception {
		CompletableFuture<Integer> result = show(chooser::showOpenDialog);
		JTextField name = fileNameField();

		// Approving with an empty name leaves the dialog up; invokeAndWait makes sure the call has
		// finished before the check.
		SwingUtilities.invokeAndWait(chooser::approveSelection);
		assertTrue(name.isShowing());

		// "old" is approved as "old.txt".
		type(name, new File(dir, "old"), "FileChooser.openButtonText");
		assertEquals(KFileChooser.APPROVE_OPTION, result.get(10, TimeUnit.SECONDS));
		assertEquals(new File(dir, "old.txt"), chooser.getSelectedFile());
	}

	@Test
	void saveKeepsANameEndingInTheExtensionWhateverItsFolder() throws Exception {
		// The folder's name contains ".txt" without ending in it, so only the file name's own
		// ending counts.
		File folder = new File(dir, "notes.txt.d");
		assertTrue(folder.mkdir());
		CompletableFuture<Integer> result = show(chooser::showSaveDialog);

		type(fileNameField(), new File(folder, "report.txt"), "FileChooser.saveButtonText");
		assertEquals(KFileChooser.APPROVE_OPTION, result.get(10, TimeUnit.SECONDS));
		// "report.txt" is kept as is and is not turned into "report.txt.txt".
		assertEquals(new File(folder, "report.txt"), chooser.getSelectedFile());
	}

	@Test
	void saveAsksBeforeOverwritingCancelKeepsTheChooserOpenAndOkApproves() throws Exception {
		File exists = new File(dir, "exists.txt");
		assertTrue(exists.createNewFile());
		CompletableFuture<Integer> result = show(chooser::showSaveDialog);
		JTextField name = fileNameField();

		// "exists" gains ".txt", naming the existing file, so a confirmation pane appears.
		type(name, new File(dir, "exists"), "FileChooser.saveButtonText");
		Windows.press(Windows.waitFor(JOptionPane.class, p -> true), "OptionPane.cancelButtonText");
		// Runs after the pressed Cancel and what approveSelection does after it.
		SwingUtilities.invokeAndWait(() -> {
		});
		// Cancel leaves the chooser showing and the show call unfinished.
		assertTrue(name.isShowing());
		assertFalse(result.isDone());

		// The full name "exists.txt" is asked about again; OK then approves it.
		type(name, exists, "FileChooser.saveButtonText");
		Windows.press(Windows.waitFor(JOptionPane.class, p -> true), "OptionPane.okButtonText");
		assertEquals(KFileChooser.APPROVE_OPTION, result.get(10, TimeUnit.SECONDS));
		assertEquals(exists, chooser.getSelectedFile());
	}

	private CompletableFuture<Integer> show(ToIntFunction<Frame> showDialog) {
		CompletableFuture<Integer> result = new CompletableFuture<>();
		// The modal show call blocks until the dialog closes, so it runs on the event thread
		// through invokeLater, and the future carries its return code back to the test thread.
		SwingUtilities.invokeLater(() -> result.complete(showDialog.applyAsInt(frame)));
		return result;
	}

	private JTextField fileNameField() throws InterruptedException {
		// Only a text field inside the chooser counts, which keeps out fields of other windows.
		return Windows.waitFor(JTextField.class, f -> SwingUtilities.isDescendingFrom(f, chooser));
	}

	/** Types the file's path into the name field and presses the approve button. */
	private void type(JTextField name, File file, String approveButtonKey) throws Exception {
		// The text is set on the event thread, where Swing components are meant to be changed.
		SwingUtilities.invokeAndWait(() -> name.setText(file.getPath()));
		Windows.press(chooser, approveButtonKey);
	}
}
