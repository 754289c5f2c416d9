// Stand-in for Minecraft 1.16.5: TemplateManager (templates by name: loaded from NBT or files under a folder, saved back).
package net.minecraft.world.gen.feature.template;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
	private final Map<ResourceLocation, Template> templates = new HashMap<ResourceLocation, Template>();
	@Nullable
	private final File folder;

	public TemplateManager() {
		this(null);
	}

	public TemplateManager(@Nullable File folder) {
		this.folder = folder;
	}

	public Template func_200220_a(ResourceLocation templateLocation) {
		Template template = this.func_200219_b(templateLocation);
		if (template == null) {
			template = new Template();
			this.templates.put(templateLocation, template);
		}
		return template;
	}

	@Nullable
	public Template func_200219_b(ResourceLocation location) {
		Template t = this.templates.get(location);
		// Only the folder is searched here; Minecraft also loads from data pack resources.
		if (t == null && this.folder != null) {
			File f = this.fileOf(location);
			if (f.exists()) {
				try {
					t = this.func_227458_a_(CompressedStreamTools.func_74796_a(new java.io.FileInputStream(f)));
					this.templates.put(location, t);
				} catch (IOException e) {
					return null;
				}
			}
		}
		return t;
	}

	public Template func_227458_a_(CompoundNBT nbt) {
		Template template = new Template();
		// Read as stored; Minecraft first updates it with the data fixer from its DataVersion,
		// taking 500 when none is saved.
		template.func_186256_b(nbt);
		return template;
	}

	public boolean func_195429_b(ResourceLocation templateName) {
		Template template = this.templates.get(templateName);
		if (template == null || this.folder == null) return false;
		File f = this.fileOf(templateName);
		f.getParentFile().mkdirs();
		try {
			CompressedStreamTools.func_74799_a(template.func_189552_a(new CompoundNBT()), new java.io.FileOutputStream(f));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void func_189941_a(ResourceLocation templatePath) {
		this.templates.remove(templatePath);
	}

	private File fileOf(ResourceLocation location) {
		return new File(this.folder, location.func_110624_b() + "/structures/" + location.func_110623_a() + ".nbt");
	}
}
