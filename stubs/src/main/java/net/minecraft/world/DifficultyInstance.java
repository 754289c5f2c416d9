// Stand-in for Minecraft 1.16.5: DifficultyInstance (the local difficulty at a place and time).
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty worldDifficulty;
	private final float additionalDifficulty;

	public DifficultyInstance(Difficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
		this.worldDifficulty = worldDifficulty;
		this.additionalDifficulty = this.calculateAdditionalDifficulty(worldDifficulty, worldTime, chunkInhabitedTime, moonPhaseFactor);
	}

	public Difficulty func_151525_a() {
		return this.worldDifficulty;
	}

	public float func_180168_b() {
		return this.additionalDifficulty;
	}

	public boolean func_193845_a(float threshold) {
		return this.additionalDifficulty > threshold;
	}

	public float func_180170_c() {
		if (this.additionalDifficulty < 2.0F) return 0.0F;
		return this.additionalDifficulty > 4.0F ? 1.0F : (this.additionalDifficulty - 2.0F) / 2.0F;
	}

	public Difficulty func_203095_a() {
		return this.worldDifficulty;
	}

	private float calculateAdditionalDifficulty(Difficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
		if (difficulty == Difficulty.PEACEFUL) return 0.0F;
		boolean hard = difficulty == Difficulty.HARD;
		float f = 0.75F;
		float t = Math.max(0.0F, Math.min(1.0F, ((float) worldTime + -72000.0F) / 1440000.0F)) * 0.25F;
		f += t;
		float g = Math.max(0.0F, Math.min(1.0F, (float) chunkInhabitedTime / 3600000.0F)) * (hard ? 1.0F : 0.75F);
		g += Math.max(0.0F, Math.min(t, moonPhaseFactor * 0.25F));
		if (difficulty == Difficulty.EASY) g *= 0.5F;
		f += g;
		return (float) difficulty.func_151525_a() * f;
	}
}
