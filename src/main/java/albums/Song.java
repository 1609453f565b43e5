package albums;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Holds one song's data. Fields that the chosen constructor does not set stay null, and duration
 * stays 0.
 */
public class Song implements PieceOfArt, Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private List<String> authors;
	private double duration;
	
	public Song() {
		// no-argument constructor
	}
	
	public Song(String title, double duration) {
		super();
		this.title = title;
		this.duration = duration;
	}
	
	public Song(String title, List<String> authors, double duration) {
		super();
		this.title = title;
		this.authors = authors;
		this.duration = duration;
	}
	
	public void play() {
		System.out.println("Playing the song " + getTitle() + ".");
	}
	@Override
	public void describe() {
		System.out.println("Title: " + getTitle());
		System.out.println("Authors: " + authors);
		System.out.println("Duration: " + duration);
	}
	@Override
	public void showAuthor() {
		System.out.println("Authors: " + authors);
	}
	/**
	 * Prints each author on its own line.
	 */
	public void show() throws NoAuthorsException {
		if (authors == null || authors.isEmpty())
			throw new NoAuthorsException(getTitle());
		for (String author : authors)
			System.out.println(author);
	}
	/**
	 * Writes this song to the file of the given name in the working directory.
	 */
	public void serialize(String name) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(name))) {
			out.writeObject(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads back a song that serialize wrote, or returns null when it can't.
	 */
	public static Song deserialize(String name) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(name))) {
			return (Song) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	@Override
	public String toString() {
		return "Song [title=" + title + ", authors=" + authors + ", duration=" + duration + "]";
	}
}
