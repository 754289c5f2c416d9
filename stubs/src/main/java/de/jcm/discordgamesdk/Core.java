// Stand-in for the Discord Game SDK: Core (skeleton: members added as the mod needs them).
package de.jcm.discordgamesdk;

public class Core {
}
