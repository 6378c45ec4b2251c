/*
 * TextView that shrinks its text to fit its measured bounds, drawn in an icon font. Changes to
 * text, size, line limits, minimum size or view size call refit. refit binary-searches integer
 * pixel sizes from minTextSize up to the target size, using TextSizeChecker, and caches each
 * result by text length. The view shares textPaint, textBounds, availableWidth and the line
 * spacing fields with TextSizeChecker, which reads them and writes textBounds. setIcoText defers
 * new text to the next pre-draw pass through TextRefreshListener.
 */
package com.fenvilix.core.hub.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenvilix.core.hub.controller.HubController;

public class AutoResizeTextView extends TextView
{
    /**
     * A copy of the view's paint, so that measuring at candidate sizes does not alter the paint
     * used for drawing.
     */
    TextPaint textPaint;
    private final TextFitter sizeTester;
    private float targetTextSize;
    private int maxLinesValue;
    /**
     * Stays false until init finishes, so refit calls made during the superclass constructor, such
     * as from its setText, do nothing.
     */
    private boolean ready;
    private boolean cacheEnabled;
    /**
     * Keys are text lengths, not the text itself, so two strings of equal length reuse one size.
     * The cache is cleared only by the setTextSize overloads and onSizeChanged.
     */
    private SparseIntArray textSizeCache;

    RectF textBounds = new RectF();
    private RectF availableArea;

    int availableWidth;

    float lineSpacingMult = 1.0f;
    float lineSpacingAdd = 0.0f;
    private float minTextSize = 12f;

    CharSequence icoText;

    public AutoResizeTextView(Context context)
    {
        super(context);
        cacheEnabled = true;
        sizeTester = new TextSizeChecker(this);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        cacheEnabled = true;
        sizeTester = new TextSizeChecker(this);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        cacheEnabled = true;
        sizeTester = new TextSizeChecker(this);
        init();
    }

    private void init()
    {
        textPaint = new TextPaint(getPaint());
        targetTextSize = getTextSize();
        availableArea = new RectF();
        textSizeCache = new SparseIntArray();
        // The field starts at 0 by default. Here it becomes -1, which TextSizeChecker reads as "no
        // line limit".
        if (maxLinesValue == 0) maxLinesValue = -1;
        ready = true;

        // The font asset is loaded through the context returned by HubController, not through this
        // view's own context.
        Context context = HubController.getInstance().getContext();

        // On API level 11 and above, disable hardware acceleration for this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Drop the extra font padding so the glyphs line up.
        setIncludeFontPadding(false);

        //Set the default typeface to our Icon font
        setTypeface(TypefaceCache.getTypeface(context, "icomoon.ttf"));
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        super.setText(text, type);
        // The string is used only as the cache key, because TextSizeChecker reads the view's text
        // itself.
        refit(text.toString());
    }

    @Override
    public void setTextSize(float size)
    {
        targetTextSize = size;
        textSizeCache.clear();
        refit(this.getText().toString());
    }

    @Override
    public void setMaxLines(int maxlines)
    {
        super.setMaxLines(maxlines);
        maxLinesValue = maxlines;
        refit();
    }

    @Override
    public int getMaxLines()
    {
        return maxLinesValue;
    }

    @Override
    public void setSingleLine()
    {
        super.setSingleLine();
        maxLinesValue = 1;
        refit();
    }

    @Override
    public void setSingleLine(boolean singleLine)
    {
        super.setSingleLine(singleLine);
        if (singleLine) maxLinesValue = 1;
        else maxLinesValue = -1;
        refit();
    }

    @Override
    public void setLines(int lines)
    {
        super.setLines(lines);
        this.maxLinesValue = lines;
        refit();
    }

    // Fit the text after the size is changed with specified unit and value
    @Override
    public void setTextSize(int unit, float size)
    {
        Context context = getContext();
        Resources resources;

        if (context == null) resources = Resources.getSystem();
        else resources = context.getResources();

        // Converts the size to pixels. For example, 16 sp at a scaled density of 2 gives 32 px,
        // and that becomes the upper bound of the search.
        targetTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        textSizeCache.clear();
        this.refit(this.getText().toString());
    }

    @Override
    public void setLineSpacing(float add, float mult)
    {
        super.setLineSpacing(add, mult);
        lineSpacingMult = mult;
        lineSpacingAdd = add;
    }

    public void setMinTextSize(float minTextSize)
    {
        this.minTextSize = minTextSize;
        refit();
    }

    private void refit()
    {
        refit(this.getText().toString());
    }

    private void refit(String text)
    {
        if (ready)
        {
            int minSize = (int) minTextSize;

            int newTextSize;

            // Both measurements are measured size minus compound padding, so they are 0 or less
            // before the first layout pass.
            int height = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
            availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            availableArea.right = availableWidth;
            availableArea.bottom = height;
            int maxSize = (int) targetTextSize;
            TextFitter fitter = sizeTester;
            RectF availableSpace = availableArea;

            if (!cacheEnabled)
            {
                newTextSize = binarySearchSize(minSize, maxSize, fitter, availableSpace);
            }
            else
            {
                int key = (text == null) ? 0 : text.length();

                int size = textSizeCache.get(key);
                // SparseIntArray returns 0 for a missing key, so 0 serves as "not cached".
                if (size == 0)
                {
                    size = binarySearchSize(minSize, maxSize, fitter, availableSpace);
                    textSizeCache.put(key, size);
                }

                newTextSize = size;
            }

            // Calls super with pixels so the override does not reset targetTextSize or clear the
            // cache.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        }
    }

    // Binary search over the sizes from start to end - 1, keeping the last candidate size
    private static int binarySearchSize(int start, int end, TextFitter fitter, RectF availableSpace)
    {
        int newTextSize = start;

        int i = start, j = end - 1;

        while (i <= j)
        {
            // The unsigned shift halves the sum even if i + j overflows an int.
            newTextSize = (i + j) >>> 1;
            int compareResult = fitter.compareSize(newTextSize, availableSpace);

            // TextSizeChecker returns only -1 or 1, so the loop ends when the bounds cross. For
            // example, from 12 to 20 with sizes up to 16 fitting, the candidates are 15 (fits), 17
            // (too big) and 16 (fits), and the result is 16.
            if (compareResult < 0)
            {
                int low = i;
                i = newTextSize + 1;
                newTextSize = low;
            }

            else if (compareResult > 0)
            {
                j = newTextSize - 1;
                newTextSize = j;
            }

            else break;
        }

        return newTextSize;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after)
    {
        super.onTextChanged(text, start, before, after);
        refit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Cached sizes depend on the available area, so the cache is emptied before any refit at
        // the new size.
        textSizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) refit();
    }

    // Sets the text on the next pre-draw pass
    public void setIcoText(CharSequence text)
    {
        icoText = text;
        // Each call registers a new listener, and each listener removes itself after its first
        // pre-draw.
        getViewTreeObserver().addOnPreDrawListener(new TextRefreshListener(this));
    }
}
