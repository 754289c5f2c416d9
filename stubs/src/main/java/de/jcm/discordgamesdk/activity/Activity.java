// Stand-in for the Discord Game SDK (de.jcm): Activity, what the rich presence shows (details, state, timestamps, assets).
package de.jcm.discordgamesdk.activity;

public class Activity implements AutoCloseable {
	private final ActivityTimestamps timestamps = new ActivityTimestamps();
	private final ActivityAssets assets = new ActivityAssets();
	private String details;
	private String state;
	private boolean closed;

	public ActivityTimestamps timestamps() {
		return timestamps;
	}

	public ActivityAssets assets() {
		return assets;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getDetails() {
		return details;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public boolean isClosed() {
		return closed;
	}

	@Override
	public void close() {
		closed = true;
	}
}
