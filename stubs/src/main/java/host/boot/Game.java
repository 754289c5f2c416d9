// Stand-in for the host's mod launcher: what a started game offers the launcher's caller (stdin loop or a test).
package host.boot;

public interface Game {

	/** Runs one typed command as the player and returns what the player was sent, one message a line. */
	String command(String line);

	/** Runs the server for the given number of ticks. */
	void tick(int ticks);

	/** Loads the named class inside the game (mod and stand-in classes as the game sees them) and runs it. */
	void run(String runnableClassName);

	/** Stops the server as a dedicated server stops; every world's saved data is written under the save folder. */
	void stop();

	/** Runs the data generators into the given folder. */
	void runData(java.nio.file.Path output);
}
