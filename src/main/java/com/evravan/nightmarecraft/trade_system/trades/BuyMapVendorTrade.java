package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Coin purchase that hands out maps pointing at a fixed treasure position.
 */
public class BuyMapVendorTrade extends BuyVendorTrade {
    BlockPos treasurePos;

    public BuyMapVendorTrade(CoinCapability.Type type, int amount, Item item, BlockPos treasurePos) {
        super(type, amount, item);

        this.treasurePos = treasurePos;
    }

    /**
     * Only a server world draws the map. On any other world the map argument is not returned.
     */
    public static ItemStack makeMap(World world, ItemStack map, BlockPos treasurePos) {
        if(world instanceof ServerWorld) {
            Random rand = new Random();
            ServerWorld serverworld = (ServerWorld)world;
            Vector3d treasurePos3d = new Vector3d(treasurePos.func_177958_n(), treasurePos.func_177956_o(), treasurePos.func_177952_p());
            // This point is shifted by 0 to 999 on the first and third coordinates. Each call
            // picks new offsets, so each map gets its own midPos.
            Vector3d offsetPos3d = new Vector3d(treasurePos.func_177958_n() - rand.nextInt(1000), treasurePos.func_177956_o(), treasurePos.func_177952_p() - rand.nextInt(1000));
            // The height of midPos is fixed at 252, whatever height the treasure is at.
            BlockPos midPos = new BlockPos(Helpers.mapCapped(0.5, 0, 1, treasurePos3d.field_72450_a, offsetPos3d.field_72450_a), 252, Helpers.mapCapped(0.5, 0, 1, treasurePos3d.field_72449_c, offsetPos3d.field_72449_c));
            EntityInteractionHandler.makeMap(serverworld, treasurePos, midPos, map, false, (byte)4);

            return map;
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        // Coins for the whole batch are removed in one step. Example: cost 5 at mul 3 removes 15.
        CoinCapability.remove(costumer, this.type, this.getCost().quantity * mul);

        // Each map is built separately, so each one gets its own random offset.
        for (int i = 0; i < mul; i++) {
            Helpers.giveItem(costumer, makeMap(costumer.func_130014_f_(), this.getSelling().stack(), treasurePos));
        }
    }
}
