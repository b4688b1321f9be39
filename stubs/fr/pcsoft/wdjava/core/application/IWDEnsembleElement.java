// Stand-in for the generator's runtime.
package fr.pcsoft.wdjava.core.application;

/** What holds elements of a project, such as procedure collections. */
public interface IWDEnsembleElement {
}
