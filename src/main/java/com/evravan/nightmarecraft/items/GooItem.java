/*
 * Places a hanging goo entity on the face of the clicked block, the way an item frame is placed.
 * It copies the stack's NBT onto the new entity before placing it. The creative tab gets one stack
 * per registered goo type, with the type id stored under EntityTag.Goo. The tooltip reads that
 * same id back from the stack.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.registries.ModRegistries;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.HangingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemFrameItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class GooItem extends ItemFrameItem
{
	public GooItem(Properties builder)
	{
		super(builder);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		BlockPos pos = context.func_195995_a();
		Direction side = context.func_196000_l();
		BlockPos targetPos = pos.func_177972_a(side);
		PlayerEntity player = context.func_195999_j();
		ItemStack stack = context.func_195996_i();

		// With no player, for example when no player is involved, the placement permission check
		// is skipped.
		if (player != null && !this.func_200127_a(player, side, stack, targetPos))
		{
			return ActionResultType.FAIL;
		}
		else
		{
			World world = context.func_195991_k();
			HangingEntity gooEntity;

			gooEntity = new GooEntity(world, targetPos, side);

			CompoundNBT nbt = stack.func_77978_p();

			if (nbt != null)
			{
				// Stack NBT is applied to the entity before validation, so stored data such as the
				// goo id shapes the placed entity.
				EntityType.func_208048_a(world, player, gooEntity, nbt);
			}

			// The entity is added only if it survives its placement check; otherwise the use is
			// consumed without spawning anything.
			if (gooEntity.func_70518_d())
			{
				// Only the server spawns the entity and plays its placement sound, while the stack
				// shrinks on both sides to keep the client in sync.
				if (!world.field_72995_K)
				{
					gooEntity.func_184523_o();
					world.func_217376_c(gooEntity);
				}

				stack.func_190918_g(1);
				return ActionResultType.func_233537_a_(world.field_72995_K);
			}
			else
			{
				return ActionResultType.CONSUME;
			}
		}
	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		// Only stacks carrying an EntityTag show the goo id; stacks without one get no tooltip
		// line.
		if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("EntityTag"))
		{
			String id = stack.func_77978_p().func_74775_l("EntityTag").func_74779_i("Goo");

			tooltip.add(new StringTextComponent(id));
		}
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items)
	{
		if(this.func_194125_a(group))
		{
			// Builds one tagged stack per entry in the goo registry, so the tab list follows the
			// registry's iteration order.
			for(GooType gooType : ModRegistries.GOO)
			{
				CompoundNBT nbt = new CompoundNBT();
				CompoundNBT entityTag = new CompoundNBT();
				entityTag.func_74778_a("Goo", gooType.getRegistryName().toString());
				nbt.func_218657_a("EntityTag", entityTag);
				ItemStack stack = new ItemStack(this);
				stack.func_77982_d(nbt);

				items.add(stack);
			}
		}
	}
}
