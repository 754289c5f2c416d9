// Stand-in for GeckoLib 3: IAnimatable (skeleton: members added as the mod needs them).
package software.bernie.geckolib3.core;

public interface IAnimatable {
}
