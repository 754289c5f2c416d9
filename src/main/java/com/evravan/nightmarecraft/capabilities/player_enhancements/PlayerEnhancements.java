/*
 * Tracks which enhancements a player may use and which one is active, as a Forge capability saved
 * to NBT. Impl holds a validity flag per constant plus the active constant. setActive and next
 * only move to valid constants, while valid and invalid change flags without moving the active
 * one.
 */
package com.evravan.nightmarecraft.capabilities.player_enhancements;

import com.evravan.nightmarecraft.capabilities.CapabilityNBTBase;
import com.evravan.nightmarecraft.capabilities.SimpleCapabilityProvider;
import com.evravan.nightmarecraft.init.ModCapabilities;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;

public interface PlayerEnhancements extends CapabilityNBTBase {
	ResourceLocation RL = new ResourceLocation("nightmarecraft", "enhancements");

	static ICapabilityProvider createProvider() {
		return new SimpleCapabilityProvider<>(() -> ModCapabilities.ENHANCEMENTS, Impl::new);
	}

	/**
	 * Returns false when the player does not expose the capability.
	 */
	static boolean isActive(PlayerEntity player, Enhancement enhancement) {
		return player.getCapability(ModCapabilities.ENHANCEMENTS)
				.map(capability -> capability.isActive(enhancement))
				.orElse(false);
	}

	boolean has(Enhancement enhancement);

	boolean isActive(Enhancement enhancement);

	boolean setActive(Enhancement enhancement);

	Enhancement getActive();

	void valid(Enhancement enhancement);

	void invalid(Enhancement enhancement);

	boolean next(); // true - has valid enhancements; false - doesn't

	class Impl implements PlayerEnhancements {
		/**
		 * Every constant starts invalid except NONE, so each key has a value and the unboxing in
		 * has and next never meets null.
		 */
		private final Map<Enhancement, Boolean> validEnhancements = new EnumMap<Enhancement, Boolean>(Enhancement.class) {{
			for (Enhancement enhancement : Enhancement.values()) {
				put(enhancement, false);
			}
			put(Enhancement.NONE, true);
		}};
		private Enhancement enhancement = Enhancement.NONE;

		@Override
		public boolean has(Enhancement enhancement) {
			return validEnhancements.get(enhancement);
		}

		@Override
		public boolean isActive(Enhancement enhancement) {
			// Both checks matter: after invalid() on the active constant, getActive still returns
			// it but isActive reports false.
			return has(enhancement) && this.enhancement == enhancement;
		}

		@Override
		public boolean setActive(Enhancement enhancement) {
			if (has(enhancement)) {
				this.enhancement = enhancement;
				return true;
			}
			return false;
		}

		@Override
		public Enhancement getActive() {
			return enhancement;
		}

		@Override
		public void valid(Enhancement enhancement) {
			validEnhancements.put(enhancement, true);
		}

		@Override
		public void invalid(Enhancement enhancement) {
			validEnhancements.put(enhancement, false);
		}

		@Override
		public boolean next() {
			// The search wraps from the successor and tests validity before the stop check, so a
			// still-valid current constant is reselected and false needs a full fruitless lap.
			// Example: with MAGNETOSPHERE active and only NONE valid, it tries 2X, BLACK_HOLE and
			// ZERO_GRAVITY, then picks NONE.
			for (Enhancement next = enhancement.next(); ; next = next.next()) {
				if (validEnhancements.get(next)) {
					this.enhancement = next;
					return true;
				}
				
				if (next == this.enhancement) {
					return false;
				}
			}
		}

		@Override
		public CompoundNBT serializeNBT() {
			CompoundNBT nbt = new CompoundNBT();
			ListNBT list = new ListNBT();
			validEnhancements.forEach((enhancement, valid) -> {
				CompoundNBT compound = new CompoundNBT();
				// Each constant is saved by ordinal with its validity flag under the key active,
				// so reordering the enum changes what saved data means.
				compound.func_74768_a("enhancement", enhancement.ordinal());
				compound.func_74757_a("active", valid);
				list.add(compound);
			});
			nbt.func_218657_a("enhancements", list);
			nbt.func_74768_a("enhancement", enhancement.ordinal());
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundNBT nbt) {
			nbt.func_150295_c("enhancements", Constants.NBT.TAG_COMPOUND).forEach(element -> {
				CompoundNBT compound = (CompoundNBT) element;
				int i = compound.func_74762_e("enhancement");
				// Saved ordinals beyond the enum are skipped, and constants absent from the list
				// keep their current flags.
				if (i <= Enhancement.values().length - 1) {
					validEnhancements.put(Enhancement.values()[i], compound.func_74767_n("active"));
				}
			});
			this.enhancement = Enhancement.values()[nbt.func_74762_e("enhancement")];
		}
	}
}
