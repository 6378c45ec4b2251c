/*
 * Implements TextFitter for AutoResizeTextView. It measures the view's current text with the
 * shared textPaint at the test size and writes the extent into view.textBounds. A single line is
 * measured with font spacing and measureText. Multiple lines go through a StaticLayout at
 * availableWidth with the view's line spacing, which is rejected if it has more lines than
 * allowed. The bounds are then checked for containment in the available space.
 */
package com.fenvilix.core.hub.utils.view;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

final class TextSizeChecker implements TextFitter
{
    final AutoResizeTextView view;

    TextSizeChecker(AutoResizeTextView view)
    {
        this.view = view;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    public final int compareSize(int testSize, RectF availableSpace)
    {
        view.textPaint.setTextSize(testSize);
        String text = view.getText().toString();
        // getMaxLines is overridden to return maxLinesValue, which is 1 after setSingleLine.
        boolean singleLine = view.getMaxLines() == 1;
        if (singleLine)
        {
            view.textBounds.bottom = view.textPaint.getFontSpacing();
            view.textBounds.right = view.textPaint.measureText(text);
        }
        else
        {
            StaticLayout layout = new StaticLayout(text, view.textPaint, view.availableWidth,
                                                   Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMult, view.lineSpacingAdd, true);

            // Return too big if there are more lines than allowed
            // -1 means there is no line limit
            if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines()) return 1;
            // The height is the full layout height, and the width is that of the widest line.
            view.textBounds.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i = i + 1)
                if (maxWidth < layout.getLineWidth(i)) maxWidth = (int) layout.getLineWidth(i);
            view.textBounds.right = maxWidth;
        }
        // availableArea keeps left and top at 0, so the bounds are moved to the origin. For
        // example, 180x48 bounds fit a 200x50 area and give -1.
        view.textBounds.offsetTo(0, 0);
        if (availableSpace.contains(view.textBounds)) return -1;
        else return 1;
    }
}
