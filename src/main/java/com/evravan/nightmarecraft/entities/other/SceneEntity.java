/*
 * A creature that wraps a second MobEntity, the proxy, and takes its name, size, eye height and
 * GeckoLib animation from it. The proxy is ticked inside this entity's tick and turned toward this
 * entity's func_70040_Z vector. A spawn-egg interaction replaces the proxy with the egg's type.
 * Every proxy change on the server is sent to tracking clients as an S2CSyncProxyEntityPacket, and
 * a player who starts tracking gets the packet directly. Only the proxy's type is saved, under
 * SceneData, so other proxy state is rebuilt fresh from that type on load.
 */
package com.evravan.nightmarecraft.entities.other;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CSyncProxyEntityPacket;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * This entity does nothing on its own. It is meant to be used to have entities doing something
 * in a scene. It basically is a container for a real scene entity that will do something, but
 * itself won't do anything.
 *
 */
@Deprecated
public class SceneEntity extends CreatureEntity implements IAnimatable {
    /**
     * Never null after construction unless func_200721_a returns null; the delegating methods call
     * it without checks.
     */
    private MobEntity proxyEntity;

    public SceneEntity(EntityType<? extends SceneEntity> type, World worldIn) {
        super(type, worldIn);

        // The starting proxy is always EntityType.field_200784_X, until an egg or NBT load
        // replaces it.
        proxyEntity = EntityType.field_200784_X.func_200721_a(worldIn);
        // Sets the base of field_233823_f_ to 4.0 on this instance, over the 3.0 registered in
        // setCustomAttributes.
        this.func_233645_dx_().func_233779_a_(Attributes.field_233823_f_).func_111128_a(4.0D);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // When the proxy is not IAnimatable, no controllers are registered, and getFactory returns
        // null.
        if (proxyEntity instanceof IAnimatable) {
            ((IAnimatable)proxyEntity).registerControllers(animationData);
        }
    }

    @Override
    public void func_70071_h_() {
        // The proxy is not added to the world; it only advances when this entity ticks.
        super.func_70071_h_();
        this.getProxyEntity().func_70071_h_();
        // Passes the func_70040_Z vector itself as the target point of func_200602_a.
        this.getProxyEntity().func_200602_a(EntityAnchorArgument.Type.EYES, this.func_70040_Z());
    }

    @Override
    public AnimationFactory getFactory() {
        if (this.getProxyEntity() instanceof IAnimatable)
            return ((IAnimatable)this.getProxyEntity()).getFactory();
        return null;
    }

    @Override
    protected ActionResultType func_230254_b_(PlayerEntity playerIn, Hand hand) {
        ItemStack stack = playerIn.func_184586_b(hand);

        // Any spawn egg returns SUCCESS, but the proxy changes only when the egg's type produces a
        // MobEntity. func_208076_b gets null for its NBT argument.
        if (stack.func_77973_b() instanceof SpawnEggItem) {
            EntityType<?> type = ((SpawnEggItem)stack.func_77973_b()).func_208076_b(null);
            Entity newProxy = type.func_200721_a(playerIn.field_70170_p);

            if (newProxy instanceof MobEntity) {
                this.setProxyEntity((MobEntity)newProxy);
            }
            return ActionResultType.SUCCESS;
        }
        return super.func_230254_b_(playerIn, hand);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return this.getProxyEntity().func_145748_c_();
    }

    /**
     * Size and eye height come from the proxy, so swapping the proxy changes this entity's
     * dimensions.
     */
    @Override
    public EntitySize func_213305_a(Pose poseIn) {
        return this.getProxyEntity().func_213305_a(poseIn);
    }

    @Override
    public float func_213307_e(Pose pose) {
        return this.getProxyEntity().func_213307_e(pose);
    }

    public MobEntity getProxyEntity() {
        return proxyEntity;
    }

    /**
     * Goes to every client tracking this entity; setProxyEntity calls it after each server-side
     * change.
     */
    protected void syncToClients() {
        PacketHandler.INSTANCE.send(
                PacketDistributor.TRACKING_ENTITY.with(() -> this),
                new S2CSyncProxyEntityPacket(this));
    }

    @Override
    public void func_184178_b(ServerPlayerEntity player) {
        // Runs after the superclass handling and sends the current proxy only to the player who
        // just started tracking.
        super.func_184178_b(player);
        PacketHandler.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                new S2CSyncProxyEntityPacket(this));
    }

    /**
     * Clients do not resend; only the server side (field_72995_K false) broadcasts the change.
     */
    public void setProxyEntity(MobEntity proxyEntity) {
        this.proxyEntity = proxyEntity;

        if (!this.field_70170_p.field_72995_K) {
            this.syncToClients();
        }
    }

    /**
     * Creates the entity without adding it to any world; the world is passed only to
     * func_200721_a.
     */
    public static Entity createProxy(EntityType<?> type, World world) {
        return type.func_200721_a(world);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);

        // Rebuilds the proxy from the saved registry name. The cast requires the stored type to
        // create a MobEntity, and setProxyEntity then syncs it when this runs on the server.
        CompoundNBT sceneData = compound.func_74775_l("SceneData");
        Entity proxyEntity = createProxy(
                Registry.field_212629_r.func_82594_a(new ResourceLocation(sceneData.func_74779_i("type"))), this.field_70170_p);
        this.setProxyEntity((MobEntity)proxyEntity);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);

        CompoundNBT sceneData = new CompoundNBT();
        // Writes only the type's registry name, as the "type" key that func_70037_a reads back.
        sceneData.func_74778_a("type", this.getProxyEntity().func_200600_R().getRegistryName().toString());

        compound.func_218657_a("SceneData", sceneData);
    }

    /**
     * Registers five attributes on top of the func_233666_p_ defaults. For example,
     * field_233819_b_ is 1024 and field_233823_f_ is 3.0, which the constructor raises to 4.0.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
          .func_233815_a_(Attributes.field_233818_a_, 500)
          .func_233815_a_(Attributes.field_233821_d_, 0.5D)
          .func_233815_a_(Attributes.field_233819_b_, 1024)
          .func_233815_a_(Attributes.field_233823_f_, 3.0D)
          .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }
}
