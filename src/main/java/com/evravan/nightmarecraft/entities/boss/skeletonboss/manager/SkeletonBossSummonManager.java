/*
 * Runs the summon stage as a series of waves. Each wave starts in initWave, spawns its quota of
 * monsters one every few ticks at random floor spots in the room, and stays ongoing until
 * isWaveOnGoing finds no other counted monster left. In the last wave nothing is spawned and the
 * two soldiers face the boss's target until the room is clear, which is when isDone turns true.
 * Wave, spawn count and ongoing flag are saved; the tick counters are not, so they start again at
 * zero.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss.manager;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedDogSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedTallSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.DogSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.FourArmsSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.skeletons.TallSkeletonEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class SkeletonBossSummonManager extends SkeletonBossManager {
    private int animationTimer = 0;
    /**
     * updateAnimation clears the boss's summon flag once this many ticks have passed since
     * initWave set it.
     */
    private int animationTime = 20;

    private int summonTimer = 0;
    /**
     * With 5 and WAVE_1's quota of 10, spawns are tried at summonTimer 0, 5, ..., 45 when a spot
     * is found each time.
     */
    private int summonTime = 5;
    private int amountEntity = 0;

    private int dialogueTimer = 0;
    private int dialogueTime = 40;
    private WAVES wave = WAVES.WAVE_0;
    private boolean isOnGoingWaves = false;

    private enum WAVES {
        /**
         * entityNb is each wave's spawn quota; WAVE_0 is only the starting state, because initWave
         * advances before anything spawns.
         */
        WAVE_0(0), WAVE_1(10), WAVE_2(14), WAVE_3(8), WAVE_4(6), WAVE_5(2), WAVE_6(0);

        private final int entityNb;

        WAVES(int entityNb) {
            this.entityNb = entityNb;
        }

        public int getEntityNb() {
            return entityNb;
        }

        /**
         * initWave is never called once wave equals this, so its ordinal + 1 lookup cannot run
         * past the array.
         */
        public static WAVES getLast() {
            return WAVE_6;
        }
    }

    public SkeletonBossSummonManager(SkeletonBossEntity boss, World world) {
        super(boss, world);
    }

	@Override
	public void save(CompoundNBT compound) {
        compound.func_74768_a("wave", wave.ordinal());
        compound.func_74768_a("amountEntity", amountEntity);
        compound.func_74757_a("ongoing", isOnGoingWaves);
	}

	@Override
	public void load(CompoundNBT compound) {
        // The ordinal indexes WAVES.values(), so the enum order is part of the saved format.
        wave = WAVES.values()[compound.func_74762_e("wave")];
        isOnGoingWaves = compound.func_74767_n("ongoing");
        amountEntity = compound.func_74762_e("amountEntity");
	}

	@Override
	public void update() {
		updateAnimation();
        boss.setWaiting(!boss.isSummon());

        // Final wave: the first soldier fights while the second holds its post, then the second takes over
        if (wave == WAVES.getLast()) {
            // While soldier1 lives, soldier2 gets a null target and is moved back to its post on
            // every tick; after that, soldier2 gets the target and is no longer moved.
            if (boss.getSoldier1().func_70089_S()) {
                boss.getSoldier1().func_70624_b(boss.func_70638_az());
                boss.getSoldier1().func_184224_h(false);
                boss.getSoldier2().func_70624_b(null);
                boss.getSoldier2().func_184224_h(true);
                boss.getSoldier2().func_70634_a(soldier2Pos.field_72450_a, soldier2Pos.field_72448_b, soldier2Pos.field_72449_c);
            } else {
                boss.getSoldier2().func_70624_b(boss.func_70638_az());
                boss.getSoldier2().func_184224_h(false);
            }
        // Otherwise keep both soldiers at their posts, summoning them again if needed
        } else
            initSoldier();

        // If there are no active waves, we create a new one
        if (!isOnGoingWaves) {
            // A finished wave leaves isOnGoingWaves false, so the next tick starts the following
            // one; after WAVE_5 this starts WAVE_6, which stays ongoing until the room is clear.
            if (wave != WAVES.getLast())
                initWave();
        // Otherwise we update the ongoing waves
        } else
            updateSummoning();
    }

    public void reset() {
        wave = WAVES.WAVE_0;
        isOnGoingWaves = false;
        amountEntity = 0;
        summonTimer = 0;
        dialogueTimer = 0;
        animationTimer = 0;
        boss.setDialogue(false);
    }

    public boolean isDone() {
        // Reaching WAVE_6 is not enough, because initWave marks it ongoing; this turns true only
        // after updateSummoning finds the room clear in that wave.
        return !isOnGoingWaves && wave == WAVES.getLast();
    }

    private void initWave() {
        wave = WAVES.values()[wave.ordinal() + 1];
        summonTimer = 0;
        amountEntity = 0;
        animationTimer = 0;
        boss.setSummon(true);
        isOnGoingWaves = true;

        // The captain is spawned outside the amountEntity count, so WAVE_4 can bring seven
        // monsters: six from its quota plus the captain.
        if (wave == WAVES.WAVE_4) {
            BlockPos pos = getSpawnPos();
            if (pos != null) {
                CaptainPirateSkeletonEntity captain = new CaptainPirateSkeletonEntity(
                        ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), world);
                summonEntity(pos, captain);
            }
        }
    }

    private void updateAnimation() {
        // The timer runs only while the summon flag is set, and starts again at zero each time the
        // animation ends.
        if (boss.isSummon()) {
            animationTimer++;

            if (animationTimer >= animationTime) {
                boss.setSummon(false);
                animationTimer = 0;
            }
        }
    }

    private void updateSummoning() {
        if (wave == WAVES.getLast())
            isOnGoingWaves = isWaveOnGoing();
        else {
            // Every summonTime ticks, below the quota a spawn is tried; once the quota is met the
            // room is checked instead.
            if (summonTimer % summonTime == 0) {
                if (amountEntity < wave.getEntityNb()) {
                    BlockPos pos = getSpawnPos();

                    // A failed spot search does not count toward the quota, so that spawn is tried
                    // again summonTime ticks later.
                    if (pos != null) {
                        amountEntity++;
                        MonsterEntity entity = getEntityFromWave();
                        summonEntity(pos, entity);
                    }
                } else
                    isOnGoingWaves = isWaveOnGoing();
            }

            summonTimer++;
        }
    }

    private void summonEntity(BlockPos pos, MonsterEntity entity) {
        entity.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        entity.func_70624_b(boss.func_70638_az());
        // world is cast to IServerWorld, so this must run on a server world or the cast throws
        // ClassCastException.
        entity.func_213386_a((IServerWorld) world, world.func_175649_E(pos), SpawnReason.NATURAL, null,
                (CompoundNBT) null);
        world.func_217376_c(entity);
    }

    private boolean isWaveOnGoing() {
        boolean flag = false;
        for (MonsterEntity entity : world.func_217357_a(MonsterEntity.class, getRoomAABB())) {
            // The boss and any entity with func_190530_aW true are skipped; each counted monster
            // is given the boss's target again, so every check keeps leftovers on it.
            if (!entity.equals(boss) && !entity.func_190530_aW()) {
                flag = true;
                entity.func_70624_b(boss.func_70638_az());
            }
        }
        return flag;
    }

    private BlockPos getSpawnPos() {
        for (int i = 0; i < 50; i++) {
            // rand.nextInt(80) - 40 gives offsets from -40 to 39 around roomCenter, and the lookup
            // starts 7 blocks above its y of 158.
            int x = rand.nextInt(zoneRadius) - zoneRadius / 2;
            int y = 7;
            int z = rand.nextInt(zoneRadius) - zoneRadius / 2;
            BlockPos floor = EntityHelper.getSurfaceLevel(world, new BlockPos(roomCenter.func_72441_c(x, y, z)));

            // Accepts a floor y from 157 to 162 and returns func_177984_a of it; after 50 misses
            // it returns null and the caller skips the spawn.
            if (floor.func_177956_o() > roomCenter.field_72448_b - 2 && floor.func_177956_o() < 163)
                return floor.func_177984_a();
        }

        return null;
    }

    private MonsterEntity getEntityFromWave() {
        // Each plain and corrupted pair is a 50/50 pick and WAVE_4 picks one of three pirates;
        // updateSummoning asks only in waves with a quota, so the default case serves WAVE_5.
        switch (wave) {
        case WAVE_1:
            if (rand.nextBoolean())
                return new DogSkeletonEntity(ModEntityTypes.DOG_SKELETON_ENTITY.get(), world);
            else
                return new CorruptedDogSkeletonEntity(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), world);
        case WAVE_2:
            if (rand.nextBoolean())
                return new FourArmsSkeletonEntity(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), world);
            else
                return new CorruptedFourArmsSkeletonEntity(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(),
                        world);
        case WAVE_3:
            if (rand.nextBoolean())
                return new TallSkeletonEntity(ModEntityTypes.TALL_SKELETON_ENTITY.get(), world);
            else
                return new CorruptedTallSkeletonEntity(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), world);
        case WAVE_4:
            switch (rand.nextInt(3)) {
            case 0:
                return new CapePirateSkeletonEntity(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), world);
            case 1:
                return new TentaclePirateSkeletonEntity(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), world);
            default:
                return new SmallPirateSkeletonEntity(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), world);
            }
        default:
            return new SkeletonCyclopsEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), world);
        }
    }

    public void initSoldier() {
        // A soldier is replaced when it is null, when func_70089_S is false or when it is not yet
        // added to the world; the new one is stored on the boss before it is added.
        if (boss.getSoldier1() == null || !boss.getSoldier1().func_70089_S() || !boss.getSoldier1().isAddedToWorld()) {
            SkeletonMinionScytheEntity entity = new SkeletonMinionScytheEntity(
                    ModEntityTypes.SKELETON_MINION_SCYTHE.get(), world);
            boss.setSoldier1(entity);
            entity.func_184224_h(true);
            boss.getSoldier1().func_70634_a(soldier1Pos.field_72450_a, soldier1Pos.field_72448_b, soldier1Pos.field_72449_c);
            world.func_217376_c(entity);
        }

        if (boss.getSoldier2() == null || !boss.getSoldier2().func_70089_S() || !boss.getSoldier2().isAddedToWorld()) {
            SkeletonMinionMaceEntity entity = new SkeletonMinionMaceEntity(ModEntityTypes.SKELETON_MINION_MACE.get(),
                    world);
            boss.setSoldier2(entity);
            entity.func_184224_h(true);
            boss.getSoldier2().func_70634_a(soldier2Pos.field_72450_a, soldier2Pos.field_72448_b, soldier2Pos.field_72449_c);
            world.func_217376_c(entity);
        }

        // These steps run on every call, not only after a respawn, so each tick puts both soldiers
        // back at their posts and facing; FightManager calls this in WAITING and DIALOGUE, and
        // update calls it in every wave but the last.
        boss.getSoldier1().func_184224_h(true);
        boss.getSoldier2().func_184224_h(true);
        boss.getSoldier1().func_70634_a(soldier1Pos.field_72450_a, soldier1Pos.field_72448_b, soldier1Pos.field_72449_c);
        boss.getSoldier2().func_70634_a(soldier2Pos.field_72450_a, soldier2Pos.field_72448_b, soldier2Pos.field_72449_c);

        EntityHelper.faceVec(boss.getSoldier1(), new Vector3d(2246.0, 158.0, -716.0), 9000.0F * 100.0F, 9000.0F * 100.0F);
        EntityHelper.faceVec(boss.getSoldier2(), new Vector3d(2246.0, 158.0, -716.0), 9000.0F * 100.0F, 9000.0F * 100.0F);
    }
}
