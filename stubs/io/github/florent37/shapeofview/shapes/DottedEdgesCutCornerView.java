// Stand-in for shapeofview's DottedEdgesCutCornerView: a plain FrameLayout.
package io.github.florent37.shapeofview.shapes;

public class DottedEdgesCutCornerView extends android.widget.FrameLayout {
    public DottedEdgesCutCornerView(
            android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
