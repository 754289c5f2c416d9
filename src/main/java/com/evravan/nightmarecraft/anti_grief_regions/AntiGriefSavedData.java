/*
 * Keeps anti-grief regions for each dimension as world saved data, keyed by region name, and sends
 * them to clients as NBT packets. On the server, each dimension's instance comes from that world's
 * saved-data storage, and the regions read from disk become objects only on the first get after
 * loading. On the client, instances sit in a static map keyed by dimension and are filled with the
 * regions the client receives. addRegion and removeRegion mark the data dirty and raise a sync
 * flag, which syncIfNeeded turns into a broadcast of every dimension's regions to every world's
 * players. Bypass regions live in one static map shared by all instances and are neither saved nor
 * sent. Static helpers build the fixed overworld story regions, and some of them are kept only
 * until a story milestone or mission is reached.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DungeonEntrace_Demon_Goat4;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.network.PacketDistributor;

import static com.evravan.nightmarecraft.util.Helpers.OVERWORLD_DIM;
import static com.evravan.nightmarecraft.util.Helpers.make;

/**
 * There is one instance per dimension. Server copies are loaded and written by the world's storage
 * under DATA_NAME. Client copies are made with the no-argument constructor and filled only through
 * addRegion calls.
 */
public class AntiGriefSavedData extends WorldSavedData {

    /**
     * This is the key the world's storage looks the data up by, and it is also passed to the
     * superclass. If the key changes, existing worlds' region data is no longer found, and an
     * empty instance is created in its place.
     */
    private static final String DATA_NAME = "nightmarecraft_GriefData";
    public static final String REGIONS_NAME = "regions";

    /**
     * This prefix plus "_" and a running number names each spider-cave region. The eight regions
     * below are named spider_caves_break_prevent_1 through spider_caves_break_prevent_8.
     */
    public static final String SPIDER_CAVES_BREAK_PREVENT = "spider_caves_break_prevent";

    /**
     * The list is built once when the class loads. addSpiderCavesRegions and addSurvivalRegions
     * put these same objects into the overworld map, so a change made to one of them through the
     * map also shows up here.
     */
    private static final List<AGRegion> SPIDER_CAVES_REGIONS = make(new ArrayList<>(), list -> {
        // The counter is pre-incremented inside each name. The first region therefore ends in _1
        // and the eighth in _8, with no _0.
        int i = 0;
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -82.0 , 127.0 , 1535.0 ) , new Vector3d( -147.0 , 100.0 , 1517.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -103.0 , 121.0 , 1586.0 ) , new Vector3d( -182.0 , 54.0 , 1484.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -79.0 , 101.0 , 1593.0 ) , new Vector3d( -170.0 , 49.0 , 1553.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -122.0 , 72.0 , 1677.0 ) , new Vector3d( -122.0 , 72.0 , 1677.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -111.0 , 101.0 , 1592.0 ) , new Vector3d( -170.0 , 38.0 , 1614.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -126.0 , 82.0 , 1609.0 ) , new Vector3d( -177.0 , 67.0 , 1654.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -77.0 , 48.0 , 1592.0 ) , new Vector3d( -107.0 , 101.0 , 1621.0 ) ));
        list.add(new AGRegion(OVERWORLD_DIM, SPIDER_CAVES_BREAK_PREVENT + "_" + ++i, new Vector3d( -207.0 , 73.0 , 1599.0 ) , new Vector3d( -115.0 , 37.0 , 1675.0 ) ));
        // Each region first gets a blank property set. After that only three properties are set:
        // block breaking and block explosion damage are denied, and explosions are allowed.
        // Everything else keeps whatever getBlankProperties supplies. setProperties and
        // setProperty return the region, which is why the calls can chain.
        for (AGRegion r : list)
            r.setProperties(Property.getBlankProperties())
                    .setProperty(Property.BLOCK_BREAK, false)
                    .setProperty(Property.BLOCK_EXPLODE, false)
                    .setProperty(Property.EXPLOSIONS, true);
    });

    /**
     * Regions are keyed by name, so putting a second region with the same name replaces the first
     * rather than adding a duplicate. Each dimension's instance has its own map.
     */
    private final Map<String, AGRegion> regions = new HashMap<>();
    /**
     * This map is static, so every instance shares it, on server and client and in every
     * dimension. It is not passed to save or to any packet, so its entries exist only in memory on
     * the side that added them.
     */
    private static final Map<String, AGBypassRegion> bypassRegions = new HashMap<>();
    /**
     * Client copies are keyed by dimension and created on demand by getClient and
     * get(ResourceLocation). init empties the map.
     */
    private static final Map<ResourceLocation, AntiGriefSavedData> clientAGSD = new HashMap<>();
    /**
     * The flag starts true, so a newly created or newly loaded instance already reports a pending
     * sync, and its first syncIfNeeded broadcasts.
     */
    private boolean needsSync = true;

    /**
     * The storage lookup in get(ServerWorld) and the client cache both construct instances through
     * this constructor, passing the fixed DATA_NAME to the superclass.
     */
    public AntiGriefSavedData() {
        super(DATA_NAME);
    }

    /**
     * The regions read from the save, added on the first lookup after loading, since making a
     * region looks this data up.
     */
    private CompoundNBT savedRegions;

    @Override
    public void func_76184_a(@Nonnull CompoundNBT nbt) { //read
        // The map is emptied so that a repeated read does not keep regions from an earlier load
        // alongside the new ones.
        regions.clear();
        // Only the raw compound is kept here. get(ServerWorld) parses it after the storage lookup
        // has returned, instead of while the storage is still loading.
        savedRegions = nbt;
    }

    @Nonnull
    @Override
    public CompoundNBT func_189551_b(@Nonnull CompoundNBT compound) { //save
        // Every region in the map goes to regionsToNBT, whichever method added it. The resulting
        // tags are merged into the compound the storage passed in, and that same compound is
        // returned.
        return compound.func_197643_a(AGRegion.regionsToNBT(regions.values()));
    }

    public static void init() {
        // After this, the next client lookup for any dimension creates a new, empty instance
        // instead of reusing one from before.
        clientAGSD.clear();
    }

    public static AntiGriefSavedData get(IWorld world){

        // A client-side world gets ClientHelper's copy. Any other IWorld is cast to ServerWorld,
        // so passing a world that is neither client-side nor a ServerWorld throws
        // ClassCastException.
        if (world.func_201670_d())
            return ClientHelper.getAGSD((World)world);

        else return get((ServerWorld)world);
    }

    public static AntiGriefSavedData getClient(World world){
        // This uses the same map as get(ResourceLocation) but keys it by Helpers.getWorldKey. It
        // never reads the server storage.
        return clientAGSD.computeIfAbsent(Helpers.getWorldKey(world), k -> new AntiGriefSavedData());
    }

    public static AntiGriefSavedData get(ServerWorld world){
        // The storage returns the instance it already holds for DATA_NAME, or constructs one with
        // the no-argument constructor and loads it from the save if one exists.
        AntiGriefSavedData data = world.func_217481_x().func_215752_a(AntiGriefSavedData::new, DATA_NAME);
        // savedRegions is non-null only between a read and the first call here, so parsing happens
        // at most once per load.
        if (data.savedRegions != null) {
            CompoundNBT saved = data.savedRegions;
            // The field is cleared before the loop rather than after it. A nested get, reached
            // while the regions are being built, then sees null and returns the partly filled
            // instance instead of parsing the same tag again.
            data.savedRegions = null;
            // Regions go in by name. If the saved tag holds two regions with one name, the one
            // read later replaces the earlier one.
            for (AGRegion region : AGRegion.regionsFromNBT(saved))
                data.regions.put(region.getName(), region);
        }
        // From here on the same instance is returned on each call, because the storage keeps it
        // and savedRegions is already null.
        return data;
    }

    public static AntiGriefSavedData get(ResourceLocation dimResLoc){
        // This reads only the client cache. Called on the server, it returns an instance separate
        // from the one the world's storage saves.
        return clientAGSD.computeIfAbsent(dimResLoc, k -> new AntiGriefSavedData());
    }

    /**
     * The overworld's instance, for callers that name no world.
     */
    public static AntiGriefSavedData get(){
        return get(ServerHelper.overworld);
    }

    public static void addRegionServer(Collection<AGRegion> regions){
        // Each region is routed to its own world's data, so one collection can spread its regions
        // across several dimensions.
        for (AGRegion region : regions)
            addRegionServer(region);
    }

    /**
     * The target instance is found from the region's own world, not from any receiver. Because the
     * call goes through addRegion, it marks that instance dirty and raises its sync flag.
     */
    public static void addRegionServer(AGRegion region){
        get(region.getWorld()).addRegion(region);
    }

    public static void addRegionClient(Collection<AGRegion> regions){
        // Each region goes to the client copy of its own dimension, one at a time.
        for (AGRegion region : regions)
            addRegionClient(region);
    }

    /**
     * The region's dimResLoc field selects the cached client copy, which is created empty if
     * absent. addRegion then also raises that copy's sync flag.
     */
    public static void addRegionClient(AGRegion region){
        get(region.dimResLoc).addRegion(region);
    }

    public void setSyncNeeded(boolean syncNeeded) {
        this.needsSync = syncNeeded;
    }

    public void syncIfNeeded(){
        // The flag belongs to this instance, but the broadcast covers every dimension's regions.
        // Only this instance's flag is cleared afterwards, so other dimensions still flagged will
        // broadcast again on their own call.
        if (needsSync) {
            syncAllToAllPlayers();
            setSyncNeeded(false);
        }
    }

    public void addRegions(Set<AGRegion> regions) {
        // This is addRegion once per element, so each region replaces any existing one with its
        // name and marks the data dirty.
        for (AGRegion region : regions)
            addRegion(region);
    }

    public void addRegion(AGRegion region){
        // put replaces any region already stored under this name, so adding the same hardcoded
        // regions again leaves no duplicates.
        regions.put(region.getName(), region);
        // Raising the flag makes the next syncIfNeeded broadcast the change to players.
        setSyncNeeded(true);
        // Marking the data dirty makes the world's storage write the map on its next save. Without
        // it, the added region would be lost on restart unless some other change had marked the
        // data.
        func_76186_a(true);
    }

    /**
     * Like addRegion, but leaves the data clean, so a temporary region is synced to the clients
     * without being marked for saving.
     */
    public void addRegionNoSave(AGRegion region){
        // The region shares the map with saved regions. It is therefore passed to regionsToNBT
        // whenever another change marks the data dirty and a save runs.
        regions.put(region.getName(), region);
        setSyncNeeded(true);
    }

    public void addRegionRemoveIfUnmet(Collection<AGRegion> regions, Supplier<Boolean> condition){
        // The condition is evaluated again for every region. A condition whose answer changes
        // during the loop can therefore keep some regions of the collection and remove others.
        for (AGRegion region : regions)
            addRegionRemoveIfUnmet(region, condition);
    }

    public void addRegionRemoveIfUnmet(AGRegion region, Supplier<Boolean> condition){
        // The instance that changes is the one for the region's world, which may differ from the
        // receiver this method was called on.
        AntiGriefSavedData data = get(region.getWorld());
        // While the condition holds, the region is added and replaces any same-named one. Once it
        // fails, whatever region holds that name is removed instead. For example, after the
        // basement-door milestone, the call in addSurvivalRegions gets false and removes the three
        // StartingHouse_ regions.
        if (condition.get())
            data.addRegion(region);
        else data.removeRegion(region.getName());
    }

    public boolean removeRegion(String name){
        // A missing name makes getRegion return null, and the null overload returns false. So this
        // returns true only if the name was present.
        return removeRegion(getRegion(name));
    }

    public boolean removeRegion(Collection<AGRegion> regions){

        // The flag starts true and only ever falls to false. The loop does not stop at the first
        // failure, so every region in the collection gets its removal attempt.
        boolean allRemoved = true;
        for (AGRegion region : regions)
            if (!removeRegion(region))
                allRemoved = false;

        // For example, a collection holding one stored region and one null removes the stored
        // region and returns false.
        return allRemoved;
    }

    public boolean removeRegion(AGRegion region){
        // A null region is refused without touching the map, the dirty mark or the sync flag.
        if (region != null) {
            // Removal goes by the region's name, so whatever region is stored under that name
            // goes, even if it is a different object from the argument.
            regions.remove(region.getName());
            func_76186_a(true);
            setSyncNeeded(true);
            // The result is true for any non-null region, whether or not its name was in the map.
            return true;
        }
        return false;
    }

    public void removeAllRegions(){
        // Every region of this dimension goes at once, and the dirty mark makes the empty map the
        // saved state.
        regions.clear();
        // The sync flag is not raised here, so clients keep their old regions until another change
        // raises the flag or a sync method is called.
        func_76186_a(true);
    }

    public AGRegion getRegion(String name){
        // Returns null when no region has this name.
        return regions.get(name);
    }

    public AGRegion getRegion(Entity entity){
        // The entity's current position is used. Choosing among overlapping regions, or returning
        // none, is left to getRegionFromSet.
        return AGRegion.getRegionFromSet(regions.values(), entity.func_213303_ch());
    }

    public AGRegion getRegion(BlockPos pos){
        // Same lookup as for an entity, but for a block position over this dimension's regions
        // only.
        return AGRegion.getRegionFromSet(regions.values(), pos);
    }

    public AGRegion getRegion(Vector3d pos){
        // Same lookup for an exact position, again limited to this dimension's regions.
        return AGRegion.getRegionFromSet(regions.values(), pos);
    }

    public Collection<AGRegion> getRegions(){
        // This is the map's live values view, so later additions show through it. Removing through
        // it takes regions out of the map without marking the data dirty or raising the sync flag.
        return regions.values();
    }

    public static Collection<AGRegion> getAllRegions() {
        // The regions are gathered into a new set, so a caller can change it without affecting any
        // map.
        return make(new HashSet<>(), regions -> {
            // Every server world is visited, and looking up each one's data also performs any
            // pending first parse of that world's saved regions.
            for (ServerWorld serverWorld : ServerHelper.getAllWorlds())
                regions.addAll(AntiGriefSavedData.get(serverWorld).getRegions());
        });
    }

    public Map<String, AGRegion> getRegionsByName(){
        // This returns the map itself. Writing to it skips both the dirty mark and the sync flag
        // that addRegion and removeRegion set.
        return regions;
    }

    public S2CUpdateNBTPacket getRegionsPacket() {
        // Only this dimension's regions are packed.
        return getRegionsPacket(regions.values());
    }

    public static S2CUpdateNBTPacket getRegionsPacket(Collection<AGRegion> regions){
        // Temporary regions are not skipped here; skipTemp is passed as false.
        return getRegionsPacket(regions, false);
    }

    public static S2CUpdateNBTPacket getRegionsPacket(Collection<AGRegion> regions, boolean skipTemp){
        // The packet carries the ANTI_GRIEF_REGIONS update type, so the receiver knows the NBT
        // holds regions. skipTemp is passed on to regionsToNBT.
        return new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.ANTI_GRIEF_REGIONS, AGRegion.regionsToNBT(regions, skipTemp));
    }

    public static void syncAllToAllPlayers(){
        // Regions from every server world go into one packet.
        syncToAllPlayers(getAllRegions());
    }

    public static void syncToAllPlayers(Collection<AGRegion> regions){
        // The packet is built once and reused for every world, instead of serializing the regions
        // per world.
        S2CUpdateNBTPacket regionsPacket = AntiGriefSavedData.getRegionsPacket(regions);
        for (ServerWorld world : ServerHelper.getWorlds()) {
            // Each world's players receive the same packet. A player therefore gets regions of
            // dimensions other than the one they stand in.
            PacketUtil.playToAll(world, regionsPacket);
        }
    }

    public void syncToAllPlayers() {
        // Only this dimension's regions are sent, but they go to players in every world.
        syncToAllPlayers(getRegions());
    }

    /**
     * Sends every dimension's regions to every player at once, and clears the pending sync.
     */
    public void syncToPlayers() {
        // This uses the static broadcast, so the packet holds all dimensions' regions, not just
        // this instance's.
        syncAllToAllPlayers();
        setSyncNeeded(false);
    }

    public void syncToPlayer(ServerPlayerEntity player){
        // Only this dimension's regions are sent, to this one player.
        syncToPlayer(player, getRegions());
    }

    public static void syncToPlayer(ServerPlayerEntity player, Collection<AGRegion> regions){
        // The PLAYER distributor sends the packet to this player's connection alone.
        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), AntiGriefSavedData.getRegionsPacket(regions));
    }


    // AGBYPASSREGIONS


    public boolean propertyBypassed(Vector3d pos, Property property){
        // The Property is turned into its string form, and the string overload does the check.
        return propertyBypassed(pos, property.toString());
    }

    /**
     * The result is true as soon as one bypass region both contains the position and bypasses the
     * property, and false when the shared map is empty. It does not depend on this instance's
     * regions or its dimension.
     */
    public boolean propertyBypassed(Vector3d pos, String property){
        for (AGBypassRegion region : bypassRegions.values())
            if (region.isInside(pos) && region.bypassesProperty(property))
                return true;
        return false;
    }

    public boolean propertyBypassed(BlockPos pos, Property property){
        // Same conversion as the Vector3d form, but for a block position.
        return propertyBypassed(pos, property.toString());
    }

    public boolean propertyBypassed(BlockPos pos, String property){
        // Same scan as the Vector3d string form, with the containment test done on the block
        // position.
        for (AGBypassRegion region : bypassRegions.values())
            if (region.isInside(pos) && region.bypassesProperty(property))
                return true;
        return false;

    }

    /**
     * The key is the name given here, not the region's own name. Reusing a name replaces the
     * earlier bypass region for every instance, since the map is static. Nothing is marked dirty
     * or synced.
     */
    public void addBypassRegion(String name, AGBypassRegion region){
        bypassRegions.put(name, region);
    }

    public void removeBypassRegion(String name){
        // Removal is by the key used in addBypassRegion. An absent name leaves the map unchanged.
        bypassRegions.remove(name);
    }


    public boolean propertyBypassed(ResourceLocation dimResLoc, Vector3d pos, Property property){
        // This converts the Property and defers to the string form that also takes a dimension.
        return propertyBypassed(dimResLoc, pos, property.toString());
    }

    public boolean propertyBypassed(ResourceLocation dimResLoc, Vector3d pos, String property){
        // The dimension argument is not consulted, so the result equals that of the overload
        // without it.
        for (AGBypassRegion region : bypassRegions.values())
            if (region.isInside(pos) && region.bypassesProperty(property))
                return true;
        return false;
    }

    public boolean propertyBypassed(ResourceLocation dimResLoc, BlockPos pos, Property property){
        // Same conversion as the other Property forms, here for a block position with a dimension.
        return propertyBypassed(dimResLoc, pos, property.toString());
    }

    public boolean propertyBypassed(ResourceLocation dimResLoc, BlockPos pos, String property){
        // As with the Vector3d form, the dimension is not used, and any containing bypass region
        // counts.
        for (AGBypassRegion region : bypassRegions.values())
            if (region.isInside(pos) && region.bypassesProperty(property))
                return true;
        return false;
    }

    public boolean canShoot(PlayerEntity shooter) {
        // A creative-mode shooter skips the region check and always gets true.
        if (!shooter.func_184812_l_()){
            for (AGRegion region : regions.values()){
                // Any one containing region that denies FIREARM_PERMIT blocks the shot, whatever
                // its priority and whatever other overlapping regions allow. For example, a
                // survival player inside Castle gets false. Inside GoatPath1 alone, the player
                // gets true.
                if (region.isInside(shooter) && !region.getProperty(Property.FIREARM_PERMIT))
                    return false;
            }
        }
        // This is also reached when no region of this dimension contains the shooter.
        return true;
    }

    // HARDCODED

    public static List<AGRegion> getStartingHouseRegions() {
        // A new list of new region objects is built on each call. Changing the returned regions
        // does not affect any copy already in a map.
        return make(new ArrayList<>(), list -> {
            // The house interior has priority 2. Breaking blocks is denied but placing them is
            // allowed, and all damage kinds stay on. Its box lies inside the wider StartingHouse
            // region that addSurvivalRegions adds.
            list.add(new AGRegion(OVERWORLD_DIM, "StartingHouse_Interior", new BlockPos( -103 , 61 , 1792 ) , new BlockPos( -85 , 130 , 1757 ) )
                    .setPriority(2)
                    .setProperty(Property.BLOCK_EXPLODE, false)
                    .setProperty(Property.ITEM_INTERACT, true)
                    .setProperty(Property.WATER_FREEZE, false)
                    .setProperty(Property.VISIBLE, false)
                    .setProperty(Property.FALL_DMG, true)
                    .setProperty(Property.ENTITY_INTERACT, true)
                    .setProperty(Property.FIREARM_PERMIT, true)
                    .setProperty(Property.BLOCK_INTERACT_M1, true)
                    .setProperty(Property.BLOCK_PLACE, true)
                    .setProperty(Property.VISIBLE_CREATIVE, true)
                    .setProperty(Property.FIRE_TICKS, false)
                    .setProperty(Property.BLOCK_INTERACT_M2, true)
                    .setProperty(Property.SHOW_PROPERTIES, true)
                    .setProperty(Property.PLAYER_DMG, true)
                    .setProperty(Property.ALLOW_ENTRY, true)
                    .setProperty(Property.BLOCK_BREAK, false)
                    .setProperty(Property.ANIMAL_DMG, true)
                    .setProperty(Property.ENTITY_DMG, true)
                    .setProperty(Property.MOB_DMG, true)
                    .setProperty(Property.SNOW_GENERATES, false)
                    .setProperty(Property.DIMENSIONAL_TRAVEL, false));

            // The second floor has the same priority and property values as the interior, and its
            // box overlaps the interior's.
            list.add(new AGRegion(OVERWORLD_DIM, "StartingHouse_SecondFloor", new BlockPos( -106 , 82 , 1753 ) , new BlockPos( -82 , 114 , 1795 ) )
                    .setPriority(2)
                    .setProperty(Property.BLOCK_EXPLODE, false)
                    .setProperty(Property.ITEM_INTERACT, true)
                    .setProperty(Property.WATER_FREEZE, false)
                    .setProperty(Property.VISIBLE, false)
                    .setProperty(Property.FALL_DMG, true)
                    .setProperty(Property.ENTITY_INTERACT, true)
                    .setProperty(Property.FIREARM_PERMIT, true)
                    .setProperty(Property.BLOCK_INTERACT_M1, true)
                    .setProperty(Property.BLOCK_PLACE, true)
                    .setProperty(Property.VISIBLE_CREATIVE, true)
                    .setProperty(Property.FIRE_TICKS, false)
                    .setProperty(Property.BLOCK_INTERACT_M2, true)
                    .setProperty(Property.SHOW_PROPERTIES, true)
                    .setProperty(Property.PLAYER_DMG, true)
                    .setProperty(Property.ALLOW_ENTRY, true)
                    .setProperty(Property.BLOCK_BREAK, false)
                    .setProperty(Property.ANIMAL_DMG, true)
                    .setProperty(Property.ENTITY_DMG, true)
                    .setProperty(Property.MOB_DMG, true)
                    .setProperty(Property.SNOW_GENERATES, false)
                    .setProperty(Property.DIMENSIONAL_TRAVEL, false));

            // The basement door is the smallest of the three and has priority 1, the lowest here.
            // Otherwise it has the same property values as the other two.
            list.add(new AGRegion(OVERWORLD_DIM, "StartingHouse_Basement_Door", new BlockPos( -97 , 55 , 1775 ) , new BlockPos( -92 , 70 , 1779 ) )
                    .setPriority(1)
                    .setProperty(Property.BLOCK_EXPLODE, false)
                    .setProperty(Property.ITEM_INTERACT, true)
                    .setProperty(Property.WATER_FREEZE, false)
                    .setProperty(Property.VISIBLE, false)
                    .setProperty(Property.FALL_DMG, true)
                    .setProperty(Property.ENTITY_INTERACT, true)
                    .setProperty(Property.FIREARM_PERMIT, true)
                    .setProperty(Property.BLOCK_INTERACT_M1, true)
                    .setProperty(Property.BLOCK_PLACE, true)
                    .setProperty(Property.VISIBLE_CREATIVE, true)
                    .setProperty(Property.FIRE_TICKS, false)
                    .setProperty(Property.BLOCK_INTERACT_M2, true)
                    .setProperty(Property.SHOW_PROPERTIES, true)
                    .setProperty(Property.PLAYER_DMG, true)
                    .setProperty(Property.ALLOW_ENTRY, true)
                    .setProperty(Property.BLOCK_BREAK, false)
                    .setProperty(Property.ANIMAL_DMG, true)
                    .setProperty(Property.ENTITY_DMG, true)
                    .setProperty(Property.MOB_DMG, true)
                    .setProperty(Property.SNOW_GENERATES, false)
                    .setProperty(Property.DIMENSIONAL_TRAVEL, false));
        });
    }

    /**
     * The regions are built only to get their names. Removal goes by name, so it works even though
     * these objects are not the ones stored.
     */
    public static void removeStartingHouseRegions(){
        // The overworld is found by OVERWORLD_DIM here, while the spider-cave helpers use
        // ServerHelper.overworld.
        AntiGriefSavedData overworldAGSD = get(ServerHelper.getWorld(OVERWORLD_DIM));
        // Each removal marks the data dirty and raises the sync flag. A name that is absent is
        // skipped, since its lookup returns null.
        getStartingHouseRegions().forEach(r -> overworldAGSD.removeRegion(r.getName()));
    }

    public static void addSurvivalRegions(){
        // Every region below goes into the overworld's data. Because each one is stored by name,
        // calling this method again replaces the regions instead of duplicating them.
        AntiGriefSavedData overworldAGSD = get(ServerHelper.getWorld(OVERWORLD_DIM));

        // StartingHouse spans the full height and has priority 3, higher than its inner regions.
        // It allows both breaking and placing blocks, whereas the inner StartingHouse_ regions
        // deny breaking.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "StartingHouse",  new BlockPos( -115 , 0 , 1752 ) , new BlockPos( -80 , 255 , 1797 ) )
                .setPriority(3)
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, true)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, true)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, true)
                .setProperty(Property.ANIMAL_DMG, true)
                .setProperty(Property.ENTITY_DMG, true)
                .setProperty(Property.MOB_DMG, true)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // The inner starting-house regions are kept until the UNLOCK_BASEMENT_DOOR milestone is
        // reached. After that, each call removes them.
        overworldAGSD.addRegionRemoveIfUnmet(getStartingHouseRegions(), () -> !StoryItemManager.milestoneReached(ModAdvancements.UNLOCK_BASEMENT_DOOR.toString()));

        // The castle denies firearms, player damage, building and breaking, and left- and
        // right-click block use. It also sets BLOCK_FIRE to true, and it sets no priority.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "Castle",  new BlockPos( -288 , 0 , 393 ) , new BlockPos( 83 , 255 , 704 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, false)
                .setProperty(Property.BLOCK_INTERACT_M1, false)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, false)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, true)
                .setProperty(Property.MOB_DMG, true)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false)
                .setProperty(Property.BLOCK_FIRE, true));

        // The eight spider-cave regions are kept only while neither milestone is reached. Reaching
        // either OBTAIN_LIGHTNING_SPARK or CLEARED_THE_SPIDER_CAVES removes all of them on the
        // next call.
        overworldAGSD.addRegionRemoveIfUnmet(SPIDER_CAVES_REGIONS, () -> !StoryItemManager.milestoneReached(ModAdvancements.OBTAIN_LIGHTNING_SPARK.toString()) && !StoryItemManager.milestoneReached(ModAdvancements.CLEARED_THE_SPIDER_CAVES.toString()));

        // Centaur_Garden allows breaking and placing blocks but turns off BLOCK_FIRE and
        // FLUID_TICKS, the only two properties set beyond the common list.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "Centaur_Garden",  new BlockPos( -1022 , 68 , 1913 ) , new BlockPos( -885 , 128 , 2008 ) )
                .setProperty(Property.BLOCK_FIRE, false)
                .setProperty(Property.FLUID_TICKS, false)
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, true)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, true)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, true)
                .setProperty(Property.ANIMAL_DMG, true)
                .setProperty(Property.ENTITY_DMG, true)
                .setProperty(Property.MOB_DMG, true)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // The goat-path regions deny placing and breaking blocks and every damage kind, including
        // fall damage, while item, entity and block interaction stay allowed.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "GoatPath1",  new BlockPos( 237 , 0 , 250 ) , new BlockPos( 244 , 255 , 255 ) )
        .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // GoatPath2 has the same property values as GoatPath1, only a different box.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "GoatPath2",  new BlockPos( 507 , 0 , -262 ) , new BlockPos( 510 , 255 , -266 ) )
        .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // GoatPath3 has the same values as GoatPath1. Its corners are given with the larger x and
        // z first.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "GoatPath3",  new BlockPos( 1150 , 0 , 105 ) , new BlockPos( 1141 , 255 , 97 ) )
        .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // Unlike the other goat paths, GoatPath4 covers only heights 78 to 95 rather than the full
        // 0 to 255 range.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "GoatPath4",  new BlockPos( 2421 , 78 , 226 ) , new BlockPos( 2432 , 95 , 238 ) )
        .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // The fortress sets its properties by string key, not by Property constant. It has
        // priority 3 and allows building, breaking, explosions, water freezing and dimensional
        // travel.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SK_Fortress",  new BlockPos( 2533 , 0 , -1048 ) , new BlockPos( 2003 , 255 , -1299 ) )
        .setPriority(3)
                .setProperty("block_explode", true)
                        .setProperty("item_interact", true)
                        .setProperty("water_freeze", true)
                        .setProperty("visible", false)
                        .setProperty("fall_dmg", true)
                        .setProperty("entity_interact", true)
                        .setProperty("firearm_permit", true)
                        .setProperty("block_interact_m1", true)
                        .setProperty("block_place", true)
                        .setProperty("visible_creative", true)
                        .setProperty("fire_ticks", false)
                        .setProperty("block_interact_m2", true)
                        .setProperty("show_properties", true)
                        .setProperty("player_dmg", true)
                        .setProperty("allow_entry", true)
                        .setProperty("block_break", true)
                        .setProperty("animal_dmg", true)
                        .setProperty("entity_dmg", true)
                        .setProperty("mob_dmg", true)
                        .setProperty("snow_generates", false)
                        .setProperty("dimensional_travel", true));

        // SK_NoFire uses the same string-keyed values as the fortress, without a priority. It also
        // sets BLOCK_FIRE through the constant.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SK_NoFire",  new BlockPos( 2151 , 0 , -2145 ) , new BlockPos( 2278 , 255 , -2268 ) )
                .setProperty("block_explode", true)
                .setProperty("item_interact", true)
                .setProperty("water_freeze", true)
                .setProperty("visible", false)
                .setProperty("fall_dmg", true)
                .setProperty("entity_interact", true)
                .setProperty("firearm_permit", true)
                .setProperty("block_interact_m1", true)
                .setProperty("block_place", true)
                .setProperty("visible_creative", true)
                .setProperty("fire_ticks", false)
                .setProperty("block_interact_m2", true)
                .setProperty("show_properties", true)
                .setProperty("player_dmg", true)
                .setProperty("allow_entry", true)
                .setProperty("block_break", true)
                .setProperty("animal_dmg", true)
                .setProperty("entity_dmg", true)
                .setProperty("mob_dmg", true)
                .setProperty("snow_generates", false)
                .setProperty("dimensional_travel", true)
                .setProperty(Property.BLOCK_FIRE, true));

        // The region defined with that mission class is kept until the
        // SKELETON_KING_DUNGEON_UNLOCKED milestone is reached.
        overworldAGSD.addRegionRemoveIfUnmet(SKA_DungeonEntrace_Demon_Goat4.agRegion, () -> !StoryItemManager.milestoneReached(ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED));

        // The base camps deny placing and breaking blocks and player, animal, entity and mob
        // damage, but keep fall damage on.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "BaseCamp1",  new BlockPos( 2314 , 0 , -2242 ) , new BlockPos( 2324 , 255 , -2222 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // BaseCamp2 has the same property values as BaseCamp1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "BaseCamp2",  new BlockPos( 2175 , 0 , -1813 ) , new BlockPos( 2186 , 255 , -1790 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // BaseCamp3 has the same property values as BaseCamp1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "BaseCamp3",  new BlockPos( 2133 , 0 , -1425 ) , new BlockPos( 2145 , 255 , -1414 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // The safe houses use exactly the base-camp property values: no building or breaking, and
        // fall damage only.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse1",  new BlockPos( 2036 , 0 , -2291 ) , new BlockPos( 2043 , 255 , -2279 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse2 has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse2",  new BlockPos( 2416 , 0 , -2033 ) , new BlockPos( 2425 , 255 , -2027 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse3 has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse3",  new BlockPos( 1896 , 0 , -1501 ) , new BlockPos( 1904 , 255 , -1493 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse4 has the same values as SafeHouse1, with the smallest box of the numbered safe
        // houses.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse4",  new BlockPos( 2049 , 0 , -1559 ) , new BlockPos( 2052 , 255 , -1555 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse5 has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse5",  new BlockPos( 2391 , 0 , -1662 ) , new BlockPos( 2405 , 255 , -1651 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse6 has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse6",  new BlockPos( 2285 , 0 , -1606 ) , new BlockPos( 2294 , 255 , -1596 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse7 has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse7",  new BlockPos( 2240 , 0 , -1144 ) , new BlockPos( 2253 , 255 , -1132 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouseSKValley has the same values as SafeHouse1.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouseSKValley",  new BlockPos( 1985 , 0 , -1644 ) , new BlockPos( 1995 , 255 , -1635 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // The dungeon is string-keyed like the fortress but denies placing and breaking blocks,
        // while allowing block explosions, all damage kinds and dimensional travel.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SK_Dungeon",  new BlockPos( 2144 , 0 , -1038 ) , new BlockPos( 2338 , 255 , -584 ) )
                .setProperty("block_explode", true)
                        .setProperty("item_interact", true)
                        .setProperty("water_freeze", false)
                        .setProperty("visible", false)
                        .setProperty("fall_dmg", true)
                        .setProperty("entity_interact", true)
                        .setProperty("firearm_permit", true)
                        .setProperty("block_interact_m1", true)
                        .setProperty("block_place", false)
                        .setProperty("visible_creative", true)
                        .setProperty("fire_ticks", false)
                        .setProperty("block_interact_m2", true)
                        .setProperty("show_properties", true)
                        .setProperty("player_dmg", true)
                        .setProperty("allow_entry", true)
                        .setProperty("block_break", false)
                        .setProperty("animal_dmg", true)
                        .setProperty("entity_dmg", true)
                        .setProperty("mob_dmg", true)
                        .setProperty("snow_generates", false)
                        .setProperty("dimensional_travel", true));

        // SafeHouse_Oasis has the same values as the numbered safe houses.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse_Oasis",  new BlockPos( 308 , 0 , -234 ) , new BlockPos( 316 , 255 , -239 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // SafeHouse_River has the same values as the numbered safe houses. Its corners are given
        // with the larger x first.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "SafeHouse_River",  new BlockPos( 1460 , 0 , -681 ) , new BlockPos( 1443 , 255 , -702 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, true)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, true)
                .setProperty(Property.BLOCK_INTERACT_M1, true)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, true)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, false)
                .setProperty(Property.MOB_DMG, false)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, false));

        // Only ALLOW_ENTRY is set, so every other property keeps the constructor's defaults. The
        // mission state is read when this runs, so the block is lifted only by a later call after
        // the skeleton_king group mission is finished.
        overworldAGSD.addRegionRemoveIfUnmet(new AGRegion(OVERWORLD_DIM, "Castle_Stairs_Top",  new Vector3d( -168.0 , 114.0 , 544.0 ) , new Vector3d( -166.0 , 126.0 , 549.0 ) )
                .setProperty(Property.ALLOW_ENTRY, false), () -> !MissionSavedData.isGroupMissionFinished("skeleton_king"));

        // The corners are the guard's position plus (1.5, 114, 1.5) and minus (1.5, 126, 1.5). The
        // box is therefore 3 wide in x and z and 240 tall, from 126 below to 114 above the guard.
        // This region is always added, with entry denied.
        overworldAGSD.addRegion(new AGRegion(OVERWORLD_DIM, "duncan_blocking_guard",  UniqueNPCsSpawner.DUNCAN_BLOCKING_GUARD.pos.func_72441_c(1.5, 114.0, 1.5), UniqueNPCsSpawner.DUNCAN_BLOCKING_GUARD.pos.func_178786_a(1.5, 126.0, 1.5))
                .setProperty(Property.ALLOW_ENTRY, false));
    }

    public static void addLobbyRegions() {
        // As in addSurvivalRegions, the lobby goes into the overworld data looked up by
        // OVERWORLD_DIM.
        AntiGriefSavedData overworldAGSD = get(ServerHelper.getWorld(OVERWORLD_DIM));

        // The lobby spans the full height between (0, 0, 1) and (-68, 255, -52). It denies
        // firearms, building, breaking and player and animal damage, and allows dimensional
        // travel.
        AGRegion lobby = new AGRegion(OVERWORLD_DIM, "Lobby",  new BlockPos( 0 , 0 , 1 ) , new BlockPos( -68 , 255 , -52 ) )
                .setProperty(Property.BLOCK_EXPLODE, false)
                .setProperty(Property.ITEM_INTERACT, true)
                .setProperty(Property.WATER_FREEZE, false)
                .setProperty(Property.VISIBLE, false)
                .setProperty(Property.FALL_DMG, false)
                .setProperty(Property.ENTITY_INTERACT, true)
                .setProperty(Property.FIREARM_PERMIT, false)
                .setProperty(Property.BLOCK_INTERACT_M1, false)
                .setProperty(Property.BLOCK_PLACE, false)
                .setProperty(Property.VISIBLE_CREATIVE, true)
                .setProperty(Property.FIRE_TICKS, false)
                .setProperty(Property.BLOCK_INTERACT_M2, false)
                .setProperty(Property.SHOW_PROPERTIES, true)
                .setProperty(Property.PLAYER_DMG, false)
                .setProperty(Property.ALLOW_ENTRY, true)
                .setProperty(Property.BLOCK_BREAK, false)
                .setProperty(Property.ANIMAL_DMG, false)
                .setProperty(Property.ENTITY_DMG, true)
                .setProperty(Property.MOB_DMG, true)
                .setProperty(Property.SNOW_GENERATES, false)
                .setProperty(Property.DIMENSIONAL_TRAVEL, true);

        // One addRegion call both marks the data dirty and raises the sync flag. A lobby already
        // stored is replaced.
        overworldAGSD.addRegion(lobby);
    }

    public static void addSpiderCavesRegions() {
        // This looks up the overworld through ServerHelper.overworld, not through OVERWORLD_DIM.
        AntiGriefSavedData data = get(ServerHelper.overworld);
        // The regions are added regardless of any milestone, unlike the milestone-gated call in
        // addSurvivalRegions. The same shared objects from the static list are stored.
        for (AGRegion region : SPIDER_CAVES_REGIONS)
            data.addRegion(region);
    }

    public static void removeSpiderCavesRegions() {
        // Uses the same overworld lookup as addSpiderCavesRegions.
        AntiGriefSavedData data = get(ServerHelper.overworld);
        // Removal goes by name, so it also removes a same-named region that came from the save,
        // even though that is a different object from the static one.
        for (AGRegion region : SPIDER_CAVES_REGIONS)
            data.removeRegion(region.getName());
    }
}
