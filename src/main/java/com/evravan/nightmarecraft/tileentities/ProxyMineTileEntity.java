/*
 * Proximity mine block entity that arms over 60 ticks and then checks for nearby living entities
 * on about one server tick in five. When it finds one, it detonates through the ExplosiveBlock it
 * sits in. It records the placer's UUID and name so getDamageSource can build a named damage
 * source, with the death message falling back to the stored name when no attacker entity is
 * attached. The arming countdown and the placer data are saved under 'timer' and 'placer'.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.blocks.bombs.ExplosiveBlock;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ProxyMineTileEntity extends TileEntity implements ITickableTileEntity, IAnimatable {

    /**
     * Distance by which the mine's unit block box is grown on every side for the first scan.
     */
    private static final float LIVING_RANGE = 2.0F;
    /**
     * Smaller growth used for the second scan, which still looks only for LivingEntity.
     */
    private static final float ARROW_RANGE = 0.5F;

    private int armTime;
    private AnimationFactory factory = new AnimationFactory(this);
    private UUID placerID;
    private String placerName;

    public ProxyMineTileEntity(PlayerEntity placer) {
        super(ModTileEntityTypes.PROXY_MINE.get());
        this.armTime = 60;
        // Without a placer, the id falls back to Util.field_240973_b_ and the name to
        // 'NOT_AVAILABLE', so both fields are set even when no player is given.
        this.placerID = placer != null ? placer.func_110124_au() : Util.field_240973_b_;
        this.placerName = placer != null ? placer.func_195047_I_() : "NOT_AVAILABLE";
    }

    @Override
    public void func_73660_a() {
        // Arming and detection run only on the server; the client returns at once.
        if (this.field_145850_b.func_201670_d()) return;

        if (this.armTime > 0) {
            this.armTime--;

        } else if (this.field_145850_b.field_73012_v.nextInt(5) == 0) {
            // The unit block grown by 2 on every side gives a 5x5x5 area; the first entity in the
            // returned list becomes the igniter.
            AxisAlignedBB area = new AxisAlignedBB(this.field_174879_c).func_186662_g(LIVING_RANGE);
            if (!this.field_145850_b.func_175647_a(LivingEntity.class, area, null).isEmpty()) {
                this.explode(this.field_145850_b.func_175647_a(LivingEntity.class, area, null).get(0));

            } else {
                area = new AxisAlignedBB(this.field_174879_c).func_186662_g(ARROW_RANGE);
                if (!this.field_145850_b.func_175647_a(LivingEntity.class, area, null).isEmpty()) {
                    this.explode(this.field_145850_b.func_175647_a(LivingEntity.class, area, null).get(0));
                }
            }
        }
    }

    private void explode(LivingEntity igniter) {
        // The block at this position must be an ExplosiveBlock, or the cast fails; its explode
        // receives this world, position, state and the triggering entity.
        BlockState state = this.func_195044_w();
        ((ExplosiveBlock)state.func_177230_c()).explode(this.field_145850_b, this.field_174879_c, state, igniter);
    }

    public DamageSource getDamageSource() {
        // Returns null on the client, so callers must handle a missing source there.
        if (this.func_145831_w().func_201670_d()) return null;

        return new EntityDamageSource("nightmarecraft.proxy_mine", this.func_145831_w().func_217371_b(this.placerID)) {
            @Override
            public ITextComponent func_151519_b(LivingEntity entityLivingBaseIn) {
                // If the source carries no entity, the message uses the saved placerName, so
                // deaths still credit the placer by name.
                return new TranslationTextComponent("death.attack.nightmarecraft.proxy_mine", entityLivingBaseIn.func_145748_c_(), this.field_76386_o != null ? this.field_76386_o.func_145748_c_() : new StringTextComponent(ProxyMineTileEntity.this.placerName));
            }
        }.func_76351_m().func_94540_d();
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.armTime = nbt.func_74762_e("timer");
        // Only the UUID read is guarded by the presence of the 'placer' tag.
        if (nbt.func_74764_b("placer")) {
            this.placerID = nbt.func_74775_l("placer").func_186857_a("uuid");
        }

        this.placerName = nbt.func_74775_l("placer").func_74779_i("name");

        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("timer", this.armTime);

        // Placer data is nested in its own compound with 'uuid' and 'name' keys, matching the
        // paths the load reads.
        CompoundNBT placerNBT = new CompoundNBT();
        placerNBT.func_186854_a("uuid", this.placerID);
        placerNBT.func_74778_a("name", this.placerName);

        compound.func_218657_a("placer", placerNBT);

        return super.func_189515_b(compound);
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
