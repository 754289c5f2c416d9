/*
 * Handles taming and tamed life: an untamed dragon walks to a cake block, eats it unless a
 * non-sneaking player comes near, and after enough ticks of eating is released into flight. A
 * tamed dragon instead finds a nest block nearby, sets it as home and stays close to it. The cake,
 * nest and home positions live on the dragon, and this manager clears them when the block changes
 * or the dragon strays.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon;

import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

@SuppressWarnings({"SameParameterValue", "ConstantConditions"})
public class DragonTamedManager {
    protected DragonBaseEntity dragon;
    protected World world;
    protected Random random;

    private static final int radiusAroundNest = 20; // Radius check to search nest around dragon
    private static final int radiusPlayerSneaking = 15; // Radius around the eating dragon in which non-sneaking players scare it away
    // Counts consecutive eating ticks; it resets whenever the dragon is not eating, and passing
    // 600 ends the meal.
    private int eatTimer = 0;
    private int eatMaxTimer = 600;

    public DragonTamedManager(final DragonBaseEntity dragon) {
        this.dragon = dragon;
        this.world = dragon.field_70170_p;
        this.random = world.field_73012_v;
    }

    public void update() {
        if (!this.dragon.isTamed()) {
            this.updateTameAction();
        } else {
            this.updateTamedBehaviour();
        }
    }

    protected void updateTamedBehaviour() {
        // Keeps a tamed dragon within about 5 blocks of the nest, pathing there when more than 10
        // blocks away, and forgets a nest that is no longer a nest or stick block.
        if (dragon.nest != null) {
            Block b = this.world.func_180495_p(this.dragon.nest).func_177230_c();
            double nestX = this.dragon.nest.func_177958_n() + 0.5D;
            double nestY = this.dragon.nest.func_177956_o() + 0.5D;
            double nestZ = this.dragon.nest.func_177952_p() + 0.5D ;
            if (b == ModBlocks.DRAGON_NEST.get() || b == ModBlocks.DRAGON_STICK.get()) {
                double x = nestX + 0.5D + random.nextInt(11) - 5;
                double y = nestY + 0.5D;
                double z = nestZ + 0.5D + random.nextInt(11) - 5;
                if (this.dragon.func_70092_e(x, y, z) > 100 &&
                        !this.dragon.func_70661_as().func_226337_n_()) {
                    this.dragon.func_70661_as().func_75492_a(x, y, z, 1D);
                }
            } else {
                this.dragon.nest = null;
            }
            // A stick nest is destroyed while the dragon is ridden more than 4 blocks away from
            // it.
            if (b == ModBlocks.DRAGON_STICK.get() && this.dragon.func_184207_aI() &&
                    this.dragon.func_70092_e(nestX, nestY, nestZ) > 16) {
                world.func_175655_b(this.dragon.nest, false);
            }
            // Straying more than 20 blocks forgets the nest, which triggers a new search.
            if (dragon.func_70092_e(nestX, nestY, nestZ) > 400) {
                this.dragon.nest = null;
            }
        } else if (this.world.func_82737_E() % 200L == 0L) {
            this.dragon.nest = this.checkForNest();
            if (this.dragon.nest != null) {
                this.dragon.spawnPos = this.dragon.nest;
            }
        }
    }

    // Scans a 41-block cube (about 69,000 positions) around the dragon and returns the first stick
    // or nest block in loop order, lowest X offset first, or null if none.
    private BlockPos checkForNest() {
        for (int i = -radiusAroundNest; i <= radiusAroundNest; i++) {
            for (int j = -radiusAroundNest; j <= radiusAroundNest; j++) {
                for (int k = -radiusAroundNest; k <= radiusAroundNest; k++) {
                    int x = (int) (i + dragon.func_226277_ct_());
                    int y = (int) (j + dragon.func_226278_cu_());
                    int z = (int) (k + dragon.func_226281_cx_());
                    BlockPos pos = new BlockPos(x, y, z);
                    if (world.func_180495_p(pos).func_177230_c() == ModBlocks.DRAGON_STICK.get()
                            || world.func_180495_p(pos).func_177230_c() == ModBlocks.DRAGON_NEST.get()) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    protected void updateTameAction() {
        if (this.dragon.cake != null) {
            double cakeX = this.dragon.cake.func_177958_n() + 0.5D;
            double cakeY = this.dragon.cake.func_177956_o() + 0.5D;
            double cakeZ = this.dragon.cake.func_177952_p() + 0.5D;
            // Eating starts within 5 blocks of the cake centre; farther away it re-paths every 100
            // ticks of day time.
            if (this.dragon.func_70092_e(cakeX, cakeY, cakeZ) < 25.0D) {
                this.dragon.setEating(true);
            } else if (world.func_72820_D() % 100L == 0L) {
                this.dragon.func_70661_as().func_75492_a(cakeX, cakeY, cakeZ, 1D);
            }
            if (this.dragon.isEating()) {
                // A 30-block cube centred on the dragon; the first non-sneaking player inside is
                // warned, the cake is destroyed and the dragon takes off.
                AxisAlignedBB box = new AxisAlignedBB(this.dragon.func_226277_ct_() - radiusPlayerSneaking,
                        this.dragon.func_226278_cu_() - radiusPlayerSneaking,
                        this.dragon.func_226281_cx_() - radiusPlayerSneaking,
                        this.dragon.func_226277_ct_() + radiusPlayerSneaking,
                        this.dragon.func_226278_cu_() + radiusPlayerSneaking,
                        this.dragon.func_226281_cx_() + radiusPlayerSneaking);
                for (PlayerEntity player : this.world.func_217357_a(PlayerEntity.class, box)) {
                    if (!player.func_225608_bj_()) {
                        player.func_145747_a(new StringTextComponent("You are making to much noise"), player.func_110124_au());
                        this.world.func_175655_b(this.dragon.cake, false);
                        this.dragon.resetCake();
                        this.dragon.setFlying(true);
                        break;
                    }
                }
                eatTimer++;
                // After 600 eating ticks the cake is destroyed and the dragon flies again.
                if (eatTimer > eatMaxTimer) {
                    this.world.func_175655_b(this.dragon.cake, false);
                    this.dragon.resetCake();
                    this.dragon.setFlying(true);
                    this.world.func_175655_b(this.dragon.cake, false);
                }
            } else {
                eatTimer = 0;
            }
            // Forgets the cake once its block is no longer a dragon cake, such as after it was
            // destroyed above.
            if (this.world.func_180495_p(this.dragon.cake).func_177230_c() != ModBlocks.DRAGON_CAKE.get()) {
                this.dragon.cake = null;
            }
        }
    }
}
