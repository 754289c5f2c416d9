/*
 * Keeps, for one block, the list of online players who hold a configured advancement, and tells
 * each client whether its own player is on that list. On the server, every 20 game ticks the tick
 * method rebuilds the UUID list from the server's player list and requests a block update. The
 * update tag carries that list, and on the client onDataPacket reduces it to a single flag for the
 * local player. check answers from that flag on the client and from the list on the server.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

/***
 * Data on the server side:<br>
 * <ul>
 *     <li>{@link PlayerEntity UUID}, if they have the advancement</li>
 *     <li>{@link ResourceLocation}, advancement that allows players to pass through</li>
 * </ul>
 */
public class AdvancementBlockEntity extends TileEntity implements ITickableTileEntity
{
    public AdvancementBlockEntity(TileEntityType<?> tileEntityTypeIn)
    {
        super(tileEntityTypeIn);
    }

    public AdvancementBlockEntity()
    {
        this(ModTileEntityTypes.ADVANCEMENT_BLOCK.get());
    }

    /**
     * Placeholder id until setAdvancement is called; it is saved and loaded as a namespace:path
     * string like any other value.
     */
    private ResourceLocation advancement = new ResourceLocation("null", "null");
    private List<UUID> pass = new ArrayList<>();

    @Override
    public void func_73660_a()
    {
        // Runs on the server only, once every 20 ticks: at game time 40 it runs, and at 41 to 59
        // it does not. The list is rebuilt from scratch, so a player who loses the advancement or
        // logs off drops out at the next pass.
        if (field_145850_b.func_82737_E() % 20 == 0 && !field_145850_b.field_72995_K)
        {
            pass.clear();
            for(PlayerEntity player : field_145850_b.func_73046_m().func_184103_al().func_181057_v())
            {
                // Asks for a block update so clients receive a fresh update packet; it sits inside
                // the loop, so with no players online no update is requested.
                field_145850_b.func_184138_a(this.field_174879_c,func_195044_w(),func_195044_w(),3);
                if(Helpers.hasAdvancement((ServerPlayerEntity) player, advancement))
                    pass.add(player.func_146103_bH().getId());
            }
        }
    }

    /**
     * Only set on the client, by onDataPacket; the server side never changes it.
     */
    private boolean clientPass = false;
    public boolean check(PlayerEntity player)
    {
        boolean client = player.field_70170_p.field_72995_K;
        // Example: on the server, with pass holding the player's UUID, this returns true; on the
        // client the same call ignores pass and returns clientPass.
        return client ? clientPass : pass.contains(player.func_146103_bH().getId());
    }

    public void setAdvancement(ResourceLocation advancement)
    {
        this.advancement = advancement;
    }

    public ResourceLocation getAdvancement()
    {
        return advancement;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        super.func_230337_a_(state, nbt);
        this.advancement = new ResourceLocation(nbt.func_74779_i("advancement"));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        super.func_189515_b(compound);
        compound.func_74778_a("advancement", this.advancement.toString());
        return compound;
    }

    @Override
    public void func_70296_d()
    {
        // Pushing a block update here means every change marked for saving is also sent to
        // clients.
        super.func_70296_d();
        this.field_145850_b.func_184138_a(this.field_174879_c,func_195044_w(),func_195044_w(),3);
    }

    @Override
    @Nonnull
    public CompoundNBT func_189517_E_()
    {
        // Holds only the pass list, one UUID per index key: two players give keys "0" and "1". The
        // advancement id is not part of this tag.
        CompoundNBT nbt = new CompoundNBT();
        for(int i = 0; i < pass.size(); i++)
            nbt.func_186854_a(i + "", pass.get(i));
        return nbt;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        return new SUpdateTileEntityPacket(func_174877_v(), 1, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet)
    {
        // Reset first so that a packet without the local UUID, including an empty one, denies
        // passage.
        pass.clear();
        clientPass = false;
        UUID mcUUID = Minecraft.func_71410_x().field_71439_g.func_146103_bH().getId();
        CompoundNBT nbt = packet.func_148857_g();
        UUID uuid;
        // Reads consecutive keys from "0" until a key is missing. An empty tag means nobody
        // passed. The loop stops as soon as the local UUID is found.
        for(int i = 0; !nbt.isEmpty() && nbt.func_186855_b(i + "") && (uuid = nbt.func_186857_a(i + "")) != null; i++)
            if (uuid.equals(mcUUID))
            {
                clientPass = true;
                break;
            }
    }
}
