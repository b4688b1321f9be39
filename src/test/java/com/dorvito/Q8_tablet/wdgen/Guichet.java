/*
 * Test helpers that start the app as the host does and then read its window and database. demarrer
 * saves the counter number through the app's own procedure, runs the test's SQL, and restarts, so
 * that the window's opening code sees both. Controls are found by tag, which is their name. Clicks
 * run the main looper's pending work; patienter advances its clock so delayed timer posts fire;
 * attendre polls for writes made on other threads.
 */
package com.dorvito.Q8_tablet.wdgen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** Starts the app as the host does and reads its window and its database. */
final class Guichet {

	/** WDLanceur created and shown, with what it posted run: the window is open. */
	static Activity demarrer() {
		return Robolectric.buildActivity(GWDPq8_tablette.WDLanceur.class).setup().get();
	}

	/** Counter n set through the app's own procedure and the data written, then a new start. */
	static Activity demarrer(int guichet, String... sql) {
		Activity premier = demarrer();
		// The counter number only reaches the window when it opens, hence the save, the data, then
		// finish and a fresh start.
		GWDCPCOL_ProceduresGlobales.fWD_enregistre_parametres_guichet(new WDChaineU("borne"), new WDEntier4(guichet));
		for (String instruction : sql) base().execSQL(instruction);
		premier.finish();
		return demarrer();
	}

	static SQLiteDatabase base() {
		return WDProjet.getInstanceProjet().getBase();
	}

	static String requete(String sql) {
		return DatabaseUtils.stringForQuery(base(), sql, null);
	}

	/** Waits for the procedures that run on threads. */
	static void attendre(String attendu, String sql) throws InterruptedException {
		// Polls up to 200 times, 10 ms apart, so about 2 seconds. The final assert reports the
		// last value seen if it never matched.
		for (int i = 0; i < 200 && !attendu.equals(requete(sql)); i++) Thread.sleep(10);
		assertEquals(attendu, requete(sql));
	}

	static TextView vue(Activity activite, String nom) {
		// Looks the control up by tag across the whole window; a missing name gives null and fails
		// in the callers.
		return activite.getWindow().getDecorView().findViewWithTag(nom);
	}

	static String texte(Activity activite, String nom) {
		return vue(activite, nom).getText().toString();
	}

	static boolean visible(Activity activite, String nom) {
		return vue(activite, nom).getVisibility() == View.VISIBLE;
	}

	static void cliquer(Activity activite, String nom) {
		vue(activite, nom).performClick();
		// Runs what the click posted, such as dialogs and label updates, but not posts delayed
		// into the future.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void connecter(Activity activite, String utilisateur, String motDePasse) {
		vue(activite, "SAI_Nom_d_utilisateur").setText(utilisateur);
		vue(activite, "SAI_Mot_de_passe").setText(motDePasse);
		cliquer(activite, "BTN_valider");
	}

	static void patienter(int secondes) {
		// Moves the looper clock forward, so timers posted with a delay fire as many times as fit
		// into that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
	}
}
