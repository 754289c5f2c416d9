/*
 * Runs the boss's spawn sequence, one step per update. Each call marks the boss as spawning,
 * advances spawnTimer and ticks the awake sound. For the first spawnTime calls it refills the
 * boss's health and applies the spawn effect to nearby players. After that the timer is clamped,
 * and each call only refills health.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ZombieBossSpawnManager extends ZombieBossManager
{
	// Determines how long the spawn of the boss needs to be
	private int spawnTimer = 0;
	/**
	 * 134 update calls; clamping spawnTimer to this keeps the check true on every later call.
	 */
	private int spawnTime = 134;

	private float health = 700;
	
	private AmbientSound sound = new AmbientSound(this.boss, 140, SoundInit.soundMap.get("zombie_lord_awake"), 1);

	public ZombieBossSpawnManager(ZombieBossEntity boss, World world)
	{
		super(boss, world);
		this.sound.setVolume(boss.getVolume());
	}

	/**
	 * setSpawning(false) only lasts until the next update sets it true again.
	 */
	public void reset()
	{
		spawnTimer = 0;
		health = 700;
		boss.setSpawning(false);
	}

	@Override
	public void update()
	{
		boss.setSpawning(true);
		spawnTimer++;
		
		sound.update();

		// Finish boss stuff
		if (spawnTimer > spawnTime)
		{
			spawnTimer = spawnTime;
			boss.func_70606_j(boss.func_110138_aP()); // Make sure the boss will be at the max health
			return;
		}

		updateHealth();
		updateEffect();
	}

	private void updateHealth()
	{
		boss.func_70606_j(boss.func_110138_aP()); // Make sure the boss will be at the max health
	}

	private void updateEffect()
	{
		for (PlayerEntity player : boss.getNearbyPlayers())
		{
			// A 70-tick effect at amplifier 15, reapplied every update so it never runs out during
			// the sequence.
			player.func_195064_c(new EffectInstance(ModEffects.ZOMBIE_SPAWN_EFFECT.get(), 70, 15));
		}
	}
	
	public boolean isDone() {
		return true;
	}

	@Override
	public void save(CompoundNBT compound)
	{
		compound.func_74768_a("spawntimer", spawnTimer);
		compound.func_74776_a("healthAmount", health);
	}

	@Override
	public void load(CompoundNBT compound)
	{
		spawnTimer = compound.func_74762_e("spawntimer");

		health = compound.func_74760_g("healthAmount");
	}
}
