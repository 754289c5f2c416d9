/*
 * Runs a mob spawner inside a custom block entity. An inner AbstractSpawner subclass is bound to
 * this entity's world and position and does the spawning. The block entity itself only forwards
 * ticks, NBT, client events and the update tag to it. The subclass reports itself as always
 * active, sets two spawner fields once on its first activation check, and requests a block update
 * whenever the next spawn entry changes.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.spawner.AbstractSpawner;

public class AnimalSpawnerTileEntity extends TileEntity  implements ITickableTileEntity
{
    private final AbstractSpawner spawnerLogic = new AbstractSpawner()
    {
        // Per-instance flag so the field assignments below happen once; they run at the first
        // tick, after any NBT read, so they replace loaded values.
        boolean init = false;

        @Override
        public void func_98267_a(int id)
        {
            // Events are queued against the vanilla spawner block at this position; func_145842_c
            // below routes them back to the spawner logic.
            AnimalSpawnerTileEntity.this.field_145850_b.func_175641_c(AnimalSpawnerTileEntity.this.field_174879_c, Blocks.field_150474_ac, id, 0);
        }

        @Override
        public World func_98271_a()
        {
            return AnimalSpawnerTileEntity.this.field_145850_b;
        }

        @Override
        public BlockPos func_177221_b()
        {
            return AnimalSpawnerTileEntity.this.field_174879_c;
        }

        @Override
        public void func_184993_a(WeightedSpawnerEntity nextSpawnData)
        {
            super.func_184993_a(nextSpawnData);
            if (func_98271_a() != null)
            {
                BlockState state = func_98271_a().func_180495_p(func_177221_b());
                // Marks the block for a client update so the shown entity follows the new spawn
                // entry; skipped while no world is set.
                func_98271_a().func_184138_a(AnimalSpawnerTileEntity.this.field_174879_c, state, state, 4);
            }
        }

        @Override
        public boolean func_98279_f()
        {
            if(!init)
            {
                field_98292_k = 30;
                field_98290_m = 4;
                init = true;
            }
            // Always true, so spawning does not wait for a player to come near.
            return true;
        }
    };

    public AnimalSpawnerTileEntity()
    {
        super(ModTileEntityTypes.ANIMAL_SPAWNER.get());
    }

    public AnimalSpawnerTileEntity(EntityType toSpawn)
    {
        super(ModTileEntityTypes.ANIMAL_SPAWNER.get());
        // Sets the entity type to spawn; the no-argument constructor leaves the spawner's default.
        this.spawnerLogic.func_200876_a(toSpawn);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        super.func_230337_a_(state, nbt);
        this.spawnerLogic.func_98270_a(nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        super.func_189515_b(compound);
        this.spawnerLogic.func_189530_b(compound);
        return compound;
    }

    @Override
    public void func_73660_a()
    {
        // Runs on both sides; the spawner logic itself separates client effects from server
        // spawning.
        this.spawnerLogic.func_98278_g();
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_()
    {
        // Starts from the full save and drops the SpawnPotentials list, so clients get the current
        // spawn data but not the weighted alternatives.
        CompoundNBT nbt = func_189515_b(new CompoundNBT());
        nbt.func_82580_o("SpawnPotentials");
        return nbt;
    }

    @Override
    public boolean func_145842_c(int id, int type)
    {
        // The spawner logic gets the first chance to handle a block event; only ids it does not
        // claim reach the default handling.
        return this.spawnerLogic.func_98268_b(id) || super.func_145842_c(id, type);
    }

    @Override
    public boolean func_183000_F()
    {
        // Returning true marks this entity's NBT as restricted to operators when it is applied
        // from items.
        return true;
    }

    public AbstractSpawner getSpawnerBaseLogic()
    {
        return this.spawnerLogic;
    }
}
