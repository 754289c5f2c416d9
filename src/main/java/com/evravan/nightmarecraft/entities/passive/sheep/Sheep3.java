/*
 * Same shape as the other numbered sheep, but func_184647_J hands back ENTITIES_SHEEP3_ locations
 * from ModEntityLootTables. Everything else is inherited from SheepEntity. The result comes from
 * the type's func_220348_g() when func_70892_o() is true, and is otherwise keyed by the colour
 * from func_175509_cj().
 */
package com.evravan.nightmarecraft.entities.passive.sheep;

import com.evravan.nightmarecraft.datagen.data.loottables.ModEntityLootTables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Sheep3 extends SheepEntity {
    /**
     * The wildcard type parameter lets a subclass reuse this constructor with its own EntityType.
     */
    public Sheep3(EntityType<? extends Sheep3> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public ResourceLocation func_184647_J() {
        // Because this branch comes first, colour has no effect while the condition holds.
        if (this.func_70892_o()) {
            return this.func_200600_R().func_220348_g();
        } else {
            // Sixteen colours, one entry each: for example, a BROWN sheep yields
            // ENTITIES_SHEEP3_BROWN.
            switch(this.func_175509_cj()) {
                case WHITE:
                // WHITE and default share this return, so an unlisted colour value still gets the
                // white Sheep3 entry.
                default:
                    return ModEntityLootTables.ENTITIES_SHEEP3_WHITE;
                case ORANGE:
                    return ModEntityLootTables.ENTITIES_SHEEP3_ORANGE;
                case MAGENTA:
                    return ModEntityLootTables.ENTITIES_SHEEP3_MAGENTA;
                case LIGHT_BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP3_LIGHT_BLUE;
                case YELLOW:
                    return ModEntityLootTables.ENTITIES_SHEEP3_YELLOW;
                case LIME:
                    return ModEntityLootTables.ENTITIES_SHEEP3_LIME;
                case PINK:
                    return ModEntityLootTables.ENTITIES_SHEEP3_PINK;
                case GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP3_GRAY;
                case LIGHT_GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP3_LIGHT_GRAY;
                case CYAN:
                    return ModEntityLootTables.ENTITIES_SHEEP3_CYAN;
                case PURPLE:
                    return ModEntityLootTables.ENTITIES_SHEEP3_PURPLE;
                case BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP3_BLUE;
                case BROWN:
                    return ModEntityLootTables.ENTITIES_SHEEP3_BROWN;
                case GREEN:
                    return ModEntityLootTables.ENTITIES_SHEEP3_GREEN;
                case RED:
                    return ModEntityLootTables.ENTITIES_SHEEP3_RED;
                case BLACK:
                    return ModEntityLootTables.ENTITIES_SHEEP3_BLACK;
            }
        }
    }
}
