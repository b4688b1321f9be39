// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The activity that starts a project: it builds the project class, shows the splash screen, then on
 * the main looper's next turn initialises the project and opens its first window on plane 1.
 */
public abstract class WDAbstractLanceur extends Activity {

	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			WDProjet projet = getClasseProjet().getDeclaredConstructor().newInstance();
			projet.m_activite = this;
			setContentView(creerSplash((IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").getDeclaredConstructor().newInstance()));
			projet.m_handler.post(() -> {
				projet.declarerRessources();
				projet.trtInitProjet();
				projet.initCollections();
				projet.getPremiereFenetre().ouvrir(this);
			});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private LinearLayout creerSplash(IWDSplashScreen splash) {
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		vue.setBackground(new LayerDrawable(new Drawable[] {new ColorDrawable(0xFF000000 | splash.getCouleurFond()), getDrawable(splash.getIdImageFond())}));
		ImageView logo = new ImageView(this);
		logo.setImageResource(splash.getIdLogo());
		vue.addView(logo);
		for (int idTexte : new int[] {splash.getIdNomApplication(), splash.getIdInfoVersion(), splash.getIdMessageChargement()}) {
			TextView texte = new TextView(this);
			texte.setText(idTexte);
			texte.setTextColor(0xFF000000 | splash.getCouleurLibelle());
			vue.addView(texte);
		}
		if (splash.isAvecAnimationChargement()) vue.addView(new ProgressBar(this));
		return vue;
	}
}
