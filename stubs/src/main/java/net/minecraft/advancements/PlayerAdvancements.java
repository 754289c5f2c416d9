// Stand-in for Minecraft 1.16.5: PlayerAdvancements (a player's progress, read from and saved to its file <save>/advancements/<uuid>.json; grants criteria and rewards).
package net.minecraft.advancements;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class PlayerAdvancements {
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();
	/** when each obtained criterion was obtained, by advancement */
	private final Map<Advancement, Map<String, String>> obtained = new LinkedHashMap<>();
	@Nullable
	private final File progressFile;
	private ServerPlayerEntity player;

	public PlayerAdvancements(ServerPlayerEntity player) {
		this(null, null, player);
	}

	/** The player's progress is read from progressFile (when there is one) against the manager's advancements, whose criteria then listen to their triggers. */
	public PlayerAdvancements(@Nullable AdvancementManager manager, @Nullable File progressFile, ServerPlayerEntity player) {
		this.progressFile = progressFile;
		this.player = player;
		if (manager != null) this.load(manager);
	}

	private void load(AdvancementManager manager) {
		if (this.progressFile != null && this.progressFile.isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(this.progressFile), StandardCharsets.UTF_8)) {
				// Unlike Minecraft, the file gets no data-version upgrade before reading, and only
				// each criterion's name and date string are kept.
				for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
					Advancement advancement = entry.getValue().isJsonObject() ? manager.func_192778_a(new ResourceLocation(entry.getKey())) : null;
					// Advancements no longer loaded are left out, as the host does.
					if (advancement == null) continue;
					AdvancementProgress p = this.func_192747_a(advancement);
					JsonObject json = entry.getValue().getAsJsonObject();
					JsonObject criteria = json.has("criteria") ? json.getAsJsonObject("criteria") : new JsonObject();
					for (Map.Entry<String, JsonElement> criterion : criteria.entrySet()) {
						if (p.func_192109_a(criterion.getKey())) this.obtained.computeIfAbsent(advancement, a -> new LinkedHashMap<>()).put(criterion.getKey(), criterion.getValue().getAsString());
					}
				}
			} catch (IOException | RuntimeException e) {
				LogManager.getLogger().error("Couldn't read player advancements from {}", this.progressFile, e);
			}
		}
		// Unlike Minecraft, advancements with no criteria are not granted automatically after
		// loading.
		for (Advancement a : manager.func_195438_b()) this.func_193764_b(a);
	}

	/** save: every advancement with progress, its obtained criteria with their dates and whether it is done */
	public void func_192749_b() {
		if (this.progressFile == null) return;
		JsonObject root = new JsonObject();
		for (Map.Entry<Advancement, AdvancementProgress> entry : this.progress.entrySet()) {
			if (!entry.getValue().func_192108_b()) continue;
			JsonObject criteria = new JsonObject();
			Map<String, String> dates = this.obtained.getOrDefault(entry.getKey(), new LinkedHashMap<>());
			// A criterion with no recorded date is saved with the current time.
			for (String name : entry.getValue().func_192102_e()) criteria.addProperty(name, dates.getOrDefault(name, DATE_FORMAT.format(new Date())));
			JsonObject json = new JsonObject();
			json.add("criteria", criteria);
			json.addProperty("done", entry.getValue().func_192105_a());
			root.add(entry.getKey().func_192067_g().toString(), json);
		}
		root.addProperty("DataVersion", 2586);
		this.progressFile.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(this.progressFile), StandardCharsets.UTF_8)) {
			new GsonBuilder().setPrettyPrinting().create().toJson(root, writer);
		} catch (IOException e) {
			LogManager.getLogger().error("Couldn't save player advancements to {}", this.progressFile, e);
		}
	}

	/** setPlayer */
	public void func_192739_a(ServerPlayerEntity playerIn) {
		this.player = playerIn;
	}

	/** getProgress */
	public AdvancementProgress func_192747_a(Advancement advancementIn) {
		AdvancementProgress p = this.progress.get(advancementIn);
		if (p == null) {
			p = new AdvancementProgress();
			p.func_192099_a(advancementIn.func_192073_f(), advancementIn.func_192074_h());
			this.progress.put(advancementIn, p);
		}
		return p;
	}

	/** grantCriterion: true when newly granted; when the advancement becomes done, gives its rewards, then posts Forge's AdvancementEvent (as ForgeHooks.onAdvancement does) */
	public boolean func_192750_a(Advancement advancementIn, String criterionKey) {
		AdvancementProgress p = this.func_192747_a(advancementIn);
		boolean wasDone = p.func_192105_a();
		if (p.func_192109_a(criterionKey)) {
			this.obtained.computeIfAbsent(advancementIn, a -> new LinkedHashMap<>()).put(criterionKey, DATE_FORMAT.format(new Date()));
			// Unlike Minecraft, the granted criterion's listener stays registered and nothing is
			// sent to the client or announced in chat; while player is null, no rewards are given
			// and no event is posted.
			if (!wasDone && p.func_192105_a() && this.player != null) {
				advancementIn.func_192072_d().func_192113_a(this.player);
				net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AdvancementEvent(this.player, advancementIn));
			}
			return true;
		}
		return false;
	}

	/** revokeCriterion: the advancement's criteria listen to their triggers again */
	public boolean func_192744_b(Advancement advancementIn, String criterionKey) {
		this.obtained.getOrDefault(advancementIn, new LinkedHashMap<>()).remove(criterionKey);
		boolean revoked = this.func_192747_a(advancementIn).func_192101_b(criterionKey);
		if (revoked) this.func_193764_b(advancementIn);
		return revoked;
	}

	/** registerListeners: makes each unmet criterion of the advancement listen to its trigger */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void func_193764_b(Advancement advancementIn) {
		AdvancementProgress p = this.func_192747_a(advancementIn);
		if (p.func_192105_a()) {
			return;
		}
		// Unlike Minecraft, which skips criteria already obtained, every criterion with an
		// instance gets a listener here, obtained ones included.
		for (Map.Entry<String, Criterion> entry : advancementIn.func_192073_f().entrySet()) {
			ICriterionInstance instance = entry.getValue().func_192143_a();
			if (instance == null) {
				continue;
			}
			ICriterionTrigger trigger = CriteriaTriggers.func_192119_a(instance.func_192244_a());
			if (trigger != null) {
				trigger.func_192165_a(this, new ICriterionTrigger.Listener(instance, advancementIn, entry.getKey()));
			}
		}
	}

	/** dispose */
	public void func_192745_a() {
		for (ICriterionTrigger<?> trigger : CriteriaTriggers.func_192120_a()) {
			trigger.func_192167_a(this);
		}
	}
}
