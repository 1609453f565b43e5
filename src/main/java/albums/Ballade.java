package albums;

import java.util.List;

/**
 * A song in a key, such as "a minor".
 */
public class Ballade extends Song {
	private static final long serialVersionUID = 1L;
	private String key;
	
	public Ballade(String title, List<String> authors, double duration, String key) {
		super(title, authors, duration);
		this.key = key;
	}
	
	@Override
	public void play() {
		System.out.println("Playing the ballade " + getTitle() + " in " + key + ".");
	}
}
