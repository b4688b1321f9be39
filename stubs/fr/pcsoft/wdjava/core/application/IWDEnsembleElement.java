// Stand-in for the generator's runtime (fr.pcsoft.wdjava), written from the calls of the project's code.
package fr.pcsoft.wdjava.core.application;

/** What holds elements of a project, such as procedure collections. */
public interface IWDEnsembleElement {
}
