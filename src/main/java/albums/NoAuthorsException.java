package albums;

/**
 * Thrown by Song.show when the song has no authors to show.
 */
public class NoAuthorsException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoAuthorsException(String title) {
		super("The song " + title + " has no authors.");
	}
}
