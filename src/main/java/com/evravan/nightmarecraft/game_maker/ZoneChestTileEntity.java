/*
 * Chest tile entity with a tier that picks its name and opening sound, a lock enforced through the
 * zone capability, and a lid animated by its own tick. Chests placed as the start-marker block are
 * never locked, and on the server they start their zone when the lid closes past halfway. The
 * chest registers with the server world's ZoneManager both when saved data is read and when its
 * world is set. The tier is kept in both the saved NBT and the client update tag. Its animation
 * controller always returns STOP.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ZoneChestTileEntity extends ChestTileEntity implements IAnimatable {

    AnimationFactory factory = new AnimationFactory(this);
    private int ticksSinceSync;
    /**
     * Tiers 2 and 3 select their own open sound and any other value uses the tier 1 sound; the
     * display name includes the raw tier.
     */
    private int tier = 1;

    public ZoneChestTileEntity() {
        super(ModTileEntityTypes.ZONE_CHEST.get());
    }

    public ZoneChestTileEntity(int tier) {
        this();
        this.tier = tier;
    }

    @Override
    public boolean func_213904_e(PlayerEntity player) {
        // the client side and spectators are never blocked
        if (player.field_70170_p.field_72995_K || player.func_175149_v()) {
            return true;
        }

        // The start-marker chest is checked before the lock, so it can always be opened.
        if (func_195044_w().func_177230_c().equals(ModBlocks.ZONE_CHEST_START_MARKER.get())) {
            return true; // start Zone
        } else if (ZoneEntityCapability.isLocked(this)) {
            // player is trying to open a locked chest
            player.func_146105_b(new TranslationTextComponent("container.isLocked", this.func_145748_c_()), true);
            player.func_213823_a(SoundEvents.field_187654_U, SoundCategory.BLOCKS, 1.0f, 1.0f);
            return false;
        }

        return true;
    }

    public ITextComponent func_145748_c_() {
        // Tier 1 gives the key block.nightmarecraft.zone_chest_1, while a tier read as 0 from data
        // without a tier key gives zone_chest_0.
        return new TranslationTextComponent("block.nightmarecraft.zone_chest_" + tier);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<ZoneChestTileEntity>(this, "zone_chest_controller", 0, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Returns STOP for every event, so the controller never plays an animation.
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_73660_a() {
        int posX = field_174879_c.func_177958_n();
        int posY = field_174879_c.func_177956_o();
        int posZ = field_174879_c.func_177952_p();

        // ticksSinceSync is passed with the world and position to the inherited helper, and its
        // result replaces the field that the rest of the tick treats as open when above 0.
        this.ticksSinceSync++;
        this.field_145987_o = func_213977_a(this.field_145850_b, this, this.ticksSinceSync, posX, posY, posZ, this.field_145987_o);
        this.field_145986_n = this.field_145989_m;

        // On the server, the tier sound plays on the tick the chest becomes open while the lid is
        // still fully shut.
        if (!this.field_145850_b.field_72995_K && this.field_145987_o > 0 && this.field_145989_m == 0.0F) {
            switch (tier) {
                case 2:
                    func_195483_a(SoundInit.soundMap.get("zone_chest_2"));
                    break;
                case 3:
                    func_195483_a(SoundInit.soundMap.get("zone_chest_3"));
                    break;
                default:
                    func_195483_a(SoundInit.soundMap.get("zone_chest_1"));
                    break;
            }
        }

        // The lid moves 0.1 per tick toward open or shut, so a full swing takes about ten ticks,
        // and it is clamped to the range 0 to 1.
        if (this.field_145987_o == 0 && this.field_145989_m > 0.0F || this.field_145987_o > 0 && this.field_145989_m < 1.0F) {
            float previousOpenness = this.field_145989_m;
            if (this.field_145987_o > 0) {
                this.field_145989_m += 0.1F;
            } else {
                this.field_145989_m -= 0.1F;
            }

            if (this.field_145989_m > 1.0F) {
                this.field_145989_m = 1.0F;
            }

            // On the server, on the tick the lid drops below half while closing, the close sound
            // plays; for the start-marker block, the zone whose id is stored on the chest also
            // starts, so the zone begins when the chest is shut rather than when it is opened.
            if (!this.field_145850_b.field_72995_K && this.field_145989_m < 0.5F && previousOpenness >= 0.5F) {
                func_195483_a(SoundEvents.field_187651_T);

                // starts the zone
                if (func_195044_w().func_177230_c().equals(ModBlocks.ZONE_CHEST_START_MARKER.get())) {
                    List<Block> zoneId = ZoneEntityCapability.getZoneId(this);
                    if (zoneId != null && !zoneId.isEmpty()) {
                        ZoneManager.getForWorld((ServerWorld)this.field_145850_b).startZone(zoneId);
                    }
                }
            }

            if (this.field_145989_m < 0.0F) {
                this.field_145989_m = 0.0F;
            }
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Data without a tier key reads as 0.
        tier = nbt.func_74762_e("tier");

        if (field_145850_b instanceof ServerWorld) {
            // This chest does not extend ZoneBaseTileEntity, so it registers itself when data is
            // read into it on the server, and when its world is set (a chest read from a saved
            // chunk is read before it has a world).
            ZoneManager.getForWorld((ServerWorld) this.field_145850_b).registerTileEntity(this);
        }
    }

    @Override
    public void func_226984_a_(World world, BlockPos pos) {
        super.func_226984_a_(world, pos);

        if (this.field_145850_b instanceof ServerWorld) {
            ZoneManager.getForWorld((ServerWorld) this.field_145850_b).registerTileEntity(this);
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        // The tier is saved with the chest contents so it survives a reload.
        compound.func_74768_a("tier", tier);
        return compound;
    }

    public int getTier() {
        return tier;
    }

    @Override
    public CompoundNBT func_189517_E_() {
        CompoundNBT nbt = super.func_189517_E_();
        // Adds the tier to the update tag that the update packet and handleUpdateTag carry to
        // clients.
        nbt.func_74768_a("tier", tier);
        return nbt;
    }

    @Override
    public void handleUpdateTag(BlockState blockState, CompoundNBT nbt) {
        super.handleUpdateTag(blockState, nbt);
        tier = nbt.func_74762_e("tier");
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(this.func_174877_v(), 0, this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        handleUpdateTag(this.func_195044_w(), packet.func_148857_g());
    }
}
