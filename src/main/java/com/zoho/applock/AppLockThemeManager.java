/*
 * Lets the host app supply colors, typeface and theme id: the abstract getters must be
 * implemented, while the remaining ones have defaults a subclass may override.
 */
package com.zoho.applock;

import android.graphics.Typeface;

import r0.j.f.a;

public abstract class AppLockThemeManager
{
	public abstract int getPrimaryColor();
	
	public abstract int getAccentColor();
	
	public abstract int getAlertDialogButtonColor();

	public abstract int getSettingsActionBarTitleColor();
	
	public abstract Typeface getTextTypeface();
	
	public abstract int getDefaultLabelColor();
	
	public abstract int getErrorLabelColor();

	public abstract int getThemeId();


	/**
	 * The defaults pass AppLockUtil.context, which stays null until AppLockUtil.setAppContext has
	 * run.
	 */
	public int getHintTextColor()
	{
		return a.a(AppLockUtil.context, R.color.hint_color);
	}

	public int getTextColor() {
		return a.a(AppLockUtil.context, R.color.Black);
	}

	public int getSettingsBackground() {
		return a.a(AppLockUtil.context, R.color.White);
	}

	public int getSettingsCellBackground(){
		return a.a(AppLockUtil.context, R.color.White);
	}

	public int getThemeAccentColor(){
		return a.a(AppLockUtil.context, R.color.Black);
	}

	public int getPasscodeLockBackground()
	{
		return -1;
	}
}
