// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.ui.style.degrade;

/** A gradient background. */
public interface IWDDegrade {
}
