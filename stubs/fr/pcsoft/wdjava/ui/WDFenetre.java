// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * A window: its controls, one under the other on its background image, each shown on its plane
 * (0: every plane).
 */
public abstract class WDFenetre extends WDObjet {

	private final String m_nom;
	private final String m_imageFond;
	private final List<WDChamp> m_champs = new ArrayList<>();
	private int m_nPlan = 1;
	private boolean m_bOuverte;

	protected WDFenetre(String nom, String imageFond) {
		m_nom = nom;
		m_imageFond = imageFond;
	}

	protected void ajouterChamp(WDChamp... champs) {
		for (WDChamp champ : champs) {
			champ.setFenetre(this);
			m_champs.add(champ);
		}
	}

	// Traitement d'ouverture de la fenêtre
	protected void trtOuverture() {
	}

	/** Makes the views of the controls, shows plane 1, runs the opening code and shows the window. */
	public void ouvrir(Activity activite) {
		LinearLayout vue = new LinearLayout(activite);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setTag(m_nom);
		vue.setBackgroundResource(WDProjet.getInstanceProjet().getIdFichierAssocie(m_imageFond));
		for (WDChamp champ : m_champs) vue.addView(champ.creer(activite));
		m_bOuverte = true;
		setProp(EWDPropriete.PROP_PLAN, 1);
		trtOuverture();
		activite.setContentView(vue);
	}

	public void checkOuverture() {
		if (!m_bOuverte) throw new IllegalStateException("La fenêtre " + m_nom + " n'est pas ouverte");
	}

	public int getPlan() {
		return m_nPlan;
	}

	/** PROP_PLAN shows the controls of that plane and of plane 0. */
	@Override
	public void setProp(EWDPropriete propriete, Object valeur) {
		if (propriete != EWDPropriete.PROP_PLAN) super.setProp(propriete, valeur);
		m_nPlan = (int) valeur(valeur).getLong();
		for (WDChamp champ : m_champs) champ.afficher();
	}
}
