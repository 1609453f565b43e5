/*
 * Console demo that builds albums, songs and ballades and prints what basic language and library
 * features do: setters, arrays and loops, strings and StringBuffer, static fields, inheritance and
 * interfaces, checked exceptions, text file I/O and Song serialization. main calls every demo once
 * in a fixed order, and that order matters. testKeyboardInput waits for a line on standard input.
 * testFileInput reads the file that testFileOutput writes, and demonstrateDeserialization reads
 * what demonstrateSerialization saves under the same name.
 */
package test;

import albums.Album;
import albums.Ballade;
import albums.InstrumentalBallade;
import albums.NoAuthorsException;
import albums.PieceOfArt;
import albums.Song;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Test {
	/**
	 * One Scanner over System.in shared by all demos, so standard input is wrapped only once.
	 */
	public static final Scanner IN = new Scanner(System.in);
	
	/**
	 * Runs every demo in the order they are written.
	 */
	public static void main(String[] args) {
		Test test = new Test();
		test.testSettersAndGetters();
		test.testConstructors();
		test.testArrays();
		test.testBreakAndContinue();
		test.testKeyboardInput();
		test.testToString();
		test.testStrings();
		test.testStringBuffers();
		test.testStatic();
		test.testInheritance();
		test.testInterfaces();
		test.testLists();
		test.demonstrateExceptions();
		test.testFileOutput();
		test.testFileInput();
		test.demonstrateSerialization();
		test.demonstrateDeserialization();
	}
	
	public void testSettersAndGetters() {
		Album theDarkSideOfTheMoon = new Album();
		
		theDarkSideOfTheMoon.setTitle("The Dark Side of The Moon");
		System.out.println(theDarkSideOfTheMoon.getTitle());
		
		Album wishYouWereHere = new Album();
		wishYouWereHere.setTitle("Wish You Were Here");
		System.out.println(wishYouWereHere.getTitle());
	}

	public void testConstructors() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		
		List<Song> songs = new ArrayList<>();
		
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, songs);
	}
	
	public void testArrays() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		
		Song[] songs = new Song[3];		
		
		songs[0] = brainDamage;
		songs[1] = breathe;
		songs[2] = money;
		
		int i = 0;
		
		// do-while runs the body before its first check, so this loop relies on the array having
		// at least one element; with three it prints the titles at indexes 0, 1 and 2.
		do {
			System.out.println(songs[i].getTitle());
			i++;
		} while (i < songs.length);
	}
	
	public void testBreakAndContinue() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		
		Song[] songs = new Song[3];		
		
		songs[0] = brainDamage;
		songs[1] = breathe;
		songs[2] = money;
		
		// continue skips only index 1, so the titles at indexes 0 and 2 are printed and the loop
		// still runs to its end.
		for (int i = 0; i < songs.length; i++)
			if (i == 1)
				continue;
			else 
				System.out.println(songs[i].getTitle());
		
		System.out.println("\nAfter the break.");
	}
	
	public void testKeyboardInput() {
		Song brainDamage = new Song();
		
		System.out.print("Enter the song title: ");
		// Blocks until a line is entered; nextLine returns the line without its terminator.
		brainDamage.setTitle(IN.nextLine());
		System.out.println("\nThe song title is: " + brainDamage.getTitle());
	}
	
	public void testToString() {
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		
		System.out.println(breathe);
		System.out.println(money);
	}
	
	public void testStrings() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		
		List<Song> songs = new ArrayList<>();
		
		songs.add(brainDamage);
		songs.add(breathe);
		songs.add(money);
		
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, songs);
		
		// Prints the title, a comma and the year, here "The Dark Side of The Moon, 1973"; the int
		// is boxed to Integer only to call toString.
		System.out.println(theDarkSideOfTheMoon.getTitle().concat(", ").concat(new Integer(theDarkSideOfTheMoon.getYear()).toString()));
		System.out.println("Breathe".toUpperCase());
		
		String s = "Money";
		System.out.println(s);
		System.out.println(s.toLowerCase());
	}
	
	public void testStringBuffers() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		
		List<Song> songs = new ArrayList<>();
		
		songs.add(brainDamage);
		songs.add(breathe);
		songs.add(money);
		
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, songs);
		
		StringBuffer song = new StringBuffer(money.getTitle());
		System.out.println(song);
		// append returns the same buffer, so the reassignment changes nothing. With the title
		// Money, the text becomes "Money, The Dark Side of The Moon", 32 characters.
		song = song.append(", ").append(theDarkSideOfTheMoon.getTitle());
		System.out.println(song);
		// delete(15, 17) removes the characters at indexes 15 and 16, the space and S before
		// "ide", giving "Money, The Darkide of The Moon" with length 30.
		song.delete(15, 17);
		System.out.println(song);
		System.out.println(song.length());
	}

	public void testStatic() {
		Album theDarkSideOfTheMoon = new Album();
		Album animals = new Album();
		
		System.out.println(theDarkSideOfTheMoon.isAnthological());
		System.out.println(animals.isAnthological());
		
		// anthological is static, so on a fresh run this method prints false, false, then true,
		// true: setting it through one album changes it for animals too.
		theDarkSideOfTheMoon.setAnthological(true);
		
		System.out.println(theDarkSideOfTheMoon.isAnthological());
		System.out.println(animals.isAnthological());
	}
	
	public void testInheritance() {
		// superclass testing
		Song brainDamage = new Song("Brain Damage", 4.5);
		
		// subclass testing
		Ballade fearless = new Ballade("Fearless", null, 5.3, "a minor");
		
		// sub-subclass testing
		InstrumentalBallade marooned = new InstrumentalBallade("Marooned", null, 6.3, "g minor", "guitar");
		
		// Ballade and InstrumentalBallade objects fit in a Song array. Each play() call below
		// dispatches on the object's runtime class and runs whichever play that class has.
		Song[] songs = new Song[3];
		
		songs[0] = brainDamage;
		songs[1] = fearless;
		songs[2] = marooned;
		
		// super omnipotence
		for (int i = 0; i < songs.length; i++)
			songs[i].play();
	}
	
	public void testInterfaces() {
		Song brainDamage = new Song("Brain Damage", 4.5);
		PieceOfArt fearless = new Ballade("Fearless", null, 5.3, "a minor");
		InstrumentalBallade marooned = new InstrumentalBallade("Marooned", null, 6.3, "g minor", "guitar");
		
		fearless.describe();
		
		System.out.println();
		
		List<Song> songs = new ArrayList<Song>(); 
		// Album and Ballade both fit a PieceOfArt variable. For this Album, describe prints its
		// title, author and year, and showAuthor prints the author line again.
		PieceOfArt echoes = new Album ("Echoes", "Pink Floyd", 2001, songs);
		echoes.describe();
		echoes.showAuthor();
	}
	
	public void testLists() {
		List<String> authors = new ArrayList<String>(); 
		authors.add("Roger Waters");
		authors.add("David Gilmour");
		authors.add("Syd Barrett");

		Ballade fearless = new Ballade("Fearless", authors, 4.5, "a minor");
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
		
		System.out.println();
		
		// Removes the third name, Syd Barrett, from the local list before show is called a second
		// time.
		authors.remove(2);
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
	}
	
	public void demonstrateExceptions() {
		// Built with a null author list. show declares NoAuthorsException, and the two catches
		// below report it differently: first only its message on standard error, then a full stack
		// trace.
		Ballade fearless = new Ballade("Fearless", null, 4.5, "a minor");

		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			System.err.println(e.getMessage());
		}
		
		System.out.println();
		
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
	}
	
	public void testFileOutput() {	
		File file = new File("Fearless.txt");
		
		// try-with-resources closes the stream even on error. PrintStream creates or truncates
		// Fearless.txt in the working directory and throws FileNotFoundException if the file can't
		// be opened.
		try (PrintStream out = new PrintStream(file)) {
			out.println("Something");
			out.println(" ");
			out.println(1);
			// println of the newline char writes that character and then a line separator, so two
			// empty lines follow. println(this) writes Test's toString, inherited from Object: the
			// class name and a hash.
			out.println('\n');
			out.println(this);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		System.out.println("Done.");
	}
	
	public void testFileInput() {	
		File file = new File("Fearless.txt");
		
		try (BufferedReader in = new BufferedReader(new FileReader(file))) {
			// Skips the first line, "Something", and prints the second, which testFileOutput wrote
			// as a single space.
			in.readLine();
			System.out.println(in.readLine());
		} catch (FileNotFoundException e) {
			// Reached when Fearless.txt is missing, for example when testFileOutput has not run.
			// This catch must precede IOException, its superclass, or the code would not compile.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// finally runs after the try and any catch, whether or not the read failed.
			System.out.println("This is my finally :)");
		}
	}
	
	public void demonstrateSerialization() {
		List<String> authors = new ArrayList<String>(); 
		authors.add("Roger Waters");
		authors.add("David Gilmour");
		authors.add("Syd Barrett");

		Song fearless = new Song ("Fearless", authors, 4.5);
		// Saves this song under the name Fearless through Song.serialize;
		// demonstrateDeserialization loads it back by the same name.
		fearless.serialize("Fearless");
	}
	
	public void demonstrateDeserialization() {
		// Reads back what demonstrateSerialization saved under Fearless, so that call must have
		// run first.
		Song fearless = Song.deserialize("Fearless");
		System.out.println(fearless);
		
		System.out.println();
		
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
	}
}
