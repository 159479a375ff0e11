/*
 * Turns experiment cookies into Experiment objects and saves them through AppPreferences.
 * loadExperiments clears the shared map, then reads the experiment list from the client cookie and
 * then from the server cookie. It hands each list to parseExperiments, which splits it and calls
 * parseExperiment for each entry. An entry's components come from a second cookie whose name is
 * the entry itself, decoded by parseComponents. Every public method synchronizes on the single
 * instance and catches and logs its own exceptions, so a bad entry is skipped instead of ending
 * the whole load.
 */
package in.zennobex.android.abtest;

import android.text.TextUtils;

import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.apache.commons.lang3.StringUtils;

public final class ExperimentParser {
    private static ExperimentParser experimentParser;

    private final String CLIENT_COOKIE = "EXPERIMENT_INFO_CLIENT";
    private final String SERVER_COOKIE = "EXPERIMENT_INFO_SERVER";

    /**
     * StringUtils.split treats every character of these strings as a delimiter and drops empty
     * tokens. So "$$" splits on each '$', and "a__b" yields two parts.
     */
    private final String EXPERIMENTS_LIST_SEPERATOR = "$$";
    private final String EXPERIMENT_SEPERATOR = "_";
    private final String PROPERTIES_COMPONENTS_SEPERATOR = "$$";
    private final String PROPERTIES_SEPERATOR = "~";
    private final String PROPERTIES_VALUE_SEPERATOR = "|";

    private final int TEST_TYPE_INDEX = 0;
    private final int TEST_VARIATION_INDEX = 1;

    private final int COMPONENT_INDEX = 0;
    private final int PROPERTY_KEY_INDEX = 1;
    private final int PROPERTY_VALUE_INDEX = 2;

    /**
     * Keyed by the full experiment string, such as promotionvisibility_baseline, which is the key
     * AbTestHelper looks up. This same map instance is handed to the saved ExperimentStore.
     */
    private Map<String, Experiment> experiments = new HashMap<String, Experiment>();

    private ExperimentParser() {

    }

    public static synchronized ExperimentParser getInstance() {
        if (experimentParser == null) {
            experimentParser = new ExperimentParser();
        }

        return experimentParser;
    }

    public final synchronized void parseExperiment(String singleExperiment, List<Cookie> cookies) {
        try {
            if (TextUtils.isEmpty(singleExperiment)) {
                return;
            }

            String[] parseExperiment = StringUtils.split(singleExperiment, EXPERIMENT_SEPERATOR);
            // Up to three parts are accepted. For example, pdpnewui_pdpnewui_v1 gives type
            // pdpnewui and variable pdpnewui, and the third part is not stored.
            if (parseExperiment.length > 3) {
                return;
            }

            String experimentType = parseExperiment[TEST_TYPE_INDEX];
            String experimentVariable = parseExperiment[TEST_VARIATION_INDEX];

            if (TextUtils.isEmpty(experimentType) || TextUtils.isEmpty(experimentVariable)) {
                return;
            }

            Experiment experiment = new Experiment();
            experiment.setExperimentType(experimentType);
            experiment.setExperimentVariable(experimentVariable);

            // The experiment string doubles as the name of the cookie that carries its components,
            // matched ignoring case. If no such cookie exists, the value is null and the component
            // map comes back empty.
            String componentsFromCookie = findCookieValue(singleExperiment, cookies);
            HashMap<String, ExperimentComponent> components = parseComponents(componentsFromCookie);
            experiment.setComponentMap(components);

            // A repeated entry replaces the earlier one. So an entry in the server cookie
            // overwrites the same entry from the client cookie.
            experiments.put(singleExperiment, experiment);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public final synchronized HashMap<String, ExperimentComponent> parseComponents(String experimentComponents) {
        HashMap<String, ExperimentComponent> componentMap = new HashMap<String, ExperimentComponent>();

        try {
            if (TextUtils.isEmpty(experimentComponents)) {
                return componentMap;
            }

            // Blocks are separated by '$', and each block holds '|'-separated entries of the form
            // component~key~value. For example, banner~color~red|banner~size~big$$footer~show~yes
            // gives banner {color=red, size=big} and footer {show=yes}.
            String[] componentProperty = StringUtils.split(experimentComponents, PROPERTIES_COMPONENTS_SEPERATOR);

            if (componentProperty.length > 0) {
                for (int i = 0; i < componentProperty.length; i++) {
                    String component = componentProperty[i];

                    if (TextUtils.isEmpty(component)) {
                        continue;
                    }

                    String[] parts = StringUtils.split(component, PROPERTIES_VALUE_SEPERATOR);

                    if (parts.length > 0) {
                        for (int j = 0; j < parts.length; j++) {
                            String[] splitProperty = StringUtils.split(parts[j], PROPERTIES_SEPERATOR);

                            // An entry that does not split into exactly three '~' parts, such as
                            // banner~color, is skipped, and the remaining entries are still
                            // parsed.
                            if (splitProperty.length != 3) {
                                continue;
                            }

                            if (TextUtils.isEmpty(splitProperty[COMPONENT_INDEX])
                                || TextUtils.isEmpty(splitProperty[PROPERTY_KEY_INDEX])
                                || TextUtils.isEmpty(splitProperty[PROPERTY_VALUE_INDEX])) {
                                continue;
                            }

                            ExperimentComponent experimentComponent = componentMap.get(splitProperty[COMPONENT_INDEX]);
                            if (experimentComponent == null) {
                                experimentComponent = new ExperimentComponent();
                                experimentComponent.setComponentName(splitProperty[COMPONENT_INDEX]);
                            }
                            experimentComponent.putProperty(splitProperty[PROPERTY_KEY_INDEX], splitProperty[PROPERTY_VALUE_INDEX]);

                            // Entries with the same component name add their properties to the
                            // same component.
                            componentMap.put(experimentComponent.getComponentName(), experimentComponent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If an exception occurs, the components parsed up to that point are still returned.
            CrashLogger.logException(e);
        }

        return componentMap;
    }

    public final synchronized String findCookieValue(String cookieName, List<Cookie> cookies) {
        try {
            // Returns the value of the first cookie whose name matches. It returns null when the
            // list is empty or no name matches.
            if (cookies == null || cookies.size() <= 0) {
                return null;
            }

            for (int i = 0; i < cookies.size(); i++) {
                if (cookies.get(i) == null || TextUtils.isEmpty(cookies.get(i).name())) {
                    continue;
                }

                if (cookies.get(i).name().equalsIgnoreCase(cookieName)) {
                    return cookies.get(i).value();
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return null;
    }

    public final synchronized void parseExperiments(String experiemntsFromCookie, List<Cookie> cookies) {
        try {
            // The cookie list is required too, because each entry's components are looked up in
            // it.
            if (TextUtils.isEmpty(experiemntsFromCookie) || cookies == null || cookies.size() <= 0) {
                return;
            }

            // gettting array of experiments from single cookie's value
            String[] oldExperiments = StringUtils.split(experiemntsFromCookie, EXPERIMENTS_LIST_SEPERATOR);

            if (oldExperiments.length > 0) {
                for (int i = 0; i < oldExperiments.length; i++) {
                    parseExperiment(oldExperiments[i], cookies);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public final synchronized void loadExperiments(List<Cookie> cookies) {
        try {
            // Clearing first means that experiments absent from the new cookies are dropped.
            experiments.clear();

            // finding experiments from cookie's key - EXPERIMENT_INFO_CLIENT
            String experiemntsFromCookie = findCookieValue(CLIENT_COOKIE, cookies);
            parseExperiments(experiemntsFromCookie, cookies);

            // finding experiments from cookie's key - EXPERIMENT_INFO_SERVER
            experiemntsFromCookie = findCookieValue(SERVER_COOKIE, cookies);
            parseExperiments(experiemntsFromCookie, cookies);

            // An empty result clears the saved store, so AbTestHelper falls back to its defaults.
            if (!experiments.isEmpty()) {
                ExperimentStore experimentStore = new ExperimentStore();
                experimentStore.setExperimentMap(experiments);
                AppPreferences.setAbTestStore(experimentStore);
            } else {
                AppPreferences.clearAbTestStore();
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
