/*
 * Defines a rideable, animated giraffe whose body is split into two extra hitbox entities that
 * follow it around. The constructor creates a SubHitboxManager. Each func_70636_d call updates
 * that manager, updateHitboxPos gives positions for the parts built by createHitboxes, and
 * func_70645_a removes the parts. A synced GIRAFFE_TYPE value picks between two plain and two
 * saddled textures, is chosen at random on spawn and is kept in NBT. The GeckoLib predicate picks
 * eat, jump, idle, run or walk animations from the eating counter, limb movement and riding state.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GiraffeEntity extends AbstractMountableEntity implements IAnimatable, IComplexHitboxEntity {
    /**
     * Built in the constructor after super has run, so it exists before any func_70636_d or
     * func_70645_a call reaches it.
     */
    private final SubHitboxManager hitbox;

    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Must be registered in func_70088_a before getGiraffeType or setGiraffeType read or write it.
     */
    private static final DataParameter<Integer> GIRAFFE_TYPE = EntityDataManager.func_187226_a(GiraffeEntity.class, DataSerializers.field_187192_b);

    /**
     * Keys 0 and 1 match the only values setGiraffeType lets through; key 0 is also the fallback
     * in getGiraffeTypeName.
     */
    public static final Map<Integer, ResourceLocation> TEXTURE_BY_ID = Util.func_200696_a(Maps.newHashMap(), map -> {
        map.put(0, new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe1.png"));
        map.put(1, new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe2.png"));
    });

    public static final Map<Integer, ResourceLocation> SADDLED_TEXTURE_BY_ID = Util.func_200696_a(Maps.newHashMap(), map -> {
        map.put(0, new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe1_saddled.png"));
        map.put(1, new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe2_saddled.png"));
    });
    
    public GiraffeEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70138_W = 1.0F;

        this.hitbox = new SubHitboxManager(this);
    }

    @Override
	public void func_70636_d()
	{
		super.func_70636_d();

        // Runs after the inherited logic, so the manager works from whatever state super leaves
        // for this call.
        this.hitbox.update();
    }

    @Override
    public void updateHitboxPos() {
        // Part 0 takes the direction's first and third components with 3 in the middle slot. The
        // direction is then flipped and shortened to 0.6 of its length for part 1, with 0 in the
        // middle slot. For example, a direction of (1, 0, 0) gives part 0 (1, 3, 0) and part 1
        // (-0.6, 0, 0).
        Vector3d dir = this.hitbox.calcDirection();
        this.hitbox.setPos(0, dir.field_72450_a, 3, dir.field_72449_c);
        dir = dir.func_186678_a(-0.6D);
        this.hitbox.setPos(1, dir.field_72450_a, 0, dir.field_72449_c);
    }
    
    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // Removes the sub-hitboxes through the manager once the inherited handling is done, so the
        // parts do not stay behind on their own.
        this.hitbox.removeFromWorld();
    }

    @Override
    protected void func_184651_r() {
		// Lower numbers take precedence in the goal selector, so panic at speed 1.25 beats
		// wandering and looking. Goals added by super come after these.
		this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.25D));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));

        super.func_184651_r();
    }

    @Override
    public double func_70042_X() {
        // Scales the value from func_213302_cg by 0.875; a value of 4.0 gives 3.5.
        return this.func_213302_cg() * 0.875D;
    }

    @Override
    public double getMountedZOffset() {
        return -0.425D;
    }

    @Override
    public void func_184232_k(Entity passenger) {
        super.func_184232_k(passenger);
    }

    @Override
    protected Item getSaddleItem() {
        return ModItems.GIRAFFE_SADDLE.get();
    }

    @Override
    public void setTamed(boolean tamed) {
        super.setTamed(tamed);
        if (tamed) {
            // Taming sets the base of this attribute to 40 and also calls func_70606_j(40),
            // replacing the 4000 from setCustomAttributes. Untaming only sets the base to 20 and
            // leaves the current value alone.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(40.0D);
            this.func_70606_j(40.0F);
        } else {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0D);
        }
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Gives this attribute a base of 4000 until setTamed changes it. The other two attributes
        // get 0.18 and 0.4.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 4000.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.18F).func_233815_a_(Attributes.field_233830_m_, (double)0.4F);
    }
    
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The default is 1, so an entity that never goes through func_213386_a or NBT loading uses
        // the second texture.
        this.field_70180_af.func_187214_a(GIRAFFE_TYPE, 1);
    }

    protected double getModifiedJumpStrength() {
        // A base of 0.4 plus three random draws, each in [0, 0.2), so results fall in [0.4, 1.0)
        // and cluster around 0.7.
        return (double)0.4F + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D;
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("GIRAFFE_TYPE", this.getGiraffeType());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Loading goes through setGiraffeType, so an out-of-range stored value is replaced rather
        // than synced as is.
        this.setGiraffeType(compound.func_74762_e("GIRAFFE_TYPE"));
    }

    public int getGiraffeType() {
        return this.field_70180_af.func_187225_a(GIRAFFE_TYPE);
    }

    public void setGiraffeType(int giraffeType) {
        if (giraffeType < 0 || giraffeType >= 2) {
            // nextInt(1) can only return 0, so any value outside 0..1, such as -1 or 2, becomes
            // type 0.
            giraffeType = this.field_70146_Z.nextInt(1);
        }
        this.field_70180_af.func_187227_b(GIRAFFE_TYPE, giraffeType);
    }

    public ResourceLocation getGiraffeTypeName() {
        // Falls back to the type-0 texture when the synced value has no entry in the map.
        return TEXTURE_BY_ID.getOrDefault(Integer.valueOf(this.getGiraffeType()), TEXTURE_BY_ID.get(0));
    }

    public ResourceLocation getSaddledGiraffeTypeName() {
        return SADDLED_TEXTURE_BY_ID.getOrDefault(Integer.valueOf(this.getGiraffeType()), SADDLED_TEXTURE_BY_ID.get(0));
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // nextInt(2) gives 0 or 1 with equal odds. It is set before super so the spawn data
        // already carries a valid type.
        this.setGiraffeType(this.field_70146_Z.nextInt(2));
        
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_184210_p() {
        Entity entity = this.func_184187_bx();
        if (entity instanceof PlayerEntity) {
            // Only a player rider is moved: to this entity's first and third coordinates, with a
            // middle coordinate of func_70042_X() times 0.01. For example, 3.5 becomes 0.035. The
            // move happens before super runs.
            entity.func_70107_b(this.func_226277_ct_(), this.func_70042_X() * 0.01D, this.func_226281_cx_());
        }
        super.func_184210_p();
    }

    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        // The mate is not used. The child gets this parent's owner and, through setTamed(true),
        // the tamed attribute value of 40. Its type is left to the data default.
        GiraffeEntity giraffeEntity = ModEntityTypes.GIRAFFE.get().func_200721_a(world);
        UUID uuid = this.getOwnerId();
        if (uuid != null) {
            giraffeEntity.setOwnerId(uuid);
            giraffeEntity.setTamed(true);
        }
        return giraffeEntity;
    }

    @Override
    public boolean func_70878_b(AnimalEntity otherAnimal)
    {
        // Each check returns false early. Breeding needs two different GiraffeEntity instances,
        // both tamed, and both must return true from func_70880_s.
        if (otherAnimal == this)
        {
            return false;
        }
        if (!this.isTamed())
        {
            return false;
        }
        if (!(otherAnimal instanceof GiraffeEntity))
        {
            return false;
        }

        GiraffeEntity giraffe = (GiraffeEntity)otherAnimal;
        if (!giraffe.isTamed())
        {
            return false;
        }

        return this.func_70880_s() && giraffe.func_70880_s();
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        // A result of zero or less means no damage and a false return. Otherwise the same amount
        // hits this entity and, when func_184207_aI is true, each entity in func_184182_bu.
        int i = this.func_225508_e_(distance, damageMultiplier);
        if (i <= 0) {
            return false;
        } else {
            this.func_70097_a(DamageSource.field_76379_h, i);
            if (this.func_184207_aI()) {
                for(Entity entity : this.func_184182_bu()) {
                    entity.func_70097_a(DamageSource.field_76379_h, i);
                }
            }

            this.func_226295_cZ_();
            return true;
        }
    }

    @Override
    public boolean func_70104_M() {
        // Returns false while func_184207_aI is true and true otherwise.
        return this.func_184207_aI() ? false : true;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0, so changes made by predicate take
        // effect at once.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0.0f, this::predicate));

    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The pause check uses the client-side Minecraft instance and stops the animation while it
        // reports true.
        if (Minecraft.func_71410_x().func_147113_T()) {
            return PlayState.STOP;
        }

        // Branch order sets priority: eating beats everything, and the still branch is checked
        // before the moving branch.
        if (this.getEatingCounter() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.eat"));
            return PlayState.CONTINUE;
        }
        // Both bounds are exclusive, so a value of 0.03 counts as standing still while 0.05 falls
        // through to run or walk.
        if (this.field_70721_aZ > -0.05f && this.field_70721_aZ < 0.05f) {
            if (this.isHorseJumping()) {
                // The jump animation is built with loop set to false, so it plays once while
                // isHorseJumping stays true.
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.jump", false));
                return PlayState.CONTINUE;
            }

            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.idle", true));
            return PlayState.CONTINUE;
        }

        // Run is used only when func_184207_aI is true and the giraffe is saddled. Otherwise a
        // moving giraffe walks.
        if(this.func_184207_aI() && this.isHorseSaddled()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.run2", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.graffee.walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
   }

    @Override
    public IPacket<?> func_213297_N() {
        // Uses Forge's entity spawning packet, so the client builds this modded entity type
        // through Forge's spawn handling.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        // Returns a new list each call, neck part first and body part second, both created in this
        // entity's world.
        List<SubHitboxEntity> boxes = new ArrayList<SubHitboxEntity>();

        boxes.add(new SubHitboxEntity(ModEntityTypes.GIRAFFE_NECK_PART.get(), this.field_70170_p));
        boxes.add(new SubHitboxEntity(ModEntityTypes.GIRAFFE_BODY_PART.get(), this.field_70170_p));

        return boxes;
    }
}
