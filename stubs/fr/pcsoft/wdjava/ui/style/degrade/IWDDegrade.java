// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.ui.style.degrade;

/** A gradient background. */
public interface IWDDegrade {
}
