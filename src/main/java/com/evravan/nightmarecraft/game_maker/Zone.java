/*
 * Runs one wave-based mob encounter, identified by a list of blocks resolved from its ZoneDef. The
 * zone collects spawner, door and chest tile entities as they register, and tracks the mobs it
 * spawns or is given. start() queues one NBT tag per mob of the current wave. Each server tick()
 * then spreads those spawns across the spawners over the wave's spawnTime, moves to the next wave
 * once the queue and the live mobs are both empty, and calls stop() after the last wave. Completed
 * waves are recorded in ZoneSavedData, and start() checks those records. A world must be set with
 * setWorld before start() or tick() does anything.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModAttributeModifiers;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IAngerable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;

public class Zone {

    private ServerWorld world;
    /**
     * Game time the zone started: 0 means never started and -1 means stopped, and isStarted()
     * treats only positive values as running.
     */
    private long timeStarted = 0;
    /**
     * Spawns happen around these spawners' positions; startWave drops any spawner whose zone
     * capability no longer names this zone.
     */
    private final Set<ZoneBaseTileEntity> spawners = ConcurrentHashMap.newKeySet();
    private final Set<TileEntity> doors = ConcurrentHashMap.newKeySet();
    private final Set<TileEntity> chests = ConcurrentHashMap.newKeySet();
    /**
     * Spawn queue with one entry per mob still to spawn, so an entry with quantity 3 appears three
     * times as the same tag object; doSpawn removes entries when a spawn succeeds or is given up.
     */
    private final List<CompoundNBT> toSpawn = Collections.synchronizedList(new ArrayList<>());
    /**
     * Size of the queue when the wave started, used by tick() to work out how many mobs each
     * spawner should produce.
     */
    private int totalMobCount = 0;
    /**
     * Live mobs that belong to this zone; stop() removes the survivors from the world, and a wave
     * is finished only once this set and toSpawn are both empty.
     */
    private final Set<Entity> toKill = ConcurrentHashMap.newKeySet();
    /**
     * Game time before which tick() makes no spawn attempt.
     */
    private long nextSpawnTime = 0;
    /**
     * Bounds, in ticks, for the random gap between spawn attempts: the gap is the larger of
     * minSpawnDelay and a random fraction of maxSpawnDelay, so 10 to 40 ticks.
     */
    private long minSpawnDelay = 10;
    private long maxSpawnDelay = 40;
    private ZoneDef definition;
    /**
     * Zone identity, compared with saved completed-wave records and with the zone id stored on
     * spawners.
     */
    private List<Block> zoneId;
    private int currentWave = 0;

    public Zone(ZoneDef definition) {
        this.definition = definition;
        this.zoneId = new ArrayList<>();

        // A blocks list takes precedence; the single block id is used only when the list is
        // absent, and zoneId then has one entry.
        if (this.definition.blocks != null) {
            this.definition.blocks.forEach(blockId -> {
                zoneId.add(Registry.field_212618_g.func_82594_a(new ResourceLocation(blockId)));
            });
        } else {
            zoneId.add(Registry.field_212618_g.func_82594_a(new ResourceLocation(this.definition.block)));
        }
    }

    public void updateDefinition(ZoneDef definition) {
        // The new definition is accepted only when it names the same blocks: the blocks lists must
        // be equal, and when both are null the single block ids must also be equal; otherwise the
        // old definition stays.
        if (Objects.equals(this.definition.blocks, definition.blocks)
                && (this.definition.blocks != null || Objects.equals(this.definition.block, definition.block))) {
            this.definition = definition;
        } else {
            NightmareCraft.LOGGER.error("Tried to update a Zone Definition, but the IDs don't match! oldZone = {} newZone = {}", this.definition.name, definition.name);
        }
    }

    public void setWorld(ServerWorld world) {
        this.world = world;
        // Mobs can be added before the world is known; once it is set, the start time is filled in
        // so the zone counts as running and tick() handles them.
        if (this.world != null && !toKill.isEmpty()) {
            this.timeStarted = world.func_82737_E();
        }
    }

    public boolean isStarted() {
        return timeStarted > 0;
    }

    public void start() {
        // Needs a world and a non-empty zone id, and refuses if ZoneSavedData holds any
        // completed-wave record for this zone id, so a zone that has recorded a wave cannot be
        // started here again.
        if (!isStarted() && world != null && zoneId != null && !zoneId.isEmpty() && ZoneSavedData.get(world).getCompletedWaves().stream().noneMatch(wavePair -> zoneId.equals(wavePair.getFirst()))) {
            timeStarted = world.func_82737_E();
            currentWave = 0;
            startWave();
        }
    }

    private void startWave() {
        // Resets the queue and the count, because startWave runs both at zone start and after each
        // finished wave from tick().
        toSpawn.clear();
        totalMobCount = 0;

        // drop spawners that no longer belong to this zone
        spawners.removeIf(spawner -> !zoneId.equals(ZoneEntityCapability.getZoneId(spawner)));

        // With no waves list, getWave(0) returns the ZoneDef itself, so a definition with
        // top-level spawns acts as a single wave.
        SpawnDef wave = definition.getWave(currentWave);
        if (wave != null) {
            wave.spawns.forEach(spawn -> {
                if (spawn != null) {
                    // A missing quantity key reads as 0, so such entries, and any with a quantity
                    // below 1, are logged and skipped rather than queued.
                    int qty = spawn.func_74762_e("quantity");
                    if (qty < 1) {
                        NightmareCraft.LOGGER.warn("Missing quantity found in spawn definition for {} Zone", definition.name);
                    } else {
                        for(int i = 0; i < qty; i++) {
                            toSpawn.add(spawn);
                            totalMobCount++;
                        }
                    }
                } else {
                    NightmareCraft.LOGGER.warn("Missing spawn definition wave {} for {} Zone", currentWave, definition.name);
                }
            });
        }

        // A wave with nothing queued and no tracked mobs ends the zone at once instead of waiting
        // for a tick.
        if (isWaveComplete()) {
            stop();
        }
    }

    public void stop() {
        if (!isStarted()) {
            return;
        }

        // -1 rather than 0 keeps isStarted() false; addMob can still set a new start time later.
        timeStarted = -1;
        nextSpawnTime = -1;

        // Only tracked mobs that are still alive are removed from the world before the set is
        // cleared.
        toKill.iterator().forEachRemaining(entity -> {
            if (entity.func_70089_S()) {
                entity.func_70106_y();
            }
        });
        toKill.clear();

        if (world != null && definition.displayZoneComplete) {
            world.func_217369_A().forEach(player -> player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.zone_complete"), true));
        }

        // Saving the wave index here means start() refuses this zone id from then on.
        ZoneSavedData.get(world).setWaveComplete(zoneId, currentWave);
    }

    public void addTileEntity(TileEntity entity) {
        if (entity != null) {
            // A tile entity with no world yet is treated as server side and registered; spawners
            // are matched by class, doors and chests by tile entity type, and anything else is
            // ignored.
            boolean isClient = entity.func_145830_o() && entity.func_145831_w().field_72995_K;
            if (!isClient) {
                if (entity instanceof ZoneSpawnerTileEntity) {
                    spawners.add((ZoneSpawnerTileEntity) entity);
                } else if (entity.func_200662_C().equals(ModTileEntityTypes.ZONE_DOOR.get())) {
                    doors.add(entity);
                } else if (entity.func_200662_C().equals(ModTileEntityTypes.ZONE_CHEST.get())) {
                    chests.add(entity);
                }
            }
        }
    }

    /**
     * Uses the same matching as addTileEntity, but without the client-side check.
     */
    public void removeTileEntity(TileEntity entity) {
        if (entity != null) {
            if (entity instanceof ZoneSpawnerTileEntity) {
                spawners.remove(entity);
            } else if (entity.func_200662_C().equals(ModTileEntityTypes.ZONE_DOOR.get())) {
                doors.remove(entity);
            } else if (entity.func_200662_C().equals(ModTileEntityTypes.ZONE_CHEST.get())) {
                chests.remove(entity);
            }
        }
    }

    /**
     * Adding a mob also sets a start time when the zone is not running, so tick() watches tracked
     * mobs even without start().
     */
    public void addMob(Entity mob) {
        toKill.add(mob);
        if (!isStarted() && world != null) {
            timeStarted = world.func_82737_E();
        }
    }

    public void removeMob(LivingEntity entity) {
        toKill.remove(entity);
    }

    public boolean isWaveComplete() {
        return toSpawn.isEmpty() && toKill.isEmpty();
    }

    public boolean isZoneComplete() {
        // With no waves list the last index is 0, so the single top-level wave decides completion.
        return currentWave == definition.getLastWaveIndex() && isWaveComplete();
    }

    public void resetLocks() {
        // Each door has its lock capability reset and its block state set to closed.
        doors.forEach(doorEntity -> {
            ZoneEntityCapability.resetLock(doorEntity);

            BlockPos doorPos = doorEntity.func_174877_v();
            BlockState doorState = world.func_180495_p(doorPos);
            doorState = doorState.func_206870_a(DoorBlock.field_176519_b, false);
            world.func_180501_a(doorPos, doorState, 10);
        });

        chests.forEach(chestEntity -> ZoneEntityCapability.resetLock(chestEntity));
    }

    public void tick() {
        if (world == null) {
            return;
        }

        // Runs only on the server and only while the zone has a positive start time.
        if (world.field_72995_K || !isStarted()) return;

        // remove anything that isn't alive
        toKill.removeIf(entity -> !entity.func_70089_S());

        // Between waves the finished wave is saved, players get a message and the next wave is
        // queued; after the last wave the zone stops.
        if (isWaveComplete()) {
            if (currentWave < definition.getLastWaveIndex()) {
                ZoneSavedData.get(world).setWaveComplete(zoneId, currentWave);
                world.func_217369_A().forEach(player -> player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.wave_complete"), true));
                currentWave++;
                startWave();
            } else {
                stop();
            }
        }

        // spawn on a slightly randomised timer
        long now = world.func_82737_E();
        if (toSpawn.isEmpty() || nextSpawnTime > now) return;
        // The next attempt time is set before the spawner and wave checks, so a zone without
        // spawners still waits 10 to 40 ticks between checks.
        nextSpawnTime = now + Math.max(minSpawnDelay, (long) (world.field_73012_v.nextDouble() * maxSpawnDelay));
        SpawnDef thisWaveDef = definition.getWave(currentWave);
        if (spawners.isEmpty() || thisWaveDef == null) return;

        // how many mobs per spawner, rounded up (overshot, not undershot)
        int mobsPerSpawner = (int) Math.ceil((double) totalMobCount / spawners.size());
        // average time between spawn calls, in ticks (20 ticks = 1 second)
        // given a spawnTime of 20 seconds, and 3 mobs per spawner, we should spawn once every ~7 seconds
        // (every 7th second, if you will)
        long avgTicksPerBatch = Math.max(1, thisWaveDef.spawnTime / mobsPerSpawner);
        // do some maths
        long remainingSpawnTicks = timeStarted + thisWaveDef.spawnTime - now;
        // Example: 9 queued mobs, 3 spawners and a spawnTime of 400 give 3 mobs per spawner, 133
        // ticks per batch, and at the start round(400 / 133) = 3 attempts. timeStarted is not
        // reset between waves, so later waves measure this from the zone's start; once the window
        // has passed the count is 0 and batches are not limited.
        int remainingSpawnAttempts = Math.max(0, Math.round((float) remainingSpawnTicks / avgTicksPerBatch));

        // wait while the remaining attempts across all spawners outnumber the mobs still to spawn
        if (remainingSpawnAttempts * spawners.size() > toSpawn.size()) return;

        // spawn at every spawner
        spawners.forEach(spawner -> {
            // how many in this batch
            // always round up to ensure we allow spawners to never be idle
            int batchSize = (int) Math.ceil((double) toSpawn.size() / spawners.size());
            // limit to a smaller amount based on the ideal batch size to spawn things more evenly over the time limit
            if (remainingSpawnAttempts > 0) {
                // always round down to not overshoot this
                batchSize = Math.min(toSpawn.size(), (int) Math.floor((float) batchSize / remainingSpawnAttempts));
            }

            // batchSize is recomputed per spawner from the shrinking queue. In the example each
            // spawner gets min(queue, floor(3 / 3)) = 1, leaving 6. The wait check then holds back
            // until 332 or fewer ticks remain, when the attempts round to 2 and 2 * 3 > 6 is
            // false.
            doSpawn(batchSize, spawner.func_174877_v());
        });
    }

    /**
     * Tries at most count entries from the head of the queue; each try uses up one of count even
     * when it fails, and a failed entry stays queued for a later tick.
     */
    public void doSpawn(int count, BlockPos pos) {
        Iterator<CompoundNBT> iter = toSpawn.iterator();
        while (iter.hasNext() && count > 0) {
            if (spawnEntity(iter.next(), pos)) {
                iter.remove();
            }
            count--;
        }
    }

    private boolean spawnEntity(CompoundNBT entityTag, BlockPos blockPos) {
        // An unknown entity id returns true, so the entry is dropped from the queue rather than
        // retried on every attempt.
        Optional<EntityType<?>> optional = Registry.field_212629_r.func_241873_b(new ResourceLocation(entityTag.func_74779_i("id")));
        if (!optional.isPresent()) {
            NightmareCraft.LOGGER.error("Unable to find registry entry for an entity called '{}'", entityTag.func_74779_i("id"));
            return true; // assume we should remove it
        }

        // spawn in a radius around the position
        double x = (double) blockPos.func_177958_n() + 0.5D + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * getRadius();
        double y = (double) blockPos.func_177956_o() + 0.1D;
        double z = (double) blockPos.func_177952_p() + 0.5D + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * getRadius();

        // When the world check on the type's box at that point fails, the method returns false and
        // the entry stays queued.
        if (world.func_226664_a_(optional.get().func_220328_a(x, y, z))) {
            Entity entity = (optional.get()).func_220342_a(this.world, entityTag, null, null, new BlockPos(x, y, z), SpawnReason.SPAWNER, false, false);
            if (entity == null) {
                NightmareCraft.LOGGER.error("Unable to spawn an entity called '{}'", entityTag.func_74779_i("id"));
                return true; // assume we should remove it
            }

            // Angerable mobs are aimed at the nearest player by squared distance, with the longest
            // anger time an int allows; with no players no target is set.
            if (entity instanceof IAngerable) {
                IAngerable angryEntity = (IAngerable) entity;

                double sqDist = Double.MAX_VALUE;
                ServerPlayerEntity nearestPlayer = null;
                Iterator<ServerPlayerEntity> iter = world.func_217369_A().iterator();
                while (iter.hasNext()) {
                    ServerPlayerEntity player = iter.next();
                    double sqThis = player.func_70092_e(x, y, z);
                    if (sqThis < sqDist) {
                        sqDist = sqThis;
                        nearestPlayer = player;
                    }
                }

                if (nearestPlayer != null) {
                    angryEntity.func_230259_a_(nearestPlayer.func_110124_au());
                    angryEntity.func_230260_a__(Integer.MAX_VALUE);
                }
            }

            LazyOptional<IZoneEntity> optCap = entity.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
            optCap.ifPresent(zoneEntity -> {
                // Copies the tag's reward (0 when the key is missing), this zone's id and any
                // drops list onto the entity's zone capability.
                zoneEntity.setReward(entityTag.func_74762_e("reward"));
                zoneEntity.setZoneId(zoneId);

                // Only compound entries of the drops list are read, and each becomes an ItemStack.
                ListNBT dropsListTag = entityTag.func_150295_c("drops", Constants.NBT.TAG_COMPOUND);
                if (dropsListTag != null) {
                    ArrayList<ItemStack> drops = new ArrayList<>();
                    dropsListTag.forEach(dropTag -> {
                        if (dropTag != null) {
                            drops.add(ItemStack.func_199557_a((CompoundNBT)dropTag));
                        }
                    });
                    zoneEntity.setDrops(drops);
                }
            });

            // The player count is at least 1. Two and three players each pick their own health
            // modifier, every count above three uses the four-player one, and a single player
            // leaves health untouched.
            int playerCount = Math.max(1, world.func_73046_m().func_184103_al().func_72394_k());
            if (playerCount > 1 && entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity)entity;

                AttributeModifier modifier;
                switch(playerCount) {
                    case 2:
                        modifier = ModAttributeModifiers.ZA_HEALTH_BOOST_TWO;
                        break;
                    case 3:
                        modifier = ModAttributeModifiers.ZA_HEALTH_BOOST_THREE;
                        break;
                    default:
                        modifier = ModAttributeModifiers.ZA_HEALTH_BOOST_FOUR;
                }

                // scale max health with the number of players, then heal to full
                ModifiableAttributeInstance attrHealth = livingEntity.func_110148_a(Attributes.field_233818_a_);
                attrHealth.func_233769_c_(modifier);
                livingEntity.func_70606_j(livingEntity.func_110138_aP());
            }

            // Only successfully spawned mobs are tracked, so the wave cannot complete while any of
            // them is alive.
            toKill.add(entity);
            if (entity instanceof MobEntity) {
                MobEntity mob = (MobEntity)entity;
                mob.func_70656_aK();
                mob.func_110163_bv();
            }

            return true;
        }

        return false;
    }

    // Getters

    public boolean awardKeyOnClearance() {
        return definition.awardKeyOnClearance;
    }

    /**
     * Resolves the definition's trigger block ids on each call and returns an empty list when
     * there are none.
     */
    public List<Block> triggerZoneOnClearance() {
        List<Block> result = new ArrayList<>();
        if (definition.triggerZoneOnClearance != null && !definition.triggerZoneOnClearance.isEmpty()) {
            definition.triggerZoneOnClearance.forEach(blockId -> {
                result.add(Registry.field_212618_g.func_82594_a(new ResourceLocation(blockId)));
            });
        }

        return result;
    }

    /**
     * Radius of the current wave, or 2 when the current index has no wave.
     */
    public int getRadius() {
        SpawnDef wave = definition.getWave(currentWave);
        if (wave != null) {
            return wave.radius;
        }

        return 2;
    }

    /**
     * Moves progress to the wave after a saved one: with waves 0 to 3 and wave 1 saved,
     * currentWave becomes 2; a saved last wave, or one behind currentWave, changes nothing.
     */
    public void setWaveCompleted(Integer wave) {
        if (wave >= currentWave && wave < definition.getLastWaveIndex()) {
            currentWave = wave + 1; // move to NEXT wave
        }
    }
}
