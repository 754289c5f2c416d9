// Stand-in for the Discord Game SDK: ActivityAssets (skeleton: members added as the mod needs them).
package de.jcm.discordgamesdk.activity;

public class ActivityAssets {
}
