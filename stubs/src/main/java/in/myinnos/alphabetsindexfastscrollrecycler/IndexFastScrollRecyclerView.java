// Stand-in for the alphabet fast-scroll library (not served): a RecyclerView without the index bar.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    /** The index bar's settings, kept for the bar this stand-in doesn't draw. */
    public int setIndexTextSize = 12;
    public float mIndexbarMargin = 5;
    private boolean previewVisible = true;
    private Typeface typeface;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewVisibility(boolean shown) {
        previewVisible = shown;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
