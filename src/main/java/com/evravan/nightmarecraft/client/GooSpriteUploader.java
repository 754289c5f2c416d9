/*
 * Stitches a texture atlas, stored at textures/atlas/goos.png with sprites under the "goo" prefix,
 * from one sprite per key in the goo registry. getSpriteForGoo finds a goo type's sprite by
 * looking up its registry key. One shared instance is built from the client texture manager.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.items.GooType;
import com.evravan.nightmarecraft.registries.ModRegistries;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SpriteUploader;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

public class GooSpriteUploader extends SpriteUploader {
    public static final GooSpriteUploader gooSprites = new GooSpriteUploader(Minecraft.func_71410_x().field_71446_o);

    public GooSpriteUploader(TextureManager textureManagerIn) {
        super(textureManagerIn, new ResourceLocation("nightmarecraft", "textures/atlas/goos.png"), "goo");
    }

    /**
     * Supplies the sprite ids to stitch: every registered goo key.
     */
    protected Stream<ResourceLocation> func_225640_a_() {
        return ModRegistries.GOO.getKeys().stream();
    }

    public TextureAtlasSprite getSpriteForGoo(GooType gooType) {
        return this.func_215282_a(ModRegistries.GOO.getKey(gooType));
    }
}
