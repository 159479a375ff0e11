// Stand-in host piece for React Native: the JavaScript executor factory given to the
// ReactInstanceManager builder, so that building it does not load the JS engines' native
// libraries (JSC/Hermes), which cannot load on the JVM. Making one also puts SoLoader in its
// no-op mode, as no native library loads here (SoLoader.init would otherwise fail outside an
// APK). There is no JS engine and no JS bundle, so creating an executor fails: no React context
// ever starts, and the React root views stay empty while the native screens and bridge handlers
// around them run.
package standin.react;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.soloader.SoLoader;

public class NoJsExecutorFactory implements JavaScriptExecutorFactory {

    public NoJsExecutorFactory() {
        if (!SoLoader.isInitialized()) {
            SoLoader.setInTestMode();
        }
    }

    @Override
    public JavaScriptExecutor create() throws Exception {
        throw new UnsupportedOperationException("No JavaScript engine on the JVM: React Native content is not run");
    }

    @Override
    public void startSamplingProfiler() {
    }

    @Override
    public void stopSamplingProfiler(String filename) {
    }

    @Override
    public String toString() {
        return "NoJsExecutorFactory";
    }
}
