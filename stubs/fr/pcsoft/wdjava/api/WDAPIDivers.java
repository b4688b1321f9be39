// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** The soft keyboard and the focus. */
public class WDAPIDivers {

	public static void clavierVisible(boolean visible) {
		Activity activite = WDProjet.getInstanceProjet().getActivite();
		InputMethodManager clavier = activite.getSystemService(InputMethodManager.class);
		View vue = activite.getCurrentFocus() != null ? activite.getCurrentFocus() : activite.getWindow().getDecorView();
		if (visible) clavier.showSoftInput(vue, InputMethodManager.SHOW_IMPLICIT);
		else clavier.hideSoftInputFromWindow(vue.getWindowToken(), 0);
	}

	/** Gives the control the focus. */
	public static void repriseSaisie(WDChamp champ) {
		// Only moves the focus, whereas WinDev's RepriseSaisie also stops the running process.
		champ.getVue().requestFocus();
	}
}
