// Stand-in for GeckoLib 3: EntityModelData (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
}
