package de.a.a.a.a;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * Stand-in for the obfuscated Crouton: a styled text strip shown at the top of a view group for a
 * few seconds.
 */
public final class c
{
    static final long DISPLAY_MILLIS = 3000;

    private final Activity activity;
    private final CharSequence text;
    private final h style;
    private final ViewGroup group;
    TextView view;

    public c(Activity activity, CharSequence text, h style, ViewGroup group)
    {
        this.activity = activity;
        this.text = text;
        this.style = style;
        this.group = group;
    }

    /** show */
    public void a()
    {
        final TextView view = new TextView(activity);
        this.view = view;
        view.setText(text);
        view.setGravity(style.gravity);
        view.setTextColor(0xffffffff);
        if (style.backgroundColorResourceId != 0) {
            view.setBackgroundColor(activity.getResources().getColor(style.backgroundColorResourceId));
        }
        final int height = style.heightInPixels > 0 ? style.heightInPixels : ViewGroup.LayoutParams.WRAP_CONTENT;
        group.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        f.a().a.add(this);
        if (style.configuration != null && style.configuration.inAnimation != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, style.configuration.inAnimation));
        }
        view.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (style.configuration != null && style.configuration.outAnimation != 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(activity, style.configuration.outAnimation));
                }
                group.removeView(view);
                f.a().a.remove(c.this);
            }
        }, DISPLAY_MILLIS);
    }
}
