/*
 * A single segment of the worm, following the piece set with setAttachedTo, which is either the
 * head or the previous segment. On each func_70636_d call, the side where field_72995_K is false
 * either lets the WormBodyMovementControler pull the segment after its parent or removes the
 * segment once the parent is gone. The other side only sprays block particles. The synced
 * BODY_PART index picks this segment's spacing from offsets, and both WormHeadMovementController
 * and WormBodyMovementControler read that spacing. WormEntity.summonBody creates the segments and
 * wires each one to its parent before the first update.
 */
package com.evravan.nightmarecraft.entities.hostile.worm;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WormBodyEntity extends MonsterEntity implements IAnimatable, IWorm, IDontBurn {
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Stays null until setAttachedTo runs; a segment left unattached removes itself on its first
     * update.
     */
    private IWorm attachedTo = null;
    /**
     * Synced index from 0 to 11 into offsets. It starts at 0, so getOffset reads offsets[0] until
     * setPart runs.
     */
    private static final DataParameter<Integer> BODY_PART = EntityDataManager.func_187226_a(WormBodyEntity.class, DataSerializers.field_187192_b);
    private WormBodyMovementControler movementController;
    /**
     * Twelve spacings, matching WormEntity.BODY_PART. Any index outside 0..11 makes getOffset
     * throw ArrayIndexOutOfBoundsException.
     */
    private float[] offsets = new float[] { 1.2F, 1.4F, 1.1F, 1.25F, 1.1F, 1.25F, 1.2F, 1.2F, 1.25F , 1.1F, 1.2F, 1.15F };

    public WormBodyEntity(EntityType<? extends WormBodyEntity> type, World worldIn) {
        super(type, worldIn);

        // Built for every segment, but it only runs while attachedTo is set and its body passes
        // func_70089_S.
        this.movementController = new WormBodyMovementControler(this);

        this.field_70145_X = true;
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1.0D);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(BODY_PART, 0);
        super.func_70088_a();
    }

    @Override
    public void registerControllers(AnimationData data) { }

    @Override
    public void func_70636_d() {
        this.field_70143_R = 0;

        if (!this.field_70170_p.field_72995_K) {
            // Removal cascades down the chain. If the head goes, segment 0 removes itself, so on
            // the next call segment 1 sees a parent failing func_70089_S, and so on down the
            // chain.
            if (this.attachedTo != null && this.attachedTo.getBody().func_70089_S()) {
                this.movementController.update();
            } else {
                this.func_70106_y();
            }
        } else {
            this.spawnParticles();
        }

        super.func_70636_d();
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public float getOffset() {
        // Example: a part index of 3 gives offsets[3] = 1.25F. This is half of the pair summed in
        // WormBodyMovementControler's follow distance.
        return this.offsets[this.field_70180_af.func_187225_a(BODY_PART)];
    }

    public void setPart(int part) {
        this.field_70180_af.func_187227_b(BODY_PART, part);
    }

    public void setAttachedTo(IWorm attachedTo) {
        this.attachedTo = attachedTo;
    }

    @Override
    public IWorm getParent() {
        return this.attachedTo;
    }

    @Override
    public LivingEntity getBody() {
        return this;
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        // Always a one-element list holding ItemStack.field_190927_a, whatever this segment was
        // given; func_184201_a below ignores what it is handed.
        List<ItemStack> items = new ArrayList<>(0);
        items.add(ItemStack.field_190927_a);

        return items;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) { }

    @Override
    public HandSide func_184591_cq() {
        return null;
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        // Returns true for every DamageSource, with no check on the source.
        return true;
    }

    @Override
    protected void func_82167_n(Entity entityIn) {
        // Other worm pieces are skipped, so the head and segments packed at one spot do not damage
        // each other. Anything else that touches the segment takes 2.
        if (!(entityIn instanceof IWorm)) {
            entityIn.func_70097_a(DamageSource.func_76358_a(this), 2);
        }
    }

    public WormBodyMovementControler getMovementController() {
        return this.movementController;
    }

    public int getBodyPart() {
        // One-based (1..12), unlike the stored index. WormBodyMovementControler adds 0.001 per
        // step of it, so later segments move slightly faster.
        return this.field_70180_af.func_187225_a(BODY_PART) + 1;
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Each iteration samples the same surface column, found from this segment's position offset by
     * prof; x and z only shift where the particle appears.
     */
    public void spawnParticles() {
        int prof = 15;

        // The loops cover -(int)width to width inclusive. For example, a func_213311_cf of 1.5
        // gives x and z from -1 to 1, nine iterations.
        for (int x = (int) -this.func_213311_cf(); x <= this.func_213311_cf(); x++) {
            for (int z = (int) -this.func_213311_cf(); z <= this.func_213311_cf(); z++) {
                BlockPos p = EntityHelper.getSurfaceLevel(this.field_70170_p, this.func_233580_cy_().func_177981_b(prof));

                if (!this.field_70170_p.func_180495_p(p.func_177984_a()).func_185904_a().func_76230_c()) {
                    // chance falls as the surface sits higher above the segment. A surface 5 above
                    // gives (15 - 5) / 15 ≈ 0.67, so nextFloat()*2 beats it about 67% of the time.
                    // At the same height chance is 1, giving 50%; at 15 or more above, chance is 0
                    // or below and a particle nearly always spawns.
                    float chance = (float) ((prof - (p.func_177956_o() - this.func_226278_cu_())) / prof);

                    if ((this.field_70146_Z.nextFloat() * 2) > chance) {
                        BlockParticleData data = new BlockParticleData(ParticleTypes.field_197611_d, this.field_70170_p.func_180495_p(p));
                        // Adds a random fraction in [0, 1) plus the loop offset, scattering
                        // particles across the footprint rather than on block corners.
                        double pX = p.func_177958_n() + this.field_70146_Z.nextDouble() + x;
                        double pZ = p.func_177952_p() + this.field_70146_Z.nextDouble() + z;

                        // Spawns one block above the sampled surface block, with zero speed on all
                        // three axes.
                        this.field_70170_p.func_195594_a(data, pX, p.func_177956_o() + 1, pZ, 0, 0,0 );
                    }
                }
            }
        }
    }
}
