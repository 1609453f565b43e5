/*
 * Tests AddNewSong and NewDialog by showing them modally and clicking their buttons. whenShowing
 * polls with a Swing Timer, and show then opens the dialog inside invokeAndWait. The dialog's
 * modal loop keeps dispatching events, so the timer can fire while showDialog blocks. whenShowing
 * must be called before show, because show does not return until the dialog closes.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import albums.Album;
import albums.Song;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the real modal dialogs: each is answered from the event queue once it is showing.
 */
public class DialogsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects root and every descendant of the type, depth-first in component order, and that
	 * order fixes the index each text gets in type.
	 */
	private static <C extends Component> List<C> find(Component root, Class<C> type) {
		List<C> found = new ArrayList<C>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component child : ((Container) root).getComponents())
				found.addAll(find(child, type));
		return found;
	}

	/**
	 * Clicks each button with that text, and doClick runs its listeners on the calling thread, so
	 * an exception thrown by a listener reaches the caller.
	 */
	private static void click(Container root, String text) {
		for (JButton button : find(root, JButton.class))
			if (text.equals(button.getText()))
				button.doClick();
	}

	/**
	 * The i-th text goes into the i-th text field found, and giving more texts than there are
	 * fields throws IndexOutOfBoundsException.
	 */
	private static void type(Container root, String... texts) {
		for (int i = 0; i < texts.length; i++)
			find(root, JTextField.class).get(i).setText(texts[i]);
	}

	/**
	 * Runs answer on the event queue with the first component of the type that a showing window
	 * holds, once there is one.
	 */
	private static <C extends Component> void whenShowing(Class<C> type, Consumer<C> answer) {
		Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && !find(window, type).isEmpty()) {
					// Stopping the timer before answer runs keeps it from firing again while
					// answer blocks inside a nested modal dialog.
					timer.stop();
					answer.accept(find(window, type).get(0));
					return;
				}
		});
		timer.start();
	}

	/**
	 * Shows a modal dialog from the event queue, as a Swing caller does, and waits for its result.
	 */
	private static <T> T show(Supplier<T> dialog) throws Exception {
		// A list carries the value out of the lambda, because a lambda can only capture
		// effectively final locals.
		List<T> result = new ArrayList<T>();
		SwingUtilities.invokeAndWait(() -> result.add(dialog.get()));
		return result.get(0);
	}

	/**
	 * The timeout makes the test fail instead of hanging if no answer ever closes the dialog.
	 */
	@Test(timeout = 20000)
	public void formOkGivesAlbumAndBadYearKeepsItOpen() throws Exception {
		boolean[] openAfterBadYear = new boolean[1];
		whenShowing(NewDialog.class, form -> {
			type(form, "Animals", "Pink Floyd", "nineteen");
			// The test expects the non-numeric year to throw out of the OK listener and to leave
			// the form visible.
			try {
				click(form, "OK");
			} catch (NumberFormatException expected) {
			}
			openAfterBadYear[0] = form.isVisible();
			type(form, "Animals", "Pink Floyd", "1977");
			click(form, "OK");
		});
		Album album = show(() -> new NewDialog((JFrame) null, true).showDialog());
		assertTrue(openAfterBadYear[0]);
		assertEquals("Animals", album.getTitle());
		assertEquals("Pink Floyd", album.getAuthor());
		assertEquals(1977, album.getYear());
		assertNull(album.getSongs());
		assertNull(album.getCover());
		whenShowing(NewDialog.class, form -> click(form, "Cancel"));
		assertNull(show(() -> new NewDialog((JFrame) null, true).showDialog()));
	}

	@Test(timeout = 20000)
	public void songDialogOkGivesSongAndCancelGivesNull() throws Exception {
		boolean[] openAfterBadDuration = new boolean[1];
		whenShowing(AddNewSong.class, dialog -> {
			// In tree order the first field is the title and the second is the duration, so the
			// duration "long" makes parseDouble throw.
			type(dialog, "Time", "long");
			try {
				click(dialog, "OK");
			} catch (NumberFormatException expected) {
			}
			openAfterBadDuration[0] = dialog.isVisible();
			type(dialog, "Time", "6.8");
			click(dialog, "OK");
		});
		Song song = show(() -> new AddNewSong((Dialog) null, true).showDialog());
		assertTrue(openAfterBadDuration[0]);
		assertEquals("Song [title=Time, authors=null, duration=6.8]", song.toString());
		whenShowing(AddNewSong.class, dialog -> click(dialog, "Cancel"));
		assertNull(show(() -> new AddNewSong((Dialog) null, true).showDialog()));
	}

	@Test(timeout = 20000)
	public void addSongAppendsTitledSongsInOrder() throws Exception {
		NewDialog newDialog = new NewDialog((JFrame) null, true);
		Window[] owner = new Window[1];
		whenShowing(NewDialog.class, form -> {
			// Each pair is a title and a duration, and null means Cancel. The test expects only
			// two songs, so the answer with an empty title and the cancelled one both add nothing.
			String[][] answers = { { "Time", "6.8" }, { "", "1" }, null, { "Money", "6.3" } };
			for (String[] answer : answers) {
				// Each song dialog is registered just before its Add song click, because that
				// click is expected to block until the modal dialog closes.
				whenShowing(AddNewSong.class, dialog -> {
					owner[0] = dialog.getOwner();
					if (answer == null) {
						click(dialog, "Cancel");
					} else {
						type(dialog, answer);
						click(dialog, "OK");
					}
				});
				click(form, "Add song");
			}
			type(form, "The Dark Side of The Moon", "Pink Floyd", "1973");
			click(form, "OK");
		});
		Album album = show(newDialog::showDialog);
		// The test expects the album form itself to own each song dialog.
		assertEquals(newDialog, owner[0]);
		assertEquals(2, album.getSongs().size());
		assertEquals("Time", album.getSongs().get(0).getTitle());
		assertEquals("Money", album.getSongs().get(1).getTitle());
		JComboBox<?> songsBox = find(newDialog, JComboBox.class).get(0);
		assertEquals(2, songsBox.getItemCount());
		assertEquals("Time", songsBox.getItemAt(0));
		assertEquals("Money", songsBox.getItemAt(1));
	}

	@Test(timeout = 20000)
	public void getCoverShowsTheChosenPicture() throws Exception {
		File picture = folder.newFile("cover.png");
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
		boolean[] textAccepted = new boolean[1];
		whenShowing(NewDialog.class, form -> {
			whenShowing(JFileChooser.class, chooser -> {
				// Records whether the chooser's filter would accept a text file, which the test
				// expects it to refuse.
				textAccepted[0] = chooser.getFileFilter().accept(new File("cover.txt"));
				chooser.setSelectedFile(picture);
				chooser.approveSelection();
			});
			click(form, "Get cover");
			type(form, "Animals", "Pink Floyd", "1977");
			click(form, "OK");
		});
		Album album = show(() -> new NewDialog((JFrame) null, true).showDialog());
		assertFalse(textAccepted[0]);
		// The 4 by 3 picture written above should come back as an icon of the same size.
		assertEquals(4, album.getCover().getIconWidth());
		assertEquals(3, album.getCover().getIconHeight());
	}
}
