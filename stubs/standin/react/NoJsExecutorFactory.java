// Stand-in host piece for React Native: the JavaScript executor factory given to the
// ReactInstanceManager builder, so that building it does not load the JS engines' native
// libraries (JSC/Hermes), which cannot load on the JVM. Making one also puts SoLoader in its
// no-op mode, as no native library loads here (SoLoader.init would otherwise fail outside an
// APK). There is no JS engine and no JS bundle, so creating an executor never completes: no React
// context ever starts, and the React root views stay empty while the native screens and bridge
// handlers around them run. (A failure here would reach React's release exception handler, which
// rethrows it on the context thread and so ends the app.)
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

    /**
     * Unlike React's JSC and Hermes factories, this one never hands back an executor. The await
     * ends only by an interruption, which it passes on as InterruptedException.
     */
    @Override
    public JavaScriptExecutor create() throws Exception {
        // Runs on React's context-creation thread: it waits for a JS engine that never comes.
        new java.util.concurrent.CountDownLatch(1).await();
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
