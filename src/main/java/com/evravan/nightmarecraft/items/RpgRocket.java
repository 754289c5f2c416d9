package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * #Nightmarecraft - RpgRocket
 * <p>
 * Firearm sub-item used as the projectile item for the RPG.
 */
public class RpgRocket extends Item {
    /**
     * Color is red in every instance, so on deathmatch maps the white check below always passes.
     */
    private FirearmItem.ColorName color = FirearmItem.ColorName.red;

    /**
     * Constructor to create RPG rocket item.
     */
    public RpgRocket()
    {
        super(new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB));
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        // Returns false for every stack.
        return false;
    }

    //Deathmatch maps use a color-suffixed translation key.
    @Override
    protected String func_195935_o() {
        // Off the client, without a client instance or without a loaded world, the map type cannot
        // be read, so the plain key is used.
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.func_71410_x() != null) {
            if (ClientHelper.getWorld() != null) {
                if (ClientHelper.getMapType() == MapType.DEATHMATCH && color != FirearmItem.ColorName.white) {
                    // On deathmatch maps the key gets a suffix, e.g. "<key>_dm_" followed by the
                    // color's string form.
                    return super.func_195935_o() + "_dm_" + color;
                }
                return super.func_195935_o();
            }
            return super.func_195935_o();
        }
        return super.func_195935_o();
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.func_71410_x() != null) {
            if (ClientHelper.getWorld() != null) {
                if (ClientHelper.getMapType() == MapType.DEATHMATCH && color != FirearmItem.ColorName.white) {
                    // The color prefix goes in front of the flattened plain name, so any styling
                    // on the parent's name is lost.
                    return new StringTextComponent(color.getColor() + super.func_200295_i(stack).getString());
                }
                return super.func_200295_i(stack);
            }
            return super.func_200295_i(stack);
        }
        return super.func_200295_i(stack);
    }
}
