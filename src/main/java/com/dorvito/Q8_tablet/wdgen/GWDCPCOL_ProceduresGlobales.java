/*
 * Runs the counter side of a ticket queue: an agent logs in, the counter calls the first waiting
 * ticket for a service it serves, the display follows call and processing time, and results go
 * into HF data files. Every procedure is static and runs between initExecProcGlobale and
 * finExecProcGlobale on the single ms_instance. They share state through fields of the
 * GWDPq8_tablette project instance, such as counter number, current ticket, service, take time,
 * agent id and min/max times. verifier_login fills that state first; appeler_numero then sets the
 * current ticket, which chrono_appel, maj_ticket_en_cours and insere_traitement read.
 */
package com.dorvito.Q8_tablet.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Collection of global procedures bound to the GWDPq8_tablette project; all entry points are
 * static and route through the one instance below.
 */
public class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{
	/**
	 * Created when the class loads, so getInstance never returns null and init/term always act on
	 * the same object.
	 */
	private static final GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	@Override
	protected String getNomCollection()
	{
		// Collection name as registered with the framework; it keeps the accented character
		// through a Unicode escape, so the literal must not be altered.
		return "COL_Proc\u00e9duresGlobales";
	}

	@Override
	public WDProjet getProjet()
	{
		// Both the project and the element set are the same GWDPq8_tablette singleton.
		return GWDPq8_tablette.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPq8_tablette.getInstance();
	}

	public static final GWDCPCOL_ProceduresGlobales getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		// Declaration must be opened on the instance before the static finDeclarationCollection
		// closes it; reversing the two calls would close an unopened declaration.
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}

	public static void term()
	{
		// Same open-then-close order as init, for termination.
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/**
	 * appeler_numero
	 */
	public static void fWD_appeler_numero()
	{
		// Walks waiting tickets in call order and calls the first one whose requested service is
		// served by this counter, then stops; if none matches, nothing on screen or in the files
		// changes. The finally block runs finExecProcGlobale even on the early return.
		ms_instance.initExecProcGlobale("appeler_numero");
		try {

			// Reading by the ordre_appel key makes the loop visit tickets in call order rather
			// than storage order.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente"), WDAPIHF.getRubriqueSansCasseNiAccent("ordre_appel"));// position sur la première occurence du fichier
			while(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente")).getBoolean() == false){
				// Composite key search on (this counter's number, the ticket's requested service);
				// a hit means this counter may serve that ticket.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("guichets_services"), WDAPIHF.getRubriqueSansCasseNiAccent("numero_guichetidservices"), new WDSerie(new WDObjet[]{GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("service_demande")}));
				
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("guichets_services")).getBoolean() == true){

					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_GR_affichage_info_guichet.setProp(EWDPropriete.PROP_VISIBLE, true);

					// These two globals become the current ticket; maj_ticket_en_cours and
					// insere_traitement read them later, so they must be set before either runs.
					GWDPq8_tablette.getInstance().vWD_gnIdservice_encours.setValeur( WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("service_demande"));
					GWDPq8_tablette.getInstance().vWD_gnUmero_encours.setValeur( WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("numero_ticket"));
					// The service label is filled only if the service row exists; otherwise the
					// label keeps its previous text.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("services"), WDAPIHF.getRubriqueSansCasseNiAccent("idservices"), GWDPq8_tablette.getInstance().vWD_gnIdservice_encours);

					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("services")).getBoolean()){
						GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_service_demande.setValeur( WDAPIHF.getFichierSansCasseNiAccent("services").getRubriqueSansCasseNiAccent("libelle_fr"));
					}

					/*AFFICHER INFORMATION DU TICKET EN COURS D'APPEL*/
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_num_en_cours.setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_encours);
					// This text is compared by rafraichit_personne_en_attente, and chrono_appel
					// replaces it with "Vous traitez le", so the exact wording matters.
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_appel_traitement.setValeur("Vous appelez le");

					/*CALCULER LE TEMPS D'ATTENTE*/

					WDDuree lTemps_attente = new WDDuree(); // durée du temps d'attente
					// The take time is saved globally so insere_traitement can later compute
					// temps_attente and maj_ticket_en_cours can store it.
					WDChaineU lLIB_temps_attente = new WDChaineU(); // libellé du temps d'attente

					// mémorisation de l'heure de prise du ticket
					GWDPq8_tablette.getInstance().vWD_ghEure_prise_ticket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("heure_prise").getProp(EWDPropriete.PROP_PARTIEHEURE));

					// soustraction
					lTemps_attente.setProp(EWDPropriete.PROP_SECONDE, WDAPIDate.heureDifference( WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("heure_prise").getProp(EWDPropriete.PROP_PARTIEHEURE), WDAPIDate.heureSys()).opDiv(100));

					// on formate la durée
					lLIB_temps_attente.setValeur(WDAPIDate.dureeVersChaine(lTemps_attente, new WDChaineU("HH heures MM mins SS sec")));
					// The difference is divided by 100 and stored as seconds: a difference of
					// 12000 gives 120 s, formatted as "00 heures 02 mins 00 sec". Only the first 5
					// characters of the take time string are shown.
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_info_heure_attente.setValeur(new WDChaineU("Ticket délivré à: ").opPlus(WDAPIChaine.gauche(WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente").getRubriqueSansCasseNiAccent("heure_prise").getProp(EWDPropriete.PROP_PARTIEHEURE)), 5)).opPlus(" soit :").opPlus(lLIB_temps_attente).opPlus(" d'attente"));

					// insertion ticket encours d'appel
					fWD_insere_appel_en_cours(GWDPq8_tablette.getInstance().vWD_gnUmero_encours, GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, GWDPq8_tablette.getInstance().vWD_gnCode_bureau);

					// effacer du fichier des tickets en attente
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente"), 0L);

					// mettre à jour le ticket en cours de traitement
					fWD_maj_ticket_en_cours();

					// The current record is deleted only after all its fields have been read
					// above, since the deletion drops that record from tickets_en_attente. The
					// return ends the loop after a single ticket is called.
					return;
				}

				else WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickets_en_attente")); // passe au ticket suivant
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * chrono_appel
	 */
	public static void fWD_chrono_appel()
	{
		// Switches the screen by chrono 1's value against gnTemps_min and gnTemps_max, which
		// verifier_login loads. With min 5 and max 60: a value of 30 enters processing mode, 90
		// returns to connected mode, and exactly 5 or 60 matches neither strict comparison, so
		// nothing changes.
		ms_instance.initExecProcGlobale("chrono_appel");
		try {
			// Both bounds are strict; the plain & evaluates both comparisons.
			if(WDAPIVM.chronoValeur(1).opSup(GWDPq8_tablette.getInstance().vWD_gnTemps_min) & WDAPIVM.chronoValeur(1).opInf(GWDPq8_tablette.getInstance().vWD_gnTemps_max)){
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_GR_affichage_info_guichet.setProp(EWDPropriete.PROP_VISIBLE, true);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_appel_traitement.setValeur("Vous traitez le");
				// The button caption doubles as state: rafraichit_personne_en_attente checks for
				// "Fin traitement" and "OK / Traiter" literally.
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.setProp(EWDPropriete.PROP_LIBELLE, "Fin traitement");
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Appeler_suivant.setProp(EWDPropriete.PROP_ETAT, 0);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Rappel.setProp(EWDPropriete.PROP_ETAT, 4);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_ETAT, 4);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_pause.setProp(EWDPropriete.PROP_ETAT, 4);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Transferer.setProp(EWDPropriete.PROP_ETAT, 0);
				// The counter's state is written to the database on every call that falls in a
				// range, not only on the transition.
				fWD_mise_a_jour_etat_guichet(new WDChaineU("traitement"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent);  
			}
			// Not an else: after the first block, this checks the value read from the chrono
			// again.
			if(WDAPIVM.chronoValeur(1).opSup(GWDPq8_tablette.getInstance().vWD_gnTemps_max)){
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.setProp(EWDPropriete.PROP_LIBELLE, "OK / Traiter");
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_GR_affichage_info_guichet.setProp(EWDPropriete.PROP_VISIBLE, false);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Appeler_suivant.setProp(EWDPropriete.PROP_ETAT, 0);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Rappel.setProp(EWDPropriete.PROP_ETAT, 4);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_ETAT, 0);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_pause.setProp(EWDPropriete.PROP_ETAT, 0);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Transferer.setProp(EWDPropriete.PROP_ETAT, 4);
				fWD_mise_a_jour_etat_guichet(new WDChaineU("connecte"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent);  
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * disconnect
	 */
	public static void fWD_disconnect()
	{
		// Logs the agent out: stops the system timer, writes the "deconnecte" state, clears
		// credentials and returns to the login plan.
		ms_instance.initExecProcGlobale("disconnect");
		try {
			WDAPITimer.finTimerSys(666);
			GWDPq8_tablette.getInstance().vWD_gbPremier_clic.setValeur(true);
			// Agent id 0 is passed explicitly instead of the global, which is cleared only on the
			// next line.
			fWD_mise_a_jour_etat_guichet(new WDChaineU("deconnecte"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, new WDEntier8(0));  
			GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent.setValeur(0);
			GWDPq8_tablette.getInstance().getFEN_guichet().mWD_SAI_Nom_d_utilisateur.setValeur("");
			GWDPq8_tablette.getInstance().getFEN_guichet().mWD_SAI_Mot_de_passe.setValeur("");
			// Plan 1 holds the login fields; the keyboard is shown and focus goes to the user name
			// so the next login can start at once.
			GWDPq8_tablette.getInstance().mWD_FEN_guichet.setProp(EWDPropriete.PROP_PLAN, 1);
			WDAPIDivers.clavierVisible(true);
			WDAPIDivers.repriseSaisie(GWDPq8_tablette.getInstance().getFEN_guichet().mWD_SAI_Nom_d_utilisateur);

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * enregistre_parametres_guichet
	 */
	public static WDObjet fWD_enregistre_parametres_guichet(WDObjet p_adresse, WDObjet p_no_guichet)
	{
		// Returns a boolean: true only if the new row was added.
		WDObjet vRetour = null;
		ms_instance.initExecProcGlobale("enregistre_parametres_guichet");
		try {
			vRetour = new WDBooleen();
			p_adresse = WDParametre.traiterParametre(p_adresse, 1, false, 16);
			p_no_guichet = WDParametre.traiterParametre(p_no_guichet, 2, false, 8);
			// Every row is removed before adding one, so the file holds at most one parameter row;
			// if hAjoute fails, the file is left with no rows.
			WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet"));
			WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet").getRubriqueSansCasseNiAccent("adresse_borne").setValeur(p_adresse);
			WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet").getRubriqueSansCasseNiAccent("numero_guichet").setValeur(p_no_guichet);
			if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet")).getBoolean()){
				vRetour.setValeur(true);
			}
			else vRetour.setValeur(false);

		} finally {
			finExecProcGlobale();
		}
		return vRetour;
	}

	/**
	 * insere_appel_en_cours
	 */
	public static void fWD_insere_appel_en_cours_autoWX(WDObjet p_no_appel, WDObjet p_guichet, WDObjet p_code_bureau)
	{
		// Adds one appels_encours row for the called ticket. It shares its procedure name with the
		// wrapper below, which receives the same three arguments.
		ms_instance.initExecProcGlobale("insere_appel_en_cours");
		try {
			p_no_appel = WDParametre.traiterParametre(p_no_appel, 1, false, 8);
			p_guichet = WDParametre.traiterParametre(p_guichet, 2, false, 8);
			p_code_bureau = WDParametre.traiterParametre(p_code_bureau, 3, false, 9);

			// Fields are set on the file's current buffer, then hAjoute writes them as a new row;
			// rows are only added here, never updated.
			WDAPIHF.getFichierSansCasseNiAccent("appels_encours").getRubriqueSansCasseNiAccent("guichet_appelant").setValeur(p_guichet);
			WDAPIHF.getFichierSansCasseNiAccent("appels_encours").getRubriqueSansCasseNiAccent("numero_appel").setValeur(p_no_appel);
			WDAPIHF.getFichierSansCasseNiAccent("appels_encours").getRubriqueSansCasseNiAccent("code_bureau").setValeur(p_code_bureau);

			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("appels_encours"));

		} finally {
			finExecProcGlobale();
		}
	}

	static public void fWD_insere_appel_en_cours(final WDObjet p_no_appel, final WDObjet p_guichet, final WDObjet p_code_bureau) {
		// Hands the procedure name and arguments to WDProcExecutorThread rather than running the
		// body inline; appeler_numero calls this form.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN(
				"insere_appel_en_cours",
				1, 100L, 0,
				8,
				p_no_appel,
				p_guichet,
				p_code_bureau);
	}

	/**
	 * insere_traitement
	 */
	public static void fWD_insere_traitement_autoWX(WDObjet p_heure_debut, WDObjet p_duree)
	{
		// Records one finished processing in traitements, combining its two arguments with the
		// current-ticket globals set by appeler_numero and the agent set at login.
		ms_instance.initExecProcGlobale("insere_traitement");
		try {

			WDObjet hDateEnCours = new WDDateHeure();

			p_heure_debut = WDParametre.traiterParametre(p_heure_debut, 1, false, 25);
			p_duree = WDParametre.traiterParametre(p_duree, 2, false, 8);

			// Takes date and time from the server of connection MaConnexion2 and then adds one
			// hour. Both the date and heure_fin come from this shifted value, so they stay
			// consistent: a server time of 14:30 gives heure_fin 15:30.
			hDateEnCours.setValeur(WDAPIHF.hInfoServeur(WDAPIHF.getConnexion("MaConnexion2"), 64));
			hDateEnCours.opIncProp(EWDPropriete.PROP_HEURE, new WDEntier4(1));

			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("date").setValeur(hDateEnCours.getProp(EWDPropriete.PROP_PARTIEDATE));
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("duree").setValeur(p_duree);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("heure_debut").setValeur(p_heure_debut);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("heure_fin").setValeur(hDateEnCours.getProp(EWDPropriete.PROP_PARTIEHEURE));
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("idagent").setValeur(GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("idservices").setValeur(GWDPq8_tablette.getInstance().vWD_gnIdservice_encours);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("numero_guichet").setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_guichet);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("numero_ticket").setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_encours);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("heure_prise").setValeur(GWDPq8_tablette.getInstance().vWD_ghEure_prise_ticket);		
			// Waiting time is take time to start of processing, divided by 100 as in
			// appeler_numero: a difference of 90000 is stored as 900.
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("temps_attente").setValeur(WDAPIDate.heureDifference(GWDPq8_tablette.getInstance().vWD_ghEure_prise_ticket, p_heure_debut).opDiv(100));
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("code_bureau").setValeur(GWDPq8_tablette.getInstance().vWD_gnCode_bureau);
			WDAPIHF.getFichierSansCasseNiAccent("traitements").getRubriqueSansCasseNiAccent("code_region").setValeur(GWDPq8_tablette.getInstance().vWD_gnCode_region);

			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("traitements"));

		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_insere_traitement(final WDObjet p_heure_debut, final WDObjet p_duree) {
		// Same executor hand-off as fWD_insere_appel_en_cours, with this procedure's two
		// arguments.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN(
				"insere_traitement",
				1, 100L, 0,
				8,
				p_heure_debut,
				p_duree);
	}

	/**
	 * maj_ticket_en_cours
	 */
	public static void fWD_maj_ticket_en_cours_autoWX()
	{
		// Keeps exactly one ticket_en_cours row per counter: updates it if one exists for this
		// counter, otherwise inserts it. It takes no arguments and reads only globals, so
		// appeler_numero sets them before calling it.
		ms_instance.initExecProcGlobale("maj_ticket_en_cours");
		try {
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours"), WDAPIHF.getRubriqueSansCasseNiAccent("numero_guichet"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet);
			// hTrouve with no file argument tests the search made on the line above.
			if(WDAPIHF.hTrouve().getBoolean() == true){
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("heure_prise").setValeur(GWDPq8_tablette.getInstance().vWD_ghEure_prise_ticket);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("numero_ticket").setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_encours);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("service_demande").setValeur(GWDPq8_tablette.getInstance().vWD_gnIdservice_encours);
				// The update path leaves numero_guichet, the search key, and code_bureau
				// unchanged; only the insert path sets them.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours"));
			}
			else{
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("heure_prise").setValeur(GWDPq8_tablette.getInstance().vWD_ghEure_prise_ticket);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("numero_guichet").setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_guichet);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("numero_ticket").setValeur(GWDPq8_tablette.getInstance().vWD_gnUmero_encours);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("service_demande").setValeur(GWDPq8_tablette.getInstance().vWD_gnIdservice_encours);
				WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours").getRubriqueSansCasseNiAccent("code_bureau").setValeur(GWDPq8_tablette.getInstance().vWD_gnCode_bureau);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("ticket_en_cours"));
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_maj_ticket_en_cours() {
		// No arguments are passed; the body reads everything from the project globals.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN(
				"maj_ticket_en_cours",
				1, 100L, 0,
				0);
	}

	/**
	 * mise_a_jour_etat_guichet
	 */
	public static void fWD_mise_a_jour_etat_guichet(WDObjet p_etat_guichet, WDObjet p_no_guichet, WDObjet p_idagent)
	{
		// Writes the counter's state, agent and a fixed string through the query
		// req_mise_a_jour_etat_guichet; the caller passes agent 0 on logout.
		ms_instance.initExecProcGlobale("mise_a_jour_etat_guichet");
		try {  

			p_etat_guichet = WDParametre.traiterParametre(p_etat_guichet, 1, false, 16);//type chaine 
			p_no_guichet = WDParametre.traiterParametre(p_no_guichet, 2, false, 8);// type entier 4O
			p_idagent = WDParametre.traiterParametre(p_idagent, 3, false, 9); // type entier 8O

			// exécution de la requête de mise à jour    
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_mise_a_jour_etat_guichet"),new WDEntier4(0),new WDObjet[]{p_etat_guichet, p_idagent, new WDChaineU("203.0.113.1"), p_no_guichet}); 
		} finally {
			finExecProcGlobale();            
		}
	}

	/**
	 * rafraichit_personne_en_attente
	 */
	public static void fWD_rafraichit_personne_en_attente_autoWX()
	{
		// Reads this counter's waiting count from guichets, shows it and sets which buttons are
		// visible. The current processing state is taken from the traiter button caption and the
		// call label set by chrono_appel and appeler_numero.
		ms_instance.initExecProcGlobale("rafraichit_personne_en_attente");
		try {
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("guichets"), WDAPIHF.getRubriqueSansCasseNiAccent("numero_guichet"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet);

			// The count is shown as number plus text, and also copied to
			// gnOmbre_personnes_en_attente, which verifier_login reads right after calling this.
			GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_nb_personnes_en_attente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("guichets").getRubriqueSansCasseNiAccent("personne_en_attente").opPlus(" personnes en attente") );
			GWDPq8_tablette.getInstance().vWD_gnOmbre_personnes_en_attente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("guichets").getRubriqueSansCasseNiAccent("personne_en_attente"));
			// With nobody waiting, the buttons depend on the caption: "Fin traitement" hides
			// logout and call-next; "OK / Traiter" hides call-next and traiter and shows logout.
			if(GWDPq8_tablette.getInstance().vWD_gnOmbre_personnes_en_attente.opEgal(0)){
				if(GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.getProp(EWDPropriete.PROP_LIBELLE).opEgal("Fin traitement")){
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_VISIBLE, false);
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Appeler_suivant.setProp(EWDPropriete.PROP_VISIBLE, false);
					// Traiter is shown again only when the label says processing is under way.
					if ( GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_appel_traitement.opEgal("Vous traitez le")){
						GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.setProp(EWDPropriete.PROP_VISIBLE, true);
					}
				}
				if(GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.getProp(EWDPropriete.PROP_LIBELLE).opEgal("OK / Traiter")){
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Appeler_suivant.setProp(EWDPropriete.PROP_VISIBLE, false);
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.setProp(EWDPropriete.PROP_VISIBLE, false);
					GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_VISIBLE, true);
				}
			}
			// Any positive count shows the label and call-next and hides traiter; a negative count
			// would match neither branch and change nothing.
			if(GWDPq8_tablette.getInstance().vWD_gnOmbre_personnes_en_attente.opSup(0)){
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_LIB_nb_personnes_en_attente.setProp(EWDPropriete.PROP_VISIBLE, true);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Appeler_suivant.setProp(EWDPropriete.PROP_VISIBLE, true);
				GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_traiter.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_rafraichit_personne_en_attente() {
		// Unlike the other wrappers this one goes through WDProcExecutorTimer, with its own
		// settings.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN(
				"rafraichit_personne_en_attente",
				0, 100L, 0,
				0);
	}

	/**
	 * verifier_login
	 */
	public static void fWD_verifier_login(WDObjet p_login, WDObjet p_mdp)
	{
		// Checks the user name and password against agents, refuses a user active on another
		// counter, requires this counter to exist in guichets, then loads timing limits and agent
		// data and marks the counter connected.
		ms_instance.initExecProcGlobale("verifier_login");
		try {
			p_login = WDParametre.traiterParametre(p_login, 1, false, 16);
			p_mdp = WDParametre.traiterParametre(p_mdp, 2, false, 16);        
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("agents"), WDAPIHF.getRubriqueSansCasseNiAccent("nom_utilisateur"), p_login);
			if(WDAPIHF.hTrouve().getBoolean() == true){
				// The password parameter is compared with the mdp field of the agent row found by
				// user name.
				if(p_mdp.opEgal( WDAPIHF.getFichierSansCasseNiAccent("agents").getRubriqueSansCasseNiAccent("mdp"))){
					//verifier si cet agent est connecté sur un autre guichet
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("guichets"), WDAPIHF.getRubriqueSansCasseNiAccent("idagent"), WDAPIHF.getFichierSansCasseNiAccent("agents").getRubriqueSansCasseNiAccent("idagent"));
					// If the agent is already assigned to a counter, a message is shown in every
					// case, but login stops only when that counter differs from this one; logging
					// in again on the same counter continues.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("guichets")).getBoolean() == true){
						WDAPIDialogue.info(new WDChaineU("Cet utilisateur est déjà connecté sur le guichet N°").opPlus( WDAPIHF.getFichierSansCasseNiAccent("guichets").getRubriqueSansCasseNiAccent("numero_guichet")).getString(), new String[]{"Veuillez fermer l'autre session avant de vous connecter"});
						if(!WDAPIHF.getFichierSansCasseNiAccent("guichets").getRubriqueSansCasseNiAccent("numero_guichet").opEgal(GWDPq8_tablette.getInstance().vWD_gnUmero_guichet)) {
							return;
						}
					}
					// verifier si le numero du guichet est paramétré dans la base de donnée
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("guichets"), WDAPIHF.getRubriqueSansCasseNiAccent("numero_guichet"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet);

					// An unknown counter number shows an error and ends the program.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("guichets")).getBoolean() == false){
						WDAPIDialogue.erreur("Le numero de votre guichet n'est pas configuré dans la base de donnée", new String[]{"Veuillez contacter le chef de bureau"});
						WDAPIVM.finProgramme();
					}
					else {
						GWDPq8_tablette.getInstance().mWD_FEN_guichet.setProp(EWDPropriete.PROP_PLAN, 2);
						// récupérer le temps min et max
						WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("temps_min_max"));
						if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("temps_min_max")).getBoolean() != true){
							GWDPq8_tablette.getInstance().vWD_gnTemps_min.setValeur( WDAPIHF.getFichierSansCasseNiAccent("temps_min_max").getRubriqueSansCasseNiAccent("temps_min"));
							GWDPq8_tablette.getInstance().vWD_gnTemps_max.setValeur( WDAPIHF.getFichierSansCasseNiAccent("temps_min_max").getRubriqueSansCasseNiAccent("temps_max"));
						}
						GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("agents").getRubriqueSansCasseNiAccent("idagent"));
						GWDPq8_tablette.getInstance().vWD_gsNomagent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("agents").getRubriqueSansCasseNiAccent("nom_utilisateur"));
						// The first-click flag is set to 1 here, while disconnect sets it to true.
						GWDPq8_tablette.getInstance().vWD_gbPremier_clic.setValeur(1);
						// Marks the counter connected only after the agent id global has been
						// filled on the lines above.
						fWD_mise_a_jour_etat_guichet(new WDChaineU("connecte"), GWDPq8_tablette.getInstance().vWD_gnUmero_guichet, GWDPq8_tablette.getInstance().vWD_gnIdentifiant_agent);
						GWDPq8_tablette.getInstance().getFEN_guichet().mWD_GR_affichage_info_guichet.setProp(EWDPropriete.PROP_VISIBLE, false);
						WDAPIDivers.clavierVisible(false);
						// Refresh runs before the button states below so
						// gnOmbre_personnes_en_attente can be tested; both branches apply the same
						// states.
						fWD_rafraichit_personne_en_attente();
						if(GWDPq8_tablette.getInstance().vWD_gnOmbre_personnes_en_attente.opEgal(0)) {
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_ETAT, 0);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_pause.setProp(EWDPropriete.PROP_ETAT, 0);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Transferer.setProp(EWDPropriete.PROP_ETAT, 4);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Rappel.setProp(EWDPropriete.PROP_ETAT, 4);

						}
						else {
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_deconnecter.setProp(EWDPropriete.PROP_ETAT, 0);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_pause.setProp(EWDPropriete.PROP_ETAT, 0);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Transferer.setProp(EWDPropriete.PROP_ETAT, 4);
							GWDPq8_tablette.getInstance().getFEN_guichet().mWD_BTN_Rappel.setProp(EWDPropriete.PROP_ETAT, 4);
						}
					}

					// Evaluated after the plan switch above, so for the user name "ADMIN" plan 1
					// overrides plan 2.
					if (WDAPIHF.getFichierSansCasseNiAccent("agents").getRubriqueSansCasseNiAccent("nom_utilisateur").opEgal("ADMIN"))
					{
						GWDPq8_tablette.getInstance().mWD_FEN_guichet.setProp(EWDPropriete.PROP_PLAN, 1);
					}
				}
				else { WDAPIDialogue.erreur("Veuillez vérifier votre nom d'utilisateur et/ou votre mot de passe");}
			}
			else { WDAPIDialogue.erreur("Veuillez vérifier votre nom d'utilisateur et/ou votre mot de passe");}
		} finally {
			finExecProcGlobale();
		}
	}

}
