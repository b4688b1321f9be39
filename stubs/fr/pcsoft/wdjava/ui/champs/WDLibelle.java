// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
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
