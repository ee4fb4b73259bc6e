/*
 * Drives the FileDialog-backed chooser. Showing happens inside getSelectedFile, which blocks, so
 * each check calls it on a thread of its own and waits for the FileDialog to appear. It then
 * points the dialog at the temporary folder, sets a name and hides it, and reads the result with a
 * ten-second limit. Saving onto an existing file brings up a JOptionPane, which is answered by
 * pressing its buttons.
 */
package sandbox.com.kt.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KFileChooserImplementedByFileDialogTest {

	private final Frame frame = new Frame();

	/**
	 * JUnit makes a new instance per test method, so each test starts with an unshown chooser.
	 */
	private final KFileChooserImplementedByFileDialog chooser = new KFileChooserImplementedByFileDialog();

	/**
	 * JUnit creates this folder before each test and removes it afterwards; every chosen name is
	 * resolved in it.
	 */
	@TempDir
	File dir;

	@BeforeEach
	void setFilter() {
		// With ".txt" as the filter, the dialog's FilenameFilter passes "a.txt" and rejects
		// "a.csv".
		chooser.setFileFilter(new KFileFilters.ExtFileFilter(".txt", "Text files (*.txt)"));
	}

	@AfterEach
	void disposeFrame() {
		chooser.dispose();
		frame.dispose();
	}

	@Test
	void openShowsTheDialogInGetSelectedFileWithTheExtensionAsFilter() throws Exception {
		// The show call itself returns ERROR_OPTION at once without showing anything.
		assertEquals(KFileChooser.ERROR_OPTION, chooser.showOpenDialog(frame));
		CompletableFuture<File> selected = selectedFile();
		FileDialog shown = Windows.waitFor(FileDialog.class, d -> true);
		assertEquals(FileDialog.LOAD, shown.getMode());
		assertTrue(shown.getFilenameFilter().accept(dir, "a.txt"));
		assertFalse(shown.getFilenameFilter().accept(dir, "a.csv"));
		// The name "old" has no extension, so the chooser returns "old.txt".
		hide(shown, "old");
		assertEquals(new File(dir, "old.txt"), selected.get(10, TimeUnit.SECONDS));

		// Cancelled: the dialog has no file.
		chooser.showOpenDialog(frame);
		// A null file name hides the dialog as a cancel would, giving null.
		assertNull(choose(null).get(10, TimeUnit.SECONDS));

		chooser.dispose();
		// After dispose the chooser has nothing to show.
		assertThrows(IllegalStateException.class, chooser::getSelectedFile);
	}

	@Test
	void refusesParentsItCannotShowOn() {
		// Before any show call, getSelectedFile throws.
		assertThrows(IllegalStateException.class, chooser::getSelectedFile);
		for (ToIntFunction<Component> show : Arrays.<ToIntFunction<Component>> asList(
				chooser::showOpenDialog, chooser::showSaveDialog)) {
			// Both null and a Panel, which is neither a Frame nor a Dialog, are rejected.
			assertThrows(IllegalArgumentException.class, () -> show.applyAsInt(null));
			assertThrows(IllegalArgumentException.class, () -> show.applyAsInt(new Panel()));
			// A Dialog without an owner has no Frame to reach, so this returns ERROR_OPTION but
			// leaves nothing to show, as the check after the loop confirms.
			assertEquals(KFileChooser.ERROR_OPTION, show.applyAsInt(new Dialog((Frame) null)));
		}
		assertThrows(IllegalStateException.class, chooser::getSelectedFile);
	}

	@Test
	void saveAppendsTheExtensionAndAsksBeforeOverwriting() throws Exception {
		File exists = new File(dir, "exists.txt");
		// createNewFile returning true shows that the file was made here, so the overwrite
		// question below is about this file.
		assertTrue(exists.createNewFile());

		// A Dialog is walked up to its Frame.
		assertEquals(KFileChooser.ERROR_OPTION, chooser.showSaveDialog(new Dialog(frame)));
		// "exists" becomes "exists.txt", which is already there, so a confirmation pane appears.
		CompletableFuture<File> selected = choose("exists");
		Windows.press(Windows.waitFor(JOptionPane.class, p -> true), "OptionPane.cancelButtonText");
		assertNull(selected.get(10, TimeUnit.SECONDS));

		chooser.showSaveDialog(frame);
		selected = choose("exists");
		Windows.press(Windows.waitFor(JOptionPane.class, p -> true), "OptionPane.okButtonText");
		assertEquals(exists, selected.get(10, TimeUnit.SECONDS));
	}

	/** Calls getSelectedFile, which shows the dialog and blocks, on a thread of its own. */
	private CompletableFuture<File> selectedFile() {
		// The executor starts a new thread per call rather than using the common pool, so each
		// blocking call begins at once.
		return CompletableFuture.supplyAsync(chooser::getSelectedFile, r -> new Thread(r).start());
	}

	/** Chooses name in the test's folder, as the user does, and closes the dialog. */
	private void hide(FileDialog shown, String name) throws InterruptedException {
		// GTK's chooser comes up on a thread of its own: hidden before it is up, it stays open.
		Thread.sleep(300);
		shown.setDirectory(dir.getPath());
		shown.setFile(name);
		// Hiding the dialog ends the blocked getSelectedFile call, as a user's choice would.
		shown.setVisible(false);
	}

	private CompletableFuture<File> choose(String name) throws InterruptedException {
		CompletableFuture<File> selected = selectedFile();
		hide(Windows.waitFor(FileDialog.class, d -> true), name);
		return selected;
	}
}
