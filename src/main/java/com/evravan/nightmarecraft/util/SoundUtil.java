package com.evravan.nightmarecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.audio.TickableSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class SoundUtil
{
	/**
	 * Sounds started through {@link #playSound}, keyed by their id so they can be stopped later.
	 */
	public static Map<UUID, ISound> activeSounds = new HashMap<>();
	
	/**
	 * @param id      - the id under which the sound is tracked, used to stop it later
	 * @param repeat  - Whether or not the sound should repeat indefinitely
	 * @param fade    - Whether the sound should fade in and out
	 */
	public static void playSound(UUID id, double x, double y, double z, SoundEvent soundIn, SoundCategory category,
			float volume, float pitch, boolean repeat, boolean fade)
	{
		// A fadable sound starts at volume 0 and ramps up. A simple sound plays at once at the
		// given volume with linear attenuation.
		final ISound sound;
		
		if (fade)
		{
			sound = new FadableSound(soundIn, category, volume, pitch, repeat, x, y, z);
			((FadableSound) sound).fadeInSound();
		}
		else
		{
			sound = new SimpleSound(soundIn.func_187503_a(), category, volume, pitch, repeat, 0,
					ISound.AttenuationType.LINEAR, x, y, z, false);
		}
		
		Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
		
		// Reusing an id replaces the tracked entry. The earlier sound keeps playing but can no
		// longer be stopped here.
		activeSounds.put(id, sound);
	}
	
	/**
	 * Use this method to cancel sounds which are set to loop.
	 *
	 * @param id - the clip ID
	 */
	public static void stopSound(UUID id)
	{
		// Unknown ids, or ids already stopped, are ignored.
		if (!activeSounds.containsKey(id))
		{
			return;
		}
		
		final ISound sound = activeSounds.get(id);
		
		// Fadable sounds are not stopped immediately. They fade out and stop themselves in their
		// tick. Either way the entry is removed at once.
		if (sound instanceof FadableSound)
		{
			((FadableSound) sound).fadeOutSound();
		}
		else
			Minecraft.func_71410_x().func_147118_V().func_147683_b(sound);
		
		activeSounds.remove(id);
	}
	
	/**
	 * Special sound category that fades in and out over time.
	 *
	 */
	@OnlyIn(value = Dist.CLIENT)
	public static class FadableSound extends TickableSound {
		
		private int fadeSpeed;
		private int fadeInTicks;
		
		public FadableSound(SoundEvent sound, SoundCategory category, float volume, float pitch, boolean repeat,
				double x, double y, double z)
		{
			super(sound, category);
			this.field_147659_g = repeat;
			this.field_147665_h = 0;
			this.field_147662_b = volume;
			this.field_147663_c = pitch;
			this.field_147660_d = x;
			this.field_147661_e = y;
			this.field_147658_f = z;
			this.field_217862_m = false;
		}
		
		/**
		 * Called every tick; manages the volume for the fading effect and stops the sound once it
		 * has faded out completely.
		 */
		@Override
		public void func_73660_a()
		{
			// Stops once the level drops below 0. A fade from 40 takes about 41 ticks, roughly 2
			// s.
			if (this.fadeInTicks < 0) this.func_239509_o_();
			
			// A level of 20 gives volume 20/40 = 0.5.
			this.fadeInTicks += this.fadeSpeed;
			
			// Cap the fade at full volume
			this.fadeInTicks = Math.min(this.fadeInTicks, 40);
			
			this.field_147662_b = MathHelper.func_76131_a(
					(float) this.fadeInTicks / 40.0f, 0.0f,	1.0f);
		}
		
		/**
		 * Fades the target sound to a volume of 0;
		 */
		public void fadeOutSound()
		{
			this.fadeInTicks = Math.min(this.fadeInTicks, 40);
			this.fadeSpeed = -1;
		}
		
		/**
		 * Fades the target sound to a volume of 1;
		 */
		public void fadeInSound()
		{
			// A sound that is partway through fading out fades back in from its current level, not
			// from silence.
			this.fadeInTicks = Math.max(0, this.fadeInTicks);
			this.fadeSpeed = 1;
		}
	}
}
