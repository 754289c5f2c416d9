// Stand-in for Minecraft 1.16.5: NetworkPlayerInfo, a tab-list entry (profile, game type, ping, display name, skin).
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;

import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;

public class NetworkPlayerInfo {
	private final GameProfile gameProfile;
	private GameType gameType;
	private int responseTime;
	private ITextComponent displayName;
	private ScorePlayerTeam team;
	/**
	 * Skin and model are fixed here to the Steve texture and "default"; Minecraft loads the
	 * profile's skin, and until it loads falls back on the UUID, which can give the slim model.
	 */
	private ResourceLocation skin = new ResourceLocation("textures/entity/steve.png");
	private String skinType = "default";

	public NetworkPlayerInfo(GameProfile profile, GameType gameType, int responseTime, ITextComponent displayName) {
		this.gameProfile = profile;
		this.gameType = gameType;
		this.responseTime = responseTime;
		this.displayName = displayName;
	}

	/** getGameProfile */
	public GameProfile func_178845_a() {
		return this.gameProfile;
	}

	/** getGameType */
	public GameType func_178848_b() {
		return this.gameType;
	}

	/** setGameType */
	protected void func_178839_a(GameType gameMode) {
		this.gameType = gameMode;
	}

	/** getResponseTime */
	public int func_178853_c() {
		return this.responseTime;
	}

	/** setResponseTime */
	protected void func_178838_a(int latency) {
		this.responseTime = latency;
	}

	/** getSkinType */
	public String func_178851_f() {
		return this.skinType;
	}

	/** getLocationSkin */
	public ResourceLocation func_178837_g() {
		return this.skin;
	}

	/** getPlayerTeam */
	public ScorePlayerTeam func_178850_i() {
		return this.team;
	}

	public void setPlayerTeam(ScorePlayerTeam team) {
		this.team = team;
	}

	/** setDisplayName */
	public void func_178859_a(ITextComponent displayNameIn) {
		this.displayName = displayNameIn;
	}

	/** getDisplayName */
	public ITextComponent func_178854_k() {
		return this.displayName;
	}
}
