// Stand-in for the Discord Game SDK (de.jcm): ActivityAssets, the images and texts of an activity.
package de.jcm.discordgamesdk.activity;

/**
 * Holds the four asset strings as plain fields, returned as they were set.
 */
public class ActivityAssets {
	private String largeImage;
	private String largeText;
	private String smallImage;
	private String smallText;

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public void setLargeText(String largeText) {
		this.largeText = largeText;
	}

	public String getLargeText() {
		return largeText;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public void setSmallText(String smallText) {
		this.smallText = smallText;
	}

	public String getSmallText() {
		return smallText;
	}
}
