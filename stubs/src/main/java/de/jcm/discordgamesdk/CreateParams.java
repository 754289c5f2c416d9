// Stand-in for the Discord Game SDK (de.jcm): CreateParams, the client id and flags a core is made with.
package de.jcm.discordgamesdk;

public class CreateParams implements AutoCloseable {
	private long clientID;
	private long flags;
	private boolean closed;

	public void setClientID(long id) {
		this.clientID = id;
	}

	public long getClientID() {
		return clientID;
	}

	public void setFlags(Flags... flags) {
		long value = 0;
		for (Flags flag : flags) {
			value |= flag.value;
		}
		this.flags = value;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public long getFlags() {
		return flags;
	}

	public boolean isClosed() {
		return closed;
	}

	@Override
	public void close() {
		this.closed = true;
	}

	public enum Flags {
		DEFAULT(0), NO_REQUIRE_DISCORD(1);

		private final long value;

		Flags(long value) {
			this.value = value;
		}
	}
}
