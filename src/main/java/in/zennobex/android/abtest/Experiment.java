/*
 * Holds one experiment's type, variant and components, keyed by component name. setComponentMap
 * replaces the default empty map with the map the parser has already filled.
 */
package in.zennobex.android.abtest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Experiment implements Serializable {
    private String experimentType;
    private String experimentVariable;
    private Map<String, ExperimentComponent> componentMap = new HashMap<String, ExperimentComponent>();

    public final void setComponentMap(HashMap componentMap) {
        this.componentMap = componentMap;
    }

    public final void setExperimentType(String experimentType) {
        this.experimentType = experimentType;
    }

    public final void setExperimentVariable(String experimentVariable) {
        this.experimentVariable = experimentVariable;
    }
}
