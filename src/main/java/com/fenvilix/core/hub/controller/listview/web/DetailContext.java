package com.fenvilix.core.hub.controller.listview.web;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Contains references to other objects that may be required on web view load.
 */
public final class DetailContext {
 public Fragment fragment;   // a reference to the parent fragment
 public Activity activity;   // a reference to the parent activity
}
