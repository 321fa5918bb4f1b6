/*
 * Lottie content for a gradient stroke drawn on one layer. It keeps the drawable, the layer and
 * the stroke model it was built from, and it reports the stroke's name as its own.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

/** The content of a {@link GradientStroke} on a layer, named after its stroke. */
public class GradientStrokeContent implements Content {
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final GradientStroke stroke;

    public GradientStrokeContent(LottieDrawable drawable, BaseLayer layer, GradientStroke stroke) {
        this.drawable = drawable;
        this.layer = layer;
        this.stroke = stroke;
    }

    @Override
    public String getName() {
        // Delegates to the stroke, so the stroke must be non-null.
        return stroke.getName();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
