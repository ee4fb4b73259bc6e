/*
 * Lets a user pick a file from the command line, with either chooser chosen by args[0], then
 * prints the chosen path, or "null" if none was chosen, and exits. For example, "awt save .txt"
 * makes the FileDialog chooser with the title "save *.txt" and a filter for ".txt".
 */
import java.awt.Frame;
import java.io.File;

import sandbox.com.kt.gui.KFileChooser;
import sandbox.com.kt.gui.KFileChooserFactory;
import sandbox.com.kt.gui.KFileChooserImplementedByFileDialog;
import sandbox.com.kt.gui.KFileFilters;
import sandbox.com.kt.util.KEnvManager;

/**
 * Does a calling program's part: java -cp target/classes example/ChooseFile.java swing|awt open|save EXT
 */
public class ChooseFile {

	public static void main(String[] args) {
		// Any first argument other than "swing" selects the FileDialog chooser; fewer than three
		// arguments throw ArrayIndexOutOfBoundsException here or below.
		boolean useJFileChooser = args[0].equals("swing");
		KEnvManager.setEnv(() -> useJFileChooser);

		KFileChooser chooser = KFileChooserFactory.create();
		chooser.setDialogTitle(args[1] + " *" + args[2]);
		chooser.setFileFilter(new KFileFilters.ExtFileFilter(args[2], "*" + args[2]));

		Frame frame = new Frame("ChooseFile");
		int result = args[1].equals("save") ? chooser.showSaveDialog(frame)
				: chooser.showOpenDialog(frame);

		File file = null;
		// The FileDialog chooser answers ERROR_OPTION and shows itself in getSelectedFile.
		if (chooser instanceof KFileChooserImplementedByFileDialog) {
			file = chooser.getSelectedFile();
			((KFileChooserImplementedByFileDialog) chooser).dispose();
		} else if (result == KFileChooser.APPROVE_OPTION) {
			file = chooser.getSelectedFile();
		}
		System.out.println(file);
		frame.dispose();
		// The exit ends the process even though the AWT event thread may still be running.
		System.exit(0);
	}
}
