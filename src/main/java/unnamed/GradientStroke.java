package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class GradientStroke implements ContentModel {
  public final String name;
  public final AnimatablePoint startPoint;
  public final AnimatablePoint endPoint;
  public final AnimatableColor gradientColor;
  public final boolean hidden;

  public GradientStroke(String name, AnimatablePoint startPoint, AnimatablePoint endPoint,
      AnimatableColor gradientColor, boolean hidden) {
    this.name = name;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.gradientColor = gradientColor;
    this.hidden = hidden;
  }

  public AnimatablePoint getEndPoint() {
    return endPoint;
  }
  public boolean isHidden() {
    return hidden;
  }

  public AnimatableColor getGradientColor() {
    return gradientColor;
  }

  @Nullable
  @Override
  public Content toContent(LottieDrawable drawable, Layer layer) {
    return new GradientStrokeContent(drawable, layer, this);
  }

  public AnimatablePoint getStartPoint() {
    return startPoint;
  }

  public String getName() {
    return name;
  }
}
