// Stand-in for Minecraft 1.16.5: AbstractHorseEntity (a rideable horse-like animal).
package net.minecraft.entity.passive.horse;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends AnimalEntity implements IJumpingMount {
	protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private boolean tame;
	private UUID ownerUUID;
	private int temper;

	public boolean func_110248_bS() {
		return this.tame;
	}

	public void func_110234_j(boolean tame) {
		this.tame = tame;
	}

	@Nullable
	public UUID func_184780_dh() {
		return this.ownerUUID;
	}

	public void func_184779_b(@Nullable UUID uuid) {
		this.ownerUUID = uuid;
	}

	public int func_110252_cg() {
		return this.temper;
	}

	public void func_110238_s(int temper) {
		this.temper = temper;
	}

	public boolean func_110263_g(net.minecraft.entity.player.PlayerEntity player) {
		this.func_184779_b(player.func_110124_au());
		this.func_110234_j(true);
		return true;
	}

	public boolean func_110257_ck() {
		// Always unsaddled here; vanilla reads the saddle flag.
		return false;
	}

	@Override
	public void func_110206_u(int jumpPowerIn) {
	}

	@Override
	public boolean func_184776_b() {
		// Always true; vanilla lets only a saddled horse jump.
		return true;
	}

	@Override
	public void func_184775_b(int jumpPowerIn) {
	}

	@Override
	public void func_184777_r_() {
	}
}
