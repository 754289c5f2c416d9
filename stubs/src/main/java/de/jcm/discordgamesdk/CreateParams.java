// Stand-in for the Discord Game SDK: CreateParams (skeleton: members added as the mod needs them).
package de.jcm.discordgamesdk;

public class CreateParams {
	public static class Flags {
	}
}
