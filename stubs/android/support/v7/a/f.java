package android.support.v7.a;

import android.app.ActionBar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Stand-in for the obfuscated appcompat ActionBarActivity: a support FragmentActivity whose action
 * bar is the framework one that the theme provides. n_2 is the action-bar delegate and b_3 the
 * support fragment manager, under the names the app reaches them by.
 */
public class f extends FragmentActivity
{
    public final Delegate n_2 = new Delegate();
    public final Fragments b_3 = new Fragments();

    /** The action-bar delegate. */
    public final class Delegate
    {
        /** getSupportActionBar */
        public Bar b()
        {
            return new Bar(getActionBar());
        }
    }

    /** The support action bar, handing on to the framework one. */
    public static final class Bar
    {
        private final ActionBar bar;

        Bar(ActionBar bar)
        {
            this.bar = bar;
        }

        /** setDisplayHomeAsUpEnabled */
        public void a(boolean showHomeAsUp)
        {
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            }
        }

        /** setTitle */
        public void a(CharSequence title)
        {
            if (bar != null) {
                bar.setTitle(title);
            }
        }
    }

    /** The support fragment manager. */
    public final class Fragments
    {
        /** findFragmentById */
        public Fragment a(int id)
        {
            return getSupportFragmentManager().findFragmentById(id);
        }

        /** beginTransaction */
        public Transaction a()
        {
            return new Transaction(getSupportFragmentManager().beginTransaction());
        }
    }

    /** A support fragment transaction. */
    public static final class Transaction
    {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction)
        {
            this.transaction = transaction;
        }

        /** add */
        public Transaction a(int containerViewId, Fragment fragment)
        {
            transaction.add(containerViewId, fragment);
            return this;
        }

        /** replace */
        public Transaction b(int containerViewId, Fragment fragment)
        {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        /** disallowAddToBackStack */
        public Transaction a()
        {
            transaction.disallowAddToBackStack();
            return this;
        }

        /** commit */
        public int c()
        {
            return transaction.commit();
        }
    }
}
