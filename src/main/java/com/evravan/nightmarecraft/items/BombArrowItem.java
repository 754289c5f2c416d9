/*
 * Arrow ammunition that fires exploding arrows, with a mega flag choosing the larger entity and
 * blast. Its name and translation key depend on client state: on a deathmatch map they get a
 * colour suffix or prefix unless the colour is white.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.BombArrowEntity;
import com.evravan.nightmarecraft.entities.projectile.MegaBombArrowEntity;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class BombArrowItem extends GeoArrowItem {
    private final boolean mega;
    /**
     * Set to red in the constructor; white would turn off the deathmatch variants.
     */
    private FirearmItem.ColorName color;
    public BombArrowItem(Item.Properties builder, boolean big) {
        super(builder.func_200916_a(ModItemGroup.MAIN_TAB));
        this.color = FirearmItem.ColorName.red;
        this.mega = big;
    }

    @Override
    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        // Mega arrows use the larger entity class and a 6.0 radius; ordinary ones use a 4.0
        // radius.
        BombArrowEntity arrow = this.mega ? new MegaBombArrowEntity(worldIn, shooter) : new BombArrowEntity(worldIn, shooter);
        arrow.setExplosionRadius(this.mega ? 6.0f : 4.0f);
        return arrow;
    }

    @Override
    protected String func_195935_o() {
        // The dist test comes first, so the client-only Minecraft and ClientHelper calls are not
        // reached on a dedicated server; with a red colour a loaded client world is also required.
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.func_71410_x() != null && (ClientHelper.getWorld() != null || this.color == FirearmItem.ColorName.white)) {
            if (ClientHelper.getMapType() == MapType.DEATHMATCH && this.color != FirearmItem.ColorName.white) {
                // Example: with the red colour this returns the base key followed by "_dm_red",
                // because the enum constant prints as its name.
                return super.func_195935_o() + "_dm_" + this.color;
            }
            return super.func_195935_o();
        }
        return super.func_195935_o();
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.func_71410_x() != null && ClientHelper.getWorld() != null) {
            if (ClientHelper.getMapType() == MapType.DEATHMATCH && this.color != FirearmItem.ColorName.white) {
                // Puts whatever the colour's getColor() returns in front of the base name and
                // returns the result as plain text.
                return new StringTextComponent(this.color.getColor() + super.func_200295_i(stack).getString());
            }
            return super.func_200295_i(stack);
        }
        return super.func_200295_i(stack);
    }
}
