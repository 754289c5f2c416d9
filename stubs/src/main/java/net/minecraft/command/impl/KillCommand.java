// Stand-in for Minecraft 1.16.5: KillCommand, /kill [targets]: each target's onKillCommand (a living one dies), then the feedback.
package net.minecraft.command.impl;

import java.util.Collection;
import java.util.Collections;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Registers /kill with and without targets, calls each target's kill method, reports one name or
 * the count, and returns the number of targets.
 */
public class KillCommand {
	/** register: /kill (the source's own entity) and /kill <targets>, at permission level 2 */
	public static void register(CommandDispatcher<CommandSource> dispatcher) {
		dispatcher.register(Commands.func_197057_a("kill").requires(source -> source.func_197034_c(2))
				.executes(context -> killEntities(context.getSource(), Collections.singletonList(context.getSource().func_197027_g())))
				.then(Commands.func_197056_a("targets", EntityArgument.func_197093_b())
						.executes(context -> killEntities(context.getSource(), EntityArgument.func_197097_b(context, "targets")))));
	}

	private static int killEntities(CommandSource source, Collection<? extends Entity> targets) {
		for (Entity entity : targets) entity.func_174812_G();
		if (targets.size() == 1) source.func_197030_a(new TranslationTextComponent("commands.kill.success.single", targets.iterator().next().func_145748_c_()), true);
		else source.func_197030_a(new TranslationTextComponent("commands.kill.success.multiple", targets.size()), true);
		return targets.size();
	}
}
