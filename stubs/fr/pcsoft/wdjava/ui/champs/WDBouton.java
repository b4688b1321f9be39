// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

/** A button: a click runs clicSurBoutonGauche. */
public class WDBouton extends WDChamp {

	@Override
	protected TextView creerVue(Context contexte) {
		Button bouton = new Button(contexte);
		bouton.setOnClickListener(v -> clicSurBoutonGauche());
		return bouton;
	}

	// Clic sur le bouton
	public void clicSurBoutonGauche() {
	}
}
