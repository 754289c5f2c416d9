// Stand-in for Minecraft 1.16.5: CommandSource, who runs a command: where, in which world and server, with which permission level, and where its feedback goes.
package net.minecraft.command;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource implements ISuggestionProvider {
	/**
	 * Both errors carry fixed English text in this stub; Minecraft's carry translation keys.
	 */
	public static final SimpleCommandExceptionType REQUIRES_PLAYER_EXCEPTION_TYPE = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	public static final SimpleCommandExceptionType REQUIRES_ENTITY_EXCEPTION_TYPE = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));
	private static final UUID NIL_UUID = new UUID(0L, 0L);

	private final ICommandSource source;
	private final Vector3d pos;
	private final ServerWorld world;
	private final int permissionLevel;
	private final String name;
	private final ITextComponent displayName;
	private final MinecraftServer server;
	@Nullable
	private final Entity entity;
	private final boolean feedbackDisabled;

	public CommandSource(ICommandSource source, Vector3d pos, ServerWorld world, int permissionLevel, String name,
			ITextComponent displayName, MinecraftServer server, @Nullable Entity entity) {
		this(source, pos, world, permissionLevel, name, displayName, server, entity, false);
	}

	public CommandSource(ICommandSource source, Vector3d pos, ServerWorld world, int permissionLevel, String name,
			ITextComponent displayName, MinecraftServer server, @Nullable Entity entity, boolean feedbackDisabled) {
		this.source = source;
		this.pos = pos;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.feedbackDisabled = feedbackDisabled;
	}

	/** The same source without feedback messages (errors still arrive). */
	public CommandSource withFeedbackDisabled() {
		return new CommandSource(source, pos, world, permissionLevel, name, displayName, server, entity, true);
	}

	public CommandSource withPermissionLevel(int level) {
		return new CommandSource(source, pos, world, level, name, displayName, server, entity, feedbackDisabled);
	}

	/** hasPermissionLevel */
	public boolean func_197034_c(int level) {
		return permissionLevel >= level;
	}

	public boolean hasPermissionLevel(int level) {
		return func_197034_c(level);
	}

	public int getPermissionLevel() {
		return permissionLevel;
	}

	/** getWorld */
	public ServerWorld func_197023_e() {
		return world;
	}

	public ServerWorld getWorld() {
		return func_197023_e();
	}

	/** getServer */
	public MinecraftServer func_197028_i() {
		return server;
	}

	public MinecraftServer getServer() {
		return func_197028_i();
	}

	/** getEntity: the entity running the command, or null (the console). */
	@Nullable
	public Entity func_197022_f() {
		return entity;
	}

	@Nullable
	public Entity getEntity() {
		return func_197022_f();
	}

	/** assertIsEntity */
	public Entity func_197027_g() throws CommandSyntaxException {
		if (entity == null) {
			throw REQUIRES_ENTITY_EXCEPTION_TYPE.create();
		}
		return entity;
	}

	/** asPlayer: the running player, or a syntax error when the source is not a player. */
	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
		if (entity instanceof ServerPlayerEntity) {
			return (ServerPlayerEntity) entity;
		}
		throw REQUIRES_PLAYER_EXCEPTION_TYPE.create();
	}

	public ServerPlayerEntity asPlayer() throws CommandSyntaxException {
		return func_197035_h();
	}

	/** getPos */
	public Vector3d func_197036_d() {
		return pos;
	}

	public Vector3d getPos() {
		return func_197036_d();
	}

	/** getName */
	public String func_197037_c() {
		return name;
	}

	public String getName() {
		return func_197037_c();
	}

	/** getDisplayName */
	public ITextComponent func_197019_b() {
		return displayName;
	}

	public ITextComponent getDisplayName() {
		return func_197019_b();
	}

	/** sendFeedback: a message to the source, unless its feedback is off. */
	public void func_197030_a(ITextComponent message, boolean allowLogging) {
		// The allowLogging flag is ignored here; in Minecraft, when it is set, the message can
		// also go to operators and the server log.
		if (source.func_195039_a() && !feedbackDisabled) {
			source.func_145747_a(message, NIL_UUID);
		}
	}

	public void sendFeedback(ITextComponent message, boolean allowLogging) {
		func_197030_a(message, allowLogging);
	}

	/** sendErrorMessage */
	public void func_197021_a(ITextComponent message) {
		// The message is sent as given here; Minecraft colors it red first.
		if (source.func_195040_b()) {
			source.func_145747_a(message, NIL_UUID);
		}
	}

	public void sendErrorMessage(ITextComponent message) {
		func_197021_a(message);
	}
}
