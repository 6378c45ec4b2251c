package com.a.a.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.widget.ListView;

/**
 * Stand-in for the obfuscated PreferenceFragment of the preference-fragment library: a support
 * Fragment that shows its PreferenceManager's screen in the ListView android.R.id.list of its view.
 * a_4 is the PreferenceManager, b_3 "has preferences", c "list ready" and d the handler whose
 * message 1 binds the screen to the list.
 */
public abstract class a extends Fragment implements PreferenceManager.OnPreferenceTreeClickListener
{
    public PreferenceManager a_4;
    public boolean b_3;
    public boolean c;
    public final Handler d = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message message)
        {
            if (message.what == 1) {
                bind();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        a_4 = f.a(getActivity(), 100);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (b_3) {
            bind();
        }
        c = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        f.a(a_4, this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        f.a(a_4, (PreferenceManager.OnPreferenceTreeClickListener) null);
    }

    @Override
    public void onDestroyView()
    {
        c = false;
        d.removeMessages(1);
        super.onDestroyView();
    }

    /** findPreference */
    public Preference a(CharSequence key)
    {
        return a_4 == null ? null : a_4.findPreference(key);
    }

    /** onPreferenceTreeClick */
    public boolean a(PreferenceScreen preferenceScreen, Preference preference)
    {
        return false;
    }

    @Override
    public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
    {
        return a(preferenceScreen, preference);
    }

    private void bind()
    {
        PreferenceScreen screen = f.a(a_4);
        if (screen != null && getView() != null) {
            screen.bind((ListView) getView().findViewById(android.R.id.list));
        }
    }
}
