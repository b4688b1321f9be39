// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

/** An edit field. */
public class WDSaisie extends WDChamp {

	@Override
	protected TextView creerVue(Context contexte) {
		return new EditText(contexte);
	}

	/** Hides what is typed. */
	protected void setMotDePasse() {
		m_vue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
