/*
 * Base activity that shows the subclass's layout resource on creation and offers helpers setting
 * the action bar title and icon.
 */
package com.torbevik.meditaionapp;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResource());
	}

	protected abstract int getLayoutResource();

	public void setActionBarTitle(String title){
		getActionBar().setTitle(title);
	}

	public void setActionBarIcon(int id){
		// The home area must be shown for the icon to appear.
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setIcon(id);
	}
}
