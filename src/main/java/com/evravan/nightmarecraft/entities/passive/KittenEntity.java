/*
 * Defines an animated cat variant that never breeds. It keeps a texture index and a collar color
 * in synced entity data, saves both to NBT and loads them back. On spawn it applies a small random
 * multiplier to one attribute and picks texture index 0 to 8. If the position is inside a valid
 * start of a particular structure, it uses index 9 instead. A custom tempt goal controls how it
 * follows a player, the tick method plays a periodic sound while that goal runs, and the animation
 * predicate picks walk or purr from the limb swing amount.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class KittenEntity extends CatEntity implements IAnimatable {
    /**
     * GeckoLib reads animation state through getFactory, which returns this instance.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Matches either of two items and is passed only to the tempt goal.
     */
    private static final Ingredient FOODS = Ingredient.func_199804_a(Items.field_196086_aW, Items.field_196087_aX);
    /**
     * Index into TEXTURE_BY_ID; setKittenType keeps it between 0 and 10.
     */
    private static final DataParameter<Integer> KITTEN_TYPE = EntityDataManager.func_187226_a(KittenEntity.class, DataSerializers.field_187192_b);
    /**
     * Holds the DyeColor id, not the enum, so it can be synced as an integer.
     */
    private static final DataParameter<Integer> COLLAR_COLOR = EntityDataManager.func_187226_a(KittenEntity.class, DataSerializers.field_187192_b);

    /**
     * Has entries for 0 to 9 only, so index 10, which setKittenType accepts, resolves to the index
     * 0 texture in getKittenTypeName.
     */
    public static final Map<Integer, ResourceLocation> TEXTURE_BY_ID = Util.func_200696_a(Maps.newHashMap(), (textures) -> {
        textures.put(0, new ResourceLocation("nightmarecraft", "textures/entity/kitten/all_black.png"));
        textures.put(1, new ResourceLocation("nightmarecraft", "textures/entity/kitten/black.png"));
        textures.put(2, new ResourceLocation("nightmarecraft", "textures/entity/kitten/british.png"));
        textures.put(3, new ResourceLocation("nightmarecraft", "textures/entity/kitten/calico.png"));
        textures.put(4, new ResourceLocation("nightmarecraft", "textures/entity/kitten/jellie.png"));
        textures.put(5, new ResourceLocation("nightmarecraft", "textures/entity/kitten/persian.png"));
        textures.put(6, new ResourceLocation("nightmarecraft", "textures/entity/kitten/ragdoll.png"));
        textures.put(7, new ResourceLocation("nightmarecraft", "textures/entity/kitten/red.png"));
        textures.put(8, new ResourceLocation("nightmarecraft", "textures/entity/kitten/siamese.png"));
        textures.put(9, new ResourceLocation("nightmarecraft", "textures/entity/kitten/tabby.png"));
    });

    /**
     * Stays null until the goals are registered, which is why the tick method checks it for null.
     */
    private TemptGoal temptGoal;

    /**
     * The collar write here works because the superclass constructor has already run func_70088_a,
     * which defines COLLAR_COLOR.
     */
    public KittenEntity(EntityType<? extends CatEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70903_f(false);
        this.func_213417_a(DyeColor.RED);
        this.field_70158_ak = true;
        this.field_70138_W = 1.0f;
    }

    @Override
    protected void func_184651_r() {
        // The goal is stored in a field as well as registered, so the tick method can ask whether
        // it is running; lower priority numbers win when goals compete.
        this.temptGoal = new KittenTempGoal(this, 0.8D, FOODS, true);
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 0.6D));
        this.field_70714_bg.func_75776_a(3, this.temptGoal);
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
    }

    /**
     * Base values of 20 and 0.18 for two attributes, added to the mob defaults.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 20D)
            .func_233815_a_(Attributes.field_233821_d_, 0.18000000715255737D);
    }

    @Override
    protected void func_70088_a() {
        // The parent parameters must be defined first; the two defines below then add type 1 and a
        // red collar as defaults.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(KITTEN_TYPE, 1);
        this.field_70180_af.func_187214_a(COLLAR_COLOR, DyeColor.RED.func_196059_a());
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // Multiplies the base value by a Gaussian draw times 0.05, so a draw of 1.0 adds 5% and a
        // draw of -2.0 removes 10%; requireNonNull throws if the entity lacks this attribute.
        Objects.requireNonNull(this.func_110148_a(Attributes.field_233819_b_)).func_233769_c_(new AttributeModifier("Random Spawn bonus", this.field_70146_Z.nextGaussian() * 0.05, AttributeModifier.Operation.MULTIPLY_BASE));
        // nextInt(9) yields 0 to 8, so index 9 only comes from the structure branch below.
        this.setKittenType(this.field_70146_Z.nextInt(9));

        ServerWorld world = worldIn.func_201672_e();
        Structure<NoFeatureConfig> structure = Structure.field_236374_j_;
        // Searches for a start of this structure that covers the entity's current block position.
        StructureStart<?> structurestart = world.func_241112_a_().func_235010_a_(this.func_233580_cy_(), true, structure);
        // Runs only when the returned start is valid, so a spawn outside the structure keeps its
        // random index.
        if (structurestart.func_75069_d()) {
            this.setKittenType(9);
            this.func_110163_bv();
        }

        return spawnDataIn;
    }

    @Override
    public boolean func_70878_b(AnimalEntity otherAnimal) {
        // Returning false for every partner means this entity never mates.
        return false;
    }

    public DyeColor func_213414_ei() {
        return DyeColor.func_196056_a(this.field_70180_af.func_187225_a(COLLAR_COLOR));
    }

    public void func_213417_a(DyeColor color) {
        this.field_70180_af.func_187227_b(COLLAR_COLOR, color.func_196059_a());
    }

    public ResourceLocation getKittenTypeName() {
        // Falls back to the index 0 texture when the index has no map entry.
        return TEXTURE_BY_ID.getOrDefault(this.getKittenType(), TEXTURE_BY_ID.get(0));
    }

    public int getKittenType() {
        return this.field_70180_af.func_187225_a(KITTEN_TYPE);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The sound needs all three conditions: the tempt goal is running, func_70909_n is false,
        // and the tick counter is a multiple of 100; ticks 200 and 300 qualify, tick 250 does not.
        if (this.temptGoal != null && this.temptGoal.func_75277_f() && !this.func_70909_n() && this.field_70173_aa % 100 == 0) {
            this.func_184185_a(SoundEvents.field_219608_aI, 1.0F, this.func_70647_i());
        }
    }

    @Nullable
    @Override
    protected SoundEvent func_184639_G() {
        if (this.func_70909_n()) {
            // One chance in four gives the first sound, otherwise the second.
            return this.field_70146_Z.nextInt(4) == 0 ? SoundEvents.field_187648_S : SoundEvents.field_187636_O;
        }
        return SoundEvents.field_219606_aE;
    }

    public void setKittenType(int type) {
        // Any value below 0 or above 10 becomes a random 0 to 8, so -1 and 11 both turn into a
        // fresh random index.
        if (type < 0 || type >= 11) {
            type = this.field_70146_Z.nextInt(9);
        }

        this.field_70180_af.func_187227_b(KITTEN_TYPE, type);
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("KittenType", this.getKittenType());
        compound.func_74774_a("CollarColor", (byte)this.func_213414_ei().func_196059_a());
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Goes through setKittenType so an out-of-range stored value is replaced rather than
        // synced.
        this.setKittenType(compound.func_74762_e("KittenType"));
        this.func_213417_a(DyeColor.func_196056_a(compound.func_74762_e("CollarColor")));
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0,
                this::predicate));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // While the game is paused the controller stops, so no animation advances.
        if(Minecraft.func_71410_x().func_147113_T()){
            return PlayState.STOP;
        }

        // A swing amount above 0.05 loops the walk animation.
        if (this.field_70721_aZ > 0.05f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.walk", true));
            return PlayState.CONTINUE;
        }

        // Below 0.05 plays purr; a swing of exactly 0.05 fails both checks and reaches the eat
        // check.
        if (this.field_70721_aZ <0.05f) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.purr"));
            return PlayState.CONTINUE;
        }

        if (this.func_96092_aw()){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.kitten.eat"));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Keeps moving toward the tempting player at its own speed and can ignore the scare check for
     * one remembered player.
     */
    private static class KittenTempGoal extends TemptGoal {
        /** The player that is tempting the entity */
        @Nullable
        PlayerEntity temptingPlayer;
        /**
         * Kept as the kitten type so look control and navigation can be called on it directly.
         */
        KittenEntity kittenEntity;
        double speedIn;

        public KittenTempGoal(KittenEntity kitty, double speed, Ingredient food, boolean isScaredInPlayerMovement) {
            super(kitty, speed, food, isScaredInPlayerMovement);
            this.kittenEntity = kitty;
            this.speedIn = speed;
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        public void func_75246_d() {
            // When no player is remembered there is a 1 in 600 chance per tick to remember the
            // current one; if that roll fails, or a player is already remembered, a separate 1 in
            // 500 roll clears it.
            if (this.temptingPlayer == null && this.field_75284_a.func_70681_au().nextInt(600) == 0) {
                this.temptingPlayer = this.field_75289_h;
            } else if (this.field_75284_a.func_70681_au().nextInt(500) == 0) {
                this.temptingPlayer = null;
            }

            this.kittenEntity.func_70671_ap().func_75651_a(this.field_75289_h, (float)(this.kittenEntity.func_184649_cE() + 20), (float)this.kittenEntity.func_70646_bf());
            // 6.25 is a squared distance, so navigation stops within 2.5 blocks and otherwise
            // keeps chasing the player at speedIn.
            if (this.kittenEntity.func_70068_e(this.field_75289_h) < 6.25D) {
                this.kittenEntity.func_70661_as().func_75499_g();
            } else {
                this.kittenEntity.func_70661_as().func_75497_a(this.field_75289_h, this.speedIn);
            }
        }

        protected boolean func_220761_g() {
            // The parent check only runs when no player is remembered or the current player
            // differs from the remembered one.
            return (this.temptingPlayer == null || !this.temptingPlayer.equals(this.field_75289_h)) && super.func_220761_g();
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean func_75250_a() {
            // Starting needs both the parent condition and func_70909_n returning false.
            return super.func_75250_a() && !this.kittenEntity.func_70909_n();
        }
    }

}
