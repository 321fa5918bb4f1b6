/*
 * An immutable Lottie content model for a gradient stroke, holding its name, start and end points,
 * gradient colours and hidden flag. toContent turns it into a GradientStrokeContent for a given
 * drawable and layer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientStroke implements ContentModel {
  public final String name;
  public final AnimatablePointValue startPoint;
  public final AnimatablePointValue endPoint;
  public final AnimatableGradientColorValue gradientColor;
  public final boolean hidden;

  public GradientStroke(String name, AnimatablePointValue startPoint, AnimatablePointValue endPoint,
      AnimatableGradientColorValue gradientColor, boolean hidden) {
    this.name = name;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.gradientColor = gradientColor;
    this.hidden = hidden;
  }

  public AnimatablePointValue getEndPoint() {
    return endPoint;
  }
  public boolean isHidden() {
    return hidden;
  }

  public AnimatableGradientColorValue getGradientColor() {
    return gradientColor;
  }

  @Nullable
  @Override
  public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    // Each call makes a new content object and passes this model to it, so the content reads the
    // fields above; the composition argument is not used here.
    return new GradientStrokeContent(drawable, layer, this);
  }

  public AnimatablePointValue getStartPoint() {
    return startPoint;
  }

  public String getName() {
    return name;
  }
}
