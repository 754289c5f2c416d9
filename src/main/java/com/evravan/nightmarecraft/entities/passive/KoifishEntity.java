package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.fish.AbstractFishEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 *
 * Extends AbstractFishEntity
 * Implements IAnimatable
 */
public class KoifishEntity extends AbstractFishEntity implements IAnimatable {
    AnimationFactory factory = new AnimationFactory(this);

    // Index of the texture variant
    private static final DataParameter<Integer> TEXTURE_TYPE = EntityDataManager.func_187226_a(KoifishEntity.class, DataSerializers.field_187192_b);

    /**
     * Constructor of KoifishEntity
     *
     * @param worldIn is the world is spawned in
     * @param type    Mob for entity
     */
    public KoifishEntity(EntityType<? extends AbstractFishEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Gets stats for mob
     *
     * @return func_233666_p()
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 4.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.6D);
    }

    /**
     * Registers the synced texture type
     */
    @Override
    protected void func_70088_a() {
        // The texture parameter is registered before super, so it is in place before any parent
        // registration runs.
        this.field_70180_af.func_187214_a(TEXTURE_TYPE, 0);
        super.func_70088_a();
    }

    /**
     * Picks a random texture type on spawn
     *
     * @param worldIn
     * @param difficultyIn
     * @param reason
     * @param spawnDataIn
     * @param dataTag
     * @return super
     */
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        // Picks one of five variants, 0–4, before super finishes spawn setup; renderers must
        // handle exactly these ids.
        this.field_70180_af.func_187227_b(TEXTURE_TYPE, this.field_70146_Z.nextInt(5));
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Saves texture into compound
     *
     * @param compound
     */
    public void func_213281_b(CompoundNBT compound) {
        // Saved under the key "texture", the same key the read method uses, so renaming one
        // requires renaming the other.
        compound.func_74768_a("texture", field_70180_af.func_187225_a(TEXTURE_TYPE));
        super.func_213281_b(compound);
    }

    /**
     * Reads the texture type from the compound
     *
     * @param compound
     */
    public void func_70020_e(CompoundNBT compound) {
        // The stored value is set directly, with no range check, unlike the random pick at spawn.
        this.field_70180_af.func_187227_b(TEXTURE_TYPE, compound.func_74762_e("texture"));
        super.func_70020_e(compound);
    }

    /**
     * Creates the bucket holding this fish
     *
     * @return bucket
     */
    @Override
    protected ItemStack func_203707_dx() {
        ItemStack bucket = new ItemStack(ModItems.KOI_BUCKET.get());
        // The bucket carries the entity tag built by the helper, which lets the fish be restored
        // when the bucket is emptied.
        bucket.func_196082_o().func_218657_a("EntityTag", ConfigHelper.makeExampleEntityTag(this));
        return bucket;
    }

    /**
     * Creates predicate
     *
     * @param event use animation events
     * @param <E>   combines with controller
     * @return play controller
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Loops swim while moving and idle otherwise, so the controller never stops.
        if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("swim", true));
        }
        else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }

        return PlayState.CONTINUE;
    }

    /**
     * No flop sound
     *
     * @return null
     */
    @Override
    protected SoundEvent func_203701_dz() {
        // Returning null means this fish has no flop sound.
        return null;
    }

    /**
     * Registers animation controller
     *
     * @param data
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "movementController", 0,
                this::predicate));
    }

    /**
     * Returns the texture type id
     *
     * @return texture type id
     */
    public int getTexture() {
        return this.field_70180_af.func_187225_a(TEXTURE_TYPE);
    }


    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
