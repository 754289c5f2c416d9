// Stand-in for Minecraft 1.16.5: BossInfo (a boss bar: id, name, percent, color, overlay and flags).
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
	private final UUID uniqueId;
	protected ITextComponent field_186749_b;
	protected float field_186750_c;
	protected BossInfo.Color field_186751_e;
	protected BossInfo.Overlay field_186752_f;
	protected boolean field_186753_g;
	protected boolean field_186754_h;
	protected boolean field_186755_i;

	public BossInfo(UUID uniqueIdIn, ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn) {
		this.uniqueId = uniqueIdIn;
		this.field_186749_b = nameIn;
		this.field_186751_e = colorIn;
		this.field_186752_f = overlayIn;
		this.field_186750_c = 1.0F;
	}

	public UUID func_186737_d() {
		return this.uniqueId;
	}

	public ITextComponent func_186744_e() {
		return this.field_186749_b;
	}

	public void func_186739_a(ITextComponent nameIn) {
		this.field_186749_b = nameIn;
	}

	public float func_186738_f() {
		return this.field_186750_c;
	}

	public void func_186735_a(float percentIn) {
		this.field_186750_c = percentIn;
	}

	public BossInfo.Color func_186736_g() {
		return this.field_186751_e;
	}

	public void func_186745_a(BossInfo.Color colorIn) {
		this.field_186751_e = colorIn;
	}

	public BossInfo.Overlay func_186740_h() {
		return this.field_186752_f;
	}

	public void func_186746_a(BossInfo.Overlay overlayIn) {
		this.field_186752_f = overlayIn;
	}

	public boolean func_186734_i() {
		return this.field_186753_g;
	}

	public BossInfo func_186741_a(boolean darkenSkyIn) {
		this.field_186753_g = darkenSkyIn;
		return this;
	}

	public boolean func_186747_j() {
		return this.field_186754_h;
	}

	public BossInfo func_186742_b(boolean playEndBossMusicIn) {
		this.field_186754_h = playEndBossMusicIn;
		return this;
	}

	public BossInfo func_186743_c(boolean createFogIn) {
		this.field_186755_i = createFogIn;
		return this;
	}

	public boolean func_186748_k() {
		return this.field_186755_i;
	}

	public static enum Color {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
	}

	public static enum Overlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20;
	}
}
