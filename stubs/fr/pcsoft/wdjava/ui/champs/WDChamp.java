// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.WDFenetre;

/**
 * A control of a window. Its value and its caption are the text of its view, which carries the
 * control's name as its tag.
 */
public abstract class WDChamp extends WDObjet {

	private String m_nom;
	private int m_nPlan;
	private boolean m_bVisible = true;
	private WDFenetre m_fenetre;
	protected TextView m_vue;

	protected abstract TextView creerVue(Context contexte);

	// Description du champ, appliquée à sa vue
	protected void initialiserObjet() {
	}

	public void setFenetre(WDFenetre fenetre) {
		m_fenetre = fenetre;
	}

	public View creer(Context contexte) {
		m_vue = creerVue(contexte);
		initialiserObjet();
		m_vue.setTag(m_nom);
		return m_vue;
	}

	public View getVue() {
		return m_vue;
	}

	protected void setNom(String nom) {
		m_nom = nom;
	}

	protected void setPlan(int plan) {
		m_nPlan = plan;
	}

	/** The image of an associated file, by its path, behind the control. */
	protected void setImage(String chemin) {
		m_vue.setBackgroundResource(WDProjet.getInstanceProjet().getIdFichierAssocie(chemin));
	}

	public void afficher() {
		m_vue.setVisibility(m_bVisible && (m_nPlan == 0 || m_nPlan == m_fenetre.getPlan()) ? View.VISIBLE : View.GONE);
	}

	@Override
	public Object getValeur() {
		return m_vue.getText().toString();
	}

	@Override
	protected Object convertir(Object valeur) {
		m_vue.setText(valeur(valeur).getString());
		return null;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		if (propriete != EWDPropriete.PROP_LIBELLE) return super.getProp(propriete);
		return valeur(getValeur());
	}

	/** PROP_VISIBLE, PROP_LIBELLE, and PROP_ETAT: 0 active, anything else greyed. */
	@Override
	public void setProp(EWDPropriete propriete, Object valeur) {
		switch (propriete) {
			case PROP_VISIBLE: m_bVisible = valeur(valeur).getBoolean(); afficher(); break;
			case PROP_LIBELLE: setValeur(valeur); break;
			case PROP_ETAT: m_vue.setEnabled(valeur(valeur).getLong() == 0); break;
			default: super.setProp(propriete, valeur);
		}
	}
}
