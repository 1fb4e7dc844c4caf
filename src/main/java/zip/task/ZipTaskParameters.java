/*
 * Holds the Zip4jConfig that a task reads, such as its buffer size.
 */
package zip.task;

import net.lingala.zip4j.model.Zip4jConfig;

public abstract class ZipTaskParameters {
    public Zip4jConfig parameters;

    public ZipTaskParameters(Zip4jConfig parameters) {
        this.parameters = parameters;
    }
}
