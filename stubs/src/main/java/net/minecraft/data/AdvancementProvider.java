// Stand-in for Minecraft 1.16.5: AdvancementProvider (writes advancement JSON; no vanilla trees in the stand-in).
package net.minecraft.data;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AdvancementProvider implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	protected final DataGenerator generator;

	public AdvancementProvider(DataGenerator generatorIn) {
		this.generator = generatorIn;
	}

	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
	}

	@Override
	public String func_200397_b() {
		return "Advancements";
	}
}
