/*
 * An immutable pair of views given to an ad adapter when it is built. Either view may be null, and
 * the Baidu adapter checks the content view before it shows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Where an ad shows: the container it is added to, and the content view a feed ad is shown with. */
public class AdContainer {
    public final ViewGroup containerView;
    public final View contentView;

    public AdContainer(ViewGroup containerView, View contentView) {
        this.containerView = containerView;
        this.contentView = contentView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public View getContentView() {
        return contentView;
    }
}
