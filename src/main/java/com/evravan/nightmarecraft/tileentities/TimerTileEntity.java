/*
 * Timer block entity that counts ticks up to a period set in hours, minutes and seconds. It then
 * lights the block's LIT property once at the start of each of pulse windows, each pulseLength
 * ticks long, before starting over. setTime applies settings from a ButtonPaquetPacket action, and
 * createMenu opens a TimerContainer on this entity. All counters are saved to NBT and sent whole
 * as the update tag.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.blocks.Timer;
import com.evravan.nightmarecraft.containers.TimerContainer;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.network.server.ButtonPaquetPacket;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@SuppressWarnings({"NullableProblems", "DataFlowIssue"})
public class TimerTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider, IAnimatable {
    public int hours = 0;
    public int min = 0;
    public int sec = 0;
    public int pulse = 0;
    public int pulseLength = 20;
    public int timer = 0;
    private int pulseTick = 0;
    AnimationFactory factory = new AnimationFactory(this);

    public TimerTileEntity() {
        super(ModTileEntityTypes.TIMER.get());
    }

    @Override
    public void func_73660_a() {
        // LIT is cleared at the start of every tick and set again only on a pulse tick below, so
        // each pulse keeps the block lit for one tick, and the block state is rewritten every
        // tick.
        this.pulse(false);

        // Example with sec = 1, pulse = 2, pulseLength = 20: 20 counting ticks, then pulseTick
        // 0..39 with LIT on at 0 and 20, then one reset tick, for a 61-tick cycle.
        if (this.timer < this.getTimeInTick()) {
            this.timer++;

        } else if (this.pulseTick < this.pulse * this.pulseLength) {
            // pulseLength is the spacing between lit ticks; setTime keeps it at least 1.
            if(this.pulseTick % this.pulseLength == 0) {
                this.pulse(true);
            }

            this.pulseTick++;

        } else {
            // With pulse 0 the pulse branch is skipped and the cycle resets right after counting,
            // so the block never lights.
            this.timer = 0;
            this.pulseTick = 0;
        }
    }

    private int getTimeInTick() {
        // Converts the period to ticks at 20 per second; e.g. 1 h 2 min 3 s gives 72000 + 2400 +
        // 60 = 74460 ticks.
        return (this.hours * 60 * 60 * 20) + (this.min * 60 * 20) + (this.sec * 20);
    }

    private void pulse(boolean flag) {
        // Replaces the block state at this position with a copy whose LIT equals flag.
        this.field_145850_b.func_175656_a(this.func_174877_v(), this.func_195044_w().func_206870_a(Timer.LIT, flag));
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.hours = nbt.func_74762_e("hours");
        this.min = nbt.func_74762_e("min");
        this.sec = nbt.func_74762_e("sec");
        this.pulse = nbt.func_74762_e("pulse");
        this.timer = nbt.func_74762_e("timer");
        this.pulseTick = nbt.func_74762_e("pulseTick");
        this.pulseLength = nbt.func_74762_e("pulseLength");
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74768_a("hours", this.hours);
        compound.func_74768_a("min", this.min);
        compound.func_74768_a("sec", this.sec);
        compound.func_74768_a("pulse", this.pulse);
        compound.func_74768_a("timer", this.timer);
        compound.func_74768_a("pulseTick", this.pulseTick);
        compound.func_74768_a("pulseLength", this.pulseLength);
        return super.func_189515_b(compound);
    }

    @Override
    public CompoundNBT func_189517_E_() { //getUpdateTag
        // Each update tag carries the full saved data, counters included.
        return this.func_189515_b(new CompoundNBT());
    }

    public void setTime(ButtonPaquetPacket.ACTION action, int amount) {
        // Negative amounts become 0 and pulseLength is raised to at least 1; any action other than
        // the four named cases sets seconds.
        amount = Math.max(0, amount);
        switch (action) {
            case HOURS: this.hours = amount;
            break;

            case MINUTES: this.min = amount;
            break;

            case PULSE: this.pulse = amount;
            break;

            case PULSE_LENGHT: this.pulseLength = Math.max(1, amount);
            break;

            default: this.sec = amount;
        }
    }

    @Override
    public Container createMenu(int id, PlayerInventory inv, PlayerEntity player) {
        return new TimerContainer(id, inv, this);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("");
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
