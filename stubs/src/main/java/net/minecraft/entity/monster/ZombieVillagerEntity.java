// Stand-in for Minecraft 1.16.5: ZombieVillagerEntity (a zombie villager).
package net.minecraft.entity.monster;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.world.World;

public class ZombieVillagerEntity extends ZombieEntity {
	public ZombieVillagerEntity(EntityType<? extends ZombieVillagerEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private int conversionTime;
	private UUID converstionStarter;

	public boolean func_82230_o() {
		return this.conversionTime > 0;
	}

	public void func_191991_a(@Nullable UUID starter, int time) {
		// Only the fields are set; Minecraft also flags the mob as converting, removes Weakness
		// and adds Strength.
		this.converstionStarter = starter;
		this.conversionTime = time;
	}

	private int villagerXp;
	private net.minecraft.entity.merchant.villager.VillagerData villagerData = new net.minecraft.entity.merchant.villager.VillagerData("plains", "none", 1);

	private net.minecraft.nbt.CompoundNBT offers;

	/** setOffers */
	public void func_213790_g(net.minecraft.nbt.CompoundNBT offersIn) {
		this.offers = offersIn;
	}

	/** setVillagerData */
	public void func_213792_a(net.minecraft.entity.merchant.villager.VillagerData data) {
		this.villagerData = data;
	}

	public void func_213789_a(int xp) {
		this.villagerXp = xp;
	}

	public int villagerXp() {
		return this.villagerXp;
	}

	@Override
	protected net.minecraft.util.ActionResultType getEntityInteractionResult(net.minecraft.entity.player.PlayerEntity playerIn, net.minecraft.util.Hand hand) {
		return super.getEntityInteractionResult(playerIn, hand);
	}
}
