// Stand-in for Minecraft 1.16.5: ScorePlayerTeam (a scoreboard team with members, color, prefix and suffix).
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class ScorePlayerTeam extends Team {
	private final String name;
	private final Set<String> membershipSet = new LinkedHashSet<String>();
	private ITextComponent prefix = StringTextComponent.field_240750_d_;
	private ITextComponent suffix = StringTextComponent.field_240750_d_;
	private boolean allowFriendlyFire = true;
	private TextFormatting color = TextFormatting.RESET;

	/**
	 * scoreboardIn is ignored, so the setters notify no scoreboard, unlike vanilla.
	 */
	public ScorePlayerTeam(Object scoreboardIn, String name) {
		this.name = name;
	}

	@Override
	public String func_96661_b() {
		return this.name;
	}

	public void func_207408_a(@Nullable ITextComponent prefix) {
		this.prefix = prefix == null ? StringTextComponent.field_240750_d_ : prefix;
	}

	public void func_207409_b(@Nullable ITextComponent suffix) {
		this.suffix = suffix == null ? StringTextComponent.field_240750_d_ : suffix;
	}

	@Override
	public Collection<String> func_96670_d() {
		return this.membershipSet;
	}

	@Override
	public IFormattableTextComponent func_230427_d_(ITextComponent component) {
		// Unlike vanilla, the team color is not merged into the result.
		return new StringTextComponent("").func_230529_a_(this.prefix).func_230529_a_(component).func_230529_a_(this.suffix);
	}

	public static IFormattableTextComponent func_237500_a_(@Nullable Team team, ITextComponent component) {
		return team == null ? component.func_230532_e_() : team.func_230427_d_(component);
	}

	@Override
	public boolean func_96665_g() {
		return this.allowFriendlyFire;
	}

	public void func_96660_a(boolean friendlyFire) {
		this.allowFriendlyFire = friendlyFire;
	}

	public void func_178774_a(TextFormatting color) {
		this.color = color;
	}

	@Override
	public TextFormatting func_178775_l() {
		return this.color;
	}
}
