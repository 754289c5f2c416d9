// Stand-in for GeckoLib 3: IBone, an animated bone's rotation, position, scale, pivot and visibility.
package software.bernie.geckolib3.core.processor;

public interface IBone {
	float getRotationX();

	float getRotationY();

	float getRotationZ();

	float getPositionX();

	float getPositionY();

	float getPositionZ();

	float getScaleX();

	float getScaleY();

	float getScaleZ();

	void setRotationX(float value);

	void setRotationY(float value);

	void setRotationZ(float value);

	void setPositionX(float value);

	void setPositionY(float value);

	void setPositionZ(float value);

	void setScaleX(float value);

	void setScaleY(float value);

	void setScaleZ(float value);

	boolean isHidden();

	void setHidden(boolean hidden);

	void setPivotX(float value);

	void setPivotY(float value);

	void setPivotZ(float value);

	float getPivotX();

	float getPivotY();

	float getPivotZ();

	String getName();
}
