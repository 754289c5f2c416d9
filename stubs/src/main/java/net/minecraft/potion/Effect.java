// Stand-in for Minecraft 1.16.5: Effect (a status effect: type, colour, per-tick action, attribute modifiers).
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.Maps;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	/**
	 * Ids come from the order in which effects are constructed, starting at 1, not from the game's
	 * effect registry.
	 */
	private static final List<Effect> BY_ID = new ArrayList<>();
	private final Map<Attribute, AttributeModifier> attributeModifierMap = Maps.newHashMap();
	private final EffectType type;
	private final int liquidColor;
	@Nullable
	private String name;

	protected Effect(EffectType typeIn, int liquidColorIn) {
		this.type = typeIn;
		this.liquidColor = liquidColorIn;
		synchronized (BY_ID) {
			BY_ID.add(this);
		}
	}

	/** get(id) */
	@Nullable
	public static Effect func_188412_a(int potionID) {
		return potionID >= 1 && potionID <= BY_ID.size() ? BY_ID.get(potionID - 1) : null;
	}

	/** getId */
	public static int func_188409_a(Effect potionIn) {
		return BY_ID.indexOf(potionIn) + 1;
	}

	/**
	 * performEffect: what the effect does each time it is ready, on the server. Of the vanilla effects the mod gives:
	 * regeneration heals one, poison hurts one (leaving at least one health), wither hurts one, saturation feeds a player.
	 */
	public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier) {
		// Unlike the game, this returns at once on the client for every effect, and hunger,
		// instant health and instant damage do nothing here.
		if (entityLivingBaseIn.field_70170_p.field_72995_K) return;
		if (this == Effects.field_76428_l) {
			if (entityLivingBaseIn.func_110143_aJ() < entityLivingBaseIn.func_110138_aP()) entityLivingBaseIn.func_70691_i(1.0F);
		} else if (this == Effects.field_76436_u) {
			if (entityLivingBaseIn.func_110143_aJ() > 1.0F) entityLivingBaseIn.func_70097_a(net.minecraft.util.DamageSource.field_76376_m, 1.0F);
		} else if (this == Effects.field_82731_v) {
			entityLivingBaseIn.func_70097_a(net.minecraft.util.DamageSource.field_82727_n, 1.0F);
		} else if (this == Effects.field_76443_y && entityLivingBaseIn instanceof net.minecraft.entity.player.PlayerEntity) {
			((net.minecraft.entity.player.PlayerEntity) entityLivingBaseIn).func_71024_bL().func_75122_a(amplifier + 1, 1.0F);
		}
	}

	/** MCP name of func_76394_a (EffectInstance calls it; mixin redirect target). */
	public void performEffect(LivingEntity entityLivingBaseIn, int amplifier) {
		this.func_76394_a(entityLivingBaseIn, amplifier);
	}

	/** affectEntity: for instant effects */
	public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entityLivingBaseIn, int amplifier, double health) {
		// The game scales instant healing and damage by the health factor and credits the sources;
		// here both are ignored.
		this.func_76394_a(entityLivingBaseIn, amplifier);
	}

	/** isReady: regeneration every 50, poison every 25 and wither every 40 ticks, each halved per amplifier level; saturation every tick */
	public boolean func_76397_a(int duration, int amplifier) {
		int interval;
		if (this == Effects.field_76428_l) interval = 50 >> amplifier;
		else if (this == Effects.field_76436_u) interval = 25 >> amplifier;
		else if (this == Effects.field_82731_v) interval = 40 >> amplifier;
		else return this == Effects.field_76443_y;
		return interval <= 0 || duration % interval == 0;
	}

	/** isInstant */
	public boolean func_76403_b() {
		return false;
	}

	/** getOrCreateDescriptionId */
	protected String func_210758_b() {
		if (this.name == null) {
			net.minecraft.util.ResourceLocation id = this.getRegistryName();
			// The game names an unregistered effect effect.unregistered_sadface.
			this.name = id == null ? "effect.unregistered" : "effect." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
		}
		return this.name;
	}

	/** getName */
	public String func_76393_a() {
		return this.func_210758_b();
	}

	/** getDisplayName */
	public ITextComponent func_199286_c() {
		return new TranslationTextComponent(this.func_76393_a());
	}

	/** getEffectType */
	public EffectType func_220303_e() {
		return this.type;
	}

	/** getLiquidColor */
	public int func_76401_j() {
		return this.liquidColor;
	}

	/** addAttributesModifier */
	public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::func_76393_a, amount, operation));
		return this;
	}

	/** getAttributeModifierMap */
	public Map<Attribute, AttributeModifier> func_111186_k() {
		return this.attributeModifierMap;
	}

	/** removeAttributesModifiersFromEntity */
	public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			ModifiableAttributeInstance instance = attributeMapIn.func_233779_a_(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
			}
		}
	}

	/** applyAttributesModifiersToEntity */
	public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			ModifiableAttributeInstance instance = attributeMapIn.func_233779_a_(entry.getKey());
			if (instance != null) {
				AttributeModifier modifier = entry.getValue();
				instance.func_111124_b(modifier);
				instance.func_233769_c_(new AttributeModifier(modifier.func_111167_a(), this.func_76393_a() + " " + amplifier, this.func_111183_a(amplifier, modifier), modifier.func_220375_c()));
			}
		}
	}

	/** getAttributeModifierAmount */
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.func_111164_d() * (double) (amplifier + 1);
	}

	/** isBeneficial */
	public boolean func_188408_i() {
		return this.type == EffectType.BENEFICIAL;
	}

	// ---- Forge (IForgeEffect) ----

	public boolean shouldRender(EffectInstance effect) {
		return true;
	}

	public boolean shouldRenderInvText(EffectInstance effect) {
		return true;
	}

	public boolean shouldRenderHUD(EffectInstance effect) {
		return true;
	}

	public List<ItemStack> getCurativeItems() {
		List<ItemStack> ret = new ArrayList<>();
		ret.add(new ItemStack(Items.field_151117_aB));
		return ret;
	}
}
