/*
 * Exercises login and logout on FEN_guichet against a seeded database: a good login, bad
 * credentials, an unconfigured counter, an agent already logged in elsewhere, the ADMIN account
 * staying on plane 1, and disconnection. Each test starts the app through Guichet.demarrer and
 * reads results from the window's controls, the last dialog, and the guichets row.
 */
package com.dorvito.Q8_tablet.wdgen;

import static com.dorvito.Q8_tablet.wdgen.Guichet.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnexionTest {

	private static final String AGENTS = "INSERT INTO agents VALUES (1, 'alice', 'secret'), (2, 'ADMIN', 'admin')";
	/**
	 * Counter 3 starts disconnected, with agent 0, an empty address and 2 people waiting.
	 */
	private static final String GUICHET_3 = "INSERT INTO guichets VALUES (3, 'deconnecte', 0, '', 2)";
	private static final String ETAT_3 = "SELECT operation_en_cours || '|' || IDagent || '|' || adresse_ip FROM guichets WHERE numero_guichet = 3";

	private static String dialogue() {
		// Reads the newest dialog's message; any extra lines appear after newlines, as in the
		// expected texts below.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void connexion() {
		Activity activite = demarrer(3, AGENTS, GUICHET_3);
		connecter(activite, "alice", "secret");
		assertFalse(visible(activite, "SAI_Nom_d_utilisateur"));
		assertTrue(visible(activite, "BTN_deconnecter"));
		assertEquals("connecte|1|203.0.113.1", requete(ETAT_3));
		assertEquals("2 personnes en attente", texte(activite, "LIB_nb_personnes_en_attente"));
		// The waiting label is refreshed from the database while connected; one second of looper
		// time is enough to see 5.
		base().execSQL("UPDATE guichets SET personne_en_attente = 5");
		patienter(1);
		assertEquals("5 personnes en attente", texte(activite, "LIB_nb_personnes_en_attente"));
	}

	@Test
	public void mauvaisMotDePasseOuUtilisateur() {
		Activity activite = demarrer(3, AGENTS, GUICHET_3);
		// An unknown user and a wrong password give the same message, and the counter row stays
		// untouched.
		for (String utilisateur : new String[] {"alice", "bob"}) {
			connecter(activite, utilisateur, "faux");
			assertEquals("Veuillez vérifier votre nom d'utilisateur et/ou votre mot de passe", dialogue());
			assertTrue(visible(activite, "BTN_valider"));
			assertEquals("deconnecte|0|", requete(ETAT_3));
		}
	}

	@Test
	public void guichetNonConfigure() {
		// Counter 8 has no guichets row, so login ends with the dialog and the activity finishing.
		Activity activite = demarrer(8, AGENTS, GUICHET_3);
		connecter(activite, "alice", "secret");
		assertEquals("Le numero de votre guichet n'est pas configuré dans la base de donnée\nVeuillez contacter le chef de bureau", dialogue());
		assertTrue(activite.isFinishing());
	}

	@Test
	public void agentDejaConnecteAilleurs() {
		// Counter 7 is already held by agent 1, which blocks alice on counter 3.
		Activity activite = demarrer(3, AGENTS, GUICHET_3, "INSERT INTO guichets VALUES (7, 'connecte', 1, '', 0)");
		connecter(activite, "alice", "secret");
		assertEquals("Cet utilisateur est déjà connecté sur le guichet N°7\nVeuillez fermer l'autre session avant de vous connecter", dialogue());
		assertEquals("deconnecte|0|", requete(ETAT_3));
		assertTrue(visible(activite, "BTN_valider"));
		// still held by this counter after a session that did not disconnect: login goes on
		base().execSQL("UPDATE guichets SET IDagent = 1 - IDagent");
		connecter(activite, "alice", "secret");
		assertTrue(visible(activite, "LIB_nb_personnes_en_attente"));
	}

	@Test
	public void administrateurRevientAuPlan1() {
		Activity activite = demarrer(3, AGENTS, GUICHET_3);
		// The ADMIN account logs in successfully yet stays on plane 1.
		connecter(activite, "ADMIN", "admin");
		assertTrue(visible(activite, "SAI_Nom_d_utilisateur"));
		assertFalse(visible(activite, "LIB_nb_personnes_en_attente"));
	}

	@Test
	public void deconnexion() {
		Activity activite = demarrer(3, AGENTS, GUICHET_3);
		connecter(activite, "alice", "secret");
		cliquer(activite, "BTN_deconnecter");
		// Logout resets the agent to 0 but keeps the recorded address.
		assertEquals("deconnecte|0|203.0.113.1", requete(ETAT_3));
		assertEquals("", texte(activite, "SAI_Nom_d_utilisateur"));
		assertEquals("", texte(activite, "SAI_Mot_de_passe"));
		assertTrue(visible(activite, "BTN_valider"));
		assertFalse(visible(activite, "BTN_deconnecter"));
		assertTrue(vue(activite, "SAI_Nom_d_utilisateur").isFocused());
	}
}
