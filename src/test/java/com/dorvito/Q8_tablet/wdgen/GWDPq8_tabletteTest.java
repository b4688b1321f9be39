/*
 * Checks the app's entry points: the splash screen and then the login plane shown by the launcher
 * activity, the creation of the database schema, the start on device boot, and the storage and
 * reload of the counter number. montres collects the visible texts of a view tree so that whole
 * screens are compared as lists.
 */
package com.dorvito.Q8_tablet.wdgen;

import static com.dorvito.Q8_tablet.wdgen.Guichet.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class GWDPq8_tabletteTest {

	// The shown views under a view: the controls as "name: text", the splash's texts as they are
	private static void montres(View vue, List<String> montres) {
		// A hidden view hides its whole subtree, so its children are never visited.
		if (vue.getVisibility() != View.VISIBLE) return;
		// Controls carry their name as tag and show up as "name: text"; untagged texts, such as
		// the splash's, are kept as they are. Buttons are TextViews, so they are listed too.
		if (vue instanceof TextView) montres.add(vue.getTag() == null ? ((TextView) vue).getText().toString() : vue.getTag() + ": " + ((TextView) vue).getText());
		if (vue instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) montres(((ViewGroup) vue).getChildAt(i), montres);
	}

	@Test
	public void demarrage() {
		// Only created, not started, so the splash is still on screen.
		ActivityController<GWDPq8_tablette.WDLanceur> lanceur = Robolectric.buildActivity(GWDPq8_tablette.WDLanceur.class).create();
		List<String> splash = new ArrayList<>();
		montres(lanceur.get().findViewById(android.R.id.content), splash);
		assertEquals(List.of("File d'attente", "Version 0.0.192.0", "Chargement en cours…"), splash);

		lanceur.start().resume().visible();
		// Running the posted work replaces the splash with FEN_guichet.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> fenetre = new ArrayList<>();
		montres(lanceur.get().findViewById(android.R.id.content), fenetre);
		System.out.println("FEN_guichet : " + fenetre);
		// At start only the three plane-1 controls are visible.
		assertEquals(List.of("SAI_Nom_d_utilisateur: ", "SAI_Mot_de_passe: ", "BTN_valider: Valider"), fenetre);
		// The schema run at start must leave 11 tables in the database.
		assertEquals("11", requete("SELECT count(*) FROM sqlite_master WHERE type = 'table'"));
	}

	@Test
	public void demarrageAuBoot() {
		// The boot broadcast must start the launcher in a new task, with the boot extra set to
		// true.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent lancement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDPq8_tablette.WDLanceur.class.getName(), lancement.getComponent().getClassName());
		assertTrue((lancement.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(lancement.getBooleanExtra("EXTRA_BOOT_START", false));
	}

	@Test
	public void parametresGuichet() {
		Activity premier = demarrer();
		// Saving counter 3 and then 4 leaves one row holding 4. After a restart, the window's
		// opening code loads that 4 into the shared counter number.
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_enregistre_parametres_guichet(new WDChaineU("192.0.2.10"), new WDEntier4(3)).getBoolean());
		assertEquals("1|3", requete("SELECT count(*) || '|' || max(numero_guichet) FROM parametres_guichet"));
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_enregistre_parametres_guichet(new WDChaineU("192.0.2.10"), new WDEntier4(4)).getBoolean());
		assertEquals("1|4", requete("SELECT count(*) || '|' || max(numero_guichet) FROM parametres_guichet"));
		premier.finish();
		demarrer();
		assertEquals(4, GWDPq8_tablette.vWD_gnUmero_guichet.getLong());
	}
}
