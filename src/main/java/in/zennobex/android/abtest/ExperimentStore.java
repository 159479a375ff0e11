/*
 * Wraps the experiment map, keyed by full experiment string, in a Serializable holder that
 * AppPreferences stores and AbTestHelper reads back.
 */
package in.zennobex.android.abtest;

import java.io.Serializable;
import java.util.Map;

public final class ExperimentStore implements Serializable {
    private Map<String, Experiment> experimentMap;

    public final Map<String, Experiment> getExperimentMap() {
        return experimentMap;
    }

    public final void setExperimentMap(Map<String, Experiment> experimentMap) {
        this.experimentMap = experimentMap;
    }
}
