// Stand-in for Minecraft 1.16.5: SwordItem (a weapon with attack damage and speed modifiers).
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SwordItem extends TieredItem {
	/** attackDamage (named so for SwordItemAccess) */
	private final float attackDamage;
	/** attributeModifiers (named so for SwordItemAccess) */
	private final Multimap<Attribute, AttributeModifier> attributeModifiers;

	public SwordItem(IItemTier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builderIn) {
		super(tier, builderIn);
		this.attackDamage = (float) attackDamageIn + tier.func_200929_c();
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.attackDamage, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier", (double) attackSpeedIn, AttributeModifier.Operation.ADDITION));
		this.attributeModifiers = builder.build();
	}

	/** getAttackDamage */
	public float func_200894_d() {
		return this.attackDamage;
	}

	@Override
	public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
		return !player.func_184812_l_();
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		// Any block other than cobweb gives 1.0 in this stub, whereas Minecraft gives 1.5 for
		// plant, tall plant, coral, leaves and gourd materials.
		return state.func_203425_a(net.minecraft.block.Blocks.field_196553_aF) ? 15.0F : 1.0F;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// The break callback is empty here; Minecraft's sends the main-hand break animation when
		// the sword breaks.
		stack.func_222118_a(1, attacker, (entity) -> {
		});
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
		if (state.func_185887_b(worldIn, pos) != 0.0F) {
			stack.func_222118_a(2, entityLiving, (entity) -> {
			});
		}
		return true;
	}

	@Override
	public boolean func_150897_b(BlockState blockIn) {
		return blockIn.func_203425_a(net.minecraft.block.Blocks.field_196553_aF);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
		return equipmentSlot == EquipmentSlotType.MAINHAND ? this.attributeModifiers : super.func_111205_h(equipmentSlot);
	}
}
