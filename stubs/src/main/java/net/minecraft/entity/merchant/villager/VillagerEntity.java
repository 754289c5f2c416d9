// Stand-in for Minecraft 1.16.5: VillagerEntity (a villager).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class VillagerEntity extends AbstractVillagerEntity {
	public VillagerEntity(EntityType<? extends VillagerEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private int xp;

	@Override
	public VillagerEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (VillagerEntity) this.func_200600_R().func_200721_a(world);
	}

	public int func_213708_dV() {
		return this.xp;
	}

	public void func_213761_t(int xp) {
		this.xp = xp;
	}

	private VillagerData villagerData = new VillagerData("plains", "none", 1);

	private net.minecraft.item.MerchantOffers offers = new net.minecraft.item.MerchantOffers();

	/** getOffers */
	public net.minecraft.item.MerchantOffers func_213706_dY() {
		// The list stays empty here; Minecraft fills a villager's trades for its profession on
		// first call.
		return this.offers;
	}

	/** getVillagerData */
	public VillagerData func_213700_eh() {
		return this.villagerData;
	}
}
