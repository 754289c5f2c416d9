// Stand-in for Minecraft 1.16.5: BlockStateProperties (the shared block-state properties).
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
	/** LIT */
	public static final BooleanProperty field_208190_q = BooleanProperty.func_177716_a("lit");
	/** POWERED */
	public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
	/** WATERLOGGED */
	public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
	/** FACING */
	public static final DirectionProperty field_208155_H = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
	/** HORIZONTAL_FACING */
	public static final DirectionProperty field_208157_J = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
	/** FACE */
	public static final EnumProperty<AttachFace> field_208158_K = EnumProperty.func_177709_a("face", AttachFace.class);
	/** DOUBLE_BLOCK_HALF */
	public static final EnumProperty<DoubleBlockHalf> field_208163_P = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);
	/** AGE_0_7 */
	public static final IntegerProperty field_208170_W = IntegerProperty.func_177719_a("age", 0, 7);
	/** STAGE_0_1 */
	public static final IntegerProperty field_208137_al = IntegerProperty.func_177719_a("stage", 0, 1);
	/** BED_PART */
	public static final EnumProperty<BedPart> field_208139_an = EnumProperty.func_177709_a("part", BedPart.class);
	/** CHEST_TYPE */
	public static final EnumProperty<ChestType> field_208140_ao = EnumProperty.func_177709_a("type", ChestType.class);
	/** AGE_0_3 */
	public static final IntegerProperty field_208168_U = IntegerProperty.func_177719_a("age", 0, 3);
	/** AGE_0_15 */
	public static final IntegerProperty field_208171_X = IntegerProperty.func_177719_a("age", 0, 15);
	/** MOISTURE_0_7 */
	public static final IntegerProperty field_208133_ah = IntegerProperty.func_177719_a("moisture", 0, 7);
	/** BITES_0_6 */
	public static final IntegerProperty field_208173_Z = IntegerProperty.func_177719_a("bites", 0, 6);
	/** LEVEL_0_15 */
	public static final IntegerProperty field_208130_ae = IntegerProperty.func_177719_a("level", 0, 15);
	/** LEVEL_0_8 */
	public static final IntegerProperty field_208129_ad = IntegerProperty.func_177719_a("level", 0, 8);
	/** OPEN */
	public static final BooleanProperty field_208193_t = BooleanProperty.func_177716_a("open");
	/** OCCUPIED */
	public static final BooleanProperty field_208192_s = BooleanProperty.func_177716_a("occupied");
	/** ENABLED */
	public static final BooleanProperty field_208180_g = BooleanProperty.func_177716_a("enabled");
	/** IN_WALL */
	public static final BooleanProperty field_208189_r = BooleanProperty.func_177716_a("in_wall");
	/** FACING_EXCEPT_UP */
	public static final DirectionProperty field_208175_O = DirectionProperty.func_177712_a("facing", d -> d != Direction.UP);
	/** DOOR_HINGE */
	public static final EnumProperty<DoorHingeSide> field_208142_aq = EnumProperty.func_177709_a("hinge", DoorHingeSide.class);
	/** SLAB_TYPE */
	public static final EnumProperty<SlabType> field_208145_at = EnumProperty.func_177709_a("type", SlabType.class);
}
