// Stand-in for Minecraft 1.16.5: CreatureAttribute (undead, arthropod, illager, water or none).
package net.minecraft.entity;

public class CreatureAttribute {
	public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
	public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
	public static final CreatureAttribute field_223224_c_ = new CreatureAttribute();
	public static final CreatureAttribute field_223225_d_ = new CreatureAttribute();
	public static final CreatureAttribute field_203100_e = new CreatureAttribute();
	public static final CreatureAttribute UNDEFINED = field_223222_a_;
	public static final CreatureAttribute UNDEAD = field_223223_b_;
	public static final CreatureAttribute ARTHROPOD = field_223224_c_;
	public static final CreatureAttribute ILLAGER = field_223225_d_;
	public static final CreatureAttribute WATER = field_203100_e;
}
