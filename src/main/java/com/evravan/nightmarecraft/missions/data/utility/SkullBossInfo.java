/*
 * Tracks one skull boss fight on the server. Setup values (eye blocks, breederies, hit counts per
 * difficulty, name, color) are gathered through setters that return this, before init() builds the
 * live parts: the boss bar, a crystal at the weakspot, and the eye blocks. The init flag lets init
 * run only once per instance, and getBossBar and getCrystal call it first, so either getter can
 * trigger that setup. hit() counts hits against the count chosen for the world's difficulty and
 * lowers the bar; the final hit calls onEnd, which removes the crystal, eye blocks and bar.
 * canGetHit decides whether an explosion counts as a hit.
 */
package com.evravan.nightmarecraft.missions.data.utility;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SUpdateBossInfoPacket;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.EntityExplosionContext;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SkullBossInfo {

    /**
     * Read by init when it creates the bar, so setBossName only affects the name if called before
     * init.
     */
    private ITextComponent bossName = MissionHelper.SKULL;
    /**
     * Keyed by position, so adding the same position again keeps only the latest state; all these
     * blocks are placed by init and set to air by onEnd.
     */
    public final Map<BlockPos, BlockState> eyePositions = new HashMap<>();
    public final List<MobBreedery> breederies = new ArrayList<>();
    public final Map<String, MobBreedery> taggedBreederies = new HashMap<>();
    public final ServerWorld world;
    public final int shootingFrequencyT;
    private final Map<Difficulty, Integer> timesToHitMap = new HashMap<>();
    public final Vector3d fireballOrigin;
    public final Vector3d weakspot;
    public final Region3d weakspotRegion;
    public final ResourceLocation bossBarIdentifier;

    private CustomServerBossInfo bossBar;
    private EnderCrystalEntity crystal;
    private int timesHit = 0;
    private boolean alive = true;
    private boolean init = false;
    private BossInfo.Color bossBarColor = BossInfo.Color.RED;
    /**
     * Copied from timesToHitMap for the world's current difficulty during init; until then it
     * stays 1.
     */
    private int timesToHit = 1;

    /**
     * The single timesToHit is stored for every difficulty alike. Call setTimesToHit
     * afterwards to give each difficulty its own count.
     */
    public SkullBossInfo(ServerWorld world, int shootingFrequencyT, int timesToHit, Vector3d fireballOrigin, Vector3d weakspot, double weakspotExpansion, ResourceLocation bossBarIdentifier) {
        this.world = world;
        this.shootingFrequencyT = shootingFrequencyT;
        this.fireballOrigin = fireballOrigin;
        this.weakspot = weakspot;
        // The region around the weakspot, grown by weakspotExpansion, is what canGetHit tests
        // explosion centres against.
        this.weakspotRegion = new Region3d(Helpers.getWorldKey(world), weakspot, weakspotExpansion);
        this.setTimesToHit(timesToHit, timesToHit, timesToHit);
        this.bossBarIdentifier = bossBarIdentifier;
    }

    public SkullBossInfo init() {
        if(this.init)
            return this;
        // Every difficulty has a key in timesToHitMap; PEACEFUL takes the EASY count.
        this.timesToHit = this.timesToHitMap.get(this.weakspotRegion.getWorld().func_175659_aa());
        this.alive = true;
        this.timesHit = 0;
        // Obtains a boss bar registered under bossBarIdentifier and titled with bossName, then
        // starts it at full progress in the configured color.
        this.bossBar = ServerHelper.getServer().func_201300_aS().func_201379_a(this.bossBarIdentifier, this.bossName);
        this.bossBar.func_186735_a(1f);
        this.bossBar.func_186745_a(this.bossBarColor);
        // The crystal marks the weakspot: it gets three flags, is placed at the weakspot's exact
        // coordinates and is added to the world; onEnd removes it again.
        this.crystal = EntityType.field_200801_o.func_200721_a(this.world);
        this.crystal.func_184224_h(true);
        this.crystal.func_189654_d(true);
        this.crystal.func_184195_f(true);
        this.crystal.func_70107_b(this.weakspot.func_82615_a(), this.weakspot.func_82617_b(), this.weakspot.func_82616_c());
        this.world.func_217376_c(this.crystal);

        // Adding eyes to skull
        for(Map.Entry<BlockPos, BlockState> entry : this.eyePositions.entrySet())
            this.world.func_175656_a(entry.getKey(), entry.getValue());
        // Set only after every side effect, so a later init call spawns no second crystal or bar.
        this.init = true;
        return this;
    }

    public SkullBossInfo addEyePositions(BlockState state, BlockPos... eyePos) {
        for(BlockPos pos : eyePos)
            eyePositions.put(pos, state);
        return this;
    }

    /**
     * Stores the block's default state for each position.
     */
    public SkullBossInfo addEyePositions(Block block, BlockPos... eyePos) {
        for (BlockPos pos : eyePos)
            eyePositions.put(pos, block.func_176223_P());
        return this;
    }

    public CustomServerBossInfo getBossBar() {
        this.init();
        return this.bossBar;
    }

    public EnderCrystalEntity getCrystal() {
        this.init();
        return this.crystal;
    }

    /**
     * Only counts while alive, and the sound plays on every counted hit, the final one included.
     * With timesToHit 4, hits one to three set progress to 0.75, 0.5 and 0.25 and return false;
     * the fourth reaches 4, calls onEnd and returns true. After that every call returns false.
     */
    public boolean hit() {
        if(this.alive) {
            this.timesHit++;
            this.world.func_184133_a(null, new BlockPos(this.weakspot), SoundEvents.field_187849_gA, SoundCategory.HOSTILE, 15, Helpers.getRandomPitch());
            if(this.timesHit >= this.timesToHit) {
                this.onEnd();
                return true;
            }
            // bossBar is still null if init has not run, in which case progress is simply not
            // updated.
            if(this.bossBar != null)
                this.bossBar.func_186735_a(1f - (1f / this.timesToHit) * this.timesHit);
            NightmareCraft.LOGGER.debug("Skull progress {}/{}", this.timesHit, this.timesToHit);
        }
        return false;
    }

    /**
     * alive is cleared first so any hit arriving afterwards is ignored. The remove packet goes to
     * every online player before the bar is cleared, set to zero progress and removed from the
     * server's boss bar registry.
     */
    public void onEnd() {
        this.alive = false;
        this.crystal.func_70106_y();
        for(BlockPos eyePos: eyePositions.keySet())
            this.world.func_175656_a(eyePos, Blocks.field_150350_a.func_176223_P());
        for(ServerPlayerEntity player : ServerHelper.getPlayers())
            player.field_71135_a.func_147359_a(new SUpdateBossInfoPacket(SUpdateBossInfoPacket.Operation.REMOVE, this.bossBar));
        this.bossBar.func_201360_b();
        this.bossBar.func_186735_a(0);
        ServerHelper.getServer().func_201300_aS().func_201385_a(this.bossBar);
        NightmareCraft.LOGGER.debug("Skull {} died.", this);
    }

    public int getTimesHit() {
        return this.timesHit;
    }

    /**
     * PEACEFUL has the same count as EASY.
     */
    public int getTimesToHit(Difficulty difficulty) {
        // The constructor fills all four difficulties, so this lookup has a key for any Difficulty
        // value.
        return this.timesToHitMap.get(difficulty);
    }

    public boolean isAlive() {
        return this.alive;
    }

    /**
     * Skips breederies already in the list, compared with equals, and keeps insertion order.
     */
    public SkullBossInfo addBreederies(MobBreedery... breederies) {
        for(MobBreedery breedery : breederies)
            if(!this.breederies.contains(breedery))
                this.breederies.add(breedery);
        return this;
    }

    public List<MobBreedery> getBreederies() {
        return this.breederies;
    }

    /**
     * One breedery per tag; setting a tag again replaces the earlier breedery.
     */
    public SkullBossInfo setTaggedBreedery(String tag, MobBreedery breedery) {
        this.taggedBreederies.put(tag, breedery);
        return this;
    }

    public MobBreedery getTaggedBreedery(String tag) {
        return this.taggedBreederies.get(tag);
    }

    public SkullBossInfo setBossName(ITextComponent bossName) {
        this.bossName = bossName;
        return this;
    }

    /**
     * Only a bar created afterward by init gets this color; unlike most setters here it does not
     * return this.
     */
    public void setBossBarColor(BossInfo.Color bossBarColor) {
        this.bossBarColor = bossBarColor;
    }

    /**
     * Only read by init, so changing counts after init leaves the running fight's count unchanged.
     */
    public SkullBossInfo setTimesToHit(int easyTimesToHit, int normalTimesToHit, int hardTimesToHit) {
        this.timesToHitMap.put(Difficulty.PEACEFUL, easyTimesToHit);
        this.timesToHitMap.put(Difficulty.EASY, easyTimesToHit);
        this.timesToHitMap.put(Difficulty.NORMAL, normalTimesToHit);
        this.timesToHitMap.put(Difficulty.HARD, hardTimesToHit);
        return this;
    }

    /**
     * Rejects explosions centred outside the weakspot region. It also rejects any explosion whose
     * context is an EntityExplosionContext with a non-null value in that field. Anything else
     * inside the region counts.
     */
    public boolean canGetHit(Explosion explosion) {
        if(!this.weakspotRegion.isInside(explosion.getPosition()))
            return false;
        explosion.func_199591_b().func_76364_f();
        if(explosion.field_234893_k_ instanceof EntityExplosionContext) {
            EntityExplosionContext context = (EntityExplosionContext) explosion.field_234893_k_;
            if(context.field_234889_a_ != null)
                return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SkullBossInfo{" +
                "bossBarIdentifier=" + this.bossBarIdentifier +
                ", eyePositions=" + this.eyePositions +
                ", breederies=" + this.breederies +
                ", world=" + this.world +
                ", shootingFrequencyT=" + this.shootingFrequencyT +
                ", timesToHit=" + this.timesToHitMap +
                ", fireballOrigin=" + this.fireballOrigin +
                ", weakspot=" + this.weakspot +
                ", timesHit=" + this.timesHit +
                ", alive=" + this.alive +
                ", init=" + this.init +
                '}';
    }
}
