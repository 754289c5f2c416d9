// Stand-in for Minecraft 1.16.5: EffectInstance (an effect with duration, amplifier and flags).
package net.minecraft.potion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class EffectInstance implements Comparable<EffectInstance>, net.minecraftforge.common.extensions.IForgeEffectInstance {
	private final Effect potion;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean showParticles;
	private boolean showIcon;
	@Nullable
	private EffectInstance hiddenEffects;
	private List<ItemStack> curativeItems;

	public EffectInstance(Effect potionIn) {
		this(potionIn, 0, 0);
	}

	public EffectInstance(Effect potionIn, int durationIn) {
		this(potionIn, durationIn, 0);
	}

	public EffectInstance(Effect potionIn, int durationIn, int amplifierIn) {
		this(potionIn, durationIn, amplifierIn, false, true);
	}

	public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn) {
		this(potionIn, durationIn, amplifierIn, ambientIn, showParticlesIn, showParticlesIn);
	}

	public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn, boolean showIconIn) {
		this(potionIn, durationIn, amplifierIn, ambientIn, showParticlesIn, showIconIn, null);
	}

	public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn, boolean showIconIn, @Nullable EffectInstance hiddenInstance) {
		this.potion = potionIn;
		this.duration = durationIn;
		this.amplifier = amplifierIn;
		this.ambient = ambientIn;
		this.showParticles = showParticlesIn;
		this.showIcon = showIconIn;
		this.hiddenEffects = hiddenInstance;
	}

	public EffectInstance(EffectInstance other) {
		this.potion = other.potion;
		this.func_230117_a_(other);
	}

	/** setPotionEffectDetails: copies every value of other */
	void func_230117_a_(EffectInstance other) {
		this.duration = other.duration;
		this.amplifier = other.amplifier;
		this.ambient = other.ambient;
		this.showParticles = other.showParticles;
		this.showIcon = other.showIcon;
		this.curativeItems = other.curativeItems == null ? null : new java.util.ArrayList<>(other.curativeItems);
	}

	/** combine: keeps the stronger or longer; true when something changed */
	public boolean func_199308_a(EffectInstance other) {
		boolean changed = false;
		// The game keeps the replaced longer effect, or a weaker but longer one, as a hidden
		// effect to fall back to; here both are dropped.
		if (other.amplifier > this.amplifier) {
			this.amplifier = other.amplifier;
			this.duration = other.duration;
			changed = true;
		} else if (other.amplifier == this.amplifier && this.duration < other.duration) {
			this.duration = other.duration;
			changed = true;
		}
		if (!other.ambient && this.ambient || changed) {
			this.ambient = other.ambient;
			changed = true;
		}
		if (other.showParticles != this.showParticles) {
			this.showParticles = other.showParticles;
			changed = true;
		}
		if (other.showIcon != this.showIcon) {
			this.showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/** getPotion */
	public Effect func_188419_a() {
		return this.potion;
	}

	/** getDuration */
	public int func_76459_b() {
		return this.duration;
	}

	/** getAmplifier */
	public int func_76458_c() {
		return this.amplifier;
	}

	/** isAmbient */
	public boolean func_82720_e() {
		return this.ambient;
	}

	/** doesShowParticles */
	public boolean func_188418_e() {
		return this.showParticles;
	}

	/** isShowIcon */
	public boolean func_205348_f() {
		return this.showIcon;
	}

	/** tick: performs the effect when ready and counts down; false once it has run out */
	public boolean func_76455_a(LivingEntity entityIn, Runnable onHiddenExpired) {
		if (this.duration > 0) {
			if (this.potion.func_76397_a(this.duration, this.amplifier)) {
				this.performEffect(entityIn);
			}
			// The game counts down every hidden effect along with this one; here a hidden effect
			// keeps its stored duration until it takes over.
			--this.duration;
			if (this.duration == 0 && this.hiddenEffects != null) {
				this.func_230117_a_(this.hiddenEffects);
				this.hiddenEffects = this.hiddenEffects.hiddenEffects;
				onHiddenExpired.run();
			}
		}
		return this.duration > 0;
	}

	/** performEffect (MCP name: the mixin target) */
	public void performEffect(LivingEntity entityIn) {
		if (this.duration > 0) {
			this.potion.performEffect(entityIn, this.amplifier);
		}
	}

	/** SRG name of performEffect */
	public void func_76457_b(LivingEntity entityIn) {
		this.performEffect(entityIn);
	}

	/** getEffectName */
	public String func_76453_d() {
		return this.potion.func_76393_a();
	}

	@Override
	public String toString() {
		// The game also notes hidden particles and a hidden icon in this text.
		return this.func_76453_d() + (this.amplifier > 0 ? " x " + (this.amplifier + 1) : "") + ", Duration: " + this.duration;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EffectInstance)) {
			return false;
		}
		EffectInstance o = (EffectInstance) other;
		return this.duration == o.duration && this.amplifier == o.amplifier && this.ambient == o.ambient && this.potion.equals(o.potion);
	}

	@Override
	public int hashCode() {
		int i = this.potion.hashCode();
		i = 31 * i + this.duration;
		i = 31 * i + this.amplifier;
		return 31 * i + (this.ambient ? 1 : 0);
	}

	/** write */
	public CompoundNBT func_82719_a(CompoundNBT nbt) {
		// Forge also saves and reads the curative items; they are not kept here.
		nbt.func_74774_a("Id", (byte) Effect.func_188409_a(this.potion));
		nbt.func_74774_a("Amplifier", (byte) this.amplifier);
		nbt.func_74768_a("Duration", this.duration);
		nbt.func_74757_a("Ambient", this.ambient);
		nbt.func_74757_a("ShowParticles", this.showParticles);
		nbt.func_74757_a("ShowIcon", this.showIcon);
		if (this.hiddenEffects != null) {
			nbt.func_218657_a("HiddenEffect", this.hiddenEffects.func_82719_a(new CompoundNBT()));
		}
		return nbt;
	}

	/** read */
	@Nullable
	public static EffectInstance func_82722_b(CompoundNBT nbt) {
		Effect effect = Effect.func_188412_a(nbt.func_74771_c("Id") & 0xFF);
		if (effect == null) {
			return null;
		}
		EffectInstance hidden = nbt.func_150297_b("HiddenEffect", 10) ? func_82722_b(nbt.func_74775_l("HiddenEffect")) : null;
		boolean particles = !nbt.func_150297_b("ShowParticles", 1) || nbt.func_74767_n("ShowParticles");
		boolean icon = nbt.func_150297_b("ShowIcon", 1) ? nbt.func_74767_n("ShowIcon") : particles;
		return new EffectInstance(effect, nbt.func_74762_e("Duration"), Math.max(0, nbt.func_74771_c("Amplifier")), nbt.func_74767_n("Ambient"), particles, icon, hidden);
	}

	/** isPotionDurationMax */
	public boolean func_100011_g() {
		// Always false here, while the game returns a flag that can be set.
		return false;
	}

	@Override
	public int compareTo(EffectInstance other) {
		// The game orders by ambience, then by duration when both are short, then by colour; only
		// duration counts here.
		return Integer.compare(this.duration, other.duration);
	}

	public List<ItemStack> getCurativeItems() {
		if (this.curativeItems == null) {
			this.curativeItems = this.potion.getCurativeItems();
		}
		return this.curativeItems;
	}

	public void setCurativeItems(List<ItemStack> curativeItems) {
		this.curativeItems = curativeItems;
	}

	public boolean isCurativeItem(ItemStack stack) {
		for (ItemStack curative : this.getCurativeItems()) {
			if (curative.func_77969_a(stack)) {
				return true;
			}
		}
		return false;
	}
}
