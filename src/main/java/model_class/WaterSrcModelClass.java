/*
 * Holds an id and a source-type string, set by the constructor and read back through getters.
 */
package model_class;

public class WaterSrcModelClass {

    String id,srcType;

    public WaterSrcModelClass(String id, String srcType) {
        this.id = id;
        this.srcType = srcType;
    }

    public String getId() {
        return id;
    }

    public String getSrcType() {
        return srcType;
    }
}
