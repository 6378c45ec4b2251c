package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat's ActionBarActivity: a support FragmentActivity whose action bar is the
 * framework one that the theme provides.
 */
public class ActionBarActivity extends FragmentActivity
{
    /** The support action bar, handing on to the framework one. */
    public ActionBar getSupportActionBar()
    {
        return new ActionBar(getActionBar());
    }
}
