// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.core.types;

/** A 4-byte integer. */
public class WDEntier4 extends WDEntier8 {

	public WDEntier4() {
	}

	public WDEntier4(int valeur) {
		super(valeur);
	}

	@Override
	protected Object convertir(Object valeur) {
		return (long) ((Long) super.convertir(valeur)).intValue();
	}
}
