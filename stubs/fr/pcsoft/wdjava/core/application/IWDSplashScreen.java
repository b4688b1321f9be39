// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

/** What the launcher shows while the project starts. Colours are 0xRRGGBB. */
public interface IWDSplashScreen {
	int getIdImageFond();
	int getCouleurFond();
	int getIdLogo();
	int getIdNomApplication();
	int getIdInfoVersion();
	int getIdMessageChargement();
	int getCouleurLibelle();
	boolean isAvecAnimationChargement();
}
