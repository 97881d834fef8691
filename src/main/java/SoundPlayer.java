import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Loads and plays the sounds of the game.
 * To play a sound, call play with the name of the file, its format and
 * a sound number; for a MIDI file the format is "audio/midi".
 */
class SoundPlayer {
	/**
	 * This flag is static, so every SoundPlayer shares one on/off setting.
	 */
	static boolean soundEnabled = true;
	private Player player;
	int currentSound;
	public SoundPlayer() {
		currentSound = -1;
	}

	public void open(String sound, String format, int soundNumber) {
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(sound),
					format);
			player.realize();
			player.prefetch();
		}
		catch (Exception e) {
			System.out.println(e);
		}
	}

	public void play(String sound, String format, int soundNumber) {
		try {
			if (soundEnabled) {
				// currentSound starts at -1, which no effect uses, so the first call always opens
				// a player before player is read. Replaying the same sound reuses the prefetched
				// player from the beginning.
				if ( (soundNumber == currentSound) &&
					 (player.getState() != Player.CLOSED)) {
					player.stop();
					player.setMediaTime(0);
					player.start();
				}
				else {
					// Only one player is kept, so the previous one is released before opening
					// another.
					close();
					open(sound, format, soundNumber);
					player.start();
					currentSound = soundNumber;
				}
			}
		}
		catch (Exception e) {
		}
	}

	public void close() {
		try {
			if (player != null)
				player.close();
		}
		catch (Exception e) {
		}
	}

	// plays one of the game's sound effects by its number
	public void playEffect(int effName) {
		// An unknown number plays nothing.
		switch (effName) {
			case 0:
				play("/sound/fp.mid", "audio/midi", 0);
				break;
			case 1:
				play("/sound/hit.mid", "audio/midi", 1);
				break;
			case 2:
				play("/sound/win.mid", "audio/midi", 2);
				break;
			case 3:
				play("/sound/lose.mid", "audio/midi", 3);
				break;
			case 4:
				play("/sound/boom.mid", "audio/midi", 4);
				break;
		}
	}
}
