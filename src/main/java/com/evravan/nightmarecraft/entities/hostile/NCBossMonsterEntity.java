/*
 * Base for bosses that mirror their name and health into a purple boss bar and choose which
 * players see it. The bar's name is refreshed on load and whenever the custom name changes. Its
 * fill is refreshed every server AI tick. Every 13 ticks the server goes over the world's players:
 * those protected by MobTargetLimiter are removed, mini bosses show the bar only to their current
 * target, and big bosses show it to players within 80 blocks.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;

public abstract class NCBossMonsterEntity extends NCMonsterEntity {

	/**
	 * Kept squared so it can be compared with squared distance without a square root.
	 */
	private static final float BOSS_BAR_VISIBILITY_RANGE_SQUARED = 80 * 80;
	private static final float MINI_BOSS_BAR_VISIBILITY_RANGE_SQUARED = 8 * 8;

	public enum BossType {
		MINI_BOSS, BIG_BOSS;
	}

	protected NCBossMonsterEntity(final EntityType<? extends NCBossMonsterEntity> type, final World worldIn, final BossType bossType) {
		super(type, worldIn);

		this.bossType = bossType;
	}

	private BossType bossType;
	/**
	 * Initialised after super() returns but before bossType is assigned. It starts with the
	 * display name at construction, which the overrides below keep current.
	 */
	protected final ServerBossInfo bossInfo = (ServerBossInfo) new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS).func_186741_a(false);


	@Override
	public void func_70037_a(final CompoundNBT compound) {
		super.func_70037_a(compound);

		if (this.func_145818_k_()) {
			bossInfo.func_186739_a(this.func_145748_c_());
		}
	}

	@Override
	public void func_200203_b(@Nullable final ITextComponent name) {
		super.func_200203_b(name);

		bossInfo.func_186739_a(this.func_145748_c_());
	}

	@Override
	protected void func_70619_bc() {
		super.func_70619_bc();

		// The fill is current health over max health, for example 50 of 200 gives 0.25.
		bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
	}

	@Override
	public void func_184178_b(final ServerPlayerEntity player) {
		super.func_184178_b(player);
		bossInfo.func_186760_a(player);
	}

	@Override
	public void func_184203_c(final ServerPlayerEntity player) {
		super.func_184203_c(player);
		bossInfo.func_186761_b(player);
	}

	// Shows or hides the boss bar for each player depending on protection, target and distance
	@Override
	public void func_70071_h_() {
		// Runs on the server only, once every 13 ticks, to limit the per-player loop.
		if (!field_70170_p.field_72995_K && this.field_70173_aa % 13 == 0) {
			field_70170_p.func_217369_A().forEach(player -> {
				if (player instanceof ServerPlayerEntity) {
					if (MobTargetLimiter.isCreatureProtectedFromTargeting(player)) {
						func_184203_c((ServerPlayerEntity) player);
					} else {
						if (bossType == BossType.MINI_BOSS) {
							if (player.equals(this.func_70638_az())) {
								func_184178_b((ServerPlayerEntity) player);
							} else {
								func_184203_c((ServerPlayerEntity) player);
							}
						} else {
							// Compares squared distances, so a player 90 blocks away (8100) is
							// over 6400 and loses the bar.
							if (this.func_213303_ch().func_72436_e(player.func_213303_ch()) < BOSS_BAR_VISIBILITY_RANGE_SQUARED) {
								func_184178_b((ServerPlayerEntity) player);
							} else {
								func_184203_c((ServerPlayerEntity) player);
							}
						}
					}
				}
			});
		}

		super.func_70071_h_();
	}
}
