// Stand-in for Minecraft 1.16.5: Item (an item type with its properties and overridable use behaviour).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Base item type: the constructor copies a chained Properties builder's settings and records the
 * item in a construction-order ID list. The hit, block-destroyed, use and interaction hooks pass,
 * return false or do nothing, except for food. For food, right-click starts use when the player
 * can eat, use lasts 16 ticks if fast and 32 otherwise, and finishing hands the stack to the
 * entity's func_213357_a. Many Forge-named methods forward to SRG-named ones, and tool levels sit
 * in a map filled by addToolType. A positive maxDamage forces a stack size of 1, and setting a
 * stack size after it throws.
 */
public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
	/** BLOCK_TO_ITEM: filled by BlockItem */
	public static final Map<Block, Item> field_179220_a = new IdentityHashMap<>();
	/** ATTACK_DAMAGE_MODIFIER */
	protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	/** ATTACK_SPEED_MODIFIER */
	protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	/** random */
	protected static final java.util.Random field_77697_d = new java.util.Random();
	private static final List<Item> ID_LIST = new ArrayList<>();
	private static final Map<Item, Integer> ID_MAP = new IdentityHashMap<>();

	/** group */
	protected final ItemGroup field_77701_a;
	/** rarity */
	private final Rarity field_208075_l;
	/** maxStackSize */
	private final int field_77777_bU;
	/** maxDamage (the mod sets it on vanilla items) */
	public int field_77699_b;
	/** burnsInFire (not immune to fire) */
	private final boolean field_234684_c_;
	/** containerItem */
	private final Item field_77700_c;
	/** translationKey */
	@Nullable
	private String field_77774_bZ;
	/** food */
	@Nullable
	private final Food field_219974_q;
	protected final boolean canRepair;
	private final Map<ToolType, Integer> toolClasses = new HashMap<>();
	/** Forge's item renderer supplier (ItemAccess sets it) */
	private Supplier<ItemStackTileEntityRenderer> ister;

	public Item(Item.Properties properties) {
		this.field_77701_a = properties.group;
		this.field_208075_l = properties.rarity;
		this.field_77700_c = properties.containerItem;
		this.field_77699_b = properties.maxDamage;
		this.field_77777_bU = properties.maxStackSize;
		this.field_219974_q = properties.food;
		this.field_234684_c_ = properties.immuneToFire;
		this.canRepair = properties.canRepair;
		this.toolClasses.putAll(properties.toolClasses);
		// resolved only when a renderer is asked for, so no client class is touched on a server
		final Supplier<Callable<ItemStackTileEntityRenderer>> isterSupplier = properties.ister;
		this.ister = isterSupplier == null ? null : () -> {
			try {
				return isterSupplier.get().call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		};
		// IDs here follow construction order, and func_150891_b and func_150899_d read this list.
		// The game looks both up in the item registry instead.
		synchronized (ID_LIST) {
			ID_MAP.put(this, ID_LIST.size());
			ID_LIST.add(this);
		}
	}

	/** getIdFromItem */
	public static int func_150891_b(Item itemIn) {
		if (itemIn == null) {
			return 0;
		}
		Integer id = ID_MAP.get(itemIn);
		return id == null ? 0 : id;
	}

	/** getItemById */
	public static Item func_150899_d(int id) {
		return id >= 0 && id < ID_LIST.size() ? ID_LIST.get(id) : Items.field_190931_a;
	}

	/** getItemFromBlock */
	public static Item func_150898_a(Block blockIn) {
		return blockIn == null ? Items.field_190931_a : blockIn.func_199767_j();
	}

	/** asItem */
	@Override
	public Item func_199767_j() {
		return this;
	}

	// ---- behaviour items override ----

	/** onItemRightClick */
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);
		if (this.func_219971_r()) {
			if (playerIn.func_71043_e(this.func_219967_s().func_221468_d())) {
				playerIn.func_184598_c(handIn);
				return ActionResult.func_226249_b_(stack);
			}
			return ActionResult.func_226251_d_(stack);
		}
		return ActionResult.func_226250_c_(stack);
	}

	/** onItemUse */
	public ActionResultType func_195939_a(ItemUseContext context) {
		return ActionResultType.PASS;
	}

	/** onItemUseFinish */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
		return this.func_219971_r() ? entityLiving.func_213357_a(worldIn, stack) : stack;
	}

	/** Forge (IForgeItem): a player's attack calls this first; true stops the attack. */
	public boolean onLeftClickEntity(ItemStack stack, net.minecraft.entity.player.PlayerEntity player, net.minecraft.entity.Entity entity) {
		return false;
	}

	/** onPlayerStoppedUsing */
	public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
	}

	/** onUse: each tick while being used */
	public void func_219972_a(World worldIn, LivingEntity livingEntityIn, ItemStack stack, int count) {
	}

	/** getUseDuration */
	public int func_77626_a(ItemStack stack) {
		if (this.func_219971_r()) {
			return this.func_219967_s().func_221465_e() ? 16 : 32;
		}
		return 0;
	}

	/** getUseAction */
	public UseAction func_77661_b(ItemStack stack) {
		return this.func_219971_r() ? UseAction.EAT : UseAction.NONE;
	}

	/** itemInteractionForEntity */
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
		return ActionResultType.PASS;
	}

	/** hitEntity */
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	/** onBlockDestroyed */
	public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
		return false;
	}

	/** canHarvestBlock */
	public boolean func_150897_b(BlockState blockIn) {
		return false;
	}

	/** getDestroySpeed */
	public float func_150893_a(ItemStack stack, BlockState state) {
		return 1.0F;
	}

	/** canPlayerBreakBlockWhileHolding */
	public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
		return true;
	}

	/** inventoryTick */
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
	}

	/** onCreated */
	public void func_77622_d(ItemStack stack, World worldIn, PlayerEntity playerIn) {
	}

	/** SRG name of addInformation; the tooltip path calls it, so items' overrides run */
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		this.addInformation(stack, worldIn, tooltip, flagIn);
	}

	/** addInformation (mixin target) */
	public void addInformation(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	}

	/** getDisplayName */
	public ITextComponent func_200295_i(ItemStack stack) {
		return new TranslationTextComponent(this.func_77667_c(stack));
	}

	/** getName */
	public ITextComponent func_200296_o() {
		return new TranslationTextComponent(this.func_77658_a());
	}

	/** getDefaultTranslationKey */
	protected String func_195935_o() {
		// An unregistered item gets "item.unregistered" here, where the game's key helper gives
		// "item.unregistered_sadface".
		if (this.field_77774_bZ == null) {
			ResourceLocation name = this.getRegistryName();
			this.field_77774_bZ = name == null ? "item.unregistered" : "item." + name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
		}
		return this.field_77774_bZ;
	}

	/** getTranslationKey */
	public String func_77658_a() {
		return this.func_195935_o();
	}

	/** getTranslationKey(stack) */
	public String func_77667_c(ItemStack stack) {
		return this.func_77658_a();
	}

	/** hasEffect */
	public boolean func_77636_d(ItemStack stack) {
		return stack.func_77948_v();
	}

	/** getRarity */
	public Rarity func_77613_e(ItemStack stack) {
		if (!stack.func_77948_v()) {
			return this.field_208075_l;
		}
		switch (this.field_208075_l) {
		case COMMON:
		case UNCOMMON:
			return Rarity.RARE;
		case RARE:
			return Rarity.EPIC;
		default:
			return this.field_208075_l;
		}
	}

	/** isEnchantable */
	public boolean func_77616_k(ItemStack stack) {
		return this.func_77639_j() == 1 && this.func_77645_m();
	}

	/** getItemEnchantability */
	public int func_77619_b() {
		return 0;
	}

	/** getIsRepairable */
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	/** isCrossbow */
	public boolean func_219970_i(ItemStack stack) {
		return false;
	}

	/** fillItemGroup */
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (this.func_194125_a(group)) {
			items.add(new ItemStack(this));
		}
	}

	/** isInGroup */
	protected boolean func_194125_a(ItemGroup group) {
		ItemGroup mine = this.func_77640_w();
		return mine != null && (group == ItemGroup.field_78027_g || group == mine);
	}

	/** getGroup */
	@Nullable
	public final ItemGroup func_77640_w() {
		return this.field_77701_a;
	}

	/** getAttributeModifiers(slot) */
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
		return ImmutableMultimap.of();
	}

	/** getMaxStackSize */
	public final int func_77639_j() {
		return this.field_77777_bU;
	}

	/** getMaxDamage */
	public final int func_77612_l() {
		return this.field_77699_b;
	}

	/** isDamageable */
	public boolean func_77645_m() {
		return this.field_77699_b > 0;
	}

	/** getContainerItem */
	@Nullable
	public final Item func_77668_q() {
		return this.field_77700_c;
	}

	/** hasContainerItem */
	public boolean func_77634_r() {
		return this.field_77700_c != null;
	}

	/** isFood */
	public boolean func_219971_r() {
		return this.field_219974_q != null;
	}

	/** getFood */
	@Nullable
	public Food func_219967_s() {
		return this.field_219974_q;
	}

	/** isImmuneToFire */
	public boolean func_234687_u_() {
		return this.field_234684_c_;
	}

	/** isIn(tag) */
	public boolean func_206844_a(ITag<Item> tagIn) {
		// A null tag gives false here, where the game calls the tag directly.
		return tagIn != null && tagIn.func_230235_a_(this);
	}

	/** shouldSyncTag */
	public boolean func_77651_p() {
		return true;
	}

	@Override
	public String toString() {
		ResourceLocation name = this.getRegistryName();
		return name == null ? super.toString() : name.func_110623_a();
	}

	// ---- Forge (IForgeItem) ----

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
		return this.func_111205_h(slot);
	}

	/** MCP name (mixin target in ItemStack) kept with the Forge signature above. */
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		return ActionResultType.PASS;
	}

	public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, PlayerEntity player) {
		return false;
	}

	public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
		return false;
	}

	public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return !oldStack.equals(newStack);
	}

	public boolean doesSneakBypassUse(ItemStack stack, IWorldReader world, BlockPos pos, PlayerEntity player) {
		return false;
	}

	public boolean isShield(ItemStack stack, @Nullable LivingEntity entity) {
		return false;
	}

	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		return true;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		return enchantment.func_92089_a(stack);
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
		return null;
	}

	@Nullable
	public CompoundNBT getShareTag(ItemStack stack) {
		return stack.func_77978_p();
	}

	public void readShareTag(ItemStack stack, @Nullable CompoundNBT nbt) {
		stack.func_77982_d(nbt);
	}

	public int getMaxDamage(ItemStack stack) {
		return this.func_77612_l();
	}

	public boolean isDamageable(ItemStack stack) {
		return this.func_77645_m();
	}

	public int getDamage(ItemStack stack) {
		// This reads through getOrCreateTag, so asking a tagless stack for its damage attaches an
		// empty tag to it. Forge returns 0 without creating a tag.
		return stack.func_196082_o().func_74762_e("Damage");
	}

	public void setDamage(ItemStack stack, int damage) {
		stack.func_196082_o().func_74768_a("Damage", Math.max(0, damage));
	}

	public boolean isDamaged(ItemStack stack) {
		return this.getDamage(stack) > 0;
	}

	public int getItemStackLimit(ItemStack stack) {
		return this.func_77639_j();
	}

	public boolean isRepairable(ItemStack stack) {
		return this.canRepair && this.isDamageable(stack);
	}

	public Set<ToolType> getToolTypes(ItemStack stack) {
		return Collections.unmodifiableSet(this.toolClasses.keySet());
	}

	public int getHarvestLevel(ItemStack stack, ToolType tool, @Nullable PlayerEntity player, @Nullable BlockState blockState) {
		Integer level = this.toolClasses.get(tool);
		return level == null ? -1 : level;
	}

	public int getItemEnchantability(ItemStack stack) {
		return this.func_77619_b();
	}

	public boolean hasContainerItem(ItemStack stack) {
		return this.func_77634_r();
	}

	public ItemStack getContainerItem(ItemStack itemStack) {
		return this.func_77634_r() ? new ItemStack(this.func_77668_q()) : ItemStack.field_190927_a;
	}

	public int getBurnTime(ItemStack itemStack) {
		return -1;
	}

	public Item getItem() {
		return this;
	}

	/** getDefaultInstance */
	public ItemStack func_190903_i() {
		return new ItemStack(this);
	}

	@Nullable
	public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack) {
		return null;
	}

	@Nullable
	public <A extends net.minecraft.client.renderer.entity.model.BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, A _default) {
		return null;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
		return null;
	}

	public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
	}

	/** canContinueUsing (Forge's IForgeItem): whether a use goes on when another stack replaces it in the hand; by default while it is the same item. */
	public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
		return ItemStack.func_185132_d(oldStack, newStack);
	}

	public final ItemStackTileEntityRenderer getItemStackTileEntityRenderer() {
		// Without an ister this returns null, where Forge falls back to the shared default
		// renderer instance.
		return this.ister == null ? null : this.ister.get();
	}

	public static class Properties {
		private int maxStackSize = 64;
		private int maxDamage;
		private Item containerItem;
		private ItemGroup group;
		private Rarity rarity = Rarity.COMMON;
		private Food food;
		private boolean immuneToFire;
		private boolean canRepair = true;
		private Map<ToolType, Integer> toolClasses = new HashMap<>();
		private Supplier<Callable<ItemStackTileEntityRenderer>> ister;

		/** food */
		public Item.Properties func_221540_a(Food foodIn) {
			this.food = foodIn;
			return this;
		}

		/** maxStackSize */
		public Item.Properties func_200917_a(int maxStackSizeIn) {
			if (this.maxDamage > 0) {
				throw new RuntimeException("Unable to have damage AND stack.");
			}
			this.maxStackSize = maxStackSizeIn;
			return this;
		}

		/** defaultMaxDamage */
		public Item.Properties func_200915_b(int maxDamageIn) {
			return this.maxDamage == 0 ? this.func_200918_c(maxDamageIn) : this;
		}

		/** maxDamage */
		public Item.Properties func_200918_c(int maxDamageIn) {
			this.maxDamage = maxDamageIn;
			this.maxStackSize = 1;
			return this;
		}

		/** containerItem */
		public Item.Properties func_200919_a(Item containerItemIn) {
			this.containerItem = containerItemIn;
			return this;
		}

		/** group */
		public Item.Properties func_200916_a(ItemGroup groupIn) {
			this.group = groupIn;
			return this;
		}

		/** rarity */
		public Item.Properties func_208103_a(Rarity rarityIn) {
			this.rarity = rarityIn;
			return this;
		}

		/** isImmuneToFire */
		public Item.Properties func_234689_a_() {
			this.immuneToFire = true;
			return this;
		}

		public Item.Properties setNoRepair() {
			this.canRepair = false;
			return this;
		}

		public Item.Properties addToolType(ToolType type, int level) {
			this.toolClasses.put(type, level);
			return this;
		}

		public Item.Properties setISTER(Supplier<Callable<ItemStackTileEntityRenderer>> ister) {
			this.ister = ister;
			return this;
		}

		public int getMaxStackSize() { return maxStackSize; }
		public int getMaxDamage() { return maxDamage; }
		public ItemGroup getGroup() { return group; }
		public Rarity getRarity() { return rarity; }
		public Food getFood() { return food; }
	}
}
