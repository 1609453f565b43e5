/*
 * Specializes Ballade so that play names the instrument, while the other constructor arguments go
 * up unchanged through Ballade to Song.
 */
package albums;

import java.util.List;

/**
 * A ballade played on one instrument, such as "guitar".
 */
public class InstrumentalBallade extends Ballade {
	private static final long serialVersionUID = 1L;
	private String instrument;
	
	public InstrumentalBallade(String title, List<String> authors, double duration, String key,
			String instrument) {
		super(title, authors, duration, key);
		this.instrument = instrument;
	}
	
	@Override
	public void play() {
		// The key is private to Ballade, so it is not printed here.
		System.out.println("Playing the instrumental ballade " + getTitle() + " on " + instrument + ".");
	}
}
