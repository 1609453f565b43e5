package albums;

/**
 * A work that can print a description of itself and its author.
 */
public interface PieceOfArt {
	public void describe();
	public void showAuthor();
}
