// Stand-in for Minecraft 1.16.5: ToolItem (a digging tool: efficiency on its blocks, attack modifiers).
package net.minecraft.item;

import java.util.Set;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ToolItem extends TieredItem {
	/** effectiveBlocks */
	private final Set<Block> field_150914_c;
	/** efficiency */
	protected final float field_77864_a;
	/** attackDamage */
	private final float field_77865_bY;
	/** toolAttributes */
	private final Multimap<Attribute, AttributeModifier> field_234674_d_;

	public ToolItem(float attackDamageIn, float attackSpeedIn, IItemTier tier, Set<Block> effectiveBlocksIn, Item.Properties builderIn) {
		super(tier, builderIn);
		this.field_150914_c = effectiveBlocksIn;
		this.field_77864_a = tier.func_200928_b();
		this.field_77865_bY = attackDamageIn + tier.func_200929_c();
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", (double) this.field_77865_bY, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", (double) attackSpeedIn, AttributeModifier.Operation.ADDITION));
		this.field_234674_d_ = builder.build();
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		if (getToolTypes(stack).stream().anyMatch(e -> state.isToolEffective(e))) {
			return this.field_77864_a;
		}
		return this.field_150914_c.contains(state.func_177230_c()) ? this.field_77864_a : 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// The break callback is empty here, unlike Minecraft, whose callback broadcasts the
		// main-hand break event when this damage breaks the stack.
		stack.func_222118_a(2, attacker, (entity) -> {
		});
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
		if (!worldIn.field_72995_K && state.func_185887_b(worldIn, pos) != 0.0F) {
			// As with hitting, the empty callback sends no main-hand break event, where Minecraft
			// sends one when mining breaks the stack.
			stack.func_222118_a(1, entityLiving, (entity) -> {
			});
		}
		return true;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
		return equipmentSlot == EquipmentSlotType.MAINHAND ? this.field_234674_d_ : super.func_111205_h(equipmentSlot);
	}

	/** getAttackDamage */
	public float func_200894_d() {
		return this.field_77865_bY;
	}
}
