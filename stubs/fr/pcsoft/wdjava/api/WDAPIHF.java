// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * The data files. The HFSQL client/server connection is replaced by Android's SQLite: one database
 * file, named after the analysis, whose schema is the raw resource of that name.
 */
public class WDAPIHF {

	// The last file read on each thread, for hTrouve()
	private static final ThreadLocal<WDFichierHF> ms_dernierFichier = new ThreadLocal<>();

	public static String sansCasseNiAccent(String nom) {
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/** Every connection name gives the analysis's database. */
	public static SQLiteDatabase getConnexion(String nom) {
		return WDProjet.getInstanceProjet().getBase();
	}

	public static WDObjet hOuvreConnexion(SQLiteDatabase connexion) {
		return booleen(connexion.isOpen());
	}

	/** Runs the analysis's schema, whose statements create only what does not exist. */
	public static void hCreationSiInexistant(WDChaineU fichiers) {
		WDProjet projet = WDProjet.getInstanceProjet();
		Activity activite = projet.getActivite();
		// The list of files is ignored and the whole schema always runs, whereas
		// HCréationSiInexistant creates only the files it is given.
		try (Scanner schema = new Scanner(activite.getResources().openRawResource(activite.getResources().getIdentifier(projet.getNomAnalyse(), "raw", projet.getPackageRacine())), "UTF-8")) {
			for (String instruction : schema.useDelimiter("\\A").next().split(";")) if (!instruction.trim().isEmpty()) projet.getBase().execSQL(instruction);
		}
	}

	/** The information 64 is the database's own current date-time. */
	public static WDObjet hInfoServeur(SQLiteDatabase connexion, int info) {
		if (info != 64) throw new IllegalArgumentException("Information " + info);
		WDDateHeure maintenant = new WDDateHeure();
		maintenant.setValeur(DatabaseUtils.stringForQuery(connexion, "SELECT strftime('%Y%m%d%H%M%S', 'now')", null) + "00");
		return maintenant;
	}

	public static WDFichierHF getFichierSansCasseNiAccent(String nom) {
		WDProjet projet = WDProjet.getInstanceProjet();
		return projet.m_fichiers.computeIfAbsent(sansCasseNiAccent(nom), n -> new WDFichierHF(projet.getBase(), n));
	}

	/** A key name, resolved against the file that it is used with. */
	public static String getRubriqueSansCasseNiAccent(String nom) {
		return nom;
	}

	public static WDDescRequeteWDR getRequeteSansCasseNiAccent(String nom) {
		for (WDDescRequeteWDR requete : WDProjet.getInstanceProjet().getRequetes())
			if (sansCasseNiAccent(requete.getNomLogique()).equals(sansCasseNiAccent(nom))) return requete;
		throw new IllegalArgumentException("Requête inconnue : " + nom);
	}

	private static WDObjet booleen(boolean valeur) {
		WDObjet booleen = new WDBooleen();
		booleen.setValeur(valeur);
		return booleen;
	}

	private static void lu(WDFichierHF fichier) {
		ms_dernierFichier.set(fichier);
	}

	public static void hLitPremier(WDFichierHF fichier) {
		hLitPremier(fichier, null);
	}

	public static void hLitPremier(WDFichierHF fichier, String cle) {
		fichier.lirePremier(cle);
		lu(fichier);
	}

	public static void hLitSuivant(WDFichierHF fichier) {
		fichier.lireSuivant();
		lu(fichier);
	}

	public static void hLitRecherchePremier(WDFichierHF fichier, String cle, WDObjet valeur) {
		fichier.lireRecherchePremier(cle, valeur);
		lu(fichier);
	}

	public static WDObjet hTrouve(WDFichierHF fichier) {
		return booleen(fichier.isTrouve());
	}

	/** The last file read on this thread. */
	public static WDObjet hTrouve() {
		return hTrouve(ms_dernierFichier.get());
	}

	public static WDObjet hEnDehors(WDFichierHF fichier) {
		return booleen(fichier.isEnDehors());
	}

	public static WDObjet hAjoute(WDFichierHF fichier) {
		return booleen(fichier.ajouter());
	}

	public static WDObjet hModifie(WDFichierHF fichier) {
		return booleen(fichier.modifier());
	}

	public static WDObjet hSupprime(WDFichierHF fichier, long numeroEnregistrement) {
		return booleen(fichier.supprimer(numeroEnregistrement));
	}

	public static void hSupprimeTout(WDFichierHF fichier) {
		fichier.supprimerTout();
	}

	/** Runs the query's original SQL, each {name#i} bound to the i-th value. */
	public static void hExecuteRequete(WDDescRequeteWDR requete, WDEntier4 mode, WDObjet[] parametres) {
		Matcher parametre = Pattern.compile("\\{[^{}]*#(\\d+)\\}").matcher(requete.getCodeSQLOriginal());
		List<String> valeurs = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		while (parametre.find()) {
			valeurs.add(parametres[Integer.parseInt(parametre.group(1))].getString());
			parametre.appendReplacement(sql, "?");
		}
		parametre.appendTail(sql);
		WDProjet.getInstanceProjet().getBase().execSQL(sql.toString(), valeurs.toArray());
	}
}
