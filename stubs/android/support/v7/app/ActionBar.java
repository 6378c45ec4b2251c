package android.support.v7.app;

/**
 * Stand-in for appcompat's ActionBar: it hands each call on to the framework action bar, if the
 * theme gives one.
 */
public class ActionBar
{
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar)
    {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
    {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void setTitle(CharSequence title)
    {
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
