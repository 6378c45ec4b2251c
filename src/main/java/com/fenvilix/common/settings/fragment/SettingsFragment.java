/*
 * Builds a settings screen from the SettingsConfig entries in SettingsRegistry. On first creation,
 * each item's value is copied into the default shared preferences, converted to item.defaultType;
 * it comes from a ValueSetting handler or the item's own preferences file. A preference is then
 * created per item, and all are grouped under one nested screen for this app. Items not marked
 * visible are removed, and change and click listeners are attached. While resumed, it listens for
 * crouton broadcasts. It restyles nested screen dialogs to use the activity background and to
 * close from their Up arrow.
 */
package com.fenvilix.common.settings.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvilix.common.LayoutIds;
import com.fenvilix.common.settings.holder.SettingsHolder;
import com.fenvilix.common.settings.hooks.ToggleSetting;
import com.fenvilix.common.settings.hooks.ValueSetting;
import com.fenvilix.common.settings.model.AppEntry;
import com.fenvilix.common.settings.model.SettingsConfig;
import com.fenvilix.core.hub.controller.registry.SettingsRegistry;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public final class SettingsFragment extends PreferenceFragment
{
    /**
     * Keyed by app entry, then by category name; preloadSettings fills a single entry with one
     * screen under the "" key.
     */
    HashMap<AppEntry, HashMap<String, PreferenceScreen>> screensByCategory;
	SettingsHolder settingsHolder;
	/**
	 * Created once in the constructor, so onPause unregisters the same instance that onResume
	 * registered.
	 */
	private BroadcastReceiver croutonReceiver;
	
	public SettingsFragment() 
	{
		super();
		screensByCategory = new HashMap<AppEntry, HashMap<String, PreferenceScreen>>();
		settingsHolder = new SettingsHolder();
		croutonReceiver = new CroutonReceiver(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Runs only while getPreferenceScreen() is null; later onCreate calls skip both the value
		// copy and the screen build.
		if (getPreferenceScreen() == null)
		{
			// Converted values all land in the default shared preferences, where the preferences
			// built below look up their keys.
			SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

			for (SettingsConfig item : getSettingItems())
			{
				SharedPreferences pref = getActivity().getSharedPreferences(item.prefsFileName, Context.MODE_PRIVATE);
				Map<String, ?> map = pref.getAll();
				
				try 
				{
					// Value source order: a ValueSetting handler's getValue first, then the item's
					// entry in its own file. When both are null, nothing is written for this item.
					Object defaultValue = null;
					boolean successful = false;
					
					if (item.handler instanceof ValueSetting)
					{
						defaultValue = ((ValueSetting)item.handler).getValue();
					} 	
					
					if (defaultValue == null && map.containsKey(item.name)) 
					{
						defaultValue = map.get(item.name);
					}				
					
					if (defaultValue != null)
					{	
						// Each block converts by the value's runtime type into item.defaultType,
						// with a null defaultType keeping the runtime type. Each put is committed
						// on its own.
						if (defaultValue instanceof String)
						{
							String defaultValueString = (String)defaultValue;
							
							if (item.defaultType == null)
							{
								prefEditor.putString(item.name, defaultValueString).commit();
								successful = true;
							} 
							else if (item.defaultType == String.class)
							{
								prefEditor.putString(item.name, defaultValueString).commit();
								successful = true;
							} 
							else if (item.defaultType == Boolean.class)
							{
								// Only "on", in any letter case, becomes true: "ON" gives true,
								// while "yes" or "true" give false.
								prefEditor.putBoolean(item.name, defaultValueString.toLowerCase().equals("on")).commit();
								successful = true;
							} 
							else if (item.defaultType == Integer.class)
							{
								// Here and in the Float and Long branches, a non-numeric string
								// throws NumberFormatException. The catch below skips just this
								// item.
								prefEditor.putInt(item.name, new Integer(defaultValueString)).commit();
								successful = true;
							} 
							else if (item.defaultType == Float.class)
							{
								prefEditor.putFloat(item.name, new Float(defaultValueString)).commit();
								successful = true;
							} 
							else if (item.defaultType == Long.class)
							{
								prefEditor.putLong(item.name, new Long(defaultValueString)).commit();
								successful = true;
							}				
						}
						
						// Once a put succeeds, continue moves to the next item. A String with an
						// unhandled defaultType matches none of the later type checks and reaches
						// the throw.
						if (successful) continue;
						
						if (defaultValue instanceof Boolean)
						{
							Boolean defaultValueBoolean = (Boolean)defaultValue;
							
							if (item.defaultType == null || item.defaultType == Boolean.class)
							{
								prefEditor.putBoolean(item.name, defaultValueBoolean).commit();
								successful = true;
							} 
							else if (item.defaultType == String.class)
							{
								// Mapping to "on"/"off" matches the String-to-Boolean rule above,
								// so the value reads back the same.
								prefEditor.putString(item.name, defaultValueBoolean ? "on" : "off").commit();
								successful = true;
							} 
							else if (item.defaultType == Integer.class)
							{
								prefEditor.putInt(item.name, defaultValueBoolean ? 1 : 0).commit();
								successful = true;
							} 
							else if (item.defaultType == Float.class)
							{
								prefEditor.putFloat(item.name, defaultValueBoolean ? 1.0f : 0.0f).commit();
								successful = true;
							} 
							else if (item.defaultType == Long.class)
							{
								prefEditor.putLong(item.name, defaultValueBoolean ? 1l : 0l).commit();
								successful = true;
							}							
						}
						
						if (successful) continue;
						
						if (defaultValue instanceof Integer)
						{
							Integer defaultValueInteger = (Integer)defaultValue;
							
							if (item.defaultType == null || item.defaultType == Integer.class)
							{
								prefEditor.putInt(item.name, defaultValueInteger).commit();
								successful = true;
							} 
							else if (item.defaultType == Boolean.class)
							{
								// Only exactly 1 becomes true; 0, 2 and -1 all give false.
								prefEditor.putBoolean(item.name, defaultValueInteger == 1).commit();
								successful = true;
							} 
							else if (item.defaultType == String.class)
							{
								prefEditor.putString(item.name, String.valueOf(defaultValueInteger)).commit();
								successful = true;
							} 
							else if (item.defaultType == Float.class)
							{
								prefEditor.putFloat(item.name, defaultValueInteger).commit();
								successful = true;
							} 
							else if (item.defaultType == Long.class)
							{
								prefEditor.putLong(item.name, defaultValueInteger).commit();
								successful = true;
							}							
						}
						
						if (successful) continue;
						
						if (defaultValue instanceof Long)
						{
							Long defaultValueLong = (Long)defaultValue;
							
							if (item.defaultType == null || item.defaultType == Long.class)
							{
								prefEditor.putLong(item.name, defaultValueLong).commit();
								successful = true;
							} 
							else if (item.defaultType == Boolean.class)
							{
								// Unboxes for the comparison, so only 1 gives true.
								prefEditor.putBoolean(item.name, defaultValueLong == 1l).commit();
								successful = true;
							} 
							else if (item.defaultType == String.class)
							{
								prefEditor.putString(item.name, String.valueOf(defaultValueLong)).commit();
								successful = true;
							} 
							else if (item.defaultType == Float.class)
							{
								prefEditor.putFloat(item.name, defaultValueLong).commit();
								successful = true;
							} 
							else if (item.defaultType == Integer.class)
							{
								// Goes through the decimal string, so values outside the int range
								// throw instead of wrapping: 42 becomes 42, while 3000000000 is
								// skipped.
								prefEditor.putInt(item.name, Integer.valueOf(String.valueOf(defaultValueLong))).commit();
								successful = true;
							}			
						}
						
						if (successful) continue;
						
						if (defaultValue instanceof Float)
						{
							Float defaultValueFloat = (Float)defaultValue;
							
							if (item.defaultType == null || item.defaultType == Float.class)
							{
								prefEditor.putFloat(item.name, defaultValueFloat).commit();
								successful = true;
							} 
							else if (item.defaultType == Boolean.class)
							{
								// Only exactly 1.0 becomes true; 0.5 or 2.0 give false.
								prefEditor.putBoolean(item.name, defaultValueFloat == 1).commit();
								successful = true;
							} 
							else if (item.defaultType == String.class)
							{
								prefEditor.putString(item.name, String.valueOf(defaultValueFloat)).commit();
								successful = true;
							} 
							else if (item.defaultType == Long.class)
							{
								// longValue and intValue truncate toward zero: 2.9 gives 2 and
								// -2.9 gives -2.
								prefEditor.putLong(item.name, defaultValueFloat.longValue()).commit();
								successful = true;
							} 
							else if (item.defaultType == Integer.class)
							{
								prefEditor.putInt(item.name, defaultValueFloat.intValue()).commit();
								successful = true;
							}							
						}

						if (successful) continue;
												
						// Reached when no branch matched, for example a Double value, or a
						// defaultType other than String, Boolean, Integer, Float or Long. The
						// catch prints the trace and the loop moves on to the next item.
						throw new Exception("Unknown Type");
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();	
				}
			}
			
			// preloadSettings must come first, because it fills screensByCategory, which
			// buildPreferenceScreen reads.
			preloadSettings();
			buildPreferenceScreen();
		}
	}

    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(LayoutIds.fragment_settings_compat, container, false);
	}
    
    @Override
    public final void onPause() 
    {
    	super.onPause();
    	// Pairs with the registration in onResume, so croutons appear only while the fragment is
    	// in the foreground.
    	LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(croutonReceiver);
    }
    
    @Override
    public final void onResume() 
    {
    	super.onResume();
    	LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(croutonReceiver, new IntentFilter("crouton-preference-broadcast"));    	
    	// Runs on every resume, in addition to the call at the end of buildPreferenceScreen.
    	attachListeners();
    }
    
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
    	super.onViewStateRestored(savedInstanceState);
    	// Applies styleDialog to any nested screen dialog that is open once state has been
    	// restored.
    	styleDialog(findDialog(getPreferenceScreen()));
    }
    
	/**
	 * Depth-first search returning the screen's own dialog, or else the first one found in a
	 * nested PreferenceScreen subtree. It returns null when none exists.
	 */
	public final Dialog findDialog(PreferenceScreen screen)
	{
		Dialog dialog = screen.getDialog();

		if (dialog == null)
		{
			for (int i = 0; i < screen.getPreferenceCount(); i++)
			{
				if (screen.getPreference(i) instanceof PreferenceScreen)
				{
					dialog = findDialog((PreferenceScreen)screen.getPreference(i));
					
					if (dialog != null)
					{
						break;
					}
				}
			}
		}
		
		return dialog;
	}
	
	@Override
	public final boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
	{
		super.onPreferenceTreeClick(preferenceScreen, preference);
		
		if (preference instanceof PreferenceScreen)
		{
			PreferenceScreen screen = (PreferenceScreen)preference;
			styleDialog(screen.getDialog());
		}
		
		// Always returns false, whatever the superclass returned, so the click is never reported
		// as consumed here.
		return false;
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void styleDialog(Dialog dialog) 
	{
		if (dialog != null)
		{
			// Gives the dialog its own copy of the activity window's background, made through the
			// drawable's constant state, so the two windows do not share one drawable object.
			dialog.getWindow().getDecorView().setBackgroundDrawable(
					getActivity().getWindow().getDecorView().getBackground().getConstantState().newDrawable());			
			
			// Runs only on API 14 and above, that is, above HONEYCOMB_MR2 (13).
			if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
			{
				dialog.getActionBar().setDisplayHomeAsUpEnabled(true);
				View homeView = dialog.findViewById(android.R.id.home);
				
				if(homeView != null)
				{
					DialogCloseListener clickListener = new DialogCloseListener(this, dialog); 
						
					// The close listener goes on the widest view around the home icon. That is the
					// LinearLayout grandparent when the icon's parent is a FrameLayout inside one,
					// else that FrameLayout, else the icon itself.
					ViewParent parent = homeView.getParent();
					
					if (parent instanceof FrameLayout) 
					{
						ViewGroup grandparent = (ViewGroup) parent.getParent();
						
						if (grandparent instanceof LinearLayout)
						{
							grandparent.setOnClickListener(clickListener);
						} 
						else
						{
							((FrameLayout) parent).setOnClickListener(clickListener);
						}
					} 
					else
					{
						homeView.setOnClickListener(clickListener);
					}
				}
			}
		}
	}
		
	/**
	 * Puts a preference keyed by item.name for each registered SettingsConfig on one screen for this
	 * app, so it shows the value copied into the default shared preferences.
	 */
	private void preloadSettings()
	{
		// A new AppEntry carrying this package's name and app icon; every registered item goes
		// under it.
		AppEntry appEntry = new AppEntry();
		appEntry.packageName = getActivity().getPackageName();
		appEntry.icon = getActivity().getApplicationInfo().loadIcon(getActivity().getPackageManager());
		
		for (Object setting : SettingsRegistry.getInstance().getSettings())
		{
			if (setting instanceof SettingsConfig)
			{
				SettingsConfig item = (SettingsConfig)setting;
				
				if (!screensByCategory.containsKey(appEntry))
				{
					screensByCategory.put(appEntry, new HashMap<String, PreferenceScreen>());
					// Created at the first SettingsConfig; with no registered items,
					// screensByCategory stays empty and the root gets no app screen.
					screensByCategory.get(appEntry).put("", getPreferenceManager().createPreferenceScreen(getActivity()));
				}
				
				// Widget by defaultType: Boolean gives a checkbox, String an editable text field,
				// and any other type a plain preference with no editor.
				Preference preference = (item.defaultType == Boolean.class) ? new CheckBoxPreference(getActivity())
						: (item.defaultType == String.class) ? new EditTextPreference(getActivity()) : new Preference(getActivity());
				// The key ties this preference to the value written under item.name in onCreate,
				// and lets findPreference find it later.
				preference.setKey(item.name);
				preference.setTitle(item.name);
				screensByCategory.get(appEntry).get("").addPreference(preference);
			}
		}
	}
	
	private void buildPreferenceScreen() 
	{
		PreferenceScreen rootScreen = getPreferenceManager().createPreferenceScreen(getActivity());
		
		setPreferenceScreen(rootScreen);
		
		PreferenceScreen rootPreferenceScreen = getPreferenceScreen();
		rootPreferenceScreen.setKey("root");
		// Without insertion ordering, app screens keep the default order and are sorted by title,
		// here the package name.
		rootPreferenceScreen.setOrderingAsAdded(false);
		
		for (AppEntry key : screensByCategory.keySet())
		{				
			PreferenceScreen newScreen = getPreferenceManager().createPreferenceScreen(getActivity());
			newScreen.setTitle(key.packageName);
			newScreen.setKey(key.packageName);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				newScreen.setIcon(key.icon);
			}
			
			newScreen.setOrderingAsAdded(true);
			
			// Explicit orders from -100 upward put these items ahead of preferences left at the
			// default order; three items get -100, -99 and -98.
			int preferenceOrder = -100;
			
			for (PreferenceScreen screen : screensByCategory.get(key).values())
			{					
				for (int i = 0; i < screen.getPreferenceCount(); i++)
				{
					// Plain preferences get increasing orders. Categories get keys from their
					// index, such as "cat0" and "cat1", and keep their own order.
					if (!(screen.getPreference(i) instanceof PreferenceCategory)) 
					{
						screen.getPreference(i).setOrder(preferenceOrder++);
						newScreen.addPreference(screen.getPreference(i));
					} 
					else 
					{
						screen.getPreference(i).setKey("cat" + i);						
						newScreen.addPreference(screen.getPreference(i));
					}
				}
			}
			
			rootPreferenceScreen.addPreference(newScreen);
		}
		
		// Both calls look preferences up by key, so they run only after the full tree is in place.
		removeHiddenPreferences();
		attachListeners();
	}
	
	private void removeHiddenPreferences() 
	{		
		// Walks the tree from the root with an explicit stack, recording each preference's
		// containing group so removals can reach parents.
		Map<Preference, PreferenceGroup> groupMap = new HashMap<Preference, PreferenceGroup>();
		Stack<PreferenceGroup> groupStack = new Stack<PreferenceGroup>();
		
		groupStack.add(getPreferenceScreen());
		
		while (!groupStack.isEmpty()) 
		{
			PreferenceGroup group = groupStack.pop();
			
			for (int i = 0, count = group.getPreferenceCount(); i < count; i++)
			{
				Preference preference = group.getPreference(i);
				groupMap.put(preference, group);
				
				if (preference instanceof PreferenceGroup)
				{
					groupStack.push((PreferenceGroup)preference);
				}
			}
		}
		
		for (SettingsConfig item : getSettingItems()) 
		{
			Preference preference = findPreference(item.name);
			
			if (preference != null && !item.visible)
			{
				PreferenceGroup parent = groupMap.get(preference);
				parent.removePreference(preference);
				
				// Pruning goes up two levels: an emptied parent is removed from its grandparent,
				// and an emptied grandparent from the root.
				if (parent.getPreferenceCount() == 0)
				{
					PreferenceGroup grandparent = groupMap.get(parent);
					grandparent.removePreference(parent);
					
					if (grandparent.getPreferenceCount() == 0) 
					{
						PreferenceScreen root = getPreferenceScreen();						
						root.removePreference(grandparent);
					}
				}
			}
		}
	}
	
	private void attachListeners() 
	{
		for (SettingsConfig item : getSettingItems())
		{
			if (item.handler != null)
			{
				Preference preference = findPreference(item.name);
				
				if (preference != null)
				{
					// Non-persistent items stay in the list but are disabled, so they take no
					// input.
					if (!item.persistent)
					{
						preference.setEnabled(false);
					}
					
					// The two checks are independent, so a handler that is both kinds gets both
					// listeners.
					if (item.handler instanceof ValueSetting)
					{
						preference.setOnPreferenceChangeListener(new PreferenceChangeListener(this, item));
					}
					
					if (item.handler instanceof ToggleSetting)
					{
						ToggleSetting toggleHandler = (ToggleSetting)item.handler;
						preference.setOnPreferenceClickListener(new PreferenceClickListener(this, toggleHandler));
					}
				}
			}
		}
	}
	
	/**
	 * Builds a new list on each call, holding the registry's SettingsConfig entries in the order
	 * the registry yields them.
	 */
	private static List<SettingsConfig> getSettingItems()
	{
		ArrayList<SettingsConfig> items = new ArrayList<SettingsConfig>();
		
		for (Object settingsItem : SettingsRegistry.getInstance().getSettings())
		{
			if (settingsItem instanceof SettingsConfig)
			{
				items.add((SettingsConfig)settingsItem);
			}
		}
		
		return items;
	}
}
