/*
 * Fire request carrying one boolean, left, which encode writes and decode reads as a single value.
 * On the game thread, shootDualWield either fires the one stack chosen by left when
 * isDualWieldingPistol holds, or fires the func_184614_ca firearm plus a matching dual-wieldable
 * func_184592_cb firearm. shoot handles each stack: a real shot, otherwise an empty click, and
 * after a failure a firing-flag reset once fireCounter is 0.
 */
package com.evravan.nightmarecraft.items.firearms.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

//Tells the server to fire the held firearm(s); carries which hand to use when dual wielding.
public class PacketShoot implements SimplePacket {
    private boolean left;

    /**
     * Leaves left false until decode sets it.
     */
    public PacketShoot() {
    }

    public PacketShoot(boolean left) {
        this.left = left;
    }

    @Override
    public void encode(PacketBuffer buf) {
        buf.writeBoolean(this.left);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.left = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();

            if(player != null) {
                shootDualWield(player, this.left);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    public static void shootDualWield(PlayerEntity player, boolean left) {
        if(isDualWieldingPistol(player)) {
            // One stack fires per packet here: left true picks func_184592_cb and false picks
            // func_184614_ca; neither is type-checked again because isDualWieldingPistol already
            // checked both.
            shoot(player, left ? player.func_184592_cb() : player.func_184614_ca());
        }
        else {
            // Otherwise one packet fires the func_184614_ca gun and, when the pairing allows it,
            // the second gun as well.
            ItemStack stack = player.func_184614_ca();
            if (stack.func_77973_b() instanceof FirearmItem) {
                shoot(player, stack);

                if (FirearmItem.canDualWield(stack)) {
                    ItemStack stack2 = player.func_184592_cb();
                    if (stack2.func_77973_b() instanceof FirearmItem && FirearmItem.canDualWield(stack2)) {
                        if (((FirearmItem) stack2.func_77973_b()).dualWield == ((FirearmItem) stack.func_77973_b()).dualWield) {
                            shoot(player, stack2);
                        }
                    }
                }
            }
        }
    }

    private static void shoot(PlayerEntity player, ItemStack stack) {
        // canShoot with false decides a real shot; only if that fails is it asked again with true,
        // to decide whether to play the empty sound.
        boolean shoot = ((FirearmItem) stack.func_77973_b()).canShoot(stack, player, false);
        if (shoot) {
            ((FirearmItem) stack.func_77973_b()).shoot(player.field_70170_p, player, stack);
        } else if (((FirearmItem) stack.func_77973_b()).canShoot(stack, player, true)) {
            ((FirearmItem) stack.func_77973_b()).playEmptySound(player);
        }
        if (!shoot && stack.func_196082_o().func_74762_e("fireCounter") == 0)
            stack.func_196082_o().func_74757_a("firing", false);
    }

    //True if both hands hold firearms and the main hand is a pistol or the off hand is not
    public static boolean isDualWieldingPistol(PlayerEntity player) {
        ItemStack stack = player.func_184614_ca();
        ItemStack stack2 = player.func_184592_cb();
        if(stack.func_77973_b() instanceof FirearmItem && stack2.func_77973_b() instanceof FirearmItem) {
            // For example, a PISTOL with any firearm gives true and two non-pistols give true;
            // only a non-pistol func_184614_ca beside a PISTOL func_184592_cb gives false.
            return ((FirearmItem) stack.func_77973_b()).dualWield == FirearmItem.Properties.DualWieldType.PISTOL || ((FirearmItem) stack2.func_77973_b()).dualWield != FirearmItem.Properties.DualWieldType.PISTOL;
        }
        return false;
    }
}
