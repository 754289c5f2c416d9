/*
 * Defines a flying creature with two looks: a sprite with texture type 0, and fairy variants with
 * types 1 to 4. The factory methods choose the look and store it in a synced data value, which is
 * also saved to and restored from NBT under one key. The texture type picks both the looping fly
 * animation and the sprite_ or fairy_ sound keys. Each tick, the server branch emits particles
 * while isMoving is set, and the other branch runs EntityHelper.avoidBlocks unless that is turned
 * off. Movement uses a custom flying navigator that treats one block tag as open space.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.flying.FairyFlyGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.particles.ParticlesType;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingNodeProcessor;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class FairyEntity extends NCCreatureEntity {
    /**
     * Synced integer holding the texture type: 0 for the sprite, 1 to 4 for the fairy variants.
     */
    private static final DataParameter<Integer> TEXTURE_TYPE = EntityDataManager.func_187226_a(FairyEntity.class,
            DataSerializers.field_187192_b);
    /**
     * NBT key under which the texture type is saved and read back.
     */
    private static final String FAIRY_TEXTURE_TYPE = "fairytexturetype";

    /**
     * While true, the client branch of func_70636_d calls EntityHelper.avoidBlocks every tick;
     * setAvoidBlocks changes it.
     */
    private boolean avoidBlocks = true;
    /**
     * A plain field, not synced data, and only the server branch of func_70636_d reads it, so it
     * has to be set on that side to produce particles.
     */
    private boolean isMoving;

    public static FairyEntity createSprite(EntityType<? extends FairyEntity> type, World worldIn) {
        // Always yields texture type 0, the sprite.
        return new FairyEntity(type, worldIn, false);
    }

    public static FairyEntity createRandom(EntityType<? extends FairyEntity> type, World worldIn) {
        // Yields a random texture type from 1 to 4.
        return new FairyEntity(type, worldIn, true);
    }

    /**
     * creates a new fairy.
     * 
     * @param type: The type of the entity (EntityType)
     * @param worldIn: The world that the entity is being spawned in
     * @param randomType: If true, the entity will be created with a random texture type
     */

    protected FairyEntity(EntityType<? extends FairyEntity> type, World worldIn, boolean randomType) {
        super(type, worldIn);

        // Writing TEXTURE_TYPE here needs the parameter to be registered already; func_70088_a
        // registers it with a default of 0.
        if (randomType) {
            setToRandomType();
        } else {
            setToSpriteType();
        }

        setIsMoving(false);
        this.func_189654_d(true);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Adds three goals after those from super: FairyFlyGoal at priority 1 with 3.5, then
        // looking at players within 6.0 at priority 6 and looking around at random at priority 7.
        this.field_70714_bg.func_75776_a(1, new FairyFlyGoal(this, 3.5));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {

        // Two DamageSource constants are refused outright: the method returns false without
        // reaching super, so the fairy takes no damage from those sources.
        if ((source == DamageSource.field_76379_h) || (source == DamageSource.field_188406_j)) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // The branch taken when func_201670_d() is false casts the world to ServerWorld, so it
        // expects a server world; the else branch covers the other side.
        if (!this.field_70170_p.func_201670_d()) {
            // Spawns at most one particle per tick, with a one in three chance while isMoving is
            // set.
            if (isMoving() && field_70146_Z.nextInt(3) == 0) {
                // Each axis gets an offset of nextDouble()/3 - 0.15, which falls in [-0.15, about
                // 0.183) around the bounding-box centre; for example, nextDouble 0.9 gives 0.3 -
                // 0.15 = 0.15.
                Vector3d pos = this.func_174813_aQ().func_189972_c().func_72441_c(
                        this.field_70146_Z.nextDouble() / 3 - 0.15, this.field_70146_Z.nextDouble() / 3 - 0.15,
                        this.field_70146_Z.nextDouble() / 3 - 0.15);

                ((ServerWorld) this.field_70170_p).func_195598_a(ParticlesType.fairy, pos.field_72450_a,
                        pos.field_72448_b, pos.field_72449_c, 1, 0.0, 0, 0.0, 0);
            }
        } else {
            if (avoidBlocks)
                EntityHelper.avoidBlocks(this);
        }
    }

    public boolean isMoving() {
        return isMoving;
    }

    public void setIsMoving(boolean flag) {
        isMoving = flag;
    }

    /**
     * Sets the texture of the fairy to be one of the random types.
     */
    protected void setToRandomType() {
        // nextInt(4) gives 0 to 3, and the +1 shifts that to 1 to 4, keeping 0 free for the
        // sprite.
        int i = this.field_70146_Z.nextInt(4) + 1;
        this.field_70180_af.func_187227_b(TEXTURE_TYPE, i);
    }

    /**
     * Sets the texture of the fairy to be the default sprite texture.
     */
    protected void setToSpriteType() {
        this.field_70180_af.func_187227_b(TEXTURE_TYPE, 0);
    }

    /**
     * gets a value corresponding to its (fairy) texture type.
     */
    public int getTextureType() {
        return this.field_70180_af.func_187225_a(TEXTURE_TYPE);
    }

    public boolean isSprite() {
        // Only type 0 counts as a sprite; every other value, including one read from NBT, selects
        // the fairy look.
        return getTextureType() == 0;
    }

    /**
     * Registers the synced texture type.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers 0 as the default value, which is the sprite type.
        this.field_70180_af.func_187214_a(TEXTURE_TYPE, Integer.valueOf(0));
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Saves the current synced texture type under FAIRY_TEXTURE_TYPE, after the parent has
        // written its own data.
        compound.func_74768_a(FAIRY_TEXTURE_TYPE, this.getTextureType());
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Only overwrites the type when the key is present, so saved data without it keeps the
        // type chosen at construction; the stored int is applied as it is.
        if (compound.func_74764_b(FAIRY_TEXTURE_TYPE)) {
            int i = compound.func_74762_e(FAIRY_TEXTURE_TYPE);
            this.field_70180_af.func_187227_b(TEXTURE_TYPE, i);
        }
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Sets two attributes on the base mob map, to 5.0 and 1.0.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 5.0D)
                .func_233815_a_(Attributes.field_233821_d_, 1.0D);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        AnimationController controller = new AnimationController(this, "movementController", 0, this::predicate);
        animationData.addAnimationController(controller);
    }

    @Override
    protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // The fly animation always loops
        if (isSprite()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sprite.fly", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.fairy.fly", true));
        }

        // Returns CONTINUE in every case, so one of the two looping fly animations is always
        // playing.
        return PlayState.CONTINUE;
    }

    /**
     * Checks whether the entity should spawn.
     * 
     * @param typeIn - The entity type.
     * @param worldIn - The world the entity will spawn in.
     * @param reason - The reason the entity is spawning.
     * @param pos - The position the entity is spawning in.
     * @param randomIn - A random number generator.
     * @return true if the entity should spawn.
     */
    public static boolean canRarelySpawn(EntityType<? extends FairyEntity> typeIn, IWorld worldIn, SpawnReason reason,
            BlockPos pos, Random randomIn) {
        // An IWorld that is not a World fails at once. Otherwise the spawn passes only when
        // nextInt(3600) returns 0, a 1 in 3600 chance, and the base MobEntity check also passes.
        // Because && short-circuits, the base check runs only on that rare roll.
        return (worldIn instanceof World) ? ((worldIn instanceof World) && randomIn.nextInt(3600) == 0
                && MobEntity.func_223315_a(typeIn, worldIn, reason, pos, randomIn)) : false;
    }

    @Override
    protected PathNavigator func_175447_b(World worldIn) {
        FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn) {
            public boolean func_188555_b(BlockPos pos) {
                return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
            }

            protected PathFinder func_179679_a(int i) {
                // Replaces the node processor, so every PathFinder this navigator builds uses the
                // node override below.
                this.field_179695_a = new FlyingNodeProcessor() {
                    protected PathPoint func_176159_a(int x, int y, int z) {
                        BlockPos blockpos = new BlockPos(x, y, z);
                        BlockState blockstate = this.field_186326_b.field_70170_p.func_180495_p(blockpos);

                        // Blocks in the BlockTags.field_206952_E tag become OPEN nodes, as long as
                        // the entity's malus for OPEN is not negative; all other blocks go through
                        // the standard flying logic.
                        if (blockstate.func_235714_a_(BlockTags.field_206952_E)) {
                            float f = this.field_186326_b.func_184643_a(PathNodeType.OPEN);
                            if (f >= 0.0F) {
                                // computeIfAbsent on the packed x, y, z key keeps one PathPoint
                                // per position, so repeated lookups update the same node.
                                PathPoint pathpoint = this.field_176167_b
                                        .computeIfAbsent(PathPoint.func_75830_a(x, y, z),
                                                (p) -> {
                                                    return new PathPoint(x, y, z);
                                                });
                                pathpoint.field_186287_m = PathNodeType.OPEN;
                                // Keeps the larger of the node's current cost and the OPEN malus,
                                // so this step never makes a node cheaper; for example, cost 2.0
                                // with malus 0.0 stays 2.0.
                                pathpoint.field_186286_l = Math.max(pathpoint.field_186286_l, f);
                                return pathpoint;
                            }
                        }

                        return super.func_176159_a(x, y, z);
                    }
                };
                return new PathFinder(this.field_179695_a, i);
            }
        };
        flyingpathnavigator.func_192879_a(false);
        flyingpathnavigator.func_212239_d(false);
        flyingpathnavigator.func_192878_b(true);
        return flyingpathnavigator;
    }

    public SoundEvent getSound(String id) {
        // Builds the key from the look plus the id: a sprite asking for hurt reads sprite_hurt,
        // and a fairy reads fairy_hurt.
        return SoundInit.soundMap.get((isSprite() ? "sprite" : "fairy") + "_" + id);
    }

    public void setAvoidBlocks(boolean avoidBlocks) {
        this.avoidBlocks = avoidBlocks;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return getSound("ambient");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return getSound("hurt");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return getSound("death");
    }

    @Override
    public void func_70642_aH() {
        // A new Random decides each call, giving a one in five chance to play the ambient sound at
        // 0.6F; the other calls play nothing.
        if ((new Random()).nextInt(5) == 0) {
            this.func_184185_a(this.func_184639_G(), 0.6F, this.func_70647_i());
        }
    }
}
