/*
 * Drives the call-next flow through the real window and database. connecte seeds an agent, counter
 * 3, two services and their counter links, then logs in. The tests check which waiting ticket is
 * called and in what order, the labels shown, the rows written to appels_encours and
 * ticket_en_cours, the timer-driven processing state, and the row stored in traitements when
 * processing ends.
 */
package com.dorvito.Q8_tablet.wdgen;

import static com.dorvito.Q8_tablet.wdgen.Guichet.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class AppelTest {

	// Counter 3 serves service 10, not 20; agent 1 logs in
	private static Activity connecte(int enAttente, String... sql) {
		// Five fixed rows come first, then the test's own statements. Counter 3 is linked only to
		// service 10; service 20 belongs to counter 4, so service-20 tickets must never reach this
		// counter.
		String[] donnees = new String[sql.length + 5];
		donnees[0] = "INSERT INTO agents VALUES (1, 'alice', 'secret')";
		// The last column is the waiting count that the window shows as "n personnes en attente".
		// The agent column is 0 and the address is empty until login fills them.
		donnees[1] = "INSERT INTO guichets VALUES (3, 'deconnecte', 0, '', " + enAttente + ")";
		donnees[2] = "INSERT INTO services VALUES (10, 'Etat civil'), (20, 'Urbanisme')";
		donnees[3] = "INSERT INTO guichets_services VALUES (3, 10), (4, 20)";
		donnees[4] = "INSERT INTO temps_min_max VALUES (5, 20)";
		System.arraycopy(sql, 0, donnees, 5, sql.length);
		Activity activite = demarrer(3, donnees);
		connecter(activite, "alice", "secret");
		return activite;
	}

	// What LIB_info_heure_attente shows, at that time, for a ticket taken at midnight
	private static String attente(LocalTime maintenant) {
		// All test tickets share a taken-at time of 00:00, so the wait equals the time of day. For
		// example, at 09:05:03 the label reads ":09 heures 05 mins 03 sec d'attente".
		return String.format("Ticket délivré à: 00:00 soit :%02d heures %02d mins %02d sec d'attente", maintenant.getHour(), maintenant.getMinute(), maintenant.getSecond());
	}

	@Test
	public void appelDuSuivantServi() throws InterruptedException {
		// Tickets are inserted out of order: 103 and 102 are for service 10, 101 is for service
		// 20. The call picks 102, the service-10 row with the lowest first column, rather than the
		// first row inserted.
		Activity activite = connecte(2, "INSERT INTO tickets_en_attente VALUES (3, 103, 10, 2026121600000000), (1, 101, 20, 2026121600000000), (2, 102, 10, 2026121600000000)");
		String avant = attente(LocalTime.now());
		cliquer(activite, "BTN_Appeler_suivant");
		assertEquals("102", texte(activite, "LIB_num_en_cours"));
		assertEquals("Etat civil", texte(activite, "LIB_service_demande"));
		assertEquals("Vous appelez le", texte(activite, "LIB_appel_traitement"));
		String info = texte(activite, "LIB_info_heure_attente");
		// The text is taken both before and after the click, so the test still passes if the
		// second changes during the click.
		assertTrue(info, info.equals(avant) || info.equals(attente(LocalTime.now())));
		assertEquals("103,101", requete("SELECT group_concat(numero_ticket) FROM tickets_en_attente"));
		// These tables are written by procedures on other threads, so attendre polls instead of
		// asserting once.
		attendre("102|3", "SELECT group_concat(numero_appel || '|' || guichet_appelant) FROM appels_encours");
		attendre("3|102|10", "SELECT group_concat(numero_guichet || '|' || numero_ticket || '|' || service_demande) FROM ticket_en_cours");

		// The second call skips 101 because it is for service 20. ticket_en_cours still holds one
		// row, now for 103, so each call replaces the previous one.
		cliquer(activite, "BTN_Appeler_suivant");
		assertEquals("103", texte(activite, "LIB_num_en_cours"));
		attendre("3|103|10", "SELECT group_concat(numero_guichet || '|' || numero_ticket || '|' || service_demande) FROM ticket_en_cours");
	}

	@Test
	public void aucunTicketServi() throws InterruptedException {
		Activity activite = connecte(1, "INSERT INTO tickets_en_attente VALUES (1, 101, 20, 2026121600000000)");
		cliquer(activite, "BTN_Appeler_suivant");
		assertEquals("", texte(activite, "LIB_num_en_cours"));
		// Gives any threaded procedure time to run, so that the counts prove nothing was called or
		// removed.
		Thread.sleep(200);
		assertEquals("1|0|0", requete("SELECT (SELECT count(*) FROM tickets_en_attente) || '|' || (SELECT count(*) FROM appels_encours) || '|' || (SELECT count(*) FROM ticket_en_cours)"));
	}

	@Test
	public void etatDuTraitement() {
		Activity activite = connecte(1, "INSERT INTO tickets_en_attente VALUES (1, 102, 10, 2026121600000000)");
		cliquer(activite, "BTN_Appeler_suivant");
		// Advances the main looper's clock so that timer 666 ticks six times.
		patienter(6);
		assertEquals("Vous traitez le", texte(activite, "LIB_appel_traitement"));
		assertEquals("Fin traitement", texte(activite, "BTN_traiter"));
		assertEquals("traitement", requete("SELECT operation_en_cours FROM guichets"));
		// Brings the total to 21 seconds after the call; by then the counter is back to connecte
		// and the ticket number is hidden.
		patienter(15);
		assertEquals("OK / Traiter", texte(activite, "BTN_traiter"));
		assertFalse(visible(activite, "LIB_num_en_cours"));
		assertEquals("connecte", requete("SELECT operation_en_cours FROM guichets"));
	}

	@Test
	public void enregistrementDuTraitement() throws InterruptedException {
		Activity activite = connecte(0, "INSERT INTO tickets_en_attente VALUES (1, 102, 10, 2026121600000000)");
		cliquer(activite, "BTN_Appeler_suivant");
		patienter(6);
		assertTrue(visible(activite, "BTN_traiter"));
		cliquer(activite, "BTN_traiter");
		// The end time is expected near UTC now plus one hour, within 5 seconds.
		LocalDateTime serveur = LocalDateTime.now(ZoneOffset.UTC).plusHours(1);
		attendre("1|10|3|102|0", "SELECT group_concat(idagent || '|' || idservices || '|' || numero_guichet || '|' || numero_ticket || '|' || heure_prise) FROM traitements");
		String[] ligne = requete("SELECT date || '|' || heure_fin || '|' || heure_debut || '|' || duree || '|' || temps_attente FROM traitements").split("\\|");
		// heure_fin is padded to eight digits HHMMSSCC and its first six are kept. For example,
		// 9053012 becomes "09053012", then "090530", and is appended to the yyyyMMdd date.
		LocalDateTime fin = LocalDateTime.parse(ligne[0] + String.format("%08d", Long.parseLong(ligne[1])).substring(0, 6), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		assertTrue(fin.toString(), Math.abs(ChronoUnit.SECONDS.between(serveur, fin)) < 5);
		// The waiting time must equal heure_debut converted to seconds, since the ticket was taken
		// at 00:00. For example, 10203050 gives 30 + 20*60 + 10*3600 = 37230.
		assertEquals(Long.parseLong(ligne[2]) / 100 % 100 + Long.parseLong(ligne[2]) / 10000 % 100 * 60 + Long.parseLong(ligne[2]) / 1000000 * 3600, Long.parseLong(ligne[4]));
		assertTrue(Long.parseLong(ligne[3]) < 5);
	}
}
