// Stand-in for Minecraft 1.16.5: EntitySelector, a typed target (@s, @p, @a, @r, @e, with a type option, a player name or a UUID) and the entities it picks for a source.
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Parses a typed target and resolves it to entities or players for a command source; unlike
 * Minecraft's EntitySelector, only the type option is accepted in brackets, and any other option
 * such as distance, limit or sort is rejected.
 */
public class EntitySelector {
	public static final SimpleCommandExceptionType INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
	public static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(type -> new LiteralMessage("Unknown selector type '" + type + "'"));
	public static final SimpleCommandExceptionType SELECTOR_ARGUMENTS_NOT_SUPPORTED = new SimpleCommandExceptionType(new LiteralMessage("Selector arguments [...] other than type are not supported here"));
	public static final DynamicCommandExceptionType INVALID_ENTITY_TYPE = new DynamicCommandExceptionType(type -> new LiteralMessage("Invalid or unknown entity type '" + type + "'"));
	public static final SimpleCommandExceptionType ONLY_PLAYERS_ALLOWED = new SimpleCommandExceptionType(new LiteralMessage("Only players may be affected by this command, but the provided selector includes entities"));
	private static final Random RANDOM = new Random();

	public enum Kind {
		SELF, NEAREST_PLAYER, ALL_PLAYERS, RANDOM_PLAYER, ALL_ENTITIES, NAME, UUID
	}

	private final Kind kind;
	private final String name;
	private final UUID uuid;
	/** The type option (type=id, or type=!id for every other type), or null. */
	private EntityType<?> type;
	private boolean typeInverted;

	private EntitySelector(Kind kind, String name, UUID uuid) {
		this.kind = kind;
		this.name = name;
		this.uuid = uuid;
	}

	public Kind getKind() {
		return kind;
	}

	/** True when the selector can only ever pick players. */
	public boolean isPlayersOnly() {
		return kind != Kind.ALL_ENTITIES && kind != Kind.SELF && kind != Kind.UUID;
	}

	/** Reads "@s", "@p", "@a", "@r", "@e" (the last only when entities are allowed), a player name or a UUID. */
	public static EntitySelector parse(StringReader reader, boolean playersOnly) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead()) {
				throw UNKNOWN_SELECTOR.createWithContext(reader, "");
			}
			char c = reader.read();
			Kind kind;
			switch (c) {
				case 's': kind = Kind.SELF; break;
				case 'p': kind = Kind.NEAREST_PLAYER; break;
				case 'a': kind = Kind.ALL_PLAYERS; break;
				case 'r': kind = Kind.RANDOM_PLAYER; break;
				case 'e': kind = Kind.ALL_ENTITIES; break;
				default:
					reader.setCursor(start);
					throw UNKNOWN_SELECTOR.createWithContext(reader, "@" + c);
			}
			if (kind == Kind.ALL_ENTITIES && playersOnly) {
				reader.setCursor(start);
				throw ONLY_PLAYERS_ALLOWED.createWithContext(reader);
			}
			EntitySelector selector = new EntitySelector(kind, null, null);
			if (reader.canRead() && reader.peek() == '[') selector.parseOptions(reader);
			return selector;
		}
		while (reader.canRead() && reader.peek() != ' ') {
			reader.skip();
		}
		String text = reader.getString().substring(start, reader.getCursor());
		if (text.length() > 16 || text.indexOf('-') >= 0) {
			try {
				return new EntitySelector(Kind.UUID, null, UUID.fromString(text));
			} catch (IllegalArgumentException e) {
				// not a UUID: fall through to the name check
			}
		}
		if (text.isEmpty() || text.length() > 16) {
			reader.setCursor(start);
			throw INVALID_NAME_OR_UUID.createWithContext(reader);
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!(Character.isLetterOrDigit(c) || c == '_')) {
				reader.setCursor(start);
				throw INVALID_NAME_OR_UUID.createWithContext(reader);
			}
		}
		return new EntitySelector(Kind.NAME, text, null);
	}

	/** The options in brackets: only type=[!]id, with the entity type's id (namespace minecraft if none is given). */
	private void parseOptions(StringReader reader) throws CommandSyntaxException {
		reader.skip();
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != ']') {
			int at = reader.getCursor();
			if (!"type".equals(reader.readUnquotedString())) {
				reader.setCursor(at);
				throw SELECTOR_ARGUMENTS_NOT_SUPPORTED.createWithContext(reader);
			}
			reader.skipWhitespace();
			reader.expect('=');
			reader.skipWhitespace();
			this.typeInverted = reader.canRead() && reader.peek() == '!';
			if (this.typeInverted) reader.skip();
			int idStart = reader.getCursor();
			while (reader.canRead() && ResourceLocation.func_195824_a(reader.peek())) reader.skip();
			String id = reader.getString().substring(idStart, reader.getCursor());
			ResourceLocation key = ResourceLocation.func_208304_a(id);
			if (key == null || !ForgeRegistries.ENTITIES.containsKey(key)) {
				reader.setCursor(idStart);
				throw INVALID_ENTITY_TYPE.createWithContext(reader, id);
			}
			this.type = ForgeRegistries.ENTITIES.getValue(key);
			reader.skipWhitespace();
			if (reader.canRead() && reader.peek() == ',') {
				reader.skip();
				reader.skipWhitespace();
			}
		}
		reader.expect(']');
	}

	/** The picked entities that pass the type option. */
	private <T extends Entity> List<T> ofType(List<? extends T> picked) {
		List<T> kept = new ArrayList<>(picked);
		kept.removeIf(e -> this.type != null && (e.func_200600_R() == this.type) == this.typeInverted);
		return kept;
	}

	/** select: every entity the selector picks for this source (none is an empty list), of its type option's type. */
	public List<? extends Entity> func_197341_b(CommandSource source) throws CommandSyntaxException {
		return this.ofType(this.pick(source));
	}

	private List<? extends Entity> pick(CommandSource source) throws CommandSyntaxException {
		MinecraftServer server = source.func_197028_i();
		switch (kind) {
			case SELF:
				return source.func_197022_f() == null ? Collections.<Entity>emptyList() : Collections.singletonList(source.func_197022_f());
			// @e looks only in the source's world, unlike Minecraft, where a selector without
			// position or distance options searches every loaded world.
			case ALL_ENTITIES:
				return source.func_197023_e() == null ? Collections.<Entity>emptyList()
					: source.func_197023_e().getEntities().filter(Entity::func_70089_S).collect(Collectors.toList());
			case UUID: {
				ServerPlayerEntity player = server == null ? null : server.func_184103_al().func_177451_a(uuid);
				if (player != null) {
					return Collections.singletonList(player);
				}
				if (source.func_197023_e() == null) {
					return Collections.<Entity>emptyList();
				}
				// A UUID that is not an online player is looked for only in the source's world,
				// while Minecraft searches every world.
				return source.func_197023_e().getEntities().filter(e -> uuid.equals(e.func_110124_au())).limit(1).collect(Collectors.toList());
			}
			default:
				return this.playersPicked(source);
		}
	}

	/** selectPlayers: the players the selector picks (other entities are left out). */
	public List<ServerPlayerEntity> func_197342_d(CommandSource source) throws CommandSyntaxException {
		return this.ofType(this.playersPicked(source));
	}

	private List<ServerPlayerEntity> playersPicked(CommandSource source) throws CommandSyntaxException {
		MinecraftServer server = source.func_197028_i();
		List<ServerPlayerEntity> all = server == null ? Collections.<ServerPlayerEntity>emptyList() : server.func_184103_al().func_181057_v();
		switch (kind) {
			case SELF:
			case ALL_ENTITIES:
			case UUID: {
				List<ServerPlayerEntity> players = new ArrayList<>();
				for (Entity e : this.pick(source)) {
					if (e instanceof ServerPlayerEntity) {
						players.add((ServerPlayerEntity) e);
					}
				}
				return players;
			}
			case NAME: {
				ServerPlayerEntity player = server == null ? null : server.func_184103_al().func_152612_a(name);
				return player == null ? Collections.<ServerPlayerEntity>emptyList() : Collections.singletonList(player);
			}
			case ALL_PLAYERS:
				return new ArrayList<>(all);
			case RANDOM_PLAYER:
				return all.isEmpty() ? Collections.<ServerPlayerEntity>emptyList() : Collections.singletonList(all.get(RANDOM.nextInt(all.size())));
			case NEAREST_PLAYER: {
				ServerWorld world = source.func_197023_e();
				Vector3d pos = source.func_197036_d();
				ServerPlayerEntity nearest = null;
				double best = Double.MAX_VALUE;
				for (ServerPlayerEntity player : all) {
					if (world != null && player.func_130014_f_() != world) {
						continue;
					}
					Vector3d p = player.func_213303_ch();
					double dx = p.field_72450_a - pos.field_72450_a, dy = p.field_72448_b - pos.field_72448_b, dz = p.field_72449_c - pos.field_72449_c;
					double d = dx * dx + dy * dy + dz * dz;
					if (d < best) {
						best = d;
						nearest = player;
					}
				}
				return nearest == null ? Collections.<ServerPlayerEntity>emptyList() : Collections.singletonList(nearest);
			}
			default:
				return Collections.emptyList();
		}
	}
}
