package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

/**
 * Check if target is inside or outside a region
 * 
 */
public class RegionCondition extends Condition {

    /**
     * Entities checked by isTrue. generateTargets replaces its contents with the supplier's
     * result, and checkTags adds resolved creatures.
     */
    private final Collection<Entity> targets;
    private final Supplier<Collection<? extends Entity>> targetsSupplier;
    /**
     * Original tags, copied back into tags by reset so creatures can be resolved again.
     */
    private final Collection<String> tagsBackup = new HashSet<>();
    private final Collection<String> tags = new HashSet<>();
    private final Collection<String> cacheSet = new HashSet<>();
    private final Collection<Region3d> regions;
    private final Type type;
    private int reqCount = 1;

    /**
     * Constructor
     * @param targets   Targets to test distance
     * @param regions   Regions
     * @param type      Type
     */
    public RegionCondition(Collection<Entity> targets, Collection<Region3d> regions, Type type) {
        this.targets = targets;
        // targets is the caller's collection itself. The supplier copies that collection each time
        // it is called, so generateTargets sees later changes to it.
        this.targetsSupplier = () -> Helpers.make(new HashSet<>(), set -> set.addAll(targets));
        this.regions = regions;
        this.type = type;
    }

    /**
     * Constructor
     * @param target   Target to test distance
     * @param regions  Regions
     * @param type     Type
     */
    public RegionCondition(Entity target, Collection<Region3d> regions, Type type) {
        this.targets = Helpers.make(new HashSet<>(), set -> set.add(target));
        this.targetsSupplier = () -> Helpers.make(new HashSet<>(), set -> set.add(target));
        this.regions = regions;
        this.type = type;
    }

    /**
     * Constructor
     * @param targets   Targets to test distance
     * @param region    Region
     * @param type      Type
     */
    public RegionCondition(Collection<? extends Entity> targets, Region3d region, Type type) {
        this.targets = new HashSet<>(targets);
        // targets is a copy taken now, while the supplier returns the caller's collection.
        this.targetsSupplier = () -> targets;
        this.regions = Helpers.make(new HashSet<>(), set -> set.add(region));
        this.type = type;
    }

    /**
     * Constructor
     * @param target   Target to test distance
     * @param region   Region
     * @param type     Type
     */
    public RegionCondition(Entity target, Region3d region, Type type) {
        this.targets = Helpers.make(new HashSet<>(), set -> set.add(target));
        this.targetsSupplier = () -> Helpers.make(new HashSet<>(1), set -> set.add(target));
        this.regions = new HashSet<Region3d>() {{ add(region); }};
        this.type = type;
    }

    /**
     * Constructor
     * @param target   Tag of target assigned to a mission creature
     * @param region   Region
     * @param type     Type
     */
    public RegionCondition(String target, Region3d region, Type type) {
        this.targets = new HashSet<>();
        // The supplier yields nothing, so generateTargets drops a creature already resolved from
        // the tag until reset restores the tag.
        this.targetsSupplier = () -> new HashSet<>();
        this.regions = new HashSet<Region3d>() {{ add(region); }};
        this.tagsBackup.add(target);
        this.tags.add(target);
        this.type = type;
    }

    /**
     * Constructor
     * @param targetsSupplier  Supplier of targets to test distance
     * @param region   Region
     * @param type     Type
     */
    public RegionCondition(Supplier<Collection<? extends Entity>> targetsSupplier, Region3d region, Type type) {
        // Empty until generateTargets is called, and before that isTrue is always false.
        this.targets = new HashSet<>();
        this.targetsSupplier = targetsSupplier;
        this.regions = new HashSet<Region3d>() {{ add(region); }};
        this.type = type;
    }

    @Override
    public void reset() {
        super.reset();
        this.tags.clear();
        this.tags.addAll(this.tagsBackup);
    }

    @Override
    public boolean isTrue() {
        this.checkTags();

        // Capped at the target count so a reqCount larger than the set can still be met. With no
        // targets it is 0 and neither type returns true.
        int reqCount = Math.min(this.reqCount, this.targets.size());
        int maxMatches = 0;
        int matches = 0;

        for (Entity entity : this.targets) {

            // An entity counts at its first containing region, after which the inner loop stops.
            for (Region3d region : this.regions) {
                if (region.isInside(entity)) {
                    matches++;

                    maxMatches = Math.max(maxMatches, matches);

                    if (this.type == Type.INSIDE && matches >= reqCount) return true;
                    else break;
                }
            }
        }

        // OUTSIDE holds when the number of targets inside a region stays below reqCount. With reqCount 1,
        // that means no target is inside any region.
        return this.type == Type.OUTSIDE && maxMatches < reqCount;
    }

    /**
     * Resolve tags
     */
    public void checkTags() {
        for (String tag : this.tags) {
            MobEntity entity = this.getMission().getMissionCreature(tag);
            if (entity != null) {
                this.targets.add(entity);
                this.cacheSet.add(tag);
            }
        }
        for (String tag : this.cacheSet) this.tags.remove(tag);
    }

    /**
     * Generate target list
     */
    public void generateTargets() {
        Collection<? extends Entity> generated = this.targetsSupplier.get();
        this.targets.clear();
        this.targets.addAll(generated);
    }

    /**
     * Type of condition
     */
    public static enum Type {
        OUTSIDE, INSIDE
    }

    /**
     * Set req count
     * @param reqCount Req count
     * @return RegionCondition
     */
    public RegionCondition setReqCount(int reqCount) {
        this.reqCount = reqCount;
        return this;
    }
}
