/*
 * Holds an id and a reason string, both set by the constructor and read through getters.
 */
package model_class;

public class WaterSrcReasonModel {

    String id,reason;

    public WaterSrcReasonModel(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
