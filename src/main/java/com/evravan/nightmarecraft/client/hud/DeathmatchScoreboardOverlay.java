/*
 * Replaces the tab player list with a deathmatch scoreboard whenever the client's map type is
 * deathmatch. On each pre-render of the player list, it cancels the vanilla list and builds
 * PlayerInfo rows from the tab entries of players present in the client world, then sorts them. It
 * measures the widest name and number strings, deals the rows into up to three columns, and draws
 * the background, header, skin icons and text in that order, all from one set of computed
 * geometry. The two format helpers shorten the kill, death and damage values into compact strings.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.game_modes.deathmatch.ClientScoreboards;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.Scoreboard;
import com.google.common.collect.ComparisonChain;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeathmatchScoreboardOverlay
{
	private static final int			COLUMNS_MAX			 = 3;
	/**
	 * This only decides how many columns are opened; once all three are in use, further players
	 * lengthen the columns instead, so 40 players give rows of 14, 13 and 13.
	 */
	private static final int			PLAYERS_PER_COLUMN	 = 10;
	static final int					PADDING				 = 2;
	static final int					MARGIN				 = 2;
	private static final int			ICON_SIZE			 = 8;
	static final int					TEXT_SPACING		 = 4;
	static final int					COLOR_TEXT			 = 0xFFFFFFFF;
	static final int					COLOR_KILLS			 = 0xFF55FF55;
	private static final int			COLOR_DEATHS		 = 0xFFFF5555;
	private static final int			COLOR_DAMAGE		 = 0xFFFFFF55;

	/**
	 * A custom position-colour render type with the helper's transparency state, so the
	 * translucent fills of renderBackground blend over the world.
	 */
	static final RenderType.Type		BG_RENDER_TYPE		 = RenderType.func_228632_a_("playerlist_background", DefaultVertexFormats.field_181706_f, 7, 256,
			RenderType.State.func_228694_a_().func_228724_a_(RenderState.field_228523_o_).func_228726_a_(RenderHelper.DEFAULT_TRANSPARENCY).func_228728_a_(false));

	/**
	 * Each label uses the same colour as the numbers drawn beneath it by renderText, and the
	 * labels are separated by two spaces.
	 */
	private static final ITextComponent	HEADER				 = new StringTextComponent("")
			.func_230529_a_(Helpers.stringCompWithStyle("Kills", style -> style.func_240718_a_(Color.func_240743_a_(DeathmatchScoreboardOverlay.COLOR_KILLS))))
			.func_240702_b_("  ")
			.func_230529_a_(Helpers.stringCompWithStyle("Deaths", style -> style.func_240718_a_(Color.func_240743_a_(DeathmatchScoreboardOverlay.COLOR_DEATHS))))
			.func_240702_b_("  ")
			.func_230529_a_(Helpers.stringCompWithStyle("Damage", style -> style.func_240718_a_(Color.func_240743_a_(DeathmatchScoreboardOverlay.COLOR_DAMAGE))));

	@SubscribeEvent
	public static void onRenderOverlay(final RenderGameOverlayEvent.Pre event)
	{
		// Cancelling happens only after the null check, so without a client player the vanilla
		// list still draws.
		if (event.getType() == RenderGameOverlayEvent.ElementType.PLAYER_LIST && ClientHelper.getMapType() == MapType.DEATHMATCH)
		{
			final Minecraft	mc = Minecraft.func_71410_x();
			final ClientPlayerEntity	player = mc.field_71439_g;
			if (player == null)
				return;
			event.setCanceled(true);

			final FontRenderer	font = mc.field_71466_p;
			// Tab entries whose UUID does not belong to a player entity of the client world are
			// filtered out below.
			Collection<UUID>	worldPlayersUUIDs = new HashSet<>();
			for (PlayerEntity players : player.field_70170_p.func_217369_A())
			{
				worldPlayersUUIDs.add(players.func_110124_au());
			}
			// Sorting uses PlayerInfo.compareTo, so the best scoreboard comes first and ties are
			// ordered by name.
			List<PlayerInfo>	list = player.field_71174_a.func_175106_d().stream()//
					.filter(info -> worldPlayersUUIDs.contains(info.func_178845_a().getId()))//
					.map(PlayerInfo::new)//
					.sorted()//
					.collect(Collectors.toList());

			int					longestName = 0;
			int					longestKills = 0;
			int					longestDeaths = 0;
			int					longestDamage = 0;
			for (PlayerInfo playerInfo : list)
			{
				longestName = Math.max(longestName, font.func_238414_a_(playerInfo.name));
				longestKills = Math.max(longestKills, font.func_78256_a(playerInfo.kills));
				longestDeaths = Math.max(longestDeaths, font.func_78256_a(playerInfo.deaths));
				longestDamage = Math.max(longestDamage, font.func_78256_a(playerInfo.damage));
			}
			// The extra ICON_SIZE matches the two TEXT_SPACING gaps that renderText puts between
			// the three numbers (2 × 4 = 8).
			int longestScoreboard = longestKills + longestDeaths + longestDamage + (ICON_SIZE);

			// With 0 to 9 players this gives one column, 10 to 19 gives two, and 20 or more gives
			// three; an empty list still gets one column with zero rows.
			int	columns = Math.min(list.size() / PLAYERS_PER_COLUMN + 1, COLUMNS_MAX);
			List<List<PlayerInfo>>	playerColumns = new LinkedList<>();
			for (int i = 0; i < columns; i++)
			{
				playerColumns.add(new LinkedList<>());
			}
			for (int i = 0; i < list.size(); i++)
			{
				// Rows are dealt round-robin, so with three columns the first column holds ranks
				// 1, 4, 7 and so on, and reading across a row follows the sort order.
				playerColumns.get(i % columns).add(list.get(i));
			}
			// The height follows the fullest column; for example, 25 players in three columns
			// split 9, 8, 8, giving 9 rows.
			final int rows = playerColumns.stream().map(List::size).max(Integer::compareTo).orElse(0);

			// A column fits the icon, the widest name, the number block, the padding and spacing
			// between them, and a trailing MARGIN that renderBackground leaves as the gap between
			// cells.
			int columnWidth = longestName + longestScoreboard + ICON_SIZE + (TEXT_SPACING + PADDING) + TEXT_SPACING + MARGIN;
			int totalColumnsWidth = (columnWidth) * columns + MARGIN;
			int headerWidth = font.func_238414_a_(HEADER) + TEXT_SPACING + MARGIN;
			int bgWidth = Math.max(headerWidth, totalColumnsWidth);

			int headerHeight = font.field_78288_b + TEXT_SPACING + MARGIN;
			// With a 9-pixel font, the header band is 15 pixels high and each row is 14.
			int rowHeight = font.field_78288_b - 1 + TEXT_SPACING + MARGIN;
			int bgHeight = headerHeight + (rowHeight) * rows + MARGIN;

			final MainWindow	window = mc.func_228018_at_();
			final int	halfScreenWidth = window.func_198107_o() / 2;
			final int	bgX = halfScreenWidth - bgWidth / 2;
			final int	bgY = 20;
			// The columns block is centred on its own, so it stays centred even when the header
			// makes the background wider.
			final int	cX = halfScreenWidth - totalColumnsWidth / 2;
			final int	cY = bgY + headerHeight;
			final int	x2 = bgX + bgWidth;
			final int	y2 = bgY + bgHeight;

			final MatrixStack	matrixStack = event.getMatrixStack();
			// The background is drawn first so that the header, icons and text land on top of it.
			renderBackground(mc, matrixStack, bgX, bgY, x2, y2, cX, headerHeight, playerColumns, columnWidth, rowHeight);
			renderHeader(font, matrixStack, bgX, bgY, bgWidth);

			for (int column = 0; column < columns; column++)
			{
				List<PlayerInfo>	playerColumn = playerColumns.get(column);
				int	columnX = cX + MARGIN + PADDING + (column * (columnWidth));
				for (int row = 0; row < playerColumn.size(); row++)
				{
					PlayerInfo	playerInfo = playerColumn.get(row);
					final int rowY = cY + MARGIN + PADDING + (row * (rowHeight));
					renderPlayerHead(mc, matrixStack, columnX, rowY, playerInfo);
					renderText(font, matrixStack, columnX, rowY, columnWidth, playerInfo, longestScoreboard, longestKills, longestDeaths, longestDamage);
				}
			}
		}
	}

	private static void renderBackground(final Minecraft mc, final MatrixStack matrixStack, final int bgX, final int bgY, final int x2, final int y2, final int cX,
			final int headerHeight, final List<List<PlayerInfo>> playerColumns, final int columnWidth, final int rowHeight)
	{
		RenderHelper.withRenderType(BG_RENDER_TYPE, matrixStack, (final Matrix4f matrix, final IVertexBuilder builder) -> {
			// Integer.MIN_VALUE read as ARGB is 0x80000000, a half-transparent black covering the
			// whole panel.
			RenderHelper.fill(matrix, builder, bgX, bgY, x2, y2, 0.0f, Integer.MIN_VALUE);

			final int	entryWidth = columnWidth - MARGIN;
			final int	entryHeight = rowHeight - MARGIN;
			// The cell tint comes from the game options, with 0x20FFFFFF passed as the argument.
			final int	color = mc.field_71474_y.func_216839_a(0x20FFFFFF);
			for (int column = 0; column < playerColumns.size(); column++)
			{
				final int	columnX = cX + MARGIN + (column * columnWidth);
				final int	columnX2 = columnX + entryWidth;
				List<PlayerInfo>	get = playerColumns.get(column);
				for (int row = 0; row < get.size(); row++)
				{
					// This lands on the same y as cY + MARGIN in onRenderOverlay; the text sits a
					// further PADDING lower inside each cell.
					final int rowY = bgY + headerHeight + MARGIN + row * rowHeight;
					RenderHelper.fill(matrix, builder, columnX, rowY, columnX2, rowY + entryHeight, 0.0f, color);
				}
			}
		});
	}

	private static void renderHeader(final FontRenderer font, final MatrixStack matrixStack, final int x, final int y, final int bgWidth)
	{
		// The header is centred on the full background width rather than on the columns block.
		font.func_243246_a(matrixStack, HEADER, x + bgWidth / 2.0F - font.func_238414_a_(HEADER) / 2.0F, y + MARGIN + PADDING, COLOR_TEXT);
	}

	private static void renderPlayerHead(final Minecraft mc, final MatrixStack matrixStack, final int x, final int y, final PlayerInfo playerInfo)
	{
		NetworkPlayerInfo	networkPlayerInfo = playerInfo.networkPlayerInfo;
		mc.func_110434_K().func_110577_a(networkPlayerInfo.func_178837_g());
		// This copies the 8×8 texel square at (8, 8) of the 64×64 skin texture into an ICON_SIZE
		// square.
		AbstractGui.func_238466_a_(matrixStack, x, y, ICON_SIZE, ICON_SIZE, 8, 8, ICON_SIZE, ICON_SIZE, 64, 64);
	}

	private static void renderText(final FontRenderer font, final MatrixStack matrixStack, final int x, final int y, final int columnWidth, final PlayerInfo playerInfo,
			final int scoreboardLength, final int killsLength, final int deathsLength, final int damageLength)
	{
		font.func_243246_a(matrixStack, playerInfo.name, x + ICON_SIZE + PADDING, y, COLOR_TEXT);
		// The number block starts far enough left that the damage value ends TEXT_SPACING +
		// PADDING short of the column's right edge.
		int scoreboardX = (x + columnWidth) - scoreboardLength - TEXT_SPACING - PADDING;

		// Each value is right-aligned at the end of a slot as wide as its longest value; for
		// example, with killsLength 12 a 6-pixel "3" starts 6 pixels into the slot.
		scoreboardX += killsLength;
		String	kills = playerInfo.kills;
		font.func_238405_a_(matrixStack, kills, (float) (scoreboardX - font.func_78256_a(kills)), (float) y, COLOR_KILLS);
		scoreboardX += deathsLength + TEXT_SPACING;

		String	deaths = playerInfo.deaths;
		font.func_238405_a_(matrixStack, deaths, (float) (scoreboardX - font.func_78256_a(deaths)), (float) y, COLOR_DEATHS);
		scoreboardX += damageLength + TEXT_SPACING;

		String	damage = playerInfo.damage;
		font.func_238405_a_(matrixStack, damage, (float) (scoreboardX - font.func_78256_a(damage)), (float) y, COLOR_DAMAGE);
	}

	static String formatDamage(final float damage)
	{
		// 3.14159 becomes "3.14", 42.67 becomes "42.7", and 1234.6 is rounded to 1235 and handed
		// to formatInt, which gives "1.2k".
		if (damage < 10)
		{
			return String.format("%.2f", damage);
		}
		else if (damage < 100)
		{
			return String.format("%.1f", damage);
		}
		return formatInt(Math.round(damage));
	}

	public static String formatInt(final int num)
	{
		// Values below 1000, negatives included, are printed unchanged.
		if (num < 1000)
		{
			return Integer.toString(num);
		}
		final int	divideBy;
		final String	suffix;
		if (num < 1000000)
		{
			divideBy = 1000;
			suffix = "k";
		}
		else
		{
			divideBy = 1000000;
			suffix = "m";
		}
		// The value is truncated to tenths of the unit, not rounded; for example, 1234 gives 12,
		// shown as "1.2k", and 999999 gives 9999, shown as "999k".
		final int	truncated = num / (divideBy / 10);
		// A decimal is only shown below ten units and when the tenths digit is non-zero, so 2000
		// gives "2k" and 15300 gives "15k".
		final boolean	hasDecimal = truncated < 100 && truncated / 10d != truncated / 10;
		return hasDecimal ? truncated / 10d + suffix : truncated / 10 + suffix;
	}

	/**
	 * Holds one tab entry together with its scoreboard and the formatted strings, computed once
	 * when the row is built each frame.
	 */
	private static class PlayerInfo implements Comparable<DeathmatchScoreboardOverlay.PlayerInfo>
	{
		public final NetworkPlayerInfo										networkPlayerInfo;
		public final IFormattableTextComponent								name;
		public final Scoreboard												scoreboard;
		public final String													kills;
		public final String													deaths;
		public final String													damage;

		public PlayerInfo(final NetworkPlayerInfo networkPlayerInfo)
		{
			this.networkPlayerInfo = networkPlayerInfo;
			name = ClientHelper.getPlayerName(this.networkPlayerInfo);
			// The scoreboard is looked up by the entry's profile UUID in the client-side
			// scoreboard store.
			scoreboard = ClientScoreboards.get(this.networkPlayerInfo.func_178845_a().getId());
			kills = DeathmatchScoreboardOverlay.formatInt(scoreboard.getKills());
			deaths = DeathmatchScoreboardOverlay.formatInt(scoreboard.getDeaths());
			damage = DeathmatchScoreboardOverlay.formatDamage(scoreboard.getDamage());
		}

		@Override
		public int compareTo(final PlayerInfo other)
		{
			// The scoreboards are compared with the arguments swapped, which reverses Scoreboard's
			// own ordering; equal scoreboards fall back to a case-insensitive ascending name
			// order.
			return ComparisonChain.start().compare(other.scoreboard, scoreboard).compare(name.getString(), other.name.getString(), String::compareToIgnoreCase).result();
		}
	}
}
