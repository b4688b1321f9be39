package com.dorvito.Q8_tablet.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvito.Q8_tablet.R;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Gestionnaire du projet 'q8_tablette'
**/
@SuppressWarnings("all")
public class GWDPq8_tablette extends WDProjet {

	// Instance du projet (singleton)
	private static GWDPq8_tablette ms_instance = null;

	/**
	 * Retourne l'instance du projet.<br>
	 *
	 * @return  retourne l'instance du projet.
	**/
	public static GWDPq8_tablette getInstance()
	{
		// Null until the constructor has run. Each new instance overwrites it, so the last project
		// built is the one returned.
		return ms_instance;
	}

	// Déclaration de la fenêtre: FEN_guichet
	public GWDFFEN_guichet mWD_FEN_guichet = new GWDFFEN_guichet();
	/**
	 * Retourne la fenêtre 'FEN_guichet', après vérification de son ouverture.
	 * @return retourne la fenêtre 'FEN_guichet'
	 */
	public GWDFFEN_guichet getFEN_guichet() {
		// The open check runs on every call, so callers never get the window without it.
		mWD_FEN_guichet.checkOuverture();
		return mWD_FEN_guichet;
	}
	
	// Déclaration de la variable globale : gnIdentifiant_agent
	public static WDObjet vWD_gnIdentifiant_agent = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnUmero_guichet
	public static WDObjet vWD_gnUmero_guichet = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnUmero_encours
	public static WDObjet vWD_gnUmero_encours = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnOmbre_personnes_en_attente
	public static WDObjet vWD_gnOmbre_personnes_en_attente = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnIdservice_encours
	public static WDObjet vWD_gnIdservice_encours = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : ghEure_prise_ticket
	public static WDObjet vWD_ghEure_prise_ticket = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnCode_bureau
	public static WDObjet vWD_gnCode_bureau = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnCode_region
	public static WDObjet vWD_gnCode_region = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gsBouton_parent
	public static WDObjet vWD_gsBouton_parent = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gsNomagent
	public static WDObjet vWD_gsNomagent = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : ghEure_appui
	public static WDObjet vWD_ghEure_appui = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gbPremier_clic
	public static WDObjet vWD_gbPremier_clic = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnTemps_min
	public static WDObjet vWD_gnTemps_min = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : gnTemps_max
	public static WDObjet vWD_gnTemps_max = WDVarNonAllouee.ref;
	// Déclaration de la variable globale : ghHeure_de_debut
	public static WDObjet vWD_ghHeure_de_debut = WDVarNonAllouee.ref;

	/**
	 * Constructeur du projet 'q8_tablette'.
	**/
	public GWDPq8_tablette() {
		// Field initializers, including mWD_FEN_guichet, run right after super() returns, so the
		// window already exists when it is registered below.
		super();
		// Définir cette application comme instance de projet (singleton)
		ms_instance = this;
		// Définir les langues du projet
		setLangueProjet(new int[]{1}, new int[]{0}, 1, false);
		// Collection de procédures globales
		ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales.getInstance());
		// Initialiser les fenêtres
		ajouterFenetre("FEN_guichet", mWD_FEN_guichet);
		// Initialiser les requêtes
		ajouterRequeteWDR(new GWDRREQ_mise_a_jour_etat_guichet());
		
	}


	// Procedure de déclaration et d'initialisation des variables globales
	@Override
	public void trtInitProjet() {
		// Initialiser les variables globales non allouées
		vWD_gnIdentifiant_agent = new WDEntier8();
		// Until this method runs, every global still points at the shared WDVarNonAllouee.ref.
		// Reading one earlier gives that reference, not a number.
		vWD_gnIdentifiant_agent.setValeur(0);
		// The registered name is the field name without its vWD_ prefix. Keep both spellings in
		// step when renaming.
		super.ajouterVariableGlobale("gnIdentifiant_agent", vWD_gnIdentifiant_agent);
		
		// Only the agent id, the current number and the waiting count get an explicit
		// setValeur(0). The other globals get no value here.
		vWD_gnUmero_guichet = new WDEntier4();
		super.ajouterVariableGlobale("gnUmero_guichet", vWD_gnUmero_guichet);
		
		vWD_gnUmero_encours = new WDEntier4();
		vWD_gnUmero_encours.setValeur(0);
		super.ajouterVariableGlobale("gnUmero_encours", vWD_gnUmero_encours);
		
		vWD_gnOmbre_personnes_en_attente = new WDEntier4();
		vWD_gnOmbre_personnes_en_attente.setValeur(0);
		super.ajouterVariableGlobale("gnOmbre_personnes_en_attente", vWD_gnOmbre_personnes_en_attente);
		
		vWD_gnIdservice_encours = new WDEntier8();
		super.ajouterVariableGlobale("gnIdservice_encours", vWD_gnIdservice_encours);
		
		vWD_ghEure_prise_ticket = new WDHeure();
		super.ajouterVariableGlobale("ghEure_prise_ticket", vWD_ghEure_prise_ticket);
		
		vWD_gnCode_bureau = new WDEntier8();
		super.ajouterVariableGlobale("gnCode_bureau", vWD_gnCode_bureau);
		
		vWD_gnCode_region = new WDEntier8();
		super.ajouterVariableGlobale("gnCode_region", vWD_gnCode_region);
		
		vWD_gsBouton_parent = new WDChaineU();
		super.ajouterVariableGlobale("gsBouton_parent", vWD_gsBouton_parent);
		
		vWD_gsNomagent = new WDChaineU();
		super.ajouterVariableGlobale("gsNomagent", vWD_gsNomagent);
		
		vWD_ghEure_appui = new WDHeure();
		super.ajouterVariableGlobale("ghEure_appui", vWD_ghEure_appui);
		
		vWD_gbPremier_clic = new WDBooleen();
		super.ajouterVariableGlobale("gbPremier_clic", vWD_gbPremier_clic);
		
		vWD_gnTemps_min = new WDEntier4();
		super.ajouterVariableGlobale("gnTemps_min", vWD_gnTemps_min);
		
		vWD_gnTemps_max = new WDEntier4();
		super.ajouterVariableGlobale("gnTemps_max", vWD_gnTemps_max);
		
		vWD_ghHeure_de_debut = new WDHeure();
		super.ajouterVariableGlobale("ghHeure_de_debut", vWD_ghHeure_de_debut);
		
		// Initialisations automatiques
		WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
		
		// Runs after every global is registered and after the creation step just above, so both
		// are in place before the connection opens.
		WDAPIHF.hOuvreConnexion(WDAPIHF.getConnexion("MaConnexion2"));
		
	}


	@Override
	public int getInfoPlateforme(EWDInfoPlateforme info) {
		// These are fixed values, not measured on the device.
		switch(info) {
			// 160 dpi is Android's baseline density, where one dp equals one pixel.
			case DPI_ECRAN: return 160;
			case HAUTEUR_BARRE_SYSTEME: return 0;
			case HAUTEUR_BARRE_TITRE: return 25;
			case HAUTEUR_ACTION_BAR: return 56;
			case HAUTEUR_BARRE_BAS: return 48;
			// A height of 1024 over a width of 600 describes a portrait layout.
			case HAUTEUR_ECRAN: return 1024;
			case LARGEUR_ECRAN: return 600;
		}
		// Any key not listed above yields 0.
		return 0;
	}

	// Procedure de déclaration des ressources associées au projet
	protected void declarerRessources() {
		// Each entry pairs a file name string with a generated drawable id. The third argument is
		// empty for every entry.
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\VALIDER.PNG?E5", R.drawable.valider_18_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\RAPPEL.PNG?E2_3NP_8_8_10_10", R.drawable.rappel_17_np3_8_8_10_10_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\OK.PNG?E2_3NP_8_8_10_10", R.drawable.ok_16_np3_8_8_10_10_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\OK.GIF?E2", R.drawable.ok_15_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\NEXT.PNG?E2", R.drawable.next_14_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\GENSTEEL_EDT.PNG?E5_3NP_4_4_4_4", R.drawable.gensteel_edt_13_np3_4_4_4_4_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\DISCONNECT.PNG?E2", R.drawable.disconnect_12_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\CANCEL.PNG?E5", R.drawable.cancel_11_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\BG_MUNICIPALITÉ.PNG", R.drawable.bg_municipalite_10, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\ACTIVUBUNTU_PICT_OK_16_5.GIF?E5", R.drawable.activubuntu_pict_ok_16_5_9_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\ACTIVUBUNTU_EDT.GIF?E5_3NP_8_8_8_8", R.drawable.activubuntu_edt_8_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\ACTIVUBUNTU_BTN_STD.GIF?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.activubuntu_btn_std_7_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\ACTIVUBUNTU_BTN_OK.GIF?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.activubuntu_btn_ok_6_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("F:\\MES PROJETS MOBILE\\Q8_TABLETTE\\ACTIVANDROID 5_BTN_STD.PNG?E5_3NP_8_8_10_10", R.drawable.activandroid_5_btn_std_5_np3_8_8_10_10_selector, "");
	}


	// Initialise la collection de procédures globales ProceduresGlobales
	public void initCollections() {
		// Paired with term() in terminaisonCollections.
		GWDCPCOL_ProceduresGlobales.init();
	}
	// Termine la collection de procédures globales ProceduresGlobales
	public void terminaisonCollections() {
		GWDCPCOL_ProceduresGlobales.term();
	}

	/**
	 * Retourne le nom de l'analyse.
	 * @return 'q8_tablette'
	 */
	public String getNomAnalyse() {
		return "q8_tablette";
	}

	/**
	 * Retourne le nom du projet.
	 * @return 'q8_tablette'
	 */
	public String getNomProjet() {
		return "q8_tablette";
	}

	/**
	 * Retourne la version de l'application générée.
	 * @return '0.0.192.0'
	 */
	public String getVersionApplication() {
		return "0.0.192.0";
	}

	/**
	 * Retourne le nom de configuration sélectionnée lors de la génération.
	 * @return 'Application Android'
	 */
	public String getNomConfiguration() {
		return "Application Android";
	}

	/**
	 * Retourne le nom de la société.
	 * @return 'Societe Exemple'
	 */
	public String getNomSociete() {
		return "Societe Exemple";
	}

	/**
	 * Retourne l'adresse e-mail du projet.
	 * @return ''
	 */
	public String getAdresseEmail() {
		return "";
	}

	/**
	 * Retourne le nom de l'apk généré.
	 * @return 'File d_attente'
	 */
	public String getNomAPK() {
		return "File d_attente";
	}

	/**
	 * Retourne le fichier WDM du projet.
	 * @return <code>null</code>
	 */
	public String getFichierWDM() {
		return null;
	}

	/**
	 * Détermine si le mode "Ansi" est activé ou non.
	 * @return <code>false</code> si le mode "Ansi" n'est pas actif, <code>true</code> sinon.
	 */
	public boolean isModeAnsi() {
		return false;
	}

	/**
	 * Détermine si le mode d'affichage en unité logique est utilisé ou non.
	 * @return <code>false</code> si le mode "logique" n'est pas actif, <code>true</code> sinon.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}

	/**
	 * Détermine si les tableaux seront affectés par copie ou par adresse
	 * @return <code>true</code> si les tableaux seront affectés par copie, <code>false</code> s'ils seront affectés par adresse
	 */
	public boolean isAffectationTableauParCopie() {
		return true;
	}

	/**
	 * Détermine si l'assistance automatique d'analyse est active ou non
	 * @return <code>true</code> si l'assistance d'analyse est active, <code>false</code> sinon
	 */
	public boolean isAssistanceAutoHFActive() {
		return true;
	}

	/**
	 * Détermine si la création automatique sera effectuée si le fichier de données n'existe pas
	 * @return <code>true</code> si la création automatique du fichier de données vide sera effectuée, <code>false</code> sinon
	 */
	public boolean isCreationAutoFichierDonnees() {
		return true;
	}

	/**
	 * Détermine si le mode de fonctionnement unipostes / multipostes est activé ou non
	 * @return <code>true</code> si le mode multipostes est utilisé, <code>false</code> sinon
	 */
	public boolean isModeGestionFichierMultiUtilisateur() {
		return true;
	}

	/**
	 * Détermine si le mode de thème Material Design est activé ou non
	 * @return <code>true</code> si le thème Material Design est utilisé, <code>false</code> sinon
	 */
	public boolean isActiveThemeMaterialDesign() {
		return true;
	}

	/**
	 * Détermine si les certificats HTTPS seront acceptés même si le certificat est invalide
	 * @return <code>true</code> si les certificats HTTPS seront acceptés même si le certificat est invalide, <code>false</code> sinon
	 */
	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	/**
	 * Retourne le mot de passe de l'analyse.
	 * @return ''
	 */
	public String getMotDePasseAnalyse() {
		return "";
	}

	/**
	 * Retourne la ressource correspondant à l'icône de l'application
	 * @return l'identifiant de la ressource correspondant à l'icône de l'application
	 */
	public int getIdIconeApplication() {
		return R.drawable.i_c_o_n_e________2;
	}

	/**
	 * Retourne la ressource contenant le nom de l'application
	 * @return l'identifiant de la ressource contenant le nom de l'application
	 */
	public int getIdNomApplication() {
		return R.string.app_name;
	}

	/**
	 * Retourne le nom du package racine
	 * @return le nom du package racine
	 */
	public String getPackageRacine() {
		// Must equal the package that holds the imported R class.
		return "com.dorvito.Q8_tablet";
	}

	 // Lanceur d'application (par défaut)
	public static  class WDLanceur extends WDAbstractLanceur {
		public WDLanceur() {}
		
		@Override
		public Class<? extends WDProjet> getClasseProjet() {
			// Ties the launcher to this project class, so starting WDLanceur builds
			// GWDPq8_tablette.
			return GWDPq8_tablette.class;
		}
		
	}

	 // Récepteur lançant l'application à la réception de la diffusion
	public static  class BootReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Lancer l'activité associée <lanceur wd>
			Intent i = new Intent(context, WDLanceur.class);
			// A receiver context has no activity task, so Android requires FLAG_ACTIVITY_NEW_TASK
			// here. Without it, startActivity throws.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Indiquer que le lancement est effectué par le boot receiver
			i.putExtra("EXTRA_BOOT_START", true);
			// The intent action is never checked, so any broadcast delivered to this receiver
			// starts the launcher.
			context.startActivity(i);
		}
	}

}
