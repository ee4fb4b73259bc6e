package sandbox.com.kt.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Finds what the choosers show, and presses its buttons as a user would.
 */
final class Windows {

	/**
	 * Waits up to ten seconds for a showing component of the type that passes the test.
	 */
	static <T extends Component> T waitFor(Class<T> type, Predicate<T> test)
			throws InterruptedException {
		// 100 tries 100 ms apart make the ten seconds.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				T found = find(window, type, test);
				if (found != null)
					return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " is shown");
	}

	static <T extends Component> T find(Component component, Class<T> type, Predicate<T> test) {
		// Hidden components and everything inside them are skipped, so a closed dialog is never
		// found.
		if (!component.isShowing())
			return null;
		if (type.isInstance(component) && test.test(type.cast(component)))
			return type.cast(component);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Presses the button in the container whose text is the look and feel's text under key.
	 */
	static void press(Container container, String key) {
		JButton button = find(container, JButton.class,
				b -> UIManager.getString(key).equals(b.getText()));
		// Clicked later on the event thread: the click may open a modal dialog that would block
		// the caller.
		SwingUtilities.invokeLater(button::doClick);
	}
}
