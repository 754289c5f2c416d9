/*
 * Configures and runs waves of mob spawns inside one or more 3D regions, backed by a static
 * registry of reusable MobInfo templates and named breeders that init() rebuilds. A wave starts in
 * spawnWave. getEnemiesToSpawnMap turns the chance or weight settings into tag-to-count entries,
 * getMobs counts mobs already present to enforce the total and per-key caps, and each allowed
 * group is spawned at once or through the Scheduler. spawnMob either builds a RiseSpawnSchedule
 * that moves the mob along a chosen direction or creates it in place, then prepareMob sets drops,
 * entity patches, fall-damage and daylight flags and scales max HP by difficulty. Setters return
 * this for chaining, and setMaxMobCheckExpansionFromMiddle must be called before regions are
 * added, because localRegion is only rebuilt when regions are added.
 */
package com.evravan.nightmarecraft.missions.data.mob_breedery;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Schedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.RangedInt;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MobBreedery
{
    /**
     * Tag under which init registers a spider carrying a skeleton rider.
     */
    public static final String SPIDER_JOCKEY = "spider_jockey";

    /**
     * Clears both global maps before registering, so calling init again replaces the registry
     * instead of adding duplicates.
     */
    public static void init()
    {
        globalBreeders.clear();
        globalMobInfoMap.clear();

        // TEST
        addMobGlobal(EntityType.field_200741_ag, mobInfo -> mobInfo
                .setTag("test_skeleton")
                .setChance(0.5)
                .setSpawnCount(2)
                .setGroupCount(3)
                .addEquipment(new ItemInfo(EquipmentSlotType.HEAD, Items.field_151028_Y).setChance(0.5))
        );
        // The rider is a bare MobInfo for the skeleton type; spawnMob spawns it through the
        // RiseSpawnSchedule built from the base mob.
        addMobGlobal(EntityType.field_200748_an, mobInfo -> mobInfo
                .setTag(SPIDER_JOCKEY)
                .setRider(new MobInfo(EntityType.field_200741_ag))
        );

        // Must run after the test_skeleton registration above, since addMob(String) silently does
        // nothing for a tag missing from the global map.
        addBreederGlobal("test_breeder",new MobBreedery()
                .setSpawnChanceType(SPAWN_CHANCE_TYPE.CHANCE)
                .addMob("test_skeleton")
                .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-10,64,-10), new Vector3d(10,66, 10)))
        );
    }

    //////////////////////////////////////////
    //     Static Shared Items & Helpers    //
    //////////////////////////////////////////

    // -------------------- GLOBALS -----------------------------------
    private static final Map<String, MobBreedery> globalBreeders = new HashMap<>();
    /**
     * Shared do-nothing callback used by the overloads that take no after-spawn action.
     */
    public static final Consumer<MobEntity> NOOP_MOB_CONSUMER = mob -> {};
    private static final Map<String, MobInfo> globalMobInfoMap = new HashMap<>();

    // -------------------- CONSTRUCTOR HELPERS -----------------------
    public static MobBreedery newBlankBreedery()
    {
        // Drops the default player_only_vengeance patch, so mobs from this breedery get no entity
        // patches until some are added.
        return new MobBreedery().clearEntityPatches();
    }

    // -------------------- DIRECTIONS MAPS ---------------------------
    private static final List<Direction> verticalDirections = Helpers.make(new ArrayList<>(), list ->
    {
        list.add(Direction.UP);
        list.add(Direction.DOWN);
    });
    private static final List<Direction> horizontalDirections = Helpers.make(new ArrayList<>(), list ->
    {
        list.add(Direction.NORTH);
        list.add(Direction.EAST);
        list.add(Direction.SOUTH);
        list.add(Direction.WEST);
    });
    /**
     * Vertical entries come first, but order has no effect because rise directions are picked at
     * random.
     */
    private static final List<Direction> allDirections = Helpers.make(new ArrayList<>(), list ->
    {
        list.addAll(verticalDirections);
        list.addAll(horizontalDirections);
    });

    //////////////////////////////////////////
    //             Instance Values          //
    //////////////////////////////////////////

    // -------------------- SETTINGS ----------------------------------
    private final Map<String, MobInfo> mobInfoMap = new HashMap<>();
    /**
     * Entity types of every added MobInfo; getMobs uses it to decide which existing mobs count
     * toward the caps. clearMobs empties it together with mobInfoMap.
     */
    private final Set<EntityType<? extends MobEntity>> mobTypesCache = new HashSet<>();
    private final List<Region3d> spawnRegions = new ArrayList<>();
    /**
     * Box enclosing all spawn regions, grown by maxMobCheckExpansionFromMiddle; stays null until a
     * region is added, and spawnWave refuses to run while it is null.
     */
    private Region3d localRegion;
    /**
     * Per-key caps. spawnWave looks them up by the keys of getEnemiesToSpawnMap, which are MobInfo
     * tags, so an entry set through the EntityType overload only applies where a tag equals that
     * name string.
     */
    private final Map<String, Integer> maxEnemyCountsSpecific = new HashMap<>();
    /**
     * Ticks that must pass after a wave before isOffCooldown reports true.
     */
    private long wavePauseDurationT = 0;
    /**
     * Cap on counted mobs in the area, and also the fallback cap for any key without a specific
     * entry.
     */
    private int maxEnemiesCount = 200;
    /**
     * Ticks between successive groups of one mob entry; 0 makes spawnWave spawn everything at once
     * without the Scheduler.
     */
    private int consecutiveSpawnDelayT = 1;
    private MAX_MOB_CHECK_TYPE maxMobCheckType = MAX_MOB_CHECK_TYPE.AROUND_SPAWN_POINTS;
    private MAX_MOB_CHECK_INCLUSION_TYPE maxMobCheckInclusionType = MAX_MOB_CHECK_INCLUSION_TYPE.SPAWNER_TYPES_ONLY;
    /**
     * Only read when regions are added, so changing it later does not resize an existing
     * localRegion.
     */
    private double maxMobCheckExpansionFromMiddle = 32;
    private SPAWN_CHANCE_TYPE spawnChanceType = SPAWN_CHANCE_TYPE.CHANCE;
    private SPAWN_TYPE spawnType = SPAWN_TYPE.RISE;
    private final List<Direction> riseSpawnDirections = Helpers.make(new ArrayList<>(), list -> list.add(Direction.UP));
    private Consumer<Schedule> riseSpawnAfterSpawnAction = schedule -> {};
    private double riseSpawnSpeed = 0.07;
    private double riseSpawnForce = 0;
    private boolean riseSpawnAutoForce = false;
    private boolean fallDamageEnabled = true;
    private boolean pushOutMobs = true;
    private boolean protectedFromNMCDaylightBurn = true;
    /**
     * Distance along the ground vector that a mob with a rider starts from its final position.
     */
    private double riseSpawnDepth = 5;

    // -------------------- VARIABLES ---------------------------------
    private long lastSpawnTime = 0;
    /**
     * Passed to the Scheduler with delayed spawns; it stays null unless setUuid is called.
     */
    private UUID uuid = null;

    // -------------------- CUSTOMIZABLE 2D MAPS ----------------------
    private final Map<Difficulty, Double> hpMultipliers = new HashMap<>();
    /**
     * Total picks per wave in WEIGHT mode, by difficulty; PEACEFUL defaults to 0, which gives an
     * empty wave.
     */
    private final Map<Difficulty, RangedInt> weightEnemiesToSpawn = Helpers.make(new HashMap<>(), map ->
    {
        map.put(Difficulty.PEACEFUL, new RangedInt(0));
        map.put(Difficulty.EASY, new RangedInt(5));
        map.put(Difficulty.NORMAL, new RangedInt(10));
        map.put(Difficulty.HARD, new RangedInt(15));
    });

    // -------------------- CUSTOMIZABLE COLLECTIONS ------------------
    private final List<String> entityPatchesToApply = Helpers.make(new ArrayList<>(), defaultList ->
            defaultList.add("player_only_vengeance"));

    //////////////////////////////////////////
    //               Functions              //
    //////////////////////////////////////////

    // -------------------- REGIONS -----------------------------------
    public List<Region3d> getSpawnRegions()
    {
        return spawnRegions;
    }
    public MobBreedery addSpawnRegions(Collection<Region3d> spawnRegions)
    {
        this.spawnRegions.addAll(spawnRegions);
        updateLocalRegion();
        return this;
    }
    public MobBreedery addSpawnRegion(Region3d... spawnRegion)
    {
        spawnRegions.addAll(Arrays.asList(spawnRegion));
        updateLocalRegion();
        return this;
    }
    public MobBreedery clearSpawnRegions()
    {
        spawnRegions.clear();
        this.localRegion = null;
        return this;
    }

    /**
     * Rebuilds the encasing box from every region, not just the new ones; with no regions it
     * leaves localRegion as it was.
     */
    private void updateLocalRegion()
    {
        if(spawnRegions.size() > 0)
        {
            localRegion = Helpers.getRegionEncasingRegions(spawnRegions).expand(maxMobCheckExpansionFromMiddle);
        }
    }

    // -------------------- ENEMY COUNTS ------------------------------
    public Map<String, Integer> getMaxEnemyCountsSpecific()
    {
        return maxEnemyCountsSpecific;
    }
    public int getSpecificMaxEnemyCount(String key)
    {
        // Keys without a specific entry fall back to the total cap, e.g. 200 by default.
        return maxEnemyCountsSpecific.getOrDefault(key, maxEnemiesCount);
    }
    public MobBreedery setMaxEnemyCount(EntityType<? extends MobEntity> enemyType, int cap)
    {
        return setMaxEnemyCount(Helpers.getEntityTypeNameString(enemyType), cap);
    }
    public MobBreedery setMaxEnemyCount(String key, int cap)
    {
        maxEnemyCountsSpecific.put(key, cap);
        return this;
    }

    public long getWavePauseDurationT()
    {
        return wavePauseDurationT;
    }
    public MobBreedery setWavePauseDurationT(int wavePauseDurationT)
    {
        this.wavePauseDurationT = wavePauseDurationT;
        return this;
    }
    public MobBreedery setWavePauseDurationS(double wavePauseDurationS)
    {
        // Converts at 20 ticks per second and truncates, so 2.5 s gives 50 ticks and 0.07 s gives
        // 1 tick.
        return setWavePauseDurationT((int) (wavePauseDurationS * 20));
    }
    public int getMaxEnemiesCount()
    {
        return maxEnemiesCount;
    }
    public MobBreedery setMaxEnemiesCount(int maxEnemiesCount)
    {
        // Zero or negative values are ignored, keeping the previous cap.
        if(maxEnemiesCount > 0)
        {
            this.maxEnemiesCount = maxEnemiesCount;
        }
        return this;
    }

    public Region3d getRandomSpawnRegion()
    {
        return Helpers.getRandomFromList(spawnRegions);
    }
    public Vector3d getRandomSpawnPos()
    {
        return getRandomSpawnRegion().getRandomPos();
    }

    public void spawnWave()
    {
        spawnWave(NOOP_MOB_CONSUMER);
    }

    /**
     * Each entry's count is clipped by three limits. With a cap of 200, 195 counted mobs, a rolled
     * count of 10 and a specific cap of 200 with 50 mobs of that type, toSpawn is min(5, 10, 150)
     * = 5. The loop then spawns that many groups.
     */
    public void spawnWave(Consumer<MobEntity> afterSpawnAction)
    {
        // First pass - Gathering basic info
        if(localRegion == null)
        {
            NightmareCraft.LOGGER.error("No spawn region provided for Breedery!\n{}", this);
            return;
        }
        // Recorded before any spawning, so the cooldown starts even if every count turns out to be
        // zero.
        lastSpawnTime = ServerHelper.getGameTime();
        final Difficulty difficulty = localRegion.getWorld().func_175659_aa();
        Map<String, Integer> toSpawnMap = getEnemiesToSpawnMap(difficulty);

        // Second pass - spawning mobs
        for(Map.Entry<String, Integer> entry : toSpawnMap.entrySet())
        {
            String key = entry.getKey();
            MobInfo info = getMobInfo(key);
            // Recounted for every entry, so the caps see mobs spawned immediately for earlier
            // entries.
            List<MobEntity> areaMobs = getMobs();
            int fullToSpawn = entry.getValue();
            int toSpawnLeftInArea = Math.max(0, maxEnemiesCount - areaMobs.size());
            // Counts only area mobs whose type equals this MobInfo's type, so entries sharing a
            // type share this count.
            int toSpawnLeftSpecific = getSpecificMaxEnemyCount(key) - (int) areaMobs.stream().filter(mob -> mob.func_200600_R().equals(info.getMobType())).count();
            int toSpawn = Math.min(Math.min(toSpawnLeftInArea, fullToSpawn), toSpawnLeftSpecific);

            for(int i = 0; i < toSpawn; i++)
            {
                // One region and centre point per group; every member of the group is offset
                // randomly from that same point.
                Region3d spawnRegion = getRandomSpawnRegion();
                Vector3d spawnPos = spawnRegion.getRandomPos();
                int groupCount = info.getGroupCount(difficulty).getRandom();
                for(int j = 0; j < groupCount; j++)
                {
                    if(consecutiveSpawnDelayT > 0)
                    {
                        // The delay is in seconds: group i waits i * consecutiveSpawnDelayT / 20,
                        // so with a 10-tick delay group 3 waits 1.5. All members of a group share
                        // one delay, and group 0 goes through the Scheduler with delay 0.
                        Scheduler.schedule(uuid, i * consecutiveSpawnDelayT / 20.0, schedule ->
                                spawnMob(info, (ServerWorld) spawnRegion.getWorld(), Helpers.offsetVector3dRandomly(spawnPos, info.getSpawnOffset()), afterSpawnAction));
                    }
                    else
                    {
                        spawnMob(info, (ServerWorld) spawnRegion.getWorld(), Helpers.offsetVector3dRandomly(spawnPos, info.getSpawnOffset()), afterSpawnAction);
                    }
                    // The area budget is reduced per group member, not per group, and running it
                    // out ends the whole wave, including any remaining entries.
                    if(toSpawnLeftInArea-- <= 0) return;
                }
            }
        }
    }

    public MobEntity spawnMob(MobInfo info, ServerWorld world, Vector3d pos)
    {
        return spawnMob(info, world, pos, NOOP_MOB_CONSUMER);
    }
    /**
     * Returns the mob at once, even when the rise schedule has not moved it into place yet;
     * prepareMob runs on it in both branches.
     */
    public MobEntity spawnMob(MobInfo info, ServerWorld world, Vector3d pos, Consumer<MobEntity> afterSpawnAction)
    {
        MobEntity mob;
        if (spawnType == SPAWN_TYPE.RISE)
        {
            // One direction is drawn per mob from riseSpawnDirections, which defaults to UP only.
            final Direction riseDirection = Helpers.getRandomFromList(riseSpawnDirections);

            RiseSpawnSchedule riseSpawnSchedule;
            if (info.getRider() == null)
            {
                riseSpawnSchedule = new RiseSpawnSchedule(info.getMobType(), world, new PosAndRotation(pos), riseSpawnAfterSpawnAction);
            }
            else
            {
                // With a rider, the base mob is built here so it can carry the rider. Its start is
                // the final rise position moved riseSpawnDepth along groundDirectionVector, so
                // depth 5 with a vector of (0,-1,0) starts it 5 below.
                Vector3i groundDirectionVector = riseDirection.func_176734_d().func_176730_m();
                Vector3d initPos = Helpers.getRiseSpawnFinalPos(world, pos, riseDirection).func_72441_c(
                        groundDirectionVector.func_177958_n() * riseSpawnDepth,
                        groundDirectionVector.func_177956_o() * riseSpawnDepth,
                        groundDirectionVector.func_177952_p() * riseSpawnDepth);

                MobEntity baseMob = info.createMob(world, initPos, false, afterSpawnAction);
                riseSpawnSchedule = new RiseSpawnSchedule(baseMob, new PosAndRotation(pos), riseSpawnAfterSpawnAction);
            }

            mob = (MobEntity) riseSpawnSchedule.getEntity();
            info.applyToMob(mob);

            riseSpawnSchedule.setDirection(riseDirection);
            riseSpawnSchedule.setSpeed(riseSpawnSpeed);
            // Auto force lets the schedule pick its force from the direction and ignores
            // riseSpawnForce.
            if(riseSpawnAutoForce)
            {
                riseSpawnSchedule.setDirectionSmartPreset1(riseDirection);
            }
            else
            {
                riseSpawnSchedule.setForce(riseSpawnForce);
            }
            Scheduler.schedule(riseSpawnSchedule);
            afterSpawnAction.accept((MobEntity) riseSpawnSchedule.getEntity());
        }
        else
        {
            // The boolean passed to createMob is true here and false in the rider branch above,
            // where the RiseSpawnSchedule handles placement.
            mob = info.createMob(world, pos, true, afterSpawnAction);
            if(pushOutMobs) Helpers.getFirstNearbySpaceForEntity(mob);
        }
        prepareMob(info, mob);
        return mob;
    }

    /**
     * Runs after the spawn type branches, so both rising and instant mobs get the same drops,
     * patches, flags and HP.
     */
    private void prepareMob(MobInfo info, MobEntity mob)
    {
        // Drops
        MobEntityDuck duck = Helpers.getDuck(mob);
        duck.setDropsEnabled(info.isDropsLoot());

        // Entity Patches
        for(String patch : entityPatchesToApply)
        {
            EntityPatcher.addEntityPatchToEntityAndApply(mob, patch);
        }

        // CUSTOM ATTRIBUTES & DATA
        duck.setFallDamageEnabled(fallDamageEnabled);
        duck.setProtectedFromNMCDaylightBurn(protectedFromNMCDaylightBurn);

        // HP
        applyHpMultipler(mob);
    }

    /**
     * Reads the difficulty from the mob's own world, which may differ from the world spawnWave
     * used for its counts.
     */
    private void applyHpMultipler(MobEntity mob)
    {
        World world = mob.field_70170_p;
        double hpMultiplier = getHpMultiplier(world.func_175659_aa());
        // A multiplier of 1 changes nothing and one of 0 or below would zero or invert health, so
        // both return early, leaving any modifier already present.
        if(hpMultiplier <= 0 || hpMultiplier == 1)
        {
            return;
        }

        ModifiableAttributeInstance maxHpAttribute = mob.func_110148_a(Attributes.field_233818_a_);
        if (maxHpAttribute == null)
        {
            return;
        }
        else
        {
            // Removing the modifier with this id first keeps repeated calls from stacking two
            // multipliers.
            maxHpAttribute.func_188479_b(MissionHelper.HP_MODIFIER);
            // MULTIPLY_TOTAL with amount m - 1 scales the final value by m: a multiplier of 1.5
            // turns 20 max HP into 30.
            maxHpAttribute.func_233769_c_(new AttributeModifier(MissionHelper.HP_MODIFIER, "hp_multiplier", hpMultiplier - 1, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

        // Refills health to the raised maximum; otherwise the mob would spawn with its old health
        // below the new cap.
        mob.func_70606_j(mob.func_110138_aP());
    }

    /**
     * Returns a fresh map from tag to count each call; the counts are rolled, not yet clipped by
     * the caps.
     */
    public Map<String, Integer> getEnemiesToSpawnMap(Difficulty difficulty)
    {
        return Helpers.make(new HashMap<>(), map ->
        {
            switch (spawnChanceType)
            {
                case CHANCE:
                    List<String> keys = new ArrayList<>(mobInfoMap.keySet());
                    Collections.shuffle(keys);

                    for(String tag : keys)
                    {
                        MobInfo info = mobInfoMap.get(tag);
                        // Math.random() is in [0, 1), so a chance of 1 always passes, 0.5 passes
                        // about half the time, and 0 passes only on an exact zero.
                        if(info.getChance() < Math.random()) continue;
                        map.put(tag, map.getOrDefault(tag, 0) + info.getSpawnCount(difficulty).getRandom());
                    }
                    break;
                case WEIGHT:
                    // An empty mob map is logged but not stopped here.
                    if(mobInfoMap.size() == 0)
                    {
                        NightmareCraft.LOGGER.error("No MobInfo on a Weighted spawner!");
                    }

                    // E.g. NORMAL defaults to 10 picks, each drawn independently by weight, so the
                    // same tag can get several.
                    int toSpawn = getWeightEnemiesToSpawn(difficulty).getRandom();

                    for(int i = 0; i < toSpawn; i++)
                    {
                        MobInfo info = getRandomMobInfoByWeight();
                        // Counts go under the MobInfo's own tag, which differs from its map key
                        // when addMob appended a suffix.
                        String tag = info.getTag();
                        map.put(tag, map.getOrDefault(tag, 0) + 1);
                    }

                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Gets all the Mobs the breedery will be using and tracking based on the type checks currently enabled
     * @return an arraylist of all the mobs the breedery is tracking
     */
    private List<MobEntity> getMobs()
    {
        List<MobEntity> mobs = new ArrayList<>();

        switch (maxMobCheckType)
        {
            case ENTIRE_WORLD:
                ((ServerWorld)spawnRegions.get(0).getWorld()).getEntities().filter(entity -> entity instanceof MobEntity).forEach(entity -> mobs.add((MobEntity) entity));
                break;
            case AROUND_SPAWN_POINTS:
                // Already keeps only spawner types, so the inclusion setting below only widens
                // results for ENTIRE_WORLD.
                for(Entity entity : Helpers.getEntitiesInRegionSpecific(MobEntity.class, localRegion))
                {
                    if(mobTypesCache.contains(entity.func_200600_R()))
                    {
                        mobs.add((MobEntity) entity);
                    }
                }
                break;
            default:
        }

        switch (maxMobCheckInclusionType)
        {
            case SPAWNER_TYPES_ONLY:
                // ALL_TYPES reaches the default branch and leaves the list unfiltered.
                mobs.removeIf(mob -> !mobTypesCache.contains(mob.func_200600_R()));
                break;
            default:
        }

        return mobs;
    }

    private MobInfo getRandomMobInfoByWeight()
    {
        // Built fresh from mobInfoMap on every pick, so weights changed between picks take effect
        // at once.
        Map<MobInfo, Double> weightMap = Helpers.make(new HashMap<>(), map ->
        {
            for(MobInfo mobInfo : mobInfoMap.values())
            {
                map.put(mobInfo, mobInfo.getWeight());
            }
        });
        return Helpers.getRandomWeighedItem(weightMap);
    }
    private boolean canSpawnAnother(String enemyType, int maxEnemyCount)
    {
        return !maxEnemyCountsSpecific.containsKey(enemyType) || maxEnemyCountsSpecific.get(enemyType) < maxEnemyCount;
    }

    /**
     * Instance entries win; otherwise the global registry is consulted, which logs an error for
     * unknown tags.
     */
    public MobInfo getMobInfo(String tag)
    {
        if(mobInfoMap.containsKey(tag))
        {
            return mobInfoMap.get(tag);
        }
        else
        {
            return getMobInfoGlobal(tag);
        }
    }
    public static MobInfo getMobInfoGlobal(String tag)
    {
        if(!globalMobInfoMap.containsKey(tag))
            NightmareCraft.LOGGER.error("Attempted to retrieve an invalid tag EntityType \"{}\"", tag);

        // Hands out copy() of the registered info rather than the registered instance itself.
        return globalMobInfoMap.get(tag).copy();
    }
    public static void addMobGlobal(MobInfo info)
    {
        // A second info with the same tag replaces the first.
        globalMobInfoMap.put(info.getTag(), info);
    }

    public MobBreedery addMob(EntityType<? extends MobEntity> mobType)
    {
        addMob(new MobInfo(mobType));
        return this;
    }
    public MobBreedery addMob(Collection<MobInfo> infos)
    {
        for(MobInfo info : infos)
        {
            addMob(info);
        }
        return this;
    }
    public MobBreedery addMobByType(Collection<EntityType<? extends MobEntity>> entityTypes)
    {
        for(EntityType<? extends MobEntity> entityType : entityTypes)
        {
            addMob(new MobInfo(entityType));
        }
        return this;
    }
    public MobBreedery addMob(MobInfo... infos)
    {
        for(MobInfo info : infos)
        {
            String tag = info.getTag();
            // A clashing tag gets one underscore appended: adding zombie twice gives keys zombie
            // and zombie_, and a third addition replaces zombie_.
            mobInfoMap.put(mobInfoMap.containsKey(tag) ? tag + "_" : tag, info);
            mobTypesCache.add(info.getMobType());
        }
        return this;
    }
    public MobBreedery addMob(String globalTag)
    {
        if(globalMobInfoMap.containsKey(globalTag))
        {
            // getMobInfo checks this breedery first, so a tag already present here is re-added
            // from the local info rather than from the registry.
            addMob(getMobInfo(globalTag));
        }
        return this;
    }
    public MobBreedery addMob(EntityType<? extends MobEntity> mobType, Consumer<MobInfo> setup)
    {
        addMob(Helpers.make(new MobInfo(mobType), setup));
        mobTypesCache.add(mobType);
        return this;
    }
    public MobBreedery clearMobs()
    {
        mobInfoMap.clear();
        mobTypesCache.clear();
        return this;
    }
    public static void addMobGlobal(EntityType<? extends MobEntity> mobType, Consumer<MobInfo> setup)
    {
        addMobGlobal(Helpers.make(new MobInfo(mobType), setup));
    }

    public static void addBreederGlobal(String tag, MobBreedery breeder)
    {
        globalBreeders.put(tag, breeder);
    }
    public static MobBreedery getBreeder(String tag)
    {
        // Returns null for an unknown tag.
        return globalBreeders.get(tag);
    }

    public RangedInt getWeightEnemiesToSpawn(Difficulty difficulty)
    {
        return weightEnemiesToSpawn.get(difficulty);
    }

    public MobBreedery setWeightEnemiesToSpawn(int weightEnemiesToSpawn)
    {
        return setWeightEnemiesToSpawn(new RangedInt(weightEnemiesToSpawn));
    }
    public MobBreedery setWeightEnemiesToSpawn(RangedInt weightEnemiesToSpawn)
    {
        // Sets EASY, NORMAL and HARD to the same range; PEACEFUL keeps its value.
        return setWeightEnemiesToSpawn(weightEnemiesToSpawn, weightEnemiesToSpawn, weightEnemiesToSpawn);
    }
    public MobBreedery setWeightEnemiesToSpawn(int easyWeightEnemiesToSpawn, int normalWeightEnemiesToSpawn, int hardWeightEnemiesToSpawn)
    {
        return setWeightEnemiesToSpawn(new RangedInt(easyWeightEnemiesToSpawn), new RangedInt(normalWeightEnemiesToSpawn), new RangedInt(hardWeightEnemiesToSpawn));
    }
    public MobBreedery setWeightEnemiesToSpawn(RangedInt easyWeightEnemiesToSpawn, RangedInt normalWeightEnemiesToSpawn, RangedInt hardWeightEnemiesToSpawn)
    {
        setWeightEnemiesToSpawn(Difficulty.EASY, easyWeightEnemiesToSpawn);
        setWeightEnemiesToSpawn(Difficulty.NORMAL, normalWeightEnemiesToSpawn);
        return setWeightEnemiesToSpawn(Difficulty.HARD, hardWeightEnemiesToSpawn);
    }
    public MobBreedery setWeightEnemiesToSpawn(Difficulty difficulty, int weightEnemiesToSpawn)
    {
        return setWeightEnemiesToSpawn(difficulty, new RangedInt(weightEnemiesToSpawn));
    }
    public MobBreedery setWeightEnemiesToSpawn(Difficulty difficulty, RangedInt weightEnemiesToSpawn)
    {
        this.weightEnemiesToSpawn.put(difficulty, weightEnemiesToSpawn);
        return this;
    }

    public MobBreedery setSpawnChanceType(SPAWN_CHANCE_TYPE spawnChanceType)
    {
        this.spawnChanceType = spawnChanceType;
        return this;
    }

    public void resetCooldown()
    {
        this.lastSpawnTime = 0;
    }
    public boolean isOffCooldown()
    {
        // Strictly greater: with a pause of 100 and a last spawn at tick 1000, it turns true at
        // tick 1101. resetCooldown sets the last spawn to 0, so it passes once game time exceeds
        // the pause.
        return wavePauseDurationT < ServerHelper.getGameTime() - lastSpawnTime;
    }

    public MobBreedery addEntityPatch(String... patchNames)
    {
        for(String patchName : patchNames)
        {
            entityPatchesToApply.add(patchName);
        }
        return this;
    }
    public MobBreedery removeEntityPatch(String... patchNames)
    {
        for(String patchName : patchNames)
        {
            // List.remove drops only the first occurrence of each name.
            entityPatchesToApply.remove(patchName);
        }
        return this;
    }
    public MobBreedery clearEntityPatches()
    {
        entityPatchesToApply.clear();
        return this;
    }

    public MAX_MOB_CHECK_TYPE getMaxMobCheckType()
    {
        return maxMobCheckType;
    }
    public MobBreedery setMaxMobCheckType(MAX_MOB_CHECK_TYPE maxMobCheckType)
    {
        this.maxMobCheckType = maxMobCheckType;
        return this;
    }
    public MobBreedery setMaxMobCheckExpansionFromMiddle(double maxMobCheckExpansionFromMiddle)
    {
        this.maxMobCheckExpansionFromMiddle = maxMobCheckExpansionFromMiddle;
        return this;
    }

    public MobBreedery setConsecutiveSpawnDelayS(int consecutiveSpawnDelayS)
    {
        // Seconds are whole here and become ticks at 20 per second, e.g. 2 becomes 40.
        return setConsecutiveSpawnDelayT(consecutiveSpawnDelayS * 20);
    }
    public MobBreedery setConsecutiveSpawnDelayT(int consecutiveSpawnDelayT)
    {
        // Negative values clamp to 0, which switches spawnWave to immediate spawning.
        this.consecutiveSpawnDelayT = Math.max(0, consecutiveSpawnDelayT);
        return this;
    }

    public MobBreedery setMaxMobCheckInclusionType(MAX_MOB_CHECK_INCLUSION_TYPE maxMobCheckInclusionType)
    {
        this.maxMobCheckInclusionType = maxMobCheckInclusionType;
        return this;
    }
    public MobBreedery setSpawnType(SPAWN_TYPE spawnType)
    {
        this.spawnType = spawnType;
        return this;
    }
    public MobBreedery setRiseSpawnDirection(Collection<Direction> riseSpawnDirections)
    {
        // Replaces rather than appends.
        this.riseSpawnDirections.clear();
        this.riseSpawnDirections.addAll(riseSpawnDirections);
        return this;
    }
    public MobBreedery setRiseSpawnDirection(Direction... riseSpawnDirections)
    {
        this.riseSpawnDirections.clear();
        this.riseSpawnDirections.addAll(Arrays.asList(riseSpawnDirections));
        return this;
    }
    public MobBreedery setRiseSpawnDirectionToVerticalOnly()
    {
        riseSpawnDirections.clear();
        riseSpawnDirections.addAll(verticalDirections);
        return this;
    }
    public MobBreedery setRiseSpawnDirectionToHorizontalOnly()
    {
        riseSpawnDirections.clear();
        riseSpawnDirections.addAll(horizontalDirections);
        return this;
    }
    public MobBreedery setRiseSpawnDirectionToAll()
    {
        riseSpawnDirections.clear();
        riseSpawnDirections.addAll(allDirections);
        return this;
    }
    public MobBreedery setRiseSpawnSpeed(double riseSpawnSpeed)
    {
        this.riseSpawnSpeed = riseSpawnSpeed;
        return this;
    }
    public MobBreedery setRiseSpawnForce(double riseSpawnForce)
    {
        this.riseSpawnForce = riseSpawnForce;
        return this;
    }
    public MobBreedery setRiseSpawnAutoForce(boolean riseSpawnAutoForce)
    {
        this.riseSpawnAutoForce = riseSpawnAutoForce;
        return this;
    }
    public MobBreedery setRiseSpawnAfterSpawnAction(Consumer<Schedule> riseSpawnAfterSpawnAction)
    {
        this.riseSpawnAfterSpawnAction = riseSpawnAfterSpawnAction;
        return this;
    }
    public MobBreedery setRiseSpawnDepth(double riseSpawnDepth)
    {
        this.riseSpawnDepth = riseSpawnDepth;
        return this;
    }
    public MobBreedery setFallDamageEnabled(boolean fallDamageEnabled)
    {
        this.fallDamageEnabled = fallDamageEnabled;
        return this;
    }
    public MobBreedery setPushOutMobs(boolean pushOutMobs)
    {
        this.pushOutMobs = pushOutMobs;
        return this;
    }

    public double getHpMultiplier(Difficulty difficulty)
    {
        // Difficulties without an entry use 1.0, which applyHpMultipler skips.
        return hpMultipliers.getOrDefault(difficulty, 1.0);
    }
    public MobBreedery setHpMultiplier(double hpMultiplier)
    {
        // Covers every Difficulty value, PEACEFUL included, unlike the three-argument overload.
        for(Difficulty difficulty : Difficulty.values())
        {
            hpMultipliers.put(difficulty, hpMultiplier);
        }
        return this;
    }
    public MobBreedery setHpMultiplier(double easyHpMultiplier, double normalHpMultiplier, double hardHpMultiplier)
    {
        hpMultipliers.put(Difficulty.EASY, easyHpMultiplier);
        hpMultipliers.put(Difficulty.NORMAL, normalHpMultiplier);
        hpMultipliers.put(Difficulty.HARD, hardHpMultiplier);
        return this;
    }
    public MobBreedery setHpMultiplier(Difficulty difficulty, double hpMultiplier)
    {
        hpMultipliers.put(difficulty, hpMultiplier);
        return this;
    }

    public MobBreedery setUuid(UUID uuid)
    {
        this.uuid = uuid;
        return this;
    }

    public MobBreedery setProtectedFromNMCDaylightBurn(boolean protectedFromNMCDaylightBurn)
    {
        this.protectedFromNMCDaylightBurn = protectedFromNMCDaylightBurn;
        return this;
    }

    //////////////////////////////////////////
    //              Sub-Classes             //
    //////////////////////////////////////////

    public enum SPAWN_CHANCE_TYPE
    {
        /**
         * CHANCE rolls every MobInfo on its own chance and spawn count; WEIGHT rolls one total and
         * shares it out by weight.
         */
        CHANCE,
        WEIGHT
    }
    public enum MAX_MOB_CHECK_TYPE
    {
        /**
         * AROUND_SPAWN_POINTS counts spawner-type mobs inside localRegion; ENTIRE_WORLD counts
         * every mob in the first region's world.
         */
        AROUND_SPAWN_POINTS,
        ENTIRE_WORLD
    }
    public enum MAX_MOB_CHECK_INCLUSION_TYPE
    {
        /**
         * Only matters for ENTIRE_WORLD, since the region count already keeps spawner types only.
         */
        SPAWNER_TYPES_ONLY,
        ALL_TYPES
    }
    public enum SPAWN_TYPE
    {
        /**
         * Any value other than RISE takes the branch in spawnMob that creates the mob in place.
         */
        POP_INTO_EXISTANCE,
        RISE
    }

    @Override
    public String toString()
    {
        // Only regions and mob infos are shown; spawnWave prints this when localRegion is missing.
        return "MobBreedery{" +
                "spawnRegions=" + spawnRegions +
                ", mobInfoMap=" + mobInfoMap +
                '}';
    }
}
