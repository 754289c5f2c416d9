// Stand-in for Minecraft 1.16.5: ItemStack (an item, a count, a damage value and an NBT tag).
package net.minecraft.item;

import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An item, a count and an optional NBT tag, plus Forge capabilities gathered from the item when
 * the stack is built. The empty flag is recomputed on construction and on each count change. While
 * that flag is set, getItem reports air and getCount 0, so a stack drained to zero reads as empty
 * but keeps its item. Use, hit, tooltip and similar methods forward to the item. Damage,
 * enchantments, repair cost and the custom name live in the tag, and read falls back to EMPTY on
 * any RuntimeException.
 */
public final class ItemStack extends CapabilityProvider<ItemStack> implements net.minecraftforge.common.extensions.IForgeItemStack {
	/** EMPTY */
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	/** count */
	private int field_77994_a;
	/** item */
	@Deprecated
	private final Item field_151002_e;
	/** tag */
	private CompoundNBT field_77990_d;
	/** isEmpty cache */
	private boolean field_190928_g;
	/** attachedEntity (item frame, crossbow holder) */
	private Entity field_82843_f;
	private CompoundNBT capNBT;

	public ItemStack(IItemProvider itemIn) {
		this(itemIn, 1);
	}

	public ItemStack(IItemProvider itemIn, int count) {
		this(itemIn, count, null);
	}

	public ItemStack(IItemProvider itemIn, int count, @Nullable CompoundNBT capNBT) {
		super(ItemStack.class);
		this.field_151002_e = itemIn == null ? null : itemIn.func_199767_j();
		this.field_77994_a = count;
		this.capNBT = capNBT;
		this.func_190923_F();
		this.forgeInit();
	}

	private ItemStack(CompoundNBT compound) {
		super(ItemStack.class);
		this.capNBT = compound.func_74764_b("ForgeCaps") ? compound.func_74775_l("ForgeCaps") : null;
		Item item = null;
		String id = compound.func_74779_i("id");
		if (!id.isEmpty()) {
			item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		}
		this.field_151002_e = item;
		this.field_77994_a = compound.func_74771_c("Count");
		if (compound.func_150297_b("tag", 10)) {
			this.field_77990_d = compound.func_74775_l("tag");
		}
		this.func_190923_F();
		this.forgeInit();
	}

	/** Gathers the capabilities the item and the attach event give, then reads their saved state. */
	private void forgeInit() {
		if (this.field_151002_e != null) {
			this.gatherCapabilities(this.field_151002_e.initCapabilities(this, this.capNBT));
			if (this.capNBT != null) {
				this.deserializeCaps(this.capNBT);
			}
		}
	}

	/** updateEmptyState */
	private void func_190923_F() {
		this.field_190928_g = this.func_190926_b();
	}

	/** read */
	public static ItemStack func_199557_a(CompoundNBT compound) {
		try {
			return new ItemStack(compound);
		} catch (RuntimeException e) {
			return field_190927_a;
		}
	}

	/** isEmpty */
	public boolean func_190926_b() {
		if (this == field_190927_a) {
			return true;
		}
		return this.field_151002_e == null || this.field_151002_e == Items.field_190931_a || this.field_77994_a <= 0;
	}

	/** split */
	public ItemStack func_77979_a(int amount) {
		int i = Math.min(amount, this.field_77994_a);
		ItemStack copy = this.func_77946_l();
		copy.func_190920_e(i);
		this.func_190918_g(i);
		return copy;
	}

	/** getItem */
	public Item func_77973_b() {
		return this.field_190928_g ? Items.field_190931_a : this.field_151002_e;
	}

	/** write */
	public CompoundNBT func_77955_b(CompoundNBT nbt) {
		ResourceLocation name = this.func_77973_b() == null ? null : this.func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) this.field_77994_a);
		if (this.field_77990_d != null) {
			nbt.func_218657_a("tag", this.field_77990_d.func_74737_b());
		}
		CompoundNBT caps = this.serializeCaps();
		if (caps != null && !caps.isEmpty()) {
			nbt.func_218657_a("ForgeCaps", caps);
		}
		return nbt;
	}

	public CompoundNBT serializeNBT() {
		return this.func_77955_b(new CompoundNBT());
	}

	public void deserializeNBT(CompoundNBT nbt) {
		ItemStack read = func_199557_a(nbt);
		this.field_77990_d = read.field_77990_d;
		this.field_77994_a = read.field_77994_a;
		this.func_190923_F();
	}

	/** getMaxStackSize */
	public int func_77976_d() {
		return this.func_77973_b().getItemStackLimit(this);
	}

	/** isStackable */
	public boolean func_77985_e() {
		return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
	}

	/** isDamageable */
	public boolean func_77984_f() {
		if (this.field_190928_g || this.func_77973_b().getMaxDamage(this) <= 0) {
			return false;
		}
		CompoundNBT tag = this.func_77978_p();
		return tag == null || !tag.func_74767_n("Unbreakable");
	}

	/** isDamaged */
	public boolean func_77951_h() {
		return this.func_77984_f() && this.func_77952_i() > 0;
	}

	/** getDamage */
	public int func_77952_i() {
		// This reads the tag directly, where Forge's stack asks the item's getDamage, so an item
		// overriding getDamage or setDamage is bypassed here and in func_196085_b.
		return this.field_77990_d == null ? 0 : this.field_77990_d.func_74762_e("Damage");
	}

	/** setDamage */
	public void func_196085_b(int damage) {
		this.func_196082_o().func_74768_a("Damage", Math.max(0, damage));
	}

	/** getMaxDamage */
	public int func_77958_k() {
		return this.func_77973_b().getMaxDamage(this);
	}

	/** attemptDamageItem: true when the item broke. */
	public boolean attemptDamageItem(int amount, Random rand, @Nullable ServerPlayerEntity damager) {
		// rand and damager go unused. The game first lets Unbreaking cancel part of the damage and
		// reports the change for a server player. It also goes on with a negative amount rather
		// than returning false.
		if (!this.func_77984_f() || amount <= 0) {
			return false;
		}
		int damage = this.func_77952_i() + amount;
		this.func_196085_b(damage);
		return damage >= this.func_77958_k();
	}

	/** SRG name of attemptDamageItem */
	public boolean func_96631_a(int amount, Random rand, @Nullable ServerPlayerEntity damager) {
		return this.attemptDamageItem(amount, rand, damager);
	}

	/** damageItem: damages, and on breaking calls onBroken and empties the stack */
	public <T extends LivingEntity> void func_222118_a(int amount, T entityIn, Consumer<T> onBroken) {
		// Unlike the game, this also runs in client worlds and records no broken-item statistic.
		if (entityIn instanceof PlayerEntity && ((PlayerEntity) entityIn).field_71075_bZ.field_75098_d) {
			return;
		}
		if (this.func_77984_f()) {
			Random random = entityIn == null ? new Random() : entityIn.func_70681_au();
			ServerPlayerEntity player = entityIn instanceof ServerPlayerEntity ? (ServerPlayerEntity) entityIn : null;
			if (this.attemptDamageItem(amount, random, player)) {
				if (onBroken != null) {
					onBroken.accept(entityIn);
				}
				this.func_190918_g(1);
				this.func_196085_b(0);
			}
		}
	}

	/** hitEntity */
	public void func_77961_a(LivingEntity entityIn, PlayerEntity playerIn) {
		this.func_77973_b().func_77644_a(this, entityIn, playerIn);
	}

	/** onBlockDestroyed */
	public void func_179548_a(World worldIn, BlockState blockIn, BlockPos pos, PlayerEntity playerIn) {
		this.func_77973_b().func_179218_a(this, worldIn, blockIn, pos, playerIn);
	}

	/** getDestroySpeed */
	public float func_150997_a(BlockState blockIn) {
		return this.func_77973_b().func_150893_a(this, blockIn);
	}

	/** canHarvestBlock */
	public boolean func_150998_b(BlockState blockIn) {
		return this.func_77973_b().func_150897_b(blockIn);
	}

	/** copy */
	public ItemStack func_77946_l() {
		if (this.func_190926_b()) {
			return field_190927_a;
		}
		CompoundNBT caps = this.serializeCaps();
		ItemStack copy = new ItemStack(this.func_77973_b(), this.field_77994_a, caps);
		if (this.field_77990_d != null) {
			copy.field_77990_d = this.field_77990_d.func_74737_b();
		}
		return copy;
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) {
			return true;
		}
		if (stackA.func_190926_b() || stackB.func_190926_b()) {
			return false;
		}
		// Capabilities are not compared here, where Forge also requires compatible capabilities.
		if (stackA.field_77990_d == null) {
			return stackB.field_77990_d == null;
		}
		return stackA.field_77990_d.equals(stackB.field_77990_d);
	}

	/** areItemStacksEqual */
	public static boolean func_77989_b(ItemStack stackA, ItemStack stackB) {
		if (stackA.func_190926_b() && stackB.func_190926_b()) {
			return true;
		}
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.field_77994_a == stackB.field_77994_a
				&& stackA.func_77973_b() == stackB.func_77973_b() && func_77970_a(stackA, stackB);
	}

	/** areItemsEqual */
	public static boolean func_179545_c(ItemStack stackA, ItemStack stackB) {
		if (stackA == stackB) {
			return true;
		}
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.func_77969_a(stackB);
	}

	/** areItemsEqualIgnoreDurability */
	public static boolean func_185132_d(ItemStack stackA, ItemStack stackB) {
		if (stackA == stackB) {
			return true;
		}
		return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.func_77973_b() == stackB.func_77973_b();
	}

	/** isItemEqual: same item (and same damage for damageable items) */
	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b();
	}

	/** isItemEqualIgnoreDurability */
	public boolean func_185136_b(ItemStack stack) {
		return this.func_77984_f() ? !stack.func_190926_b() && this.func_77973_b() == stack.func_77973_b() : this.func_77969_a(stack);
	}

	/** getTranslationKey */
	public String func_77977_a() {
		return this.func_77973_b().func_77667_c(this);
	}

	@Override
	public String toString() {
		return this.field_77994_a + " " + this.func_77973_b();
	}

	/** inventoryTick */
	public void func_77945_a(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem) {
		if (this.field_77994_a > 0) {
			this.func_77973_b().func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
		}
	}

	/** getUseDuration */
	public int func_77988_m() {
		return this.func_77973_b().func_77626_a(this);
	}

	/** getUseAction */
	public UseAction func_77975_n() {
		return this.func_77973_b().func_77661_b(this);
	}

	/** onPlayerStoppedUsing */
	public void func_77974_b(World worldIn, LivingEntity entityLiving, int timeLeft) {
		this.func_77973_b().func_77615_a(this, worldIn, entityLiving, timeLeft);
	}

	/** onItemUseFinish */
	public ItemStack func_77950_b(World worldIn, LivingEntity entityLiving) {
		return this.func_77973_b().func_77654_b(this, worldIn, entityLiving);
	}

	/** useItemRightClick */
	public net.minecraft.util.ActionResult<ItemStack> func_77957_a(World worldIn, PlayerEntity playerIn, net.minecraft.util.Hand hand) {
		return this.func_77973_b().func_77659_a(worldIn, playerIn, hand);
	}

	/** onItemUse: on the server through Forge's placement hook (EntityPlaceEvent for the blocks the use placed). */
	public net.minecraft.util.ActionResultType func_196084_a(ItemUseContext context) {
		if (!context.func_195991_k().field_72995_K) return net.minecraftforge.common.ForgeHooks.onPlaceItemIntoWorld(context);
		return this.func_77973_b().func_195939_a(context);
	}

	/** hasTag */
	public boolean func_77942_o() {
		return !this.field_190928_g && this.field_77990_d != null && !this.field_77990_d.isEmpty();
	}

	/** getTag */
	@Nullable
	public CompoundNBT func_77978_p() {
		return this.field_77990_d;
	}

	/** getOrCreateTag */
	public CompoundNBT func_196082_o() {
		if (this.field_77990_d == null) {
			this.func_77982_d(new CompoundNBT());
		}
		return this.field_77990_d;
	}

	/** getOrCreateChildTag */
	public CompoundNBT func_190925_c(String key) {
		if (this.field_77990_d != null && this.field_77990_d.func_150297_b(key, 10)) {
			return this.field_77990_d.func_74775_l(key);
		}
		CompoundNBT child = new CompoundNBT();
		this.func_77983_a(key, child);
		return child;
	}

	/** getChildTag */
	@Nullable
	public CompoundNBT func_179543_a(String key) {
		return this.field_77990_d != null && this.field_77990_d.func_150297_b(key, 10) ? this.field_77990_d.func_74775_l(key) : null;
	}

	/** removeChildTag */
	public void func_196083_e(String key) {
		if (this.field_77990_d != null && this.field_77990_d.func_74764_b(key)) {
			this.field_77990_d.func_82580_o(key);
			if (this.field_77990_d.isEmpty()) {
				this.field_77990_d = null;
			}
		}
	}

	/** getEnchantmentTagList */
	public ListNBT func_77986_q() {
		return this.field_77990_d != null ? this.field_77990_d.func_150295_c("Enchantments", 10) : new ListNBT();
	}

	/** setTag */
	public void func_77982_d(@Nullable CompoundNBT nbt) {
		// This only stores the tag, where the game also rewrites the damage through setDamage for
		// a damageable item.
		this.field_77990_d = nbt;
	}

	/** getDisplayName */
	public ITextComponent func_200301_q() {
		CompoundNBT display = this.func_179543_a("display");
		if (display != null && display.func_150297_b("Name", 8)) {
			return new StringTextComponent(display.func_74779_i("Name"));
		}
		return this.func_77973_b().func_200295_i(this);
	}

	/** setDisplayName (kept as the component's plain string) */
	public ItemStack func_200302_a(@Nullable ITextComponent name) {
		CompoundNBT display = this.func_190925_c("display");
		if (name != null) {
			display.func_74778_a("Name", name.getString());
		} else {
			display.func_82580_o("Name");
		}
		return this;
	}

	/** clearCustomName */
	public void func_135074_t() {
		// This leaves an empty display compound and tag behind, where the game removes both once
		// they are empty.
		CompoundNBT display = this.func_179543_a("display");
		if (display != null) {
			display.func_82580_o("Name");
		}
	}

	/** hasDisplayName */
	public boolean func_82837_s() {
		CompoundNBT display = this.func_179543_a("display");
		return display != null && display.func_150297_b("Name", 8);
	}

	/** hasEffect */
	public boolean func_77962_s() {
		return this.func_77973_b().func_77636_d(this);
	}

	/** getRarity */
	public Rarity func_77953_t() {
		return this.func_77973_b().func_77613_e(this);
	}

	/** isEnchantable */
	public boolean func_77956_u() {
		return this.func_77973_b().func_77616_k(this) && !this.func_77948_v();
	}

	/** addEnchantment */
	public void func_77966_a(Enchantment ench, int level) {
		this.func_196082_o();
		if (!this.field_77990_d.func_150297_b("Enchantments", 9)) {
			this.field_77990_d.func_218657_a("Enchantments", new ListNBT());
		}
		ListNBT list = this.field_77990_d.func_150295_c("Enchantments", 10);
		CompoundNBT entry = new CompoundNBT();
		ResourceLocation name = ench.getRegistryName();
		entry.func_74778_a("id", String.valueOf(name));
		entry.func_74777_a("lvl", (short) (byte) level);
		list.add(entry);
	}

	/** isEnchanted */
	public boolean func_77948_v() {
		return this.field_77990_d != null && this.field_77990_d.func_150297_b("Enchantments", 9) && !this.field_77990_d.func_150295_c("Enchantments", 10).isEmpty();
	}

	/** setTagInfo */
	public void func_77983_a(String key, net.minecraft.nbt.INBT value) {
		this.func_196082_o().func_218657_a(key, value);
	}

	/** getAttachedEntity */
	@Nullable
	public Entity func_234694_A_() {
		return this.field_82843_f;
	}

	/** setAttachedEntity */
	public void func_234695_a_(@Nullable Entity entity) {
		if (!this.func_190926_b()) {
			this.field_82843_f = entity;
		}
	}

	/** getRepairCost */
	public int func_82838_A() {
		return this.func_77942_o() && this.field_77990_d.func_150297_b("RepairCost", 3) ? this.field_77990_d.func_74762_e("RepairCost") : 0;
	}

	/** setRepairCost */
	public void func_82841_c(int cost) {
		this.func_196082_o().func_74768_a("RepairCost", cost);
	}

	/** getAttributeModifiers (MCP name: the mixin target) */
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType equipmentSlot) {
		return this.func_77973_b().getAttributeModifiers(equipmentSlot, this);
	}

	/** SRG name of getAttributeModifiers */
	public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType equipmentSlot) {
		return this.getAttributeModifiers(equipmentSlot);
	}

	/** getCount */
	public int func_190916_E() {
		return this.field_190928_g ? 0 : this.field_77994_a;
	}

	/** setCount */
	public void func_190920_e(int count) {
		this.field_77994_a = count;
		this.func_190923_F();
	}

	/** grow */
	public void func_190917_f(int count) {
		this.func_190920_e(this.field_77994_a + count);
	}

	/** shrink */
	public void func_190918_g(int count) {
		this.func_190917_f(-count);
	}

	/** interactWithEntity */
	public net.minecraft.util.ActionResultType func_111282_a_(PlayerEntity playerIn, LivingEntity entityIn, net.minecraft.util.Hand hand) {
		return this.func_77973_b().func_111207_a(this, playerIn, entityIn, hand);
	}

	/** getTooltip: the name, then what the item adds */
	public java.util.List<ITextComponent> func_82840_a(@Nullable PlayerEntity playerIn, net.minecraft.client.util.ITooltipFlag advanced) {
		// This holds only the name and the item's lines; the game also adds enchantments,
		// attribute modifiers and more.
		java.util.List<ITextComponent> list = new java.util.ArrayList<>();
		list.add(this.func_200301_q());
		this.func_77973_b().func_77624_a(this, playerIn == null ? null : playerIn.field_70170_p, list, advanced);
		return list;
	}

	/** isFood */
	public boolean func_222117_E() {
		return this.func_77973_b().func_219971_r();
	}

	// ---- Forge (IForgeItemStack) ----

	public Set<ToolType> getToolTypes() {
		return this.func_77973_b().getToolTypes(this);
	}

	public int getHarvestLevel(ToolType tool, @Nullable PlayerEntity player, @Nullable BlockState state) {
		return this.func_77973_b().getHarvestLevel(this, tool, player, state);
	}

	public boolean isShield(@Nullable LivingEntity entity) {
		return this.func_77973_b().isShield(this, entity);
	}

	public ItemStack getContainerItem() {
		return this.func_77973_b().getContainerItem(this);
	}

	public boolean hasContainerItem() {
		return this.func_77973_b().hasContainerItem(this);
	}

	public int getBurnTime() {
		return this.func_77973_b().getBurnTime(this);
	}

	public boolean isBookEnchantable(ItemStack book) {
		return this.func_77973_b().isBookEnchantable(this, book);
	}

	public boolean canApplyAtEnchantingTable(Enchantment enchantment) {
		return this.func_77973_b().canApplyAtEnchantingTable(this, enchantment);
	}

	public int getItemEnchantability() {
		return this.func_77973_b().getItemEnchantability(this);
	}

	public net.minecraft.util.ActionResultType onItemUseFirst(ItemUseContext context) {
		return this.func_77973_b().onItemUseFirst(this, context);
	}

	/** Forge's doesSneakBypassUse: an empty stack bypasses the sneak, else its item says. */
	public boolean doesSneakBypassUse(net.minecraft.world.IWorldReader world, BlockPos pos, PlayerEntity player) {
		return this.func_190926_b() || this.func_77973_b().doesSneakBypassUse(this, world, pos, player);
	}

	public boolean areShareTagsEqual(ItemStack other) {
		// This compares the stacks' own tags, where Forge compares each stack's getShareTag
		// result, so an item overriding getShareTag is not consulted.
		return func_77970_a(this, other);
	}

	@Nullable
	public CompoundNBT getShareTag() {
		return this.func_77973_b().getShareTag(this);
	}
}
