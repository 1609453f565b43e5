/*
 * Checks the demo program's console output and two error paths of Song by redirecting System.out
 * and System.err into byte buffers. capture runs before each test and restore runs after it, so a
 * failing test does not leave the streams pointing at the buffers. Output is matched by substring,
 * so the expected parts need not be adjacent or in order.
 */
package albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConsoleDemosTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	/**
	 * Saved when the instance is built, which JUnit 4 does for each test, so restore puts back
	 * whatever streams were in place before capture.
	 */
	private final PrintStream stdout = System.out;
	private final PrintStream stderr = System.err;

	@Before
	public void capture() {
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	@Test
	public void consoleStartRunsEveryDemo() {
		// One line of input for the demo, and the expected output below shows it after "The song
		// title is: ".
		System.setIn(new ByteArrayInputStream("Time\n".getBytes()));
		test.Test.main(new String[0]);
		String printed = out.toString();
		String[] expected = {
				"Brain Damage\nMoney\n\nAfter the break.",
				"The song title is: Time\n",
				"Song [title=Money, authors=null, duration=5.5]\n",
				"Money, The Darkide of The Moon\n30\n",
				"Playing the song Brain Damage.\nPlaying the ballade Fearless in a minor.\n"
						+ "Playing the instrumental ballade Marooned on guitar.\n",
				"Title: Fearless\nAuthors: null\nDuration: 5.3\n\nTitle: Echoes\nAuthor: Pink Floyd\n"
						+ "Year: 2001\nAuthor: Pink Floyd\n",
				"Roger Waters\nDavid Gilmour\nSyd Barrett\n\nRoger Waters\nDavid Gilmour\n\n",
				"Done.\n \nThis is my finally :)\n",
				"Song [title=Fearless, authors=[Roger Waters, David Gilmour, Syd Barrett], duration=4.5]\n"
						+ "\nRoger Waters\nDavid Gilmour\nSyd Barrett\n" };
		for (String part : expected)
			assertTrue(part, printed.contains(part));
		// The test expects the message line first, followed by a stack trace that begins with the
		// exception class and the same message.
		assertTrue(err.toString().startsWith("The song Fearless has no authors.\n"
				+ "albums.NoAuthorsException: The song Fearless has no authors."));
	}

	@Test
	public void emptyAuthorsAndMissingFileAreReported() {
		try {
			new Song("Time", new ArrayList<String>(), 6.8).show();
			throw new AssertionError("show of a song with no authors returned");
		} catch (NoAuthorsException e) {
			assertEquals("The song Time has no authors.", e.getMessage());
		}
		// deserialize catches the FileNotFoundException, prints its trace to the captured stderr
		// and returns null.
		assertNull(Song.deserialize("target/no such song"));
		assertTrue(err.toString().startsWith("java.io.FileNotFoundException: target/no such song"));
	}
}
