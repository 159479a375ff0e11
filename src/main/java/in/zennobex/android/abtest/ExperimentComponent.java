package in.zennobex.android.abtest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One component name with its properties; the parser adds every property given for that name.
 */
public final class ExperimentComponent implements Serializable {
    private String componentName;
    private Map<String, Object> properties = new HashMap<String, Object>();

    public final void putProperty(String key, String value) {
        this.properties.put(key, value);
    }

    public final String getComponentName() {
        return componentName;
    }

    public final void setComponentName(String componentName) {
        this.componentName = componentName;
    }
}
