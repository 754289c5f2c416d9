// Stand-in for Minecraft 1.16.5: IDataProvider (a data-run step that writes files).
package net.minecraft.data;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public interface IDataProvider {
	/** HASH_FUNCTION */
	HashFunction field_208307_a = Hashing.sha1();

	/** act */
	void func_200398_a(DirectoryCache cache) throws IOException;

	/** getName */
	String func_200397_b();

	/** save: writes the JSON to path unless the cache says it is unchanged */
	static void func_218426_a(Gson gson, DirectoryCache cache, JsonElement jsonElement, Path pathIn) throws IOException {
		String text = gson.toJson(jsonElement);
		String hash = field_208307_a.hashUnencodedChars(text).toString();
		if (!hash.equals(cache.func_208323_a(pathIn)) || !Files.exists(pathIn)) {
			Files.createDirectories(pathIn.getParent());
			try (BufferedWriter writer = Files.newBufferedWriter(pathIn, StandardCharsets.UTF_8)) {
				writer.write(text);
			}
		}
		cache.func_208316_a(pathIn, hash);
	}
}
