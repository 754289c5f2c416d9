/*
 * A SheepEntity that changes only the ResourceLocation returned by func_184647_J, pointing it at
 * the Sheep2 entries of ModEntityLootTables. When func_70892_o() is true, the entity type's own
 * func_220348_g() value is used instead. Otherwise the entry is picked by the colour that
 * func_175509_cj() reports.
 */
package com.evravan.nightmarecraft.entities.passive.sheep;

import com.evravan.nightmarecraft.datagen.data.loottables.ModEntityLootTables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Sheep2 extends SheepEntity {
    /**
     * The bound ? extends Sheep2 lets subclasses pass their own EntityType through to SheepEntity
     * unchanged.
     */
    public Sheep2(EntityType<? extends Sheep2> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public ResourceLocation func_184647_J() {
        // This is checked before colour, so while it is true no colour-specific entry is returned.
        if (this.func_70892_o()) {
            return this.func_200600_R().func_220348_g();
        } else {
            // Each of the sixteen colour constants maps to its own ENTITIES_SHEEP2_ entry; for
            // example, CYAN returns ENTITIES_SHEEP2_CYAN.
            switch(this.func_175509_cj()) {
                case WHITE:
                // The default label shares the WHITE branch, so any value not listed falls back to
                // the white entry and the switch never leaves the method without a result.
                default:
                    return ModEntityLootTables.ENTITIES_SHEEP2_WHITE;
                case ORANGE:
                    return ModEntityLootTables.ENTITIES_SHEEP2_ORANGE;
                case MAGENTA:
                    return ModEntityLootTables.ENTITIES_SHEEP2_MAGENTA;
                case LIGHT_BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP2_LIGHT_BLUE;
                case YELLOW:
                    return ModEntityLootTables.ENTITIES_SHEEP2_YELLOW;
                case LIME:
                    return ModEntityLootTables.ENTITIES_SHEEP2_LIME;
                case PINK:
                    return ModEntityLootTables.ENTITIES_SHEEP2_PINK;
                case GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP2_GRAY;
                case LIGHT_GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP2_LIGHT_GRAY;
                case CYAN:
                    return ModEntityLootTables.ENTITIES_SHEEP2_CYAN;
                case PURPLE:
                    return ModEntityLootTables.ENTITIES_SHEEP2_PURPLE;
                case BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP2_BLUE;
                case BROWN:
                    return ModEntityLootTables.ENTITIES_SHEEP2_BROWN;
                case GREEN:
                    return ModEntityLootTables.ENTITIES_SHEEP2_GREEN;
                case RED:
                    return ModEntityLootTables.ENTITIES_SHEEP2_RED;
                case BLACK:
                    return ModEntityLootTables.ENTITIES_SHEEP2_BLACK;
            }
        }
    }
}
