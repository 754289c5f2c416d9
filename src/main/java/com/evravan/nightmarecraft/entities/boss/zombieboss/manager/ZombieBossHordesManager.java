/*
 * Runs the boss's wave phase, one step per update call. From TIER_NONE, update starts the first
 * wave by itself. Later waves start only through forceNextHordes, which does nothing while a wave
 * is running or once phaseDone is set. Each start plays the current tier's dialogue, and that
 * dialogue's end action advances hordesTier and calls initHorde. While a wave runs,
 * updateHordesDeploy spawns monsters every delay ticks until the tier's quotas are met. Meanwhile
 * updateHordesStatus ticks the rising summons and ends the wave once no zombie or garbage entity
 * is left in the arena box.
 */
package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.boss.BossTextHelper;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.SummonEntityFromGound;
import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.server.PacketLaserParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ZombieBossHordesManager extends ZombieBossManager
{
	/**
	 * Runs just before a wave's dialogue is set, but not for the opening one from TIER_NONE, and
	 * before the final words; afterNewWaveDialogueAction runs when that dialogue ends. A null
	 * value is skipped.
	 */
	private Runnable beforeNewWaveDialogueAction = null;
	private Runnable afterNewWaveDialogueAction = null;
	// Determines the current tier that the hordes is at, starts uninititated
	private HORDES hordesTier = HORDES.TIER_NONE;
	/**
	 * True from initHorde until updateHordesStatus finds every quota spawned and the arena empty;
	 * while it is true, update deploys monsters instead of counting the break.
	 */
	private boolean isOnGoingHordes = false;
	/**
	 * Set when a wave dialogue or the final words start, and cleared in their end actions.
	 */
	private boolean isDialogueInbetweenWaves = false;
	/**
	 * 20 * 30 gives 600 update calls of break.
	 */
	private int breakTime = 20 * 30;
	/**
	 * initHorde sets this to 0, and it only counts back up once the wave has ended.
	 */
	private int breakTimer = breakTime;
	/**
	 * Advances once per deploy tick while either quota is unmet; a spawn is tried whenever it is a
	 * multiple of delay.
	 */
	private int summonTimer = 0;
	/**
	 * With 4, the 100 zombies of TIER_1 need at least 400 deploy ticks, because a tick can also
	 * pick a garbage slot that is already full and spawn nothing.
	 */
	private int delay = 4;
	/**
	 * Counts spawn attempts: the caller increments it even when trySpawn finds no position and
	 * returns without spawning.
	 */
	private int spawnZombieAmount = 0;
	private int spawnGarbageAmount = 0;
	/**
	 * Length of the invocation window at the end of a break; see update.
	 */
	private int animationTime = 69;
	/**
	 * The field initializer can use this.boss because super(boss, world) has already assigned it
	 * by the time initializers run.
	 */
	private AmbientSound sound = new AmbientSound(this.boss, 140, SoundInit.soundMap.get("zombie_lord_raise"), 1);
	/**
	 * Trackers for monsters still rising from the ground; a wave cannot end while any remain, and
	 * updateZombies adds trackers too.
	 */
	private List<SummonEntityFromGound> zombiesSummons = new ArrayList<>();
	
	/**
	 * Number of zombie and garbage entities found in the arena box by the last updateZombies scan.
	 */
	private int currentCount = 0;

	/**
	 * Set by the callback on the third line of the final words; isDone requires it.
	 */
	private boolean finishedFinalWords = false;
	/**
	 * Set as soon as the final words start, so update and forceNextHordes start no further waves.
	 */
	private boolean phaseDone = false;

	// Randomizers
	private static final Item[] boots =
	{
		Items.field_190931_a, Items.field_151029_X, Items.field_151151_aj, Items.field_151167_ab, Items.field_151021_T
	};

	/**
	 * Like boots, legs, chest and head each hold five entries, so each entry has a 1 in 5 chance
	 * per armoured spawn.
	 */
	private static final Item[] legs =
	{
		Items.field_190931_a, Items.field_151022_W, Items.field_151149_ai, Items.field_151165_aa, Items.field_151026_S
	};

	private static final Item[] chest =
	{
		Items.field_190931_a, Items.field_151023_V, Items.field_151171_ah, Items.field_151030_Z, Items.field_151027_R
	};

	private static final Item[] head =
	{
		Items.field_190931_a, Items.field_151020_U, Items.field_151169_ag, Items.field_151028_Y, Items.field_151024_Q
	};

	/**
	 * right fills MAINHAND and left fills OFFHAND, so each entry has a 1 in 10 and a 1 in 2 chance
	 * respectively.
	 */
	private static final Item[] right =
	{
		Items.field_190931_a, Items.field_151041_m, Items.field_151010_B, Items.field_151040_l, Items.field_151052_q,
		Items.field_151053_p, Items.field_151006_E, Items.field_151036_c, Items.field_151049_t, Items.field_151055_y
	};

	private static final Item[] left =
	{
		Items.field_190931_a, Items.field_185159_cQ
	};

	public ZombieBossHordesManager(ZombieBossEntity boss, World world)
	{
		super(boss, world);
		this.sound.setVolume(3f);
	}

	@Override
	public void update()
	{
		// updateHordes(true) returns at once for any tier other than TIER_NONE, so this branch
		// only ever starts the opening dialogue.
		if ((breakTimer >= breakTime || hordesTier == HORDES.TIER_NONE) && !phaseDone)
		{
			this.updateHordes(true);
		}

		// If it's currently onGoingHordes then finish off the hordes, otherwise wait for
		// the timer to run out until the hordes are ready again
		if (isOnGoingHordes)
		{
			updateHordesDeploy();
			updateHordesStatus();
		}
		else if (breakTimer < breakTime)
		{
			breakTimer++;
			// With breakTime 600 and animationTime 69, invocation is set while breakTimer is at
			// most 531 after the increment; during the last 69 ticks this branch leaves the flag
			// untouched.
			if (breakTime - breakTimer >= animationTime)
			{
				boss.setInvocation(true);
			}
		}
		else
		{
			// Reached once the break has filled and no wave is running.
			boss.setInvocation(false);
		}

		// Update the zombies
		if (boss.field_70173_aa % 20 == 0)
		{
			// Runs only when boss.field_70173_aa is a multiple of 20.
			updateZombies();
		}
	}

	public boolean isPhaseDone()
	{
		return phaseDone;
	}

	/**
	 * All three conditions hold only after the last tier's wave has ended and the third
	 * final-words line has run.
	 */
	public boolean isDone()
	{
		return hordesTier == HORDES.getLastTier() && !isOnGoingHordes && finishedFinalWords;
	}

	@Override
	public void save(CompoundNBT compound)
	{
		// The tier is stored as its ordinal under "hordesAmount", so reordering HORDES changes
		// what saved data loads as.
		compound.func_74768_a("hordesAmount", hordesTier.ordinal());
		compound.func_74768_a("breakTimer", breakTimer);
		compound.func_74768_a("spawnZombieAmount", spawnZombieAmount);
		compound.func_74768_a("spawnGarbageAmount", spawnGarbageAmount);
		compound.func_74768_a("summonTimer", summonTimer);
		compound.func_74768_a("currentCount", currentCount);
		compound.func_74757_a("onGoing", isOnGoingHordes);
		compound.func_74757_a("phaseDone", phaseDone);
		compound.func_74757_a("finishedFinalWords", finishedFinalWords);
	}

	@Override
	public void load(CompoundNBT compound)
	{
		// An ordinal outside HORDES.values() throws ArrayIndexOutOfBoundsException.
		hordesTier = HORDES.values()[compound.func_74762_e("hordesAmount")];
		breakTimer = compound.func_74762_e("breakTimer");
		spawnZombieAmount = compound.func_74762_e("spawnZombieAmount");
		spawnGarbageAmount = compound.func_74762_e("spawnGarbageAmount");
		summonTimer = compound.func_74762_e("summonTimer");
		currentCount = compound.func_74762_e("currentCount");
		isOnGoingHordes = compound.func_74767_n("onGoing");
		phaseDone = compound.func_74767_n("phaseDone");
		finishedFinalWords = compound.func_74767_n("finishedFinalWords");
	}

	public void reset()
	{
		// Returning to TIER_NONE with a full breakTimer makes the next update play the opening
		// dialogue again.
		hordesTier = HORDES.TIER_NONE;
		breakTimer = breakTime;
		summonTimer = 0;
		this.zombiesSummons.clear();
		isOnGoingHordes = false;
		phaseDone = false;
		boss.setVulnerable(false);
		boss.setInvocation(false);

		// Kill all zombies nearby
		for (LivingEntity e : world.func_217357_a(LivingEntity.class, getRadiusBox()))
		{
			// The instanceof ZombieEntity check also matches the villager, husk and drowned kinds
			// that getEntity creates, because they are ZombieEntity subclasses.
			if (e instanceof ZombieEntity || e instanceof GarbageEntity)
			{
				e.func_70106_y();
			}
		}
	}

	public void forceNextHordes()
	{
		// Waits for the running wave to end; after the final words it never acts again.
		if (phaseDone || isOnGoingHordes)
		{
			return;
		}

		boss.setVulnerable(false);

		// At the last tier, the final words play and the fight manager moves to ENRAGE instead of
		// the tier advancing.
		if (hordesTier == HORDES.getLastTier())
		{
			if (beforeNewWaveDialogueAction != null)
			{
				beforeNewWaveDialogueAction.run();
			}

			MovementController.setPlayerFrozen(boss.getNearbyPlayers(), true, false);
			this.isDialogueInbetweenWaves = true;

			DialogueController.setDialogues(boss.getNearbyPlayers(), getFinalWords(this).setEndAction(() -> {
				this.isDialogueInbetweenWaves = false;
				boss.unfreezeAndThrowAwayPlayers();
				boss.fightManager.setPhase(ZombieBossFightManager.PHASE.ENRAGE);
				
				if (afterNewWaveDialogueAction != null) {
					afterNewWaveDialogueAction.run();
				}
				
				boss.getTeleportManager().banCurrentPos();
			}));

			// Set at once rather than in the end action, so repeated calls return early while the
			// dialogue is still playing.
			this.phaseDone = true;

			return;
		}

		// With false, updateHordes always plays the current tier's dialogue and then advances.
		updateHordes(false);
	}

	public ITextComponent getBossInfoName()
	{
		StringTextComponent name = new StringTextComponent(boss.func_200200_C_().getString());
		// During a wave the name gains " | ", the translated label, " : " and the tier ordinal;
		// TIER_3 shows 3, since TIER_NONE takes ordinal 0.
		if (isOnGoingHordes)
		{
			name.func_240702_b_(" | ")
				.func_230529_a_(new TranslationTextComponent(BossTextHelper.ZOMBIE_HORDES))
				.func_240702_b_(" : ")
				.func_240702_b_(Integer.toString(hordesTier.ordinal()));
		}

		return name;
	}

	public float getCompletePercentage()
	{
		// TIER_NONE has zero zombies, and returning 1 here avoids dividing by zero.
		if (hordesTier == null || hordesTier.getAmountZombie() == 0)
		{
			return 1;
		}
		// For example, 45 remaining of TIER_4's 90 gives 0.5.
		return (float) this.currentCount / (float) hordesTier.getAmountZombie();
	}

	public boolean isOnGoingHordes()
	{
		return isOnGoingHordes;
	}
	
	public boolean isDialogueInbetweenWaves() {
		return isDialogueInbetweenWaves;
	}

	private void loadNextHordeAfterDialogue()
	{
		ServerWorld serverWorld = (ServerWorld) this.world;
		AxisAlignedBB aabb = new AxisAlignedBB(boss.func_233580_cy_()).func_186662_g(125D);
		serverWorld.func_217357_a(ServerPlayerEntity.class, aabb);

		isDialogueInbetweenWaves = true;

		Runnable afterDialogue = () -> {
			isDialogueInbetweenWaves = false;
			// Skipped for the opening dialogue from TIER_NONE.
			if (hordesTier != HORDES.TIER_NONE) {
				boss.unfreezeAndThrowAwayPlayers();
			}
			
			// The tier only advances once the dialogue finishes, so hordesTier still names the
			// previous tier while it plays.
			loadNextHorde();
			
			if (afterNewWaveDialogueAction != null) {
				afterNewWaveDialogueAction.run();
			}
		};

		// The dialogue belongs to the tier being left: TIER_NONE's empty Dialogues plays before
		// TIER_1, TIER_1's message before TIER_2, and so on.
		Dialogues nextWaveDialogue = hordesTier.getDialogue();

		if (hordesTier != HORDES.TIER_NONE && beforeNewWaveDialogueAction != null) {
			beforeNewWaveDialogueAction.run();
		}
		
		DialogueController.setDialogues(boss.getNearbyPlayers(), nextWaveDialogue.setEndAction(afterDialogue));
	}

	private void loadNextHorde()
	{
		// At the last tier getNext returns the same tier.
		hordesTier = hordesTier.getNext();

		initHorde();
	}

	public void initHorde()
	{
		spawnZombieAmount = 0;
		spawnGarbageAmount = 0;
		summonTimer = 0;
		// Starts the next break from zero; the break only counts while no wave is running.
		breakTimer = 0;
		this.isOnGoingHordes = true;
	}

	public void updateHordes(boolean sameWave)
	{
		if (sameWave && hordesTier != HORDES.TIER_NONE)
		{
			return;
		}
		loadNextHordeAfterDialogue();
	}

	private void updateHordesDeploy()
	{
		int maxAmoundZombie = hordesTier.getAmountZombie();
		int maxAmoundGarbage = hordesTier.getAmountGarbage();

		// Invocation stays on and the sound keeps playing while any quota is unmet.
		if (spawnZombieAmount >= maxAmoundZombie && spawnGarbageAmount >= maxAmoundGarbage)
		{
			boss.setInvocation(false);
		}
		else
		{
			boss.setInvocation(true);
			sound.update();
		}

		// Only summon once every "delay" ticks
		if (summonTimer % delay == 0)
		{
			if (spawnZombieAmount < maxAmoundZombie)
			{
				// There is a 19 in 20 chance of a zombie; otherwise a garbage entity spawns if its
				// quota has room, and if not, nothing spawns this slot.
				if (rand.nextInt(20) != 0)
				{
					trySpawn(false);
					spawnZombieAmount++;
				}
				else if (spawnGarbageAmount < maxAmoundGarbage)
				{
					trySpawn(true);
					spawnGarbageAmount++;
				}
			}
			else if (spawnGarbageAmount < maxAmoundGarbage)
			{
				trySpawn(true);
				spawnGarbageAmount++;
			}
		}

		// The timer stops once both quotas are met.
		if (spawnZombieAmount < maxAmoundZombie || spawnGarbageAmount < maxAmoundGarbage)
		{
			summonTimer++;
		}
	}

	private void trySpawn(boolean garbage)
	{
		// The position lies within 15 blocks of the boss on each horizontal axis; a null after
		// getPosAroundCenter's 25 tries drops this spawn.
		Vector3d pos = getPosAroundCenter(boss.func_213303_ch(), 15);
		if (pos == null)
		{
			return;
		}

		MonsterEntity monster = getEntity(garbage);
		monster.func_70107_b(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
		world.func_217376_c(monster);

		// The tracker gets the boss's current func_70638_az() value, which may be null.
		zombiesSummons.add(new SummonEntityFromGound(world, pos, monster, boss.func_70638_az()));
	}

	public MonsterEntity getEntity(boolean garbage)
	{
		if (garbage)
		{
			return new GarbageEntity(ModEntityTypes.GARBAGE.get(), world);
		}

		boolean mix = hordesTier.isMix();
		boolean armor = hordesTier.isArmor();
		float health = hordesTier.getHealth();

		MonsterEntity monster;

		if (mix)
		{
			// Each of the four kinds has an equal 1 in 4 chance.
			switch (rand.nextInt(4))
			{
				case 0:
					monster = new ZombieVillagerEntity(EntityType.field_200727_aF, world);
					break;
				case 1:
					monster = new HuskEntity(EntityType.field_200763_C, world);
					break;
				case 2:
					monster = new DrownedEntity(EntityType.field_204724_o, world);
					break;
				default:
					monster = new ZombieEntity(world);
					break;
			}
		}
		else
		{
			monster = new ZombieEntity(world);
		}

		// The casts hold because every kind built above is a ZombieEntity.
		if (armor)
		{
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.FEET, new ItemStack(boots[rand.nextInt(boots.length)]));
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.LEGS, new ItemStack(legs[rand.nextInt(legs.length)]));
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.CHEST, new ItemStack(chest[rand.nextInt(chest.length)]));
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.HEAD, new ItemStack(head[rand.nextInt(head.length)]));
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(right[rand.nextInt(right.length)]));
			((ZombieEntity) monster).func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(left[rand.nextInt(left.length)]));
		}

		// The guard keeps rand.nextInt above zero: TIER_1's 20 skips it, while TIER_3's 30 gives a
		// value of 20 + nextInt(10), that is 20 to 29.
		if (health > 20)
		{
			int max = 20 + rand.nextInt((int) (health - 20));
			((ZombieEntity) monster).func_110148_a(Attributes.field_233818_a_).func_111128_a(max);
			((ZombieEntity) monster).func_70606_j(max);
		}

		return monster;
	}

	private void updateHordesStatus()
	{
		if (!isOnGoingHordes)
		{
			return;
		}

		isOnGoingHordes = true;

		List<SummonEntityFromGound> remove = new ArrayList<>();

		// Finished trackers are collected and removed after the loop, because removing inside the
		// for-each would throw ConcurrentModificationException.
		for (SummonEntityFromGound summon : zombiesSummons)
		{
			summon.update();

			if (summon.hasSummon())
			{
				remove.add(summon);
			}
		}

		zombiesSummons.removeAll(remove);

		// The wave cannot end while any monster is still rising.
		if (!zombiesSummons.isEmpty())
		{
			return;
		}

		// Both counters only increment while below their quotas, so equality means every attempt
		// has been made.
		if (spawnZombieAmount == hordesTier.getAmountZombie() && spawnGarbageAmount == hordesTier
			.getAmountGarbage())
		{
			for (MonsterEntity e : world.func_217357_a(MonsterEntity.class, this.getRadiusBox()))
			{
				if (e instanceof ZombieEntity || e instanceof GarbageEntity)
				{
					return;
				}
			}

			isOnGoingHordes = false;
		}
	}

	private void updateZombies()
	{
		// Without a target there is nothing to aim monsters at, so the count is not refreshed
		// either.
		if (boss.func_70638_az() == null)
		{
			return;
		}

		currentCount = 0;

		for (MonsterEntity e : world.func_217357_a(MonsterEntity.class, this.getRadiusBox()))
		{
			if (e instanceof ZombieEntity || e instanceof GarbageEntity)
			{
				currentCount++;

				// An entity that needs a tracker and has none gets one here, so it joins the
				// rising list and holds off the wave's end.
				if (e.func_190530_aW() && !isEntityCurrenltySummoning(e))
				{
					zombiesSummons.add(new SummonEntityFromGound(world, e.func_213303_ch(), e, boss.func_70638_az()));
				}

				e.func_195064_c(new EffectInstance(Effects.field_76426_n, 40, 0, false, false));
				e.func_70624_b(boss.func_70638_az());

				// Move entities that are in liquid back onto the ground near the target
				if (world.func_72953_d(e.func_174813_aQ()))
				{
					Vector3d p = getPosAroundCenter(boss.func_70638_az().func_213303_ch(), 20);
					if (p != null)
					{
						e.func_70107_b(p.func_82615_a(), p.func_82617_b(), p.func_82616_c());
					}
				}
			}
		}

		// Help starts only after every zombie attempt is made and few remain: for 100 zombies, 5
		// or fewer; for 75, 75 × 0.05 = 3.75, so 3 or fewer.
		if (currentCount > hordesTier.getAmountZombie() * 0.05D || spawnZombieAmount != hordesTier.getAmountZombie())
		{
			return;
		}

		helpLastZombie();
	}

	private void helpLastZombie()
	{
		for (MonsterEntity e : world.func_217357_a(MonsterEntity.class, this.getRadiusBox()))
		{
			if (e instanceof ZombieEntity || e instanceof GarbageEntity)
			{
				LivingEntity target = boss.func_70638_az();
				// Fires in the first 60 of every 200 boss.field_70173_aa ticks, and only when
				// target.func_70068_e(e) exceeds 64.
				if (boss.field_70173_aa % 200 < 60 && target != null && target.func_70068_e(e) > 64.0D)
				{
					Vector3d dir = EntityHelper
						.normalizeDist(target.func_213303_ch(), e.func_213303_ch())
						.func_186678_a(10D);
					PacketLaserParticles packet = new PacketLaserParticles(target.func_213303_ch().func_72441_c(0, 1, 0),
						target.func_213303_ch().func_72441_c(dir.field_72450_a, e.func_213302_cg() / 2.0F, dir.field_72449_c),
						new Vector3d(0, 1, 0), 30);

					EntityHelper.sendPacket(world, packet);
				}
				// Applied to every remaining monster, whether or not the line was sent.
				e.func_195064_c(new EffectInstance(Effects.field_188423_x, 40, 0, false, false));
			}
		}
	}

	private boolean isEntityCurrenltySummoning(MonsterEntity e)
	{
		for (SummonEntityFromGound summon : zombiesSummons)
		{
			// A linear scan over the trackers, comparing monsters with equals.
			if (summon.getMonster().equals(e))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Static with an explicit manager, so the third line's callback sets finishedFinalWords on
	 * that instance.
	 */
	private static Dialogues getFinalWords(ZombieBossHordesManager manager)
	{
		return new Dialogues().add("script.nightmarecraft.zombie_lord.zombie_lord_70")
			.add("script.nightmarecraft.zombie_lord.zombie_lord_71")
			.add("script.nightmarecraft.zombie_lord.zombie_lord_72", () ->
			{
				manager.finishedFinalWords = true;
			})
			.setAllYAlign(DialogueAlignment.BOTTOM)
			.setAllVoMusicPercent(1f);
	}

	public enum HORDES
	{
		// Amount | GARBAGE | MIX TYPE | with armor | health during this hordes | dialogue
		TIER_NONE(0, 0, false, false, 0, new Dialogues()),

		/**
		 * TIER_1 is 100 plain, unarmoured zombies whose health stays at its default, because 20
		 * fails getEntity's > 20 check.
		 */
		TIER_1(100, 0, false, false, 20, BossTextHelper.ZOMBIE_WAVE_MSG_1),

		TIER_2(100, 0, true, false, 25, BossTextHelper.ZOMBIE_WAVE_MSG_2),

		TIER_3(100, 0, true, true, 30, BossTextHelper.ZOMBIE_WAVE_MSG_3),

		TIER_4(90, 1, true, true, 35, BossTextHelper.ZOMBIE_WAVE_MSG_4),

		TIER_5(75, 2, true, true, 40, BossTextHelper.ZOMBIE_WAVE_MSG_5);

		private final int amountZombie;
		private final int amountGarbage;
		private final boolean mix;
		private final boolean armor;
		private final int health;
		private final Dialogues dialogues;

		HORDES(int zombie, int garbage, boolean mix, boolean armor, int health, Dialogues dialogues)
		{
			this.amountZombie = zombie;
			this.amountGarbage = garbage;
			this.mix = mix;
			this.armor = armor;
			this.health = health;
			this.dialogues = dialogues;
		}

		public int getAmountZombie()
		{
			return amountZombie;
		}

		public int getAmountGarbage()
		{
			return amountGarbage;
		}

		public float getHealth()
		{
			return health;
		}

		public boolean isMix()
		{
			return mix;
		}

		public boolean isArmor()
		{
			return armor;
		}

		public Dialogues getDialogue()
		{
			return dialogues;
		}

		public HORDES getNext()
		{
			// Stopping at the last tier means extra advances keep returning TIER_5.
			if (getLastTier() == this)
			{
				return this;
			}
			return values()[this.ordinal() + 1];
		}

		public static HORDES getLastTier()
		{
			// Get the last tier
			return values()[HORDES.values().length - 1];
		}
	}

	/**
	 * Only the tier changes; counters and isOnGoingHordes are left as they are.
	 */
	public void setHordesTier(HORDES hordesTier)
	{
		this.hordesTier = hordesTier;
	}

	public HORDES getHordesTier()
	{
		return hordesTier;
	}
	
	public void setBeforeNewWaveDialogueAction(Runnable beforeNewWaveDialogueAction) {
		this.beforeNewWaveDialogueAction = beforeNewWaveDialogueAction;
	}
	
	public void setAfterNewWaveDialogueAction(Runnable afterNewWaveDialogueAction) {
		this.afterNewWaveDialogueAction = afterNewWaveDialogueAction;
	}
}
