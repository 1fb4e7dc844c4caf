package zip.task;

import em.l;

/**
 * Base for task inputs; holds the shared parameters object given at construction.
 */
public abstract class ZipTaskParameters {
    public l parameters;

    public ZipTaskParameters(l parameters) {
        this.parameters = parameters;
    }
}
