// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Dialogs on the current activity: the message, then the extra lines. */
public class WDAPIDialogue {

	public static void info(String message, String... lignes) {
		afficher(android.R.drawable.ic_dialog_info, message, lignes);
	}

	public static void erreur(String message, String... lignes) {
		afficher(android.R.drawable.ic_dialog_alert, message, lignes);
	}

	private static void afficher(int icone, String message, String[] lignes) {
		new AlertDialog.Builder(WDProjet.getInstanceProjet().getActivite())
				.setIcon(icone)
				.setMessage(lignes.length == 0 ? message : message + "\n" + String.join("\n", lignes))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
