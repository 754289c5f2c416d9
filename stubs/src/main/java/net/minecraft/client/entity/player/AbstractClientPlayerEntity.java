// Stand-in for Minecraft 1.16.5: AbstractClientPlayerEntity, a player as the client sees it (skin, tab-list entry).
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
	/** LOCATION_STEVE */
	private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
	/** playerInfo */
	private NetworkPlayerInfo field_175157_a;
	/** worldClient */
	public final ClientWorld field_239203_c_;

	public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile) {
		super(world, BlockPos.field_177992_a, 0.0F, profile);
		this.field_239203_c_ = world;
	}

	/** getPlayerInfo */
	protected NetworkPlayerInfo func_175155_b() {
		if (this.field_175157_a == null && Minecraft.func_71410_x().func_147114_u() != null) {
			this.field_175157_a = Minecraft.func_71410_x().func_147114_u().func_175102_a(this.func_110124_au());
		}
		return this.field_175157_a;
	}

	@Override
	public boolean func_175149_v() {
		NetworkPlayerInfo info = this.func_175155_b();
		return info != null && info.func_178848_b() == GameType.SPECTATOR;
	}

	@Override
	public boolean func_184812_l_() {
		NetworkPlayerInfo info = this.func_175155_b();
		return info != null && info.func_178848_b() == GameType.CREATIVE;
	}

	/** getLocationSkin */
	public ResourceLocation func_110306_p() {
		NetworkPlayerInfo info = this.func_175155_b();
		// With no tab-list entry this always gives Steve's texture. Minecraft picks the default
		// Steve or Alex skin from the player's UUID.
		return info == null ? STEVE : info.func_178837_g();
	}

	/** getSkinType */
	public String func_175154_l() {
		NetworkPlayerInfo info = this.func_175155_b();
		return info == null ? "default" : info.func_178851_f();
	}

	/** getFovModifier */
	public float func_175156_o() {
		// Always 1 in this stub. Minecraft derives it from flying, the movement speed attribute
		// and drawing a bow.
		return 1.0F;
	}
}
