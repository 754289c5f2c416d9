// Stand-in for GeckoLib 3: EntityModelData, the entity's head angles and flags handed to a model.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
	public boolean isSitting = false;
	public boolean isChild = false;
	public float netHeadYaw;
	public float headPitch;
}
