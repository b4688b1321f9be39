// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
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
