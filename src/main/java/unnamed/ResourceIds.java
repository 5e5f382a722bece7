package unnamed;

import com.rendatra.applock.R;

/** The Lock9View attributes, in the order Lock9View reads them. */
public final class ResourceIds {
    public static final int[] Lock9View = {R.attr.lock9_nodeSrc, R.attr.lock9_nodeOnSrc, R.attr.lock9_lineColor,
            R.attr.lock9_lineWidth};

    private ResourceIds() {
    }
}
