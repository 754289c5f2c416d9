// Stand-in for Minecraft 1.16.5: AbstractVillagerEntity (a villager-like trader).
package net.minecraft.entity.merchant.villager;

import javax.annotation.Nullable;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.INPC;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's class, this stub does not implement IMerchant.
 */
public abstract class AbstractVillagerEntity extends AgeableEntity implements INPC {
	public AbstractVillagerEntity(EntityType<? extends AbstractVillagerEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private PlayerEntity customer;

	public void func_70932_a_(@Nullable PlayerEntity player) {
		this.customer = player;
	}

	@Nullable
	public PlayerEntity func_70931_l_() {
		return this.customer;
	}

	public boolean func_213716_dX() {
		return this.customer != null;
	}
}
