/*
 * Lets a ChieftanEntity that has a func_70638_az() target, and fewer than three RaiderBaseEntity
 * within 25 blocks, call in 5 to 7 underlings one at a time. The tick picks a spot near the chief,
 * stores it on the chief with setPosSummon, waits invocTime ticks, then spawns one UNDERLING
 * there, repeating until invoced reaches maxIncov. Every tick it also sets boosting on raiders
 * within 20 blocks, and every soundLength ticks it re-sends a looping sound to nearby players
 * through PacketUtil. A stop packet is sent when the continue check fails, and stopping resets the
 * chief's summon position.
 */
package com.evravan.nightmarecraft.entities.goals.raider;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nightmarecraft.entities.hostile.raiders.RaiderBaseEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CStopStoppableSound;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SummonRaidersGoal extends Goal {
    private ChieftanEntity chief;
    private Random rand;
    private World world;
    private int counter = 0;
    /**
     * The spawn happens 30 ticks after summonPos is fixed, because counter climbs from 1 to 30 and
     * the spawn fires on the tick it equals 30.
     */
    private int invocTime = 30;
    private int invoced = 0;
    private int maxIncov = 0;
    /**
     * The loop sound is re-sent whenever soundTimer is a multiple of 423, starting with 0 on the
     * first tick.
     */
    private final int soundLength = 423;
    private int soundTimer = 0;

    private BlockPos summonPos = null;

    public SummonRaidersGoal(ChieftanEntity chief) {
        this.chief = chief;
        world = chief.field_70170_p;
        rand = world.field_73012_v;
    }

    @Override
    public void func_75249_e() {
        soundTimer = 0;
        world.func_184133_a(null, chief.func_233580_cy_(), SoundInit.soundMap.get("chieftan_call_start"), chief.func_184176_by(),1.0f, Helpers.getRandomPitch());
    }

    @Override
    public boolean func_75250_a() {
        // The start check also needs the chief's stored summon position to pass
        // EntityHelper.invalidPos and canSpawn to be true.
        if(EntityHelper.invalidPos(chief.getPosSummon()) && chief.canSpawn() && chief.func_70638_az() != null) {
            AxisAlignedBB box = new AxisAlignedBB(chief.func_226277_ct_() - 25, chief.func_226278_cu_() - 25, chief.func_226281_cx_() - 25, chief.func_226277_ct_() + 25, chief.func_226278_cu_() + 25, chief.func_226281_cx_() + 25);
            List<RaiderBaseEntity> around = world.func_217357_a(RaiderBaseEntity.class, box);
            if (around.size() < 3) {
                // maxIncov is 5, 6 or 7, and the counters are reset here so each activation starts
                // from zero.
                maxIncov = rand.nextInt(3) + 5;
                counter = 0;
                invoced = 0;
                // The summoning flag is kept on the chief and read back by the continue check, so
                // clearing it on the chief ends the summon.
                chief.setSummoning(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        boolean shouldContinue = chief.canSpawn() && chief.getSummoning() && invoced != maxIncov;
        if (!shouldContinue) {
            soundTimer = 0;
            // The stop packet is keyed by the chief's func_110124_au(), the same key the loop
            // packet in the tick carries.
            PacketUtil.playToAll((ServerWorld) world, new S2CStopStoppableSound(chief.func_110124_au()));
        }
        return shouldContinue;
    }

    private void invocEntity(BlockPos pos) {
        RaiderBaseEntity e = new RaiderBaseEntity(ModEntityTypes.UNDERLING.get(), world);
        e.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // The variance is 0..3, and each hand gets a random ITEM_HOLD entry; with a one in six
        // chance the main hand is then replaced by Items.field_185159_cQ.
        e.setVariance(rand.nextInt(4));
        e.func_184611_a(Hand.MAIN_HAND, new ItemStack(RaiderBaseEntity.ITEM_HOLD[rand.nextInt(RaiderBaseEntity.ITEM_HOLD.length)]));
        e.func_184611_a(Hand.OFF_HAND, new ItemStack(RaiderBaseEntity.ITEM_HOLD[rand.nextInt(RaiderBaseEntity.ITEM_HOLD.length)]));
        if (rand.nextInt(6) == 0) {
            e.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_185159_cQ));
        }
        // The new underling takes the chief's target, if the chief has one.
        if (chief.func_70638_az() != null) {
            e.func_70624_b(chief.func_70638_az());
        }
        world.func_217376_c(e);
    }

    @Override
    public void func_75246_d() {
        chief.func_213293_j(0.0d, chief.func_213322_ci().field_72448_b, 0.0d);

        if (counter == 0) {
            // rand.nextInt(11) - 5 gives an offset of -5..5 blocks on x and z around the chief.
            int x = (int) (chief.func_226277_ct_() + (rand.nextInt(11) - 5));
            int z = (int) (chief.func_226281_cx_() + (rand.nextInt(11) - 5));
            summonPos = EntityHelper.getSurfaceLevel(world, new BlockPos(x,chief.func_226278_cu_(),z));
            // The spot climbs one block at a time until its state equals the default state of
            // Blocks.field_150350_a.
            while (world.func_180495_p(summonPos) != Blocks.field_150350_a.func_176223_P()) {
                summonPos = summonPos.func_177984_a();
            }

            // A spot 11 or more blocks above or below the chief is rejected and counter stays 0,
            // so a new spot is tried next tick; for example, a chief at y 64.0 accepts y 54 to 74.
            if (Math.abs(summonPos.func_177956_o() - chief.func_226278_cu_()) < 11) {
                chief.setPosSummon(summonPos);
                counter++;
            }
        } else if (counter == invocTime) {
            // summonPos was set on the tick when counter was 0 and is reused until this spawn.
            invocEntity(summonPos);
            counter = 0;
            invoced++;
        } else {
            counter++;
        }

        // Boosting is set each tick on every RaiderBaseEntity in a box extending 20 blocks each
        // way, and nothing in this goal sets it back.
        AxisAlignedBB box = new AxisAlignedBB(chief.func_233580_cy_().func_177982_a(-20,-20,-20), chief.func_233580_cy_().func_177982_a(20,20,20));
        List<RaiderBaseEntity> raiders = world.func_217357_a(RaiderBaseEntity.class, box);
        for (RaiderBaseEntity raider : raiders) {
            raider.setBoosting(true);
        }

        if (soundTimer % soundLength == 0) {
            PacketUtil.playToAllNear((ServerWorld) world, chief.func_233580_cy_(), 32, new S2CPlayStoppableSound(chief.func_110124_au(), chief.func_233580_cy_(), SoundInit.soundMap.get("chieftan_call_loop").getRegistryName(), chief.func_184176_by().toString(), 2f, 1.0f));
        }
        soundTimer++;
    }

    @Override
    public void func_75251_c() {
        // The stored position is reset to DATAMANAGER_NULL_POS; the start check requires
        // EntityHelper.invalidPos on that stored value before it can fire again.
        chief.setPosSummon(EntityHelper.DATAMANAGER_NULL_POS);
    }
}
