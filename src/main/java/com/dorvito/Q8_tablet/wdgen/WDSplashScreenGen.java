package com.dorvito.Q8_tablet.wdgen;

import com.dorvito.Q8_tablet.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Classe dédiée au SplashScreen générée automatiquement
**/
public class WDSplashScreenGen implements IWDSplashScreen {

	/**
	 * Retourne l'image de fond.<br>
	 * @return identifiant img_splashscreen.
	 */
	public int getIdImageFond() {
		return R.drawable.s_p_l_a_s_c_r_e_e_n________4;
	}

	/**
	 * Retourne la couleur de fond.<br>
	 * @return couleur de fond
	 */
	public int getCouleurFond() {
		// 16777215 is 0xFFFFFF, with all 24 colour bits set.
		return 16777215;
	}

	/**
	 * Retourne le mode d'affichage de l'image de fond.<br>
	 * @return le mode d'affichage (8)
	 */
	public int getModeAffichageImageFond() {
		return 8;
	}

	/**
	 * Retourne le logo de l'application.<br>
	 * @return identifiant img_logo.
	 */
	public int getIdLogo() {
		return R.drawable.logo_digisign_3;
	}

	/**
	 * Retourne l'id du texte décrivant l'application (version).<br>
	 * @return identifiant texte_info_version.
	 */
	public int getIdInfoVersion() {
		return R.string.splashscreen_version;
	}

	/**
	 * Détermine si une animation doit être affichée pendant le chargement.<br>
	 * @return true, alors une animation est affichée à côté du message, false, aucune animation n'est affichée
	 */
	public boolean isAvecAnimationChargement() {
		return true;
	}

	/**
	 * Retourne l'id du texte décrivant le message de chargement.<br>
	 * @return identifiant texte_message_chargement.
	 */
	public int getIdMessageChargement() {
		return R.string.splashscreen_message;
	}

	/**
	 * Retourne la couleur du texte décrivant le message de chargement et l'info.<br>
	 * @return couleur_libelle
	 */
	public int getCouleurLibelle() {
		// Same value as getCouleurFond, so the message and info text share the background's colour
		// value.
		return 16777215;
	}

	/**
	 * Retourne l'id du texte décrivant le titre de l'application.<br>
	 * @return identifiant texte_titre_application.
	 */
	public int getIdNomApplication() {
		return R.string.splashscreen_title;
	}

	/**
	 * Retourne la valeur du dégradé utilisé sur le fond de la SplashScreen.<br>
	 * @return <code>null</code> : aucun dégradé
	 */
	public IWDDegrade getFondDegrade() {
		return null;
	}

}
