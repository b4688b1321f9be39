// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.widget.TextView;

/** A label. */
public class WDLibelle extends WDChamp {

	@Override
	protected TextView creerVue(Context contexte) {
		return new TextView(contexte);
	}
}
