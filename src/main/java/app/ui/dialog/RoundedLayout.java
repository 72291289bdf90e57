/*
 * A RelativeLayout that clips its own drawing, children included, to a rectangle with rounded
 * corners. roundMode picks which corners are rounded and cornerRadius sets their radius. draw()
 * turns these into a Path, stores the size, radius and mode it was built for, and reuses the path
 * until any of them change. A roundMode of 0 skips clipping.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class RoundedLayout extends RelativeLayout {
    /**
     * Reused across draws; draw() rebuilds it only when a cached value differs.
     */
    public Path clipPath;
    public int cornerRadius;
    /**
     * 1 rounds all corners, 2 the left pair, 3 the top pair, 4 the right pair, 5 the bottom pair,
     * and 0 none.
     */
    public int roundMode = 0b1;

    /**
     * Values the current clipPath was built for. They start at 0, so the first draw with the
     * default radius of 35 builds the path.
     */
    public int cachedWidth, cachedHeight, cachedRadius, cachedMode;

    public RoundedLayout(Context context) {
        super(context);

        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(35);
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != 0) {
            // The saved checkpoint lets restoreToCount undo the clip, so it does not affect
            // drawing that follows this view.
            int checkpoint = canvas.save();

            // Rebuild the clip path only when the size, radius or mode changed
            if (getWidth() != cachedWidth || getHeight() != cachedHeight || cachedRadius != cornerRadius || cachedMode != roundMode) {
                cachedWidth = getWidth();
                cachedHeight = getHeight();
                cachedRadius = cornerRadius;
                cachedMode = roundMode;

                clipPath.reset();
                switch (roundMode) {
                    case 1:
                        clipPath.addRoundRect(new RectF(0, 0, cachedWidth, cachedHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                        break;
                    case 2:
                        // Radii come in x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so this array rounds top-left and bottom-left.
                        clipPath.addRoundRect(new RectF(0, 0, cachedWidth, cachedHeight), new float[]{
                                cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius
                        }, Path.Direction.CW);
                        break;
                    case 3:
                        clipPath.addRoundRect(new RectF(0, 0, cachedWidth, cachedHeight), new float[]{
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0
                        }, Path.Direction.CW);
                        break;
                    case 4:
                        clipPath.addRoundRect(new RectF(0, 0, cachedWidth, cachedHeight), new float[]{
                                0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0
                        }, Path.Direction.CW);
                        break;
                    case 5:
                        clipPath.addRoundRect(new RectF(0, 0, cachedWidth, cachedHeight), new float[]{
                                0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius
                        }, Path.Direction.CW);
                        break;
                }
            }

            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(checkpoint);
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Takes effect at the next draw, when the new value no longer equals cachedRadius.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
    }
}
