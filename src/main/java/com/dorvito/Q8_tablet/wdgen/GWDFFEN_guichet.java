/*
 * Builds the counter window of the tablet app and reacts to its buttons. Each control is an inner
 * subclass of the runtime's input, label or button type, created as a field and registered in the
 * constructor. Plane 1 holds the login controls; plane 2 holds the counter's work: the waiting
 * count, the four grouped labels about the called ticket, and the action buttons. Clicks hand
 * their work to GWDCPCOL_ProceduresGlobales. Two values live on the GWDPq8_tablette instance and
 * are shared across handlers: the counter number, loaded from parametres_guichet when the window
 * opens, and the call's start time, written by BTN_Appeler_suivant and read back by BTN_traiter.
 */
package com.dorvito.Q8_tablet.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.WDBouton;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.WDSaisie;

/**
 * Gestionnaire de la fenêtre 'FEN_guichet'
**/
@SuppressWarnings("all")
public class GWDFFEN_guichet extends WDFenetre {

	// Répertoire des images du projet
	private static final String REP = "F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\";

	/**
	 * SAI_Nom_d_utilisateur (plan 1)
	**/
	public class GWDSAI_Nom_d_utilisateur extends WDSaisie {
		public void initialiserObjet() {
			setNom("SAI_Nom_d_utilisateur");
			setPlan(1);
			setImage(REP + "GENSTEEL_EDT.PNG?E5_3NP_4_4_4_4");
		}
	}
	public GWDSAI_Nom_d_utilisateur mWD_SAI_Nom_d_utilisateur = new GWDSAI_Nom_d_utilisateur();

	/**
	 * SAI_Mot_de_passe (plan 1)
	**/
	public class GWDSAI_Mot_de_passe extends WDSaisie {
		public void initialiserObjet() {
			setNom("SAI_Mot_de_passe");
			setPlan(1);
			setImage(REP + "GENSTEEL_EDT.PNG?E5_3NP_4_4_4_4");
			setMotDePasse();
		}
	}
	public GWDSAI_Mot_de_passe mWD_SAI_Mot_de_passe = new GWDSAI_Mot_de_passe();

	/**
	 * BTN_valider (plan 1)
	**/
	public class GWDBTN_valider extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_valider");
			setPlan(1);
			setImage(REP + "VALIDER.PNG?E5");
			setValeur("Valider");
		}

		// Clic sur BTN_valider
		public void clicSurBoutonGauche() {
			// The two input controls are passed, not their text, so the procedure reads whatever
			// is typed at click time. ConnexionTest shows the outcomes: plane 2 on success, an
			// error dialog on bad credentials, and the window closing when the counter is not
			// configured.
			GWDCPCOL_ProceduresGlobales.fWD_verifier_login(mWD_SAI_Nom_d_utilisateur, mWD_SAI_Mot_de_passe);
		}
	}
	public GWDBTN_valider mWD_BTN_valider = new GWDBTN_valider();

	/**
	 * LIB_nb_personnes_en_attente (plan 2)
	**/
	public class GWDLIB_nb_personnes_en_attente extends WDLibelle {
		public void initialiserObjet() {
			setNom("LIB_nb_personnes_en_attente");
			setPlan(2);
		}
	}
	public GWDLIB_nb_personnes_en_attente mWD_LIB_nb_personnes_en_attente = new GWDLIB_nb_personnes_en_attente();

	/**
	 * LIB_service_demande (plan 2, groupe GR_affichage_info_guichet)
	**/
	public class GWDLIB_service_demande extends WDLibelle {
		public void initialiserObjet() {
			setNom("LIB_service_demande");
			setPlan(2);
		}
	}
	public GWDLIB_service_demande mWD_LIB_service_demande = new GWDLIB_service_demande();

	/**
	 * LIB_appel_traitement (plan 2, groupe GR_affichage_info_guichet)
	**/
	public class GWDLIB_appel_traitement extends WDLibelle {
		public void initialiserObjet() {
			setNom("LIB_appel_traitement");
			setPlan(2);
		}
	}
	public GWDLIB_appel_traitement mWD_LIB_appel_traitement = new GWDLIB_appel_traitement();

	/**
	 * LIB_num_en_cours (plan 2, groupe GR_affichage_info_guichet)
	**/
	public class GWDLIB_num_en_cours extends WDLibelle {
		public void initialiserObjet() {
			setNom("LIB_num_en_cours");
			setPlan(2);
		}
	}
	public GWDLIB_num_en_cours mWD_LIB_num_en_cours = new GWDLIB_num_en_cours();

	/**
	 * LIB_info_heure_attente (plan 2, groupe GR_affichage_info_guichet)
	**/
	public class GWDLIB_info_heure_attente extends WDLibelle {
		public void initialiserObjet() {
			setNom("LIB_info_heure_attente");
			setPlan(2);
		}
	}
	public GWDLIB_info_heure_attente mWD_LIB_info_heure_attente = new GWDLIB_info_heure_attente();

	// Groupe de champs: GR_affichage_info_guichet
	public WDGroupe mWD_GR_affichage_info_guichet = new WDGroupe(mWD_LIB_service_demande, mWD_LIB_appel_traitement, mWD_LIB_num_en_cours, mWD_LIB_info_heure_attente);

	/**
	 * BTN_Appeler_suivant (plan 2)
	**/
	public class GWDBTN_Appeler_suivant extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_Appeler_suivant");
			setPlan(2);
			setImage(REP + "NEXT.PNG?E2");
			setValeur("Appeler suivant");
		}

		// Clic sur BTN_Appeler_suivant
		public void clicSurBoutonGauche() {
			// The start time must be stored before the call is made, because BTN_traiter later
			// measures the processing duration from this same shared value; calling again
			// overwrites it.
			GWDPq8_tablette.getInstance().vWD_ghHeure_de_debut.setValeur(WDAPIDate.heureSys());
			WDAPIVM.chronoDebut(1);
			GWDCPCOL_ProceduresGlobales.fWD_appeler_numero();
			// Timer number 666 runs the global procedure fWD_chrono_appel every 100 hundredths,
			// that is once a second. AppelTest shows that its ticks move the window from "Vous
			// appelez le" to "Vous traitez le" and back.
			WDAPITimer.timerSys("chrono_appel", 100, 666);
		}
	}
	public GWDBTN_Appeler_suivant mWD_BTN_Appeler_suivant = new GWDBTN_Appeler_suivant();

	/**
	 * BTN_traiter (plan 2)
	**/
	public class GWDBTN_traiter extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_traiter");
			setPlan(2);
			setImage(REP + "OK.PNG?E2_3NP_8_8_10_10");
			setValeur("OK / Traiter");
		}

		// Clic sur BTN_traiter
		public void clicSurBoutonGauche() {
			// The click only records something while the button caption reads "Fin traitement",
			// which the chrono procedure sets during processing; with the default "OK / Traiter"
			// caption nothing happens.
			if(getProp(EWDPropriete.PROP_LIBELLE).opEgal("Fin traitement")){
				// The duration is the difference in hundredths divided by 100. For example, a
				// start at 10:00:00.00 and a click at 10:02:05.50 give 12550 hundredths, hence
				// 125.5 seconds. AppelTest expects under 5 when the click comes right away.
				GWDCPCOL_ProceduresGlobales.fWD_insere_traitement(GWDPq8_tablette.getInstance().vWD_ghHeure_de_debut, WDAPIDate.heureDifference(GWDPq8_tablette.getInstance().vWD_ghHeure_de_debut, WDAPIDate.heureSys()).opDiv(100));
			}
		}
	}
	public GWDBTN_traiter mWD_BTN_traiter = new GWDBTN_traiter();

	/**
	 * BTN_Rappel (plan 2)
	**/
	public class GWDBTN_Rappel extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_Rappel");
			setPlan(2);
			setImage(REP + "RAPPEL.PNG?E2_3NP_8_8_10_10");
			setValeur("Rappel");
		}
	}
	public GWDBTN_Rappel mWD_BTN_Rappel = new GWDBTN_Rappel();

	/**
	 * BTN_deconnecter (plan 2)
	**/
	public class GWDBTN_deconnecter extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_deconnecter");
			setPlan(2);
			setImage(REP + "DISCONNECT.PNG?E2");
			setValeur("Déconnecter");
		}

		// Clic sur BTN_deconnecter
		public void clicSurBoutonGauche() {
			// ConnexionTest shows the effect: the counter row goes back to deconnecte with agent
			// 0, both inputs are emptied, plane 1 returns, and the user name gets the focus.
			GWDCPCOL_ProceduresGlobales.fWD_disconnect();
		}
	}
	public GWDBTN_deconnecter mWD_BTN_deconnecter = new GWDBTN_deconnecter();

	/**
	 * BTN_pause (plan 2)
	**/
	public class GWDBTN_pause extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_pause");
			setPlan(2);
			setImage(REP + "ACTIVUBUNTU_BTN_STD.GIF?E5_A1A6A1A6A1_3NP_8_8_10_10");
			setValeur("Pause");
		}
	}
	public GWDBTN_pause mWD_BTN_pause = new GWDBTN_pause();

	/**
	 * BTN_Transferer (plan 2)
	**/
	public class GWDBTN_Transferer extends WDBouton {
		public void initialiserObjet() {
			setNom("BTN_Transferer");
			setPlan(2);
			setImage(REP + "ACTIVUBUNTU_BTN_STD.GIF?E5_A1A6A1A6A1_3NP_8_8_10_10");
			setValeur("Transférer");
		}
	}
	public GWDBTN_Transferer mWD_BTN_Transferer = new GWDBTN_Transferer();

	/**
	 * Constructeur de la fenêtre 'FEN_guichet'.
	**/
	public GWDFFEN_guichet() {
		// Passes the window name and its background image to the runtime window.
		super("FEN_guichet", REP + "BG_MUNICIPALITÉ.PNG");
		// Champs de la fenêtre, dans l'ordre d'affichage
		ajouterChamp(mWD_SAI_Nom_d_utilisateur, mWD_SAI_Mot_de_passe, mWD_BTN_valider,
				mWD_LIB_nb_personnes_en_attente, mWD_LIB_service_demande, mWD_LIB_appel_traitement, mWD_LIB_num_en_cours, mWD_LIB_info_heure_attente,
				mWD_BTN_Appeler_suivant, mWD_BTN_traiter, mWD_BTN_Rappel, mWD_BTN_deconnecter, mWD_BTN_pause, mWD_BTN_Transferer);
	}

	// Traitement: Ouverture de FEN_guichet
	protected void trtOuverture() {
		// numéro du guichet paramétré sur cette tablette
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet"));
		// After hLitPremier on an empty file, hEnDehors is true and the counter number keeps its
		// previous value. GWDPq8_tabletteTest shows that saving twice leaves a single row, so the
		// first record is the current setting.
		if(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet")).getBoolean() == false){
			// Copies numero_guichet from the record just read into the project-wide counter
			// number, which the login and call procedures then use.
			GWDPq8_tablette.getInstance().vWD_gnUmero_guichet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametres_guichet").getRubriqueSansCasseNiAccent("numero_guichet"));
		}
	}
}
