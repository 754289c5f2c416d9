// Stand-in for Minecraft 1.16.5: IAnimatedSprite, the sprite set of a particle type.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IAnimatedSprite {
	/** get by age */
	TextureAtlasSprite func_217590_a(int particleAge, int particleMaxAge);

	/** get at random */
	TextureAtlasSprite func_217591_a(Random rand);
}
