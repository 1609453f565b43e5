/*
 * Holds an album's title, author, year, song list and cover icon behind plain getters and setters,
 * and prints its details for the PieceOfArt methods. Each constructor fills a different subset of
 * the fields, and anything left out stays null, or zero for the year.
 */
package albums;

import java.util.List;

import javax.swing.Icon;

public class Album implements PieceOfArt {
	public Album(String title, String author, int year, List<Song> songs, Icon cover) {
		super();
		this.title = title;
		this.author = author;
		this.year = year;
		this.songs = songs;
		this.cover = cover;
	}
	/**
	 * Static, so one value is shared by every Album. Calling setAnthological on any instance
	 * changes what isAnthological returns on all of them, and the value starts false for the whole
	 * run.
	 */
	private static boolean anthological = false;
	private String title;
	private String author;
	private int year;
	private List<Song> songs;
	private Icon cover;
	
	public Album(String title, String author, int year, List<Song> songs) {
		super();
		this.title = title;
		this.author = author;
		this.year = year;
		this.songs = songs;
	}
	
	public Album() {
		// no-argument constructor
	}
	
	/**
	 * Leaves author and cover null, so describe and showAuthor print "Author: null" for albums
	 * built this way.
	 */
	public Album(String title, int year, List<Song> songs) {
		super();
		this.title = title;
		this.year = year;
		this.songs = songs;
	}
	@Override
	public void describe() {
		System.out.println("Title: " + getTitle());
		System.out.println("Author: " + getAuthor());
		System.out.println("Year: " + getYear());
	}
	@Override
	public void showAuthor() {
		System.out.println("Author: " + getAuthor());
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getYear() {
		return year;
	}
	/**
	 * Stores the caller's list reference itself, so later changes made through that list show
	 * through getSongs.
	 */
	public void setSongs(List<Song> songs) {
		this.songs = songs;
	}
	public List<Song> getSongs() {
		return songs;
	}
	public void setAnthological(boolean anthological) {
		Album.anthological = anthological;
	}
	public boolean isAnthological() {
		return anthological;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public Icon getCover() {
		return cover;
	}
	public void setCover(Icon cover) {
		this.cover = cover;
	}
}
