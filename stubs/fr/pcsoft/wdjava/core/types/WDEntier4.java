// Stand-in for the generator's runtime.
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
